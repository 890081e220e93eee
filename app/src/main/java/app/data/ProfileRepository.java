/*
 * Declares asynchronous profile fetching and avatar or photo uploads from a Uri, each yielding a
 * profile.
 */
package app.data;

import io.reactivex.Single;
import android.net.Uri;

import com.dravera.dailypower.domain.entity.profile.ProfileEntity;


public interface ProfileRepository {

    Single<ProfileEntity> uploadAvatar(Uri avatar);

    Single<ProfileEntity> getProfile();

    Single<ProfileEntity> uploadPhoto(Uri photo);
}

package app.data;

import android.net.Uri;

import com.dravera.dailypower.domain.entity.profile.ProfileEntity;

import hb.q_2;

public interface ProfileRepository {

    /**
     * Avatar and photo uploads both take a Uri and yield the profile.
     */
    q_2<ProfileEntity> uploadAvatar(Uri avatar);

    q_2<ProfileEntity> getProfile();

    q_2<ProfileEntity> uploadPhoto(Uri photo);
}

/*
 * Declares storage for the session token and e-mail, the chosen course id, and the first-launch
 * and sound flags. Most methods return Rx types, while getToken and isAuthorized answer
 * synchronously.
 */
package app.auth2;

import com.dravera.dailypower.data.response.Token;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The signed-in session and a few app flags, kept on the device. Writes happen on subscription.
 */
public interface PreferencesService {
    /**
     * The e-mail the user signed in with; getLogin reads it back, empty when none was saved.
     */
    Completable saveEmail(String email);

    Maybe<String> getLogin();

    Completable saveToken(Token token);

    /**
     * Null while no access and refresh token pair is stored.
     */
    Token getToken();

    boolean isAuthorized();

    /**
     * Removes the stored tokens, which signs the user out on this device.
     */
    Completable removeUserData();

    Single<Integer> getCourseId();

    Completable saveCourseId(int courseId);

    Single<Boolean> isFirstLaunch();

    Completable disableFirstLaunch();

    /**
     * disableSound and enableSound are the only writers declared for the flag that getSoundEnabled
     * reads.
     */
    Completable disableSound();

    Completable enableSound();

    Single<Boolean> getSoundEnabled();
}

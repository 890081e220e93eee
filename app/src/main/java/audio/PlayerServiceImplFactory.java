/*
 * Dagger factory that builds PlayerServiceImpl from a MediaPlayer2 and a Fragment. get() takes a
 * fresh value from each Provider on every call and passes them, media player first, to
 * newInstance, which calls the constructor directly. create() only wraps the two providers.
 * Nothing is cached here, so each get() yields a new service.
 */
package audio;

import androidx.fragment.app.Fragment;

import com.dravera.dailypower.presentation.player.PlayerServiceImpl;

import media.MediaPlayer2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerServiceImplFactory implements Factory<PlayerServiceImpl> {
    private final Provider<MediaPlayer2> mediaPlayerProvider;
    private final Provider<Fragment> fragmentProvider;

    public PlayerServiceImplFactory(Provider<MediaPlayer2> mediaPlayerProvider, Provider<Fragment> fragmentProvider) {
        this.mediaPlayerProvider = mediaPlayerProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static PlayerServiceImplFactory create(Provider<MediaPlayer2> mediaPlayerProvider, Provider<Fragment> fragmentProvider) {
        return new PlayerServiceImplFactory(mediaPlayerProvider, fragmentProvider);
    }

    public static PlayerServiceImpl newInstance(MediaPlayer2 mediaPlayer, Fragment fragment) {
        return new PlayerServiceImpl(mediaPlayer, fragment);
    }

    @Override
    public PlayerServiceImpl get() {
        return newInstance(mediaPlayerProvider.get(), fragmentProvider.get());
    }
}

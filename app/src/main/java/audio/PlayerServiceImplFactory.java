package audio;

import androidx.fragment.app.Fragment;

import com.dravera.dailypower.presentation.player.PlayerServiceImpl;

import media.MediaPlayer2;

public final class PlayerServiceImplFactory implements gb.b_2<PlayerServiceImpl> {
    private final hc.a_2<MediaPlayer2> mediaPlayerProvider;
    private final hc.a_2<Fragment> fragmentProvider;

    public PlayerServiceImplFactory(hc.a_2<MediaPlayer2> mediaPlayerProvider, hc.a_2<Fragment> fragmentProvider) {
        this.mediaPlayerProvider = mediaPlayerProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static PlayerServiceImplFactory create(hc.a_2<MediaPlayer2> mediaPlayerProvider, hc.a_2<Fragment> fragmentProvider) {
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

/*
 * Hands out the fragment given at construction, the same object on every call, and binds
 * PlayerService to the injected PlayerServiceImpl unchanged.
 */
package app.di2

import androidx.fragment.app.Fragment
import app.audio.PlayerService
import com.dravera.dailypower.presentation.player.PlayerServiceImpl

/**
 * The screen-level module: the fragment being injected and what is bound to its lifecycle.
 */
class AppModule(private val fragment: Fragment) {
    fun provideFragment(): Fragment = fragment

    fun providePlayerService(playerService: PlayerServiceImpl): PlayerService = playerService
}

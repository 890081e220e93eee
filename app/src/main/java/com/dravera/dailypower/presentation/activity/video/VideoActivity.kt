/*
 * Reads a PlayerInfoModel from the starting intent and places a PlayerFragment built from it into
 * the container.
 */
package com.dravera.dailypower.presentation.activity.video

import android.os.Bundle
import app.model.PlayerInfoModel
import app.navigation.AppRouter
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.next.R
import player.PlayerFragment

/**
 * Plays one video full screen; the position goes back to the screen that asked through the
 * app-wide router.
 */
class VideoActivity : BaseActivity() {

    override fun createNavigator() = AppRouter(this, R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        // Only on first creation, so recreation does not add a second player over the restored
        // one.
        if (savedInstanceState == null) {
            // The extra must be present; a missing one fails this cast.
            val model = intent.getSerializableExtra("key_player_model") as PlayerInfoModel
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PlayerFragment.newInstance(model))
                .commit()
        }
    }
}

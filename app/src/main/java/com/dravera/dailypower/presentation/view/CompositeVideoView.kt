package com.dravera.dailypower.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.audio.PlayerService
import app.model.PlayerInfoModel
import app.util2.setVisible
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds

/**
 * Shows a thumbnail, a play icon, a fullscreen button and a PlayerView, and hands all playback to
 * playerService. Nothing loads or plays until a service is set.
 */
class CompositeVideoView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0):
        RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Setting the service loads a url that is already set, so url and service may be assigned in
     * either order. The play icon gets its click listener only here.
     */
    var playerService: PlayerService? = null
        set(value) {
            field = value

            url?.let { url ->
                value?.prepare(url, video)
            }

            icon.setOnClickListener {
                video.setVisible(true)
                fullscreen.setVisible(true)
                // The url is read at click time, so the latest value is played.
                url?.let { url ->
                    playerService?.play(url, video)
                }
            }
        }

    /**
     * A url is only loaded once a service exists. A null url leaves whatever was loaded before.
     */
    var url: String? = null
        set(value) {
            field = value
            value?.let { url ->
                playerService?.prepare(url, video)
            }
        }

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.composite_video_view,
                this, false))

        // Views built from code pass no attributes and so get no url or placeholder. The url set
        // here cannot load yet because playerService is still null.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CompositeVideoView).apply {
                try {
                    url = getString(1)
                    val placeholder = getResourceId(0, 0)
                    // A resource id of 0 means no placeholder attribute was given, so the layout's
                    // own image stays.
                    if (placeholder != 0) {
                        thumbnail.setImageResource(placeholder)
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * These getters have no backing field, so init can use them even though they are declared
     * after it.
     */
    private val thumbnail: AppCompatImageView
        get() = findViewById(ViewIds.thumbnail)

    private val icon: AppCompatImageView
        get() = findViewById(ViewIds.icon)

    private val fullscreen: AppCompatImageView
        get() = findViewById(ViewIds.fullscreen_no_subscriptions)

    private val video: PlayerView
        get() = findViewById(ViewIds.playerView)

    fun loadThumbnail(url: String, placeholder: Int) {
        Glide.with(this)
                .load(url)
                .placeholder(placeholder)
                .into(thumbnail)
    }

    /**
     * Reports the url, playback position and played flag. Nothing is reported when there is no
     * service or no url.
     */
    fun setOnFullscreenClickListener(function: (PlayerInfoModel) -> Unit) {
        fullscreen.setOnClickListener {
            playerService?.run {
                val currentPosition = getPosition()
                val played = isPlaying
                url?.let { url ->
                    function(PlayerInfoModel(url, currentPosition, played))
                }
            }
        }
    }
}

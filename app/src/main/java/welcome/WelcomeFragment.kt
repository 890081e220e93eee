/*
 * Shows a welcome screen with an inline video, a next button and a skip label, handing navigation
 * to WelcomePresenter and playback to PlayerService. Tapping play reveals the player view and a
 * fullscreen control. Fullscreen passes the URL, current position and playing state to the
 * presenter, which opens a video screen and later calls showPlayer with the state that comes back.
 * Back presses and the skip label both go to navigateBack. Injection must happen before any click
 * or back press, because those handlers read the lateinit fields.
 */
package welcome

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.audio.PlayerService
import app.di.AppComponent2
import app.di2.AppModule
import app.model.PlayerInfoModel
import app.base.BaseFragment
import app.util2.setVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.next.R
import javax.inject.Inject

class WelcomeFragment : BaseFragment<WelcomeView>(), WelcomeView {

    companion object {

        fun newInstance(): WelcomeFragment {
            return WelcomeFragment()
        }

    }

    @Inject
    lateinit var presenter: WelcomePresenter

    @Inject
    lateinit var playerService: PlayerService

    override fun injectDependencies() {
        // Skips rebuilding the component once presenter is set, so repeated calls inject only
        // once.
        if (!::presenter.isInitialized) {
            AppComponent2
                .builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        requireView().findViewById<Button>(R.id.nextButton)
            .setOnClickListener { presenter.navigateToNext() }

        requireView().findViewById<TextView>(R.id.skipText)
            .apply {
                setOnClickListener { presenter.navigateBack() }
                // The default label and a space come first, and the skip label is appended after
                // them.
                val spanBuilder = SpannableStringBuilder(getString(R.string.label_to_know_later))
                    .append(" ")
                    .apply {
                        // The skip label is appended and highlighted in white
                        val color = ContextCompat.getColor(requireContext(), R.color.textWhite)
                        val colorSpan = ForegroundColorSpan(color)
                        // Marks where the coloured range starts: if the first label has 10
                        // characters, beginIndex is 11 after the space, and the span runs from 11
                        // to the final length.
                        val beginIndex = this.length
                        append(getString(R.string.label_skip))
                        // Inclusive-exclusive means text inserted at the start index takes the
                        // colour, but text appended at the end does not.
                        setSpan(colorSpan, beginIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                text = spanBuilder
            }

        // The inline play handler and the fullscreen handler both use this same URL.
        val url = getString(R.string.link_welcome_video)
        requireView().findViewById<AppCompatImageView>(R.id.playButton)
            .setOnClickListener { playVideo(url) }

        requireView().findViewById<AppCompatImageView>(R.id.fullscreen)
            .setOnClickListener { startFullscreenVideo(url) }
    }

    private fun playVideo(videoUrl: String) {
        // The player view is made visible before playback is attached to it. The fullscreen
        // control is shown only after playback has started.
        requireView().findViewById<PlayerView>(R.id.playerView)
            .setVisible(true)
        playerService.play(
            videoUrl,
            requireView().findViewById(R.id.playerView)
        )
        requireView().findViewById<AppCompatImageView>(R.id.fullscreen)
            .setVisible(true)
    }

    private fun startFullscreenVideo(videoUrl: String) {
        // Snapshots the current position and playing state so the video screen can continue from
        // the same point.
        presenter.startPlayback(
            PlayerInfoModel(
                url = videoUrl,
                position = playerService.getPosition(),
                isPlayed = playerService.isPlaying
            )
        )
    }

    override fun showPlayer(playerInfoModel: PlayerInfoModel) {
        // Applies the state returned by the video screen. It seeks first, then resumes or pauses
        // to match whether the video was playing.
        playerService.setPosition(playerInfoModel.position)
        if (playerInfoModel.isPlayed) {
            playerService.play()
        } else {
            playerService.pause()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback receives back presses only while the
        // fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a header, with description, preview image and video, above a list of reason items, and
 * turns user taps into ReasonPresenter calls while carrying out the presenter's view commands.
 * Injection fills presenter, imageLoader and playerService, and setupViews then builds the adapter
 * and binds the listeners. One PlayerService plays both the header video and the items. Opening
 * the full-screen video sends its position and playing state to the presenter, and the value
 * returned from that screen comes back through seekTo.
 */
package app.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.adapter.ReasonAdapter
import app.audio.PlayerService
import app.di.AppComponent2
import app.di2.AppModule
import app.image.ImageLoader
import app.model.PlayerInfoModel
import app.model.ReasonHeaderModel
import app.base.BaseFragment
import app.util2.setVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.dailypower.presentation.model.ReasonItem
import com.dravera.next.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_reason.*

class ReasonFragment : BaseFragment<HeaderView>(), HeaderView, ReasonAdapter.ReasonCallback {

    companion object {

        fun newInstance() = ReasonFragment()
    }

    override fun injectDependencies() {
        // The component is built only while the presenter is still unset, so a repeated call keeps
        // the injected instances.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    lateinit var adapter: ReasonAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_reason, container, false)

    override fun setupViews() {
        (activity as? MainActivity)?.selectMenuItem(R.id.menu_stimulus)
        // This runs after injection, because the adapter needs imageLoader and playerService.
        adapter = ReasonAdapter(imageLoader, this, playerService)
        setupRecycler()
        bindClickListeners()
    }

    // The presenter hides the header, marks only this item as VIDEO and sends the whole list back
    // through updateItems.
    override fun onPlayRequested(item: ReasonItem, playerView: PlayerView) {
        presenter.onVideoSelected(item)
    }

    // This applies the result from the video screen: move to its position, then play or pause to
    // match its played flag.
    override fun seekTo(playerInfoModel: PlayerInfoModel) {
        playerService.setPosition(playerInfoModel.position)

        if (playerInfoModel.isPlayed) {
            playerService.play()
        } else {
            playerService.pause()
        }
    }

    override fun onVideoOpen(url: String) {
        // The current player state is captured at the moment of the tap; for example, at position
        // 12000 while playing, the video screen gets PlayerInfoModel(url, 12000, true).
        presenter.onPlayerInfoRequested(PlayerInfoModel(url, playerService.getPosition(), playerService.isPlaying))
    }

    override fun updateHeader(header: ReasonHeaderModel) {
        tv_header_text.text = header.description
        imageLoader.loadImage(header.videoPreview, R.drawable.bg_placeholder_empty, ivHeaderPreview)
        header_container.visibility = View.VISIBLE
        // The listener is replaced on each update, so it always refers to the newest header.
        fullscreen.setOnClickListener {
            onHeaderClicked(header)
        }
    }

    override fun changeVisibilityHeaderPreview(hidden: Boolean) {
        // The header player and the fullscreen button are shown or hidden together.
        playerViewHeader.setVisible(!hidden)
        fullscreen.setVisible(!hidden)
    }

    override fun playHeaderVideo(header: ReasonHeaderModel) {
        // With no header video nothing is played, although showContent still makes the header
        // player visible.
        header.video?.let {
            playerService.play(it, playerViewHeader)
        }
    }

    override fun updateItems(items: List<ReasonItem>) {
        adapter.submitReasons(items)
    }

    private fun onHeaderClicked(header: ReasonHeaderModel) {
        // A missing header video is sent as an empty url, with the same position and playing flag
        // that onVideoOpen would send.
        presenter.onPlayerInfoRequested(PlayerInfoModel(header.video.orEmpty(), playerService.getPosition(), playerService.isPlaying))
    }

    private fun onShowContentClicked(view: View) {
        // The presenter turns all items back to preview before the header video starts.
        presenter.showContent()
    }

    private fun expandHeaderText(view: View) {
        // Tapping only expands the text; nothing in this screen collapses it again.
        tv_header_text.setCollapsed(false)
    }

    private fun setupRecycler() {
        reason_recycler.adapter = adapter
        // With nested scrolling off, the list does not report its scrolling to an enclosing
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(reason_recycler, false)
    }

    private fun bindClickListeners() {
        tv_header_text.setOnClickListener(this::expandHeaderText)
        iv_show_content.setOnClickListener(this::onShowContentClicked)
    }

    // presenter is also the field that injectDependencies checks, so all three fields are set
    // together by a single inject call.
    @Inject
    lateinit var presenter: ReasonPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var playerService: PlayerService
}

/*
 * Plays one video in full screen, driven by a PlayerInfoModel passed in serialized in the fragment
 * arguments. onCreate reads the model before setupViews uses it, then setupViews either starts
 * playback or only prepares it, depending on the saved playing flag. Tapping the play image or
 * pressing back sends the model, updated with the live position and state, to the presenter.
 */
package player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import app.audio.PlayerService
import com.arellomobile.mvp.MvpView
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.next.R
import app.di.AppComponent2
import app.base.BaseFragment
import com.dravera.next.R.id as ViewIds
import app.model.PlayerInfoModel
import app.di2.AppModule
import javax.inject.Inject

class PlayerFragment : BaseFragment<MvpView>(), MvpView {

    companion object Factory {
        fun newInstance(model: PlayerInfoModel) =
                PlayerFragment().also {
                    it.arguments =
                        Bundle().also { it.putSerializable("model", model) }
                }
    }

    @Inject
    lateinit var presenter: PlayerPresenter

    @Inject
    lateinit var playerService: PlayerService
    /**
     * lateinit, so onCreate must set it before setupViews reads it.
     */
    lateinit var playerInfoModel: PlayerInfoModel

    override fun injectDependencies() {
        if (!::presenter.isInitialized)
            AppComponent2.builder().appModule(AppModule(this)).component(appComponent()).build().inject(this)
    }

    override fun setupViews() {
        view!!.findViewById<AppCompatImageView>(ViewIds.imgPlay)
                .setOnClickListener { savePlayerState() }
        val url = playerInfoModel.url
        val player = view!!.findViewById<PlayerView>(ViewIds.playerView)
        // isPlayed decides whether the url starts at once or is only loaded paused.
        if (playerInfoModel.isPlayed)
            playerService.play(url, player)
        else playerService.prepare(url, player)

        // Runs after play or prepare, so the saved position applies once the url has been handed
        // to the service.
        playerService.setPosition(playerInfoModel.position)
    }

    // Hands the current playback position and state back through the presenter
    private fun savePlayerState() {
        presenter.dispatchModel(playerInfoModel.update(playerService.getPosition(), playerService.isPlaying))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerInfoModel = requireArguments().getSerializable("model") as PlayerInfoModel
        // The callback is tied to this fragment's lifecycle. While it is enabled it takes the back
        // press, so leaving the screen depends on what the presenter does with the dispatched
        // model.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            savePlayerState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onDestroyView() = super.onDestroyView()


}

/*
 * Shows the details of one workout plan in a fragment that acts as the view for PlanPresenter.
 * Arguments written by newInstance are handed to the presenter once, during injection. The
 * presenter then drives the title, the plan list and the play button through the view callbacks.
 * Player changes that the presenter reports are applied to PlayerService, which the list adapter
 * also receives.
 */
package app.plan

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.PlanDetailsAdapter
import app.audio.PlayerService
import app.di.AppComponent2
import app.di2.AppModule
import app.base.BaseFragment
import app.image.ImageLoader
import app.model.PlayerInfoModel
import app.util2.NonNullDelegate
import app.util2.ValueDelegate
import app.util2.setVisible
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.next.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_workout_details.*

class WorkoutDetailsFragment : BaseFragment<PlanView>(), PlanView {

    @Inject
    lateinit var presenter: PlanPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var playerService: PlayerService

    // Values are read from the fragment arguments when first accessed
    private val planModelProperty = NonNullDelegate(ValueDelegate { arguments?.getParcelable<Parcelable>("COURSE") as? PlanModel })

    // getInt yields null only when arguments is null; a missing key gives 0, not an error.
    private val courseIdProperty = NonNullDelegate(ValueDelegate { arguments?.getInt("COURSE_ID") })

    // As with the id, a missing key reads as false rather than null.
    private val isFreeProperty = NonNullDelegate(ValueDelegate { arguments?.getBoolean("FREE") })

    private val planModel: PlanModel by planModelProperty

    private val currentCourseId: Int by courseIdProperty

    private val isFree: Boolean by isFreeProperty


    override fun setButtonEnabled(enabled: Boolean) {
        button.setVisible(enabled)
    }

    override fun showPlan(planModel: PlanModel) {
        // A new adapter is built on each call, so the list is replaced rather than updated, and
        // player-info taps in any row go back to the presenter.
        rvPlan.adapter = PlanDetailsAdapter(planModel, playerService, presenter::onPlayerInfoClicked)
    }

    override fun setTitle(text: String) {
        toolbar.title = text
    }

    override fun injectDependencies() {
        // This guard limits injection and setPlanData to the first call, so repeated calls on the
        // same instance neither rebuild the component nor reset the presenter's data.
        if (::presenter.isInitialized.not()) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)

            // This is the first read of the delegates, so arguments must already be set, as
            // newInstance does.
            presenter.setPlanData(planModel, currentCourseId, isFree)
        }
    }

    override fun setupViews() {
        toolbar.setBackButton(presenter::onBackClicked)
        button.setOnClickListener { onPlayButtonClick(it) }
    }

    private fun onPlayButtonClick(view: View) {
        presenter.onContinueClicked()
    }

    override fun onPlayerInfoChanged(playerInfoModel: PlayerInfoModel) {
        // The position is set before play or pause, so playback continues from the reported point.
        playerService.setPosition(playerInfoModel.position)

        if (playerInfoModel.isPlayed) {
            playerService.play()
        } else {
            playerService.pause()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_workout_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * These keys must match the ones the delegates above read.
         */
        fun newInstance(planModel: PlanModel, courseId: Int, isFree: Boolean): WorkoutDetailsFragment {
            val fragment = WorkoutDetailsFragment()
            val args = Bundle()
            args.putParcelable("COURSE", planModel)
            args.putInt("COURSE_ID", courseId)
            args.putBoolean("FREE", isFree)
            fragment.arguments = args
            return fragment
        }
    }
}

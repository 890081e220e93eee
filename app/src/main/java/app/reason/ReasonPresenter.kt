/*
 * Presents a reason screen with a header and a list of motivation items, and tracks which item
 * plays video. Loading starts when the view first attaches and subscribes to the reason status
 * stream. Each result rebuilds the header and the items. If access is not available, the presenter
 * opens subscriptions and waits for their result. Item state changes replace the whole list and do
 * not mutate it.
 */
package app.reason

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.ReasonSubscriptionUseCase
import app.dialog.DialogView
import app.model.PlayerInfoModel
import app.model.ReasonHeaderModel
import app.navigation.Destination
import app.navigation.Navigator
import app.subscription.SubscriptionPresenter
import com.dravera.dailypower.domain.entity.reason.ReasonEntity
import com.dravera.dailypower.presentation.model.CourseModel
import com.dravera.dailypower.presentation.model.ReasonItem
import player.PlayerPresenter

class ReasonPresenter(
    router: Navigator,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter,
    private val reasonInteractor: ReasonSubscriptionUseCase
) : BaseErrorPresenter<HeaderView>(router, authInteractor, dialogService, crashlytics) {

    private var header: ReasonHeaderModel? = null
    /**
     * The latest items; setAllPreview and selectItem reassign this list, so later changes build on
     * what the view last received.
     */
    private var reasons: List<ReasonItem> = emptyList()

    private fun setAllPreview(): List<ReasonItem> {
        val previewReasons = reasons.map {
            if (it.type != ReasonItem.ReasonItemType.PREVIEW) {
                it.copy(type = ReasonItem.ReasonItemType.PREVIEW)
            } else it
        }

        reasons = previewReasons
        return previewReasons
    }

    /**
     * Example: for [A PREVIEW, B VIDEO] with A selected, this gives [A VIDEO, B PREVIEW]; only
     * items whose type changes are copied.
     */
    private fun selectItem(selected: ReasonItem): List<ReasonItem> {
        val updated = reasons.map {
            val type = if (it == selected) {
                ReasonItem.ReasonItemType.VIDEO
            } else {
                ReasonItem.ReasonItemType.PREVIEW
            }
            if (it.type != type) {
                it.copy(type = type)
            } else it
        }
        reasons = updated
        return updated
    }

    private fun checkAuthorization() {
        // Registered before navigating so the subscription result reaches this presenter: SUCCESS
        // makes Courses the new root and reloads, and any other result closes the screen.
        listenForResult<Any>(SubscriptionPresenter.requestCode) { course ->
            if (course == CourseModel.SUCCESS) {
                appRouter.newRoot(Destination.Courses)
                loadData()
            } else {
                appRouter.finish()
            }
        }
        appRouter.overTo(Destination.Subscriptions())
    }

    private fun applyReason(entity: ReasonEntity) {
        header = ReasonHeaderModel(entity)

        // One item per motivation, kept in the entity's order.
        reasons = mutableListOf<ReasonItem>().apply {
            entity.motivations.forEach { motivation ->
                add(ReasonItem(motivation))
            }
        }

        // header was just assigned, so this always renders.
        header?.run { renderHeader(this) }
        renderItems(reasons)
    }

    private fun renderHeader(header: ReasonHeaderModel) {
        viewState.updateHeader(header)
    }

    private fun renderItems(items: List<ReasonItem>) {
        viewState.updateItems(items)
    }

    override fun loadData() {
        super.loadData()
        // A progress indicator wraps the request, and the subscription is kept with the
        // presenter's disposables.
        reasonInteractor.observeReasonStatus()
            .applyProgressSingle()
            .subscribe(::onReasonLoaded, ::onError)
            .addToDisposables()
    }

    fun onPlayerInfoRequested(playerInfoModel: PlayerInfoModel) {
        // The player returns a position, which the view seeks to.
        listenForResult<PlayerInfoModel>(PlayerPresenter.requestCode) {
            viewState.seekTo(it)
        }
        appRouter.forward(Destination.Video(playerInfoModel))
    }

    /**
     * Turns every item back to a preview, then plays the header video and hides its preview.
     */
    fun showContent() {
        viewState.updateItems(setAllPreview())
        header?.let {
            viewState.playHeaderVideo(it)
        }
        viewState.changeVisibilityHeaderPreview(false)
    }

    fun onVideoSelected(item: ReasonItem) {
        viewState.changeVisibilityHeaderPreview(true)
        viewState.updateItems(selectItem(item))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun onReasonLoaded(result: Pair<Boolean, ReasonEntity>) {
        val (available, reason) = result
        applyReason(reason)
        // The data is rendered before the subscription check, so the screen has content behind the
        // subscription flow.
        if (!available) {
            checkAuthorization()
        }
    }
}

/*
 * Loads rations together with subscription status and turns the first two rations into item lists
 * for the two tabs of NutritionView. loadData shows progress, hides the container and subscribes
 * to getRationsStatus. Each result is rendered first, and when the pair's flag is false the
 * subscription screen is opened afterwards. mealGroups and selectedTab are shared by showRations
 * and selectTab, so switching tabs reuses the cached lists without reloading. openPlayer and
 * requestSubscription each register a result listener before navigating, and their results come
 * back as seekToPosition or as a reload or finish.
 */
package app.nutrition

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.NutritionUseCase
import app.dialog.DialogView
import app.model.MealModel
import app.model.NutritionModel
import app.model.PlayerInfoModel
import app.model.RationModel
import app.navigation.Destination
import app.navigation.Navigator
import app.subscription.SubscriptionPresenter
import com.dravera.dailypower.domain.entity.nutrition.RationEntity
import com.dravera.dailypower.presentation.model.CourseModel
import player.PlayerPresenter

class NutritionPresenter(
    router: Navigator,
    private val nutritionInteractor: NutritionUseCase,
    dialogService: DialogView,
    authInteractor: AuthUseCase,
    crashlytics: CrashReporter,
) : BaseErrorPresenter<NutritionView>(router, authInteractor, dialogService, crashlytics) {

    private var selectedTab = 0
    private val navigator = router
    /**
     * Holds one item list per tab: index 0 comes from the first ration, and index 1 comes from the
     * second ration when it exists.
     */
    private val mealGroups = ArrayList<List<NutritionModel<Any>>>()
    private var firstTabTitle = ""
    private var secondTabTitle = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun loadData() {
        super.loadData()
        viewState.showProgress()
        viewState.hideContainer()
            nutritionInteractor.getRationsStatus().askRetryWhenError().subscribe(
                { pair ->
                    val hasSubscription = pair.first
                    handleRations(pair.second)
                    if (!hasSubscription) {
                        requestSubscription()
                    }
                },
                this::onError,
            )
            .addToDisposables()
    }

    /**
     * The list always starts with a type 0 header built from the ration's preview, description and
     * video, followed by TYPE_MEALS rows that each hold two meals. For meals A, B, C the result is
     * header, (A, B), (C, null), and null meals give only the header.
     */
    private fun RationEntity.toRationItemList(): List<NutritionModel<Any>> {
        val result = mutableListOf<NutritionModel<Any>>(
            NutritionModel(
                0,
                RationModel(
                    imgLink = videoPreview,
                    desc = description,
                    video = video,
                ),
            ),
        )

        meals?.map {
            MealModel(
                id = it.id,
                title = it.name,
                imgLink = it.image,
            )
        }?.let { mealsList ->
            mealsList.forEach { meal ->
                if (mealsList.indexOf(meal) % 2 == 0) {
                    // Only even positions start a row, and getOrNull leaves the pair's second meal
                    // null when the count is odd.
                    result.add(
                        NutritionModel(
                            TYPE_MEALS,
                            Pair(meal, mealsList.getOrNull(mealsList.indexOf(meal) + 1)),
                        ),
                    )
                }
            }
        }

        return result
    }

    private fun showRations(list: List<RationEntity>) {
        // first() relies on handleRations sending empty lists to showEmptyState. Only the first
        // two rations become tabs, and later ones are ignored. A reload replaces the earlier groups.
        mealGroups.clear()
        mealGroups.add(list.first().toRationItemList())
        // A null ration name becomes an empty tab title.
        firstTabTitle = list.first().name ?: ""
        list.getOrNull(1)?.let {
            mealGroups.add(it.toRationItemList())
            secondTabTitle = it.name ?: ""
        }
        viewState.showData(mealGroups.first(), selectedTab)
        viewState.setTabTitles(firstTabTitle, secondTabTitle)
        viewState.showContainer()
        viewState.hideProgress()
    }

    /**
     * Nothing is submitted to the adapter here, and the view only leaves the loading state begun
     * in loadData.
     */
    private fun showEmptyState() {
        viewState.showContainer()
        viewState.hideProgress()
    }

    private fun handleRations(list: List<RationEntity>) {
        when {
            list.isEmpty() -> showEmptyState()
            else -> showRations(list)
        }
    }

    private fun requestSubscription() {
        // The result listener is registered before navigating so the result has a receiver.
        // SUCCESS resets to the courses tab and reloads, and any other result finishes.
        listenForResult<Any>(SubscriptionPresenter.requestCode) { result ->
            when (result) {
                CourseModel.SUCCESS -> {
                    appRouter.newRoot(Destination.Courses)
                    loadData()
                }
                else -> {
                    navigator.finish()
                }
            }
        }
        appRouter.overTo(Destination.Subscriptions())
    }

    fun openPlayer(playerInfoModel: PlayerInfoModel) {
        // The returned PlayerInfoModel carries the position and playing state from the player
        // screen, and seekToPosition applies them to the inline player.
        listenForResult<PlayerInfoModel>(PlayerPresenter.requestCode) { position ->
            viewState.seekToPosition(position)
        }
        appRouter.forward(Destination.Video(playerInfoModel))
    }

    fun openMeal(meal: MealModel) {
        // The inline player is stopped before the meal screen opens.
        viewState.stopPlayer()
        navigator.forward(Destination.Meal(id = meal.id, title = meal.title))
    }

    fun selectTab(tab: Int) {
        selectedTab = tab
        // A tab with no group shows an empty list instead of failing. For example, index 1 has no
        // group when only one ration came back.
        val data = mealGroups.getOrNull(tab) ?: ArrayList()
        viewState.showData(data, selectedTab)
    }

    companion object {
        /**
         * Item type of the meal-pair rows, while the header row uses type 0.
         */
        private const val TYPE_MEALS = 1
    }
}

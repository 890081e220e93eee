/*
 * Loads one meal by id from the nutrition use case, maps it to a MealDetailModel and sends it to
 * the view, using the base presenter's progress and error handling. loadMeal must be called first,
 * because loadData reads the id it stores. Opening a dish video full screen registers a result
 * listener before navigating, and the PlayerInfoModel that comes back is passed on to the view.
 */
package meal

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.NutritionUseCase
import app.dialog.DialogView
import app.model.DishModel
import app.model.MealDetailModel
import app.model.PlayerInfoModel
import app.navigation.Destination
import app.navigation.Navigator
import com.dravera.dailypower.domain.entity.nutrition.MealEntity
import player.PlayerPresenter

/**
 * One meal of the rations already loaded: its dishes, and their videos full screen.
 */
class MealPresenter(
    router: Navigator,
    private val nutritionInteractor: NutritionUseCase,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter
) : BaseErrorPresenter<MealView>(router, authInteractor, dialogService, crashlytics) {

    /**
     * Stays -1 until loadMeal runs, so a loadData call made earlier would request meal -1.
     */
    private var mealId = -1

    fun loadMeal(id: Int) {
        mealId = id
        loadData()
    }

    override fun loadData() {
        super.loadData()
        nutritionInteractor.getMealById(mealId)
            .map { it.toModel() }
            .applyProgressSingle()
            .subscribe({ viewState.showMealList(it) }, ::onError)
            .addToDisposables()
    }

    /** Full screen; the position it hands back goes to the inline player. */
    fun openFullscreen(playerInfoModel: PlayerInfoModel) {
        // Registered before forward, so the listener already exists when the video screen answers
        // under PlayerPresenter.requestCode.
        listenForResult<PlayerInfoModel>(PlayerPresenter.requestCode) {
            viewState.updatePlayerInfo(it)
        }
        appRouter.forward(Destination.Video(playerInfoModel))
    }

    /**
     * A null dish list becomes empty, so a meal with no dishes still maps. Each dish uses
     * videoPreview as its image and falls back to image only when the preview is null; with a
     * preview set, image is ignored.
     */
    private fun MealEntity.toModel() = MealDetailModel(
        id,
        name,
        dishes.orEmpty().map {
            DishModel(
                title = it.name,
                imgLink = it.videoPreview ?: it.image,
                desc = it.description,
                caloricity = it.calories,
                video = it.video
            )
        }
    )
}

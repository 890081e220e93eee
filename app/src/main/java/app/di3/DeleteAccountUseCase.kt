package app.di3

import io.reactivex.Completable
import app.data.ConfigSource
import app.data.WorkoutRepository

class DeleteAccountUseCase(
    private val settingRepository: ConfigSource,
    private val courseRepository: WorkoutRepository
) :
    BaseUseCase() {

    private fun clearCourseData() {
        courseRepository.resetProgress()
    }

    /**
     * The password goes to fetchValue, and local course progress is reset in the same chain.
     */
    fun deleteAccount(pass: String): Completable {
        return settingRepository.fetchValue(pass)
            .doOnComplete { clearCourseData() }
            .applySchedulers()

    }
}

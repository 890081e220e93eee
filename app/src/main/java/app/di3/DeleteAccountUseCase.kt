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
     * The password goes to deleteAccount, and local course progress is reset in the same chain.
     */
    fun deleteAccount(pass: String): Completable {
        return settingRepository.deleteAccount(pass)
            .doOnComplete { clearCourseData() }
            .applySchedulers()

    }
}

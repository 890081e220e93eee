/*
 * Signs in by storing the email and password and then returning the store's isAvailable result,
 * and signs out by clearing the store and then resetting course progress. Both results are
 * delivered on the main thread.
 */
package app.di3

import io.reactivex.Completable
import io.reactivex.Single
import app.data.PreferenceStore
import app.data.WorkoutRepository

class AuthUseCase(
    private val enterRepository: PreferenceStore,
    private val courseRepository: WorkoutRepository,
) : BaseUseCase() {

    private fun clearCourseData() {
        courseRepository.resetProgress()
    }

    fun login(email: CharSequence, pass: CharSequence): Single<Boolean> {
        return enterRepository.saveValue(email, pass)
            .andThen(enterRepository.isAvailable())
            .applySchedulers()
    }

    fun logout(): Completable {
        // resetProgress runs only after clearAll completes without error, and it runs before
        // observeOn hands completion to the main thread.
        return enterRepository.clearAll().doOnComplete { clearCourseData() }.applySchedulers()
    }
}

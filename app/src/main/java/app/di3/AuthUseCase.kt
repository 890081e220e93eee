package app.di3

import app.data.PreferenceStore
import app.data.WorkoutRepository
import hb.Completable
import hb.q_2

class AuthUseCase(
    private val enterRepository: PreferenceStore,
    private val courseRepository: WorkoutRepository,
) : BaseUseCase() {

    private fun clearCourseData() {
        courseRepository.resetProgress()
    }

    /**
     * isAvailable() is called as soon as login runs, because it is passed as an argument, not when
     * the result is used.
     */
    fun login(email: CharSequence, pass: CharSequence): q_2<Boolean> {
        return enterRepository.updateValue(email, pass)
            .d(enterRepository.isAvailable())
            .applySchedulers()
    }

    /**
     * Course progress is reset in the same chain that clears the stored values.
     */
    fun logout(): Completable {
        return enterRepository.clearAll().i { clearCourseData() }.applySchedulers()
    }
}

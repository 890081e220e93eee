/*
 * Checks how WeekListTransformer turns week progress records and the course's weeks into models
 * with selected, locked and completed flags. One case has part of the course finished and one has
 * all of it finished.
 */
package app.mapper

import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.workout.WeekEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar's week rules: the first unfinished week is selected, later unfinished ones are locked. */
@RunWith(RobolectricTestRunner::class)
class WeekListTransformerTest {
    /**
     * Only the week id and the completed flag vary; the record's own id is weekId * 10 and the
     * other fields are fixed.
     */
    private fun progress(weekId: Int, completed: Boolean) =
        WeekProgressEntity(weekId * 10, weekId, completed, false, true, emptyList())

    @Test
    fun selectsFirstUnfinishedWeekAndLocksTheRest() {
        val weeks = (1..3).map { WeekEntity(it, "Week $it", emptyList()) }
        val models = WeekListTransformer()(listOf(progress(1, true)), weeks)

        // Week 1 is done, so week 2 is the first unfinished week and gets selected, while week 3
        // after it is locked.
        assertEquals(listOf(false, true, false), models.map { it.selected })
        assertEquals(listOf(false, false, true), models.map { it.locked })
        assertEquals(listOf(true, false, false), models.map { it.completed })
    }

    @Test
    fun allWeeksDoneSelectsTheLast() {
        val weeks = (1..2).map { WeekEntity(it, "Week $it", emptyList()) }
        val models = WeekListTransformer()(weeks.map { progress(it.id, true) }, weeks)

        // With no unfinished week left, the last week is selected and none is locked.
        assertEquals(listOf(false, true), models.map { it.selected })
        assertEquals(listOf(false, false), models.map { it.locked })
    }
}

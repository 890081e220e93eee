/*
 * Opens the nutrition tab for a signed-in user and checks the ration tabs, their descriptions,
 * videos and meal grid, and the meal pager behind a card. Paid tests set the subscription on the
 * server before opening the tab. The unpaid test checks that rations load under the paywall and
 * that back closes the main screen.
 */
package app.nutrition

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.account.BackendRunner
import app.account.LocalBackend
import app.subscription.SignedIn
import com.dravera.next.R
import com.google.android.material.tabs.TabLayout
import meal.MealFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The nutrition tab and its meals, from the main screen, on the stand-in server. */
@RunWith(BackendRunner::class)
class NutritionTest {
    private val user = SignedIn()

    private fun openRations() {
        user.tab(R.id.menu_nutrition)
        // Two rows is a loaded ration: its description row, then the meal grid row.
        user.waitUntil { user.screen() is NutritionFragment && user.rows(R.id.recyclerView).size == 2 }
    }

    /**
     * Reads the text of a view inside the given row of a row list.
     */
    private fun List<View>.text(row: Int, id: Int) = this[row].findViewById<TextView>(id).text.toString()

    @Test
    fun rationsShowInTwoTabsWithTheirVideoAndMealGrid() {
        // The subscription must be set before the tab opens so the screen loads as paid.
        LocalBackend.server.setSubscribed(user.email, true)
        openRations()

        val tabs = user.view<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Balanced", "Vegetarian"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        var rows = user.rows(R.id.recyclerView)
        assertEquals("Everything in moderation.", rows.text(0, R.id.tvDescription))
        // Row 1 holds two meal cards side by side, each with its own title.
        assertEquals(listOf("Breakfast", "Lunch"), listOf(rows.text(1, R.id.tvFirstTitle), rows.text(1, R.id.tvSecondTitle)))

        tabs.getTabAt(1)!!.select()
        // Selecting the second tab rebinds the list, so the rows are fetched again after idling.
        user.idle()
        rows = user.rows(R.id.recyclerView)
        assertEquals("No meat, plenty of protein.", rows.text(0, R.id.tvDescription))
        assertEquals("Dinner", rows.text(1, R.id.tvSecondTitle))

        // The video belongs to the selected ration's description row and plays inline before going
        // full screen.
        rows[0].findViewById<View>(R.id.btnPlay).performClick()
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.playerView).visibility)
        rows[0].findViewById<View>(R.id.fullscreen).performClick()
        user.idle()
        assertEquals("http://127.0.0.1:8080/video/vegetarian.mp4", user.fullScreenVideo())
    }

    @Test
    fun mealOpensAPagerOfItsDishes() {
        LocalBackend.server.setSubscribed(user.email, true)
        openRations()

        // The first card of the grid row opens that meal's fragment.
        user.rows(R.id.recyclerView)[1].findViewById<View>(R.id.cardFirst).performClick()
        user.waitUntil { user.screen() is MealFragment && user.view<ViewPager>(R.id.pagerView).adapter != null }

        val pager = user.view<ViewPager>(R.id.pagerView)
        assertEquals(2, pager.adapter!!.count)
        assertEquals("Oatmeal, home made.", user.view<TextView>(R.id.txtDesc).text.toString())
        val first = pager.getChildAt(0)
        assertEquals("Oatmeal", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("400 kcal", first.findViewById<TextView>(R.id.caloricity).text.toString())
        // Turning the page changes the shared description below the pager to the second dish's.
        pager.currentItem = 1
        user.idle()
        assertEquals("Omelette, home made.", user.view<TextView>(R.id.txtDesc).text.toString())

        first.findViewById<View>(R.id.btnPlay).performClick()
        first.findViewById<View>(R.id.fullscreen).performClick()
        user.idle()
        assertEquals("http://127.0.0.1:8080/video/oatmeal.mp4", user.fullScreenVideo())

        // Back from a meal returns to the nutrition screen instead of closing main.
        assertFalse(user.backClosesMain())
        user.waitUntil { user.screen() is NutritionFragment && user.rows(R.id.recyclerView).size == 2 }
    }

    @Test
    fun unpaidTheRationsShowThenThePaywallWhoseBackClosesTheScreen() {
        // Opens the tab unpaid; the rations still load under the paywall, two rows as when paid.
        val rations = user.paywallOver<NutritionFragment>(R.id.menu_nutrition)
        assertEquals(2, rations.adapter.itemCount)
        assertTrue(user.backClosesMain())
    }
}

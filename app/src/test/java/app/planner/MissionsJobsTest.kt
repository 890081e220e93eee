/*
 * Exercises the missions tab and a mission's task list against the backend, seeding and checking
 * data over its HTTP API with OkHttp. The token is fetched lazily on the first request, and that
 * fetch also creates the account, so seeding must come before openMissions, which logs the same
 * account in. UI steps go through row, tap, submit and confirm. Each ends in settle, which waits
 * until the progress indicator is gone, so the following asserts see the server's result. Results
 * are checked both in the list and in what the server returns.
 */
package app.planner

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.account.BackendRunner
import app.account.LocalBackend
import app.auth.Launcher
import app.planner2.PlannerFragment
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment
import com.dravera.next.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/** Missions and their tasks from MainActivity's missions tab, against the stand-in server. */
@RunWith(BackendRunner::class)
class MissionsJobsTest {
    /**
     * A new number per instance keeps each test's missions in its own account.
     */
    private val email = "planner${next.incrementAndGet()}@mail.example.com"
    private val launcher by lazy { Launcher() }
    /**
     * Set by openMissions; screen, list and row throw before it has run.
     */
    private lateinit var main: MainActivity

    @Test
    fun missionsTabListsTheMissionsWithTheirProgressAndAddsOne() {
        // post returns the created id, used to build the nested tasks path.
        val done = post("task-groups", "Morning")
        post("task-groups/$done/tasks", "Drink water", completed = true)
        post("task-groups", "Evening")

        openMissions()

        assertEquals(listOf("Morning", "Evening"), titles())
        // A mission whose only task is completed shows the check, and one with no tasks does not.
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.ivCheck).visibility)
        assertEquals(View.INVISIBLE, row(2).findViewById<View>(R.id.ivCheck).visibility)
        submitNew("Weekend")
        assertEquals(listOf("Morning", "Evening", "Weekend"), titles())
        // The server keeps the same order, with the new mission last.
        assertEquals(listOf("Morning", "Evening", "Weekend"), names(get("task-groups")))
    }

    @Test
    fun aMissionIsRenamedAndDeletedAfterConfirming() {
        post("task-groups", "Morning")
        post("task-groups", "Evening")
        openMissions()

        rename(2, "Night")
        assertEquals(listOf("Morning", "Night"), names(get("task-groups")))
        assertEquals(listOf("Morning", "Night"), titles())

        // Delete asks for confirmation first; nothing is removed until confirm.
        tap(row(1), R.id.btnDeleteItem)
        assertEquals(launcher.string(R.string.dialog_want_to_delete_target), launcher.dialogMessage())
        confirm()
        assertEquals(listOf("Night"), names(get("task-groups")))
        assertEquals(listOf("Night"), titles())
    }

    @Test
    fun tasksAreAddedCompletedRenamedAndDeletedAndBackRefreshesTheMission() {
        val mission = post("task-groups", "Morning")
        post("task-groups/$mission/tasks", "Drink water")
        openMissions()
        // Its only task is not completed, so no check.
        assertEquals(View.INVISIBLE, row(1).findViewById<View>(R.id.ivCheck).visibility)

        tap(row(1), R.id.bodyItem)
        assertTrue(screen() is PlannerFragment)
        assertEquals("Morning", screen().requireView().findViewById<TextView>(R.id.title).text.toString())
        // In the planner, titles() reads the planner's list, which uses the same view id.
        assertEquals(listOf("Drink water"), titles())

        submitNew("Stretch")
        tap(row(1), R.id.bodyItem)
        // Tapping a task's body marks it completed.
        assertTrue(row(1).findViewById<CheckBox>(R.id.cbCheck).isChecked)
        rename(2, "Run")
        tap(row(2), R.id.btnDeleteItem)
        assertEquals(launcher.string(R.string.dialog_want_to_delete_task), launcher.dialogMessage())
        confirm()
        val tasks = get("task-groups/$mission/tasks")
        assertEquals(listOf("Drink water"), names(tasks))
        assertTrue(tasks.getJSONObject(0).getBoolean("isCompleted"))
        assertEquals(listOf("Drink water"), titles())

        screen().requireView().findViewById<View>(R.id.backButton).performClick()
        // Back reloads the mission, which now shows the check because its only task is completed.
        launcher.waitUntil { screen() is MissionsFragment && titles() == listOf("Morning") &&
            row(1).findViewById<View>(R.id.ivCheck).visibility == View.VISIBLE }
    }

    @Test
    fun aHundredMissionsAndAHundredTasksOfAMissionAreTheLimits() {
        val mission = post("task-groups", "Chores")
        // One mission plus 99 more make 100, the limit.
        repeat(99) { post("task-groups", "Mission $it") }
        repeat(100) { post("task-groups/$mission/tasks", "Task $it") }
        openMissions()

        submitNew("One more")
        // The 101st mission is refused with a dialog, and the server still holds 100.
        assertEquals(launcher.string(R.string.dialog_maximum_number_lists_exceeded), launcher.dialogMessage())
        assertEquals(100, get("task-groups").length())

        tap(row(1), R.id.bodyItem)
        submitNew("One more")
        assertEquals(launcher.string(R.string.dialog_maximum_number_tasks_exceeded), launcher.dialogMessage())
        assertEquals(100, get("task-groups/$mission/tasks").length())
    }

    @Test
    fun anEmptyTitleOnlyClosesTheEditorAndANameTheServerRefusesShowsItsMessage() {
        val mission = post("task-groups", "Morning")
        openMissions()

        // An empty title closes the editor without a request, and the title view shows again.
        rename(1, "")
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.tvTitle).visibility)
        // 256 characters is over the server's limit of 255, so its error message shows in a dialog
        // and nothing is added.
        submitNew("x".repeat(256))
        assertEquals("The name must have 1 to 255 characters", launcher.dialogMessage())
        assertEquals(listOf("Morning"), names(get("task-groups")))
        assertEquals(listOf("Morning"), titles())

        tap(row(1), R.id.bodyItem)
        submitNew("")
        // An empty new task only restores the new-item row's title; no task is created.
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.tvTitleNew).visibility)
        assertEquals(0, get("task-groups/$mission/tasks").length())
    }

    /** Logs in through the launcher, opens main and its missions tab, and waits for the list. */
    private fun openMissions() {
        // logIn returns the intent to start main with; setup takes the activity through its
        // lifecycle to resumed.
        main = Robolectric.buildActivity(MainActivity::class.java, launcher.logIn(email, PASSWORD)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_missions
        // More than one item means the missions have loaded, since position 0 is always the
        // new-item row.
        launcher.waitUntil { screen() is MissionsFragment && list().adapter!!.itemCount > 1 }
    }

    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun list() = screen().requireView().findViewById<RecyclerView>(R.id.missionsRv)

    /** The row at the adapter position (0 is the new-item row), laid out afresh. */
    private fun row(position: Int): View {
        // Idles first so pending adapter changes apply before layout.
        launcher.idle()
        val list = list()
        // Measuring and laying out at a fixed screen size makes the RecyclerView create holders
        // for the visible positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Fails with a null error if the position is not laid out.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Starts at 1 to skip the new-item row.
     */
    private fun titles() = (1 until list().adapter!!.itemCount).map {
        row(it).findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    private fun tap(row: View, id: Int) {
        row.findViewById<View>(id).performClick()
        settle()
    }

    private fun submitNew(title: String) = submit(0, R.id.bodyNewMissionItem, R.id.etChangeTitleNew, title)

    private fun rename(position: Int, title: String) = submit(position, R.id.btnEditTitle, R.id.etChangeTitle, title)

    /** Opens a row's editor with the control [open], types [title] and presses Done. */
    private fun submit(position: Int, open: Int, field: Int, title: String) {
        tap(row(position), open)
        val edit = row(position).findViewById<EditText>(field)
        assertEquals(View.VISIBLE, edit.visibility)
        edit.setText(title)
        // The Done action is what submits the title.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Waits for the server's answer to what was just done. */
    private fun settle() {
        launcher.idle()
        // Waits until the main screen no longer shows its progress indicator, meaning the request
        // has finished.
        launcher.waitUntil { !launcher.progressShown(main) }
    }

    private fun names(array: JSONArray) = (0 until array.length()).map { array.getJSONObject(it).getString("name") }

    /**
     * The first request through secured creates the account on the server, then logs in over HTTP
     * for a bearer token used by every later call.
     */
    private val token by lazy {
        LocalBackend.server.addUser(email, PASSWORD)
        val body = JSONObject().put("email", email).put("password", PASSWORD).toString()
        JSONObject(call(Request.Builder().url(LocalBackend.server.url() + "v3/mobile/auth")
            .post(RequestBody.create(JSON, body)).build())).getString("token")
    }

    private fun get(path: String) = JSONArray(call(secured(path).build()))

    private fun post(path: String, name: String, completed: Boolean = false): Int {
        val body = JSONObject().put("name", name).put("isCompleted", completed).toString()
        return JSONObject(call(secured(path).post(RequestBody.create(JSON, body)).build())).getInt("id")
    }

    private fun secured(path: String) = Request.Builder().url(LocalBackend.server.url() + "v3/mobile/" + path)
        .header("Authorization", "Bearer $token")

    /**
     * Reads the body as text and closes the response; a response without a body fails on !!.
     */
    private fun call(request: Request) = http.newCall(request).execute().use { it.body()!!.string() }

    companion object {
        private const val PASSWORD = "secret1"
        private val next = AtomicInteger()
        /**
         * One client is shared by all instances and tests.
         */
        private val http = OkHttpClient()
        private val JSON = MediaType.get("application/json")
    }
}

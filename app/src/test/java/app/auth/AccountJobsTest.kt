/*
 * Drives the launcher activity through Launcher as a user would, against the shared
 * LocalBackend.server. It covers login, registration, password reset, the agreement pages, back
 * navigation and logout on a rejected token. A counter shared by the class gives every test its
 * own email, so users added to the one server never clash. Server answers arrive asynchronously,
 * so after submitting, the tests poll with waitUntil, which idles the main looper between checks.
 * Progress and dialogs are read from the view tree and from the latest showing dialog.
 */
package app.auth

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.account.BackendRunner
import app.account.LocalBackend
import app.agreement.AgreementFragment
import app.courses.CoursesFragment
import app.login.PassResetFragment
import app.register.RegistrationFragment
import com.dravera.dailypower.data.response.Token
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welcome.WelcomeFragment
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger

/** The account jobs from the launcher activity, against the stand-in server. */
@RunWith(BackendRunner::class)
class AccountJobsTest {
    private val server = LocalBackend.server
    /**
     * The companion's counter is shared by all instances, so each test gets user1, user2 and so
     * on, and addUser never meets an existing address.
     */
    private val email = "user${next.incrementAndGet()}@mail.example.com"

    /**
     * Opens the login form from the launcher's start screen and fails at once if the click did not
     * lead to AuthFragment.
     */
    private fun openLogin() = Launcher().apply {
        activity.findViewById<View>(R.id.btnLogin).performClick()
        idle()
        assertTrue(screen() is AuthFragment)
    }

    /**
     * The click is not followed by idle(), so a progress check right after it sees what the click
     * handler did before any answer is handled.
     */
    private fun Launcher.submitLogin(password: String) {
        type(R.id.inpEmail, email)
        type(R.id.inpPassword, password)
        view<View>(R.id.btnLogin).performClick()
    }

    @Test
    fun firstLoginShowsProgressThenTheWelcomeScreen() {
        server.addUser(email, PASSWORD)
        val launcher = openLogin()

        launcher.submitLogin(PASSWORD)

        // The progress overlay is up right after the click and must be gone once the welcome
        // screen is shown.
        assertTrue(launcher.progressShown())
        launcher.waitUntil { launcher.screen() is WelcomeFragment }
        assertFalse(launcher.progressShown())
        assertEquals(email, launcher.session.getLogin().blockingGet())
    }

    @Test
    fun laterLoginOpensMain() {
        server.addUser(email, PASSWORD)
        val launcher = openLogin()
        // Clearing the first-launch flag sends this login to MainActivity instead of the welcome
        // screen.
        launcher.session.disableFirstLaunch().blockingAwait()

        launcher.submitLogin(PASSWORD)

        launcher.waitUntil { shadowOf(launcher.activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(launcher.activity).nextStartedActivity.component!!.className)
        assertTrue(launcher.session.isAuthorized)
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        server.addUser(email, PASSWORD)
        val launcher = openLogin()

        launcher.submitLogin("wrong1")

        // The dialog shows the server's own message, and the form stays on screen with its button
        // enabled for another try.
        launcher.waitUntil { launcher.dialogMessage() != null }
        assertEquals("Wrong e-mail or password", launcher.dialogMessage())
        assertTrue(launcher.screen() is AuthFragment)
        assertTrue(launcher.view<View>(R.id.btnLogin).isEnabled)
        assertFalse(launcher.session.isAuthorized)
    }

    @Test
    fun registerCreatesTheUserAndOpensWelcome() {
        val launcher = Launcher()
        launcher.activity.findViewById<View>(R.id.btnRegister).performClick()
        launcher.idle()
        assertTrue(launcher.screen() is RegistrationFragment)

        launcher.type(R.id.etEmailRegister, email)
        launcher.type(R.id.inpPassword, PASSWORD)
        launcher.view<View>(R.id.btnSubmit).performClick()

        assertTrue(launcher.progressShown())
        launcher.waitUntil { launcher.screen() is WelcomeFragment }
        assertEquals(email, launcher.session.getLogin().blockingGet())
        // Registration must not leave a pending password reset on the server.
        assertNull(server.pendingResetPassword(email))
    }

    @Test
    fun restoreSendsTheResetAndReturnsToLoginWithTheEmail() {
        server.addUser(email, PASSWORD)
        val launcher = openLogin()
        launcher.type(R.id.inpEmail, email)
        // The email typed on the login form is carried over into the reset form.
        launcher.tap(R.id.tvForgotPassword)
        assertTrue(launcher.screen() is PassResetFragment)
        assertEquals(email, launcher.view<EditText>(R.id.etEmailRestore).text.toString())

        launcher.tap(R.id.restore)

        // After the reset the app returns to login with the same email filled in, shows the
        // success string and leaves a pending reset on the server.
        launcher.waitUntil { launcher.screen() is AuthFragment }
        assertEquals(email, launcher.view<EditText>(R.id.inpEmail).text.toString())
        assertEquals(launcher.string(R.string.title_restore_success_response), launcher.dialogMessage())
        assertNotNull(server.pendingResetPassword(email))
    }

    @Test
    fun agreementOpensItsPageWithProgressAndRetry() {
        val launcher = openLogin()
        val conditions = launcher.view<TextView>(R.id.tvConditions)
        // The terms text carries clickable spans, and the first span opens the terms page.
        val links = (conditions.text as Spanned).getSpans(0, conditions.text.length, ClickableSpan::class.java)
        links[0].onClick(conditions)
        launcher.idle()

        assertTrue(launcher.screen() is AgreementFragment)
        val web = launcher.view<WebView>(R.id.webView)
        val page = "https://docs-en.example/static/doc/terms-of-use_eng.html"
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Nothing is loaded by the web view here, so page callbacks are invoked on its client by
        // hand.
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, page, null)
        assertTrue(launcher.progressShown())
        // An error for a request that is not the main frame must be ignored, with no dialog. Only
        // a main-frame error shows the server error dialog, and its positive button closes it.
        client.onReceivedError(web, request(mainFrame = false), error)
        launcher.idle()
        assertNull(launcher.dialogMessage())
        client.onReceivedError(web, request(mainFrame = true), error)
        launcher.idle()
        assertEquals(launcher.string(R.string.error_server), launcher.dialogMessage())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        launcher.idle()
        assertNull(launcher.dialogMessage())
        client.onPageFinished(web, page)
        assertFalse(launcher.progressShown())
    }

    @Test
    fun privacyPolicyOpensFromTheRegisterForm() {
        val launcher = Launcher()
        launcher.activity.findViewById<View>(R.id.btnRegister).performClick()
        launcher.idle()
        val terms = launcher.view<TextView>(R.id.termsOfUse)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java)[1].onClick(terms)
        launcher.idle()

        assertEquals("https://docs-dev.example/static/doc/privacy-policy_eng.html",
            shadowOf(launcher.view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun invalidTokenLogsOutAndReturnsToTheIntro() {
        val launcher = Launcher()
        // The saved token was never issued, so EnterActivity takes the user as signed in and
        // starts main, whose first server request is then rejected.
        launcher.session.saveToken(Token("not-issued", "not-issued")).blockingAwait()
        val enter = Robolectric.buildActivity(EnterActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val toMain = shadowOf(enter.get()).nextStartedActivity
        // The enter activity is paused and stopped before main is built from the intent it
        // started.
        enter.pause().stop()
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        ShadowLooper.idleMainLooper()
        assertTrue(main.get().supportFragmentManager.findFragmentById(R.id.container) is CoursesFragment)

        // After the rejected request the app logs out, starts EnterActivity and finishes main.
        launcher.waitUntil { shadowOf(main.get()).peekNextStartedActivity() != null }

        assertEquals(EnterActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        assertTrue(main.get().isFinishing)
        assertFalse(launcher.session.isAuthorized)
    }

    @Test
    fun backLeavesEachScreen() {
        // Both back paths are tried: the toolbar's backButton and a system back press. From
        // login's sub-screens they return to AuthFragment, and from login or register they empty
        // the container without finishing the activity.
        val launcher = openLogin()
        launcher.tap(R.id.tvForgotPassword)
        launcher.systemBack()
        assertTrue(launcher.screen() is AuthFragment)
        val conditions = launcher.view<TextView>(R.id.tvConditions)
        (conditions.text as Spanned).getSpans(0, conditions.text.length, ClickableSpan::class.java)[0].onClick(conditions)
        launcher.idle()
        launcher.backButton()
        assertTrue(launcher.screen() is AuthFragment)
        launcher.backButton()
        assertNull(launcher.screen())

        launcher.activity.findViewById<View>(R.id.btnRegister).performClick()
        launcher.idle()
        launcher.backButton()
        assertNull(launcher.screen())
        launcher.activity.findViewById<View>(R.id.btnRegister).performClick()
        launcher.idle()
        launcher.systemBack()
        assertNull(launcher.screen())
        assertFalse(launcher.activity.isFinishing)

        launcher.activity.findViewById<View>(R.id.btnLogin).performClick()
        launcher.idle()
        // Back is pressed while the login request is still pending, and the progress overlay must
        // be gone afterwards.
        synchronized(server) {
            launcher.submitLogin(PASSWORD)
            assertTrue(launcher.progressShown())
            launcher.systemBack()
        }
        assertFalse(launcher.progressShown())
    }

    /**
     * Builds a WebResourceRequest through a dynamic proxy. getUrl returns a fixed Uri, every
     * boolean method returns false except isForMainFrame, which returns mainFrame, and every other
     * method returns null.
     */
    private fun request(mainFrame: Boolean) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        when { method.name == "getUrl" -> Uri.parse("https://docs-en.example/")
            method.returnType == Boolean::class.javaPrimitiveType -> method.name == "isForMainFrame" && mainFrame
            else -> null } }
        as WebResourceRequest
    /**
     * The same error object is passed in both the ignored case and the shown case, so only the
     * request's main-frame flag differs between them.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = -2
        override fun getDescription() = "offline"
    }

    companion object {
        /**
         * Seven characters with no space, which FormRulesTest also expects to pass the form
         * checks.
         */
        const val PASSWORD = "secret1"
        private val next = AtomicInteger()
    }
}

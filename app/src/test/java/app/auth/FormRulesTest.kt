/*
 * Checks the client-side rules of the login, registration and password-restore forms. Every bad
 * input must set the expected TextInputLayout error and must not bring up the progress overlay,
 * which would mean a request was sent. checkRules runs the same three failing submissions and one
 * correcting step on whichever form is open, given that form's field, layout and button ids. Only
 * the restore test goes on to a well-formed but unknown address, whose server reply shows as a
 * dialog.
 */
package app.auth

import android.view.View
import app.account.BackendRunner
import app.login.PassResetFragment
import com.dravera.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The login, register and restore forms' rules: each failed check shows its own error and sends nothing. */
@RunWith(BackendRunner::class)
class FormRulesTest {
    /**
     * JUnit builds a new instance per test, so each test starts on a freshly set-up EnterActivity.
     */
    private val launcher = Launcher()
    private val emptyEmail = launcher.string(R.string.hint_error_mail_is_empty)
    private val badEmail = launcher.string(R.string.hint_error_email_is_incorrect)
    private val emptyPass = launcher.string(R.string.hint_error_pass_is_empty)
    private val badPass = launcher.string(R.string.hint_error_pass_is_incorrect)
    private val shortPass = launcher.string(R.string.hint_error_pass_length_is_incorrect)
    /**
     * 53 letters plus the 12-character domain make 65 characters. The forms reject this address as
     * incorrect even though its shape is valid.
     */
    private val longEmail = "a".repeat(53) + "@example.com"

    private fun submit(emailField: Int, email: String, password: String, button: Int) {
        launcher.type(emailField, email)
        launcher.type(R.id.inpPassword, password)
        launcher.tap(button)
        // No progress overlay means the form did not send a request.
        assertFalse(launcher.progressShown())
    }

    private fun checkRules(emailField: Int, emailLayout: Int, passLayout: Int, button: Int) {
        submit(emailField, "", "", button)
        assertEquals(emptyEmail, launcher.error(emailLayout))
        assertEquals(emptyPass, launcher.error(passLayout))

        // A domain without a dot is rejected as incorrect, and a three-letter password fails on
        // length.
        submit(emailField, "name@mail", "abc", button)
        assertEquals(badEmail, launcher.error(emailLayout))
        assertEquals(shortPass, launcher.error(passLayout))

        // A password with a space gets the general incorrect message, not the length message.
        submit(emailField, longEmail, "with space", button)
        assertEquals(badEmail, launcher.error(emailLayout))
        assertEquals(badPass, launcher.error(passLayout))

        // Typing valid values clears each error at once, without another submit.
        launcher.type(emailField, "name@mail.example.com")
        assertNull(launcher.error(emailLayout))
        launcher.type(R.id.inpPassword, "secret1")
        assertNull(launcher.error(passLayout))
    }

    @Test
    fun loginFormRules() {
        launcher.activity.findViewById<View>(R.id.btnLogin).performClick()
        launcher.idle()
        checkRules(R.id.inpEmail, R.id.tilEmail, R.id.tilPassword, R.id.btnLogin)
        assertTrue(launcher.screen() is AuthFragment)
    }

    @Test
    fun registerFormRules() {
        launcher.activity.findViewById<View>(R.id.btnRegister).performClick()
        launcher.idle()
        checkRules(R.id.etEmailRegister, R.id.tilEmail, R.id.tilPass, R.id.btnSubmit)
        // No login is stored, so registration never reached the server.
        assertNull(launcher.session.getLogin().blockingGet())
    }

    @Test
    fun restoreFormRulesAndUnknownUser() {
        launcher.activity.findViewById<View>(R.id.btnLogin).performClick()
        launcher.idle()
        launcher.tap(R.id.tvForgotPassword)
        launcher.tap(R.id.restore)
        assertEquals(emptyEmail, launcher.error(R.id.progressInputLayoutEmailText))
        // Typing alone clears the error, and the long address is only rejected on the next tap.
        launcher.type(R.id.etEmailRestore, longEmail)
        assertNull(launcher.error(R.id.progressInputLayoutEmailText))
        launcher.tap(R.id.restore)
        assertEquals(badEmail, launcher.error(R.id.progressInputLayoutEmailText))

        launcher.type(R.id.etEmailRestore, "nobody@mail.example.com")
        launcher.tap(R.id.restore)
        launcher.waitUntil { launcher.dialogMessage() != null }

        // The message comes from the server for an unknown address, and the form stays open with
        // its button enabled.
        assertEquals("No user with this e-mail", launcher.dialogMessage())
        assertTrue(launcher.screen() is PassResetFragment)
        assertTrue(launcher.view<View>(R.id.restore).isEnabled)
    }
}

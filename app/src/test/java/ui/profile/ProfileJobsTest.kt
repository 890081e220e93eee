/*
 * Tests the profile tab, settings, log out and account deletion through LoggedIn, with a new
 * account for each test. Intents that leave the app get a resolving activity through handles.
 * Results are fed back with receiveResult, so the fragment reacts as if a picker or camera had
 * answered. Server-side effects show up in Launcher's session state and dialog messages.
 */
package ui.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.BackendRunner
import app.account.LocalBackend
import app.agreement.AgreementFragment
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import com.dravera.next.R
import com.google.android.material.textfield.TextInputLayout
import delete.DeleteAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/** The profile tab, settings, log out and account deletion, from a logged-in launch on the stand-in server. */
@RunWith(BackendRunner::class)
class ProfileJobsTest {
    /**
     * The shared counter gives each test its own address, such as profile1, so deleting or logging
     * out in one test does not touch another's account.
     */
    private val user = LoggedIn("profile${next.incrementAndGet()}@mail.example.com")
    private val launcher = user.launcher

    /**
     * Registers an activity for intent, so that package manager queries for it find something to
     * start.
     */
    private fun handles(intent: Intent) = shadowOf(user.main.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.example"; name = "Other" } })

    /** Taps a photo, then the camera or gallery entry of the sheet, and gives the intent started for a result. */
    private fun pick(photo: Int, source: Int): Intent {
        user.tap(photo)
        // The photo sheet is the latest dialog; source chooses its camera or gallery entry.
        ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
        launcher.idle()
        // The picker is started for a result; taking its intent here gives the request that
        // receiveResult must answer.
        return shadowOf(user.main).nextStartedActivityForResult.intent
    }

    @Test
    fun profileShowsTheEmailAndNoPhotosYet() {
        user.openProfile()

        assertEquals(user.email, user.view<TextView>(R.id.tvLogin).text.toString())
        assertEquals(View.VISIBLE, user.view<View>(R.id.addPhotoBefore).visibility)
        assertEquals(View.VISIBLE, user.view<View>(R.id.addPhotoAfter).visibility)
    }

    @Test
    fun galleryBeforeAndCameraAfterPhotosReachTheirEndpointsAndShow() {
        user.openProfile()
        val image = File.createTempFile("picked", ".jpg")
        // A real 4 by 4 JPEG gives the image loading valid bytes to decode.
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", image)

        val gallery = pick(R.id.addPhotoBefore, R.id.tv_btn_add_photo_gallery)
        assertEquals(Intent.ACTION_PICK, gallery.action)
        // The result carries a file Uri of that image, in the way a gallery answers ACTION_PICK.
        shadowOf(user.main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        launcher.waitUntil { user.view<View>(R.id.ivPhotoBefore).visibility == View.VISIBLE }
        // With only the before photo set, the add button for the after photo stays visible.
        assertEquals(View.VISIBLE, user.view<View>(R.id.addPhotoAfter).visibility)
        assertNotNull(user.view<ImageView>(R.id.ivPhotoBefore).drawable)

        handles(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        val capture = pick(R.id.addPhotoAfter, R.id.tv_btn_add_photo_camera)
        // The capture intent names where the camera should write; the test writes the image there
        // itself before reporting success.
        val target = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        user.main.contentResolver.openOutputStream(target)!!.use { it.write(image.readBytes()) }
        // No data intent is passed, so the photo has to be read from the EXTRA_OUTPUT location.
        shadowOf(user.main).receiveResult(capture, Activity.RESULT_OK, null)
        launcher.waitUntil { user.view<View>(R.id.ivPhotoAfter).visibility == View.VISIBLE }
        // Once both photos exist, the before add button becomes INVISIBLE instead of GONE, so it
        // still takes up its space in the layout.
        assertEquals(View.INVISIBLE, user.view<View>(R.id.addPhotoBefore).visibility)
    }

    @Test
    fun settingsShowTheVersionAndOpenSupportFeedbackAndDocuments() {
        user.openSettings()
        assertTrue(user.view<TextView>(R.id.version_text).text.startsWith("0.0.92"))

        val browser = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googleplay/answer/7018481"))
        handles(browser)
        // Support starts a view intent for the help page registered above.
        user.tap(R.id.support)
        assertEquals(browser.data, shadowOf(user.main).nextStartedActivity.data)
        user.tap(R.id.feedback_email)
        val mail = shadowOf(user.main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@mail.example", mail.dataString)

        user.tap(R.id.user_agreement)
        assertTrue(user.shown() is AgreementFragment)
        // Back from the agreement returns to settings, so the privacy link can be tapped next.
        user.main.onBackPressedDispatcher.onBackPressed()
        launcher.idle()
        user.tap(R.id.privacy_policy)
        assertEquals("https://dev.docs.example/static/doc/privacy-policy_eng.html",
            shadowOf(user.view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun logoutAfterConfirmingClearsTheSessionAndOpensTheIntro() {
        user.openSettings()

        user.tap(R.id.menuButton)
        // The confirm dialog shows the logout question; nothing happens until its positive button
        // is pressed.
        assertEquals(launcher.string(R.string.dialog_want_to_logout), launcher.dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Logging out finishes off the main thread, so the test waits until an activity start is
        // recorded.
        launcher.waitUntil { shadowOf(user.main).peekNextStartedActivity() != null }
        assertEquals(EnterActivity::class.java.name, shadowOf(user.main).nextStartedActivity.component!!.className)
        assertTrue(user.main.isFinishing)
        assertFalse(launcher.session.isAuthorized)
    }

    private fun openDeleteAccount() {
        user.openSettings()
        user.tap(R.id.delete_account)
        assertTrue(user.shown() is DeleteAccountFragment)
    }

    @Test
    fun deleteWithThePasswordDeletesTheUserClearsTheSessionAndOpensTheIntro() {
        openDeleteAccount()

        user.view<EditText>(R.id.inpPasswordСonfirm).setText(user.password)
        user.tap(R.id.btnDeleteAccount)

        launcher.waitUntil { shadowOf(user.main).peekNextStartedActivity() != null }
        assertEquals(EnterActivity::class.java.name, shadowOf(user.main).nextStartedActivity.component!!.className)
        assertFalse(launcher.session.isAuthorized)
        LocalBackend.server.addUser(user.email, user.password) // free again: the server no longer holds the user
    }

    @Test
    fun deleteWithAnEmptyOrWrongPasswordShowsItsErrorAndKeepsTheAccount() {
        openDeleteAccount()

        // With the field empty, the error appears on the layout straight after the tap.
        user.tap(R.id.btnDeleteAccount)
        assertEquals(launcher.string(R.string.hint_error_pass_is_empty),
            user.view<TextInputLayout>(R.id.txtlyPassword).error.toString())

        user.view<EditText>(R.id.inpPasswordСonfirm).setText("wrong1")
        // Typing into the field clears the earlier error.
        assertNull(user.view<TextInputLayout>(R.id.txtlyPassword).error)
        user.tap(R.id.btnDeleteAccount)
        launcher.waitUntil { launcher.dialogMessage() != null }
        // A wrong password brings back the server's message in a dialog, while the button stays
        // enabled and the session stays authorized.
        assertEquals("Wrong password", launcher.dialogMessage())
        assertTrue(user.view<View>(R.id.btnDeleteAccount).isEnabled)
        assertTrue(launcher.session.isAuthorized)
    }

    companion object {
        private val next = AtomicInteger()
    }
}

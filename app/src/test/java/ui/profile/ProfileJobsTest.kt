package ui.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.account.BackendRunner
import app.account.LocalBackend
import app.agreement.AgreementFragment
import app.auth.Launcher
import app.settings.SettingsFragment
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import delete.DeleteAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/** The profile tab, settings, log out and account deletion, from a logged-in launch on the stand-in server. */
@RunWith(BackendRunner::class)
class ProfileJobsTest {
    private val server = LocalBackend.server
    private val email = "profile${next.incrementAndGet()}@mail.example.com"
    private lateinit var launcher: Launcher
    private lateinit var main: MainActivity

    /** Logs in through the launcher, starts main with its intent and opens the profile tab. */
    private fun openProfile(): ProfileFragment {
        server.addUser(email, PASSWORD)
        launcher = Launcher()
        launcher.session.disableFirstLaunch().blockingAwait()
        launcher.activity.findViewById<View>(R.id.btnLogin).performClick()
        launcher.idle()
        launcher.type(R.id.inpEmail, email)
        launcher.type(R.id.inpPassword, PASSWORD)
        launcher.view<View>(R.id.btnLogin).performClick()
        launcher.waitUntil { shadowOf(launcher.activity).peekNextStartedActivity() != null }
        launcher.controller.pause().stop()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher.activity).nextStartedActivity)
            .setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_profile
        launcher.waitUntil { (shown() as? ProfileFragment)?.view?.findViewById<TextView>(R.id.tvLogin)?.text?.isNotEmpty() == true }
        return shown() as ProfileFragment
    }

    private fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    private fun <T : View> view(id: Int): T = shown()!!.requireView().findViewById(id)

    private fun tap(id: Int) = view<View>(id).performClick().also { launcher.idle() }

    private fun openSettings() {
        openProfile()
        tap(R.id.menuButton)
        assertTrue(shown() is SettingsFragment)
    }

    private fun pick(photo: Int, source: Int): Intent {
        tap(photo)
        ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
        launcher.idle()
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    @Test
    fun profileShowsTheEmailAndNoPhotosYet() {
        openProfile()

        assertEquals(email, view<TextView>(R.id.tvLogin).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.addPhotoBefore).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.addPhotoAfter).visibility)
    }

    @Test
    fun galleryBeforeAndCameraAfterPhotosReachTheirEndpointsAndShow() {
        openProfile()
        val image = File.createTempFile("picked", ".jpg")
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", image)

        val gallery = pick(R.id.addPhotoBefore, R.id.tv_btn_add_photo_gallery)
        assertEquals(Intent.ACTION_PICK, gallery.action)
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        launcher.waitUntil { view<View>(R.id.ivPhotoBefore).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view<View>(R.id.addPhotoAfter).visibility)
        assertNotNull(view<android.widget.ImageView>(R.id.ivPhotoBefore).drawable)

        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        shadowOf(main.packageManager).addResolveInfoForIntent(camera, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera.example"; name = "Camera" }
        })
        val capture = pick(R.id.addPhotoAfter, R.id.tv_btn_add_photo_camera)
        val target = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        main.contentResolver.openOutputStream(target)!!.use { it.write(image.readBytes()) }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null)
        launcher.waitUntil { view<View>(R.id.ivPhotoAfter).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, view<View>(R.id.addPhotoBefore).visibility)
    }

    @Test
    fun settingsShowTheVersionAndOpenSupportFeedbackAndDocuments() {
        openSettings()
        assertTrue(view<TextView>(R.id.version_text).text.startsWith("0.0.92"))

        val browser = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googleplay/answer/7018481"))
        shadowOf(main.packageManager).addResolveInfoForIntent(browser, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser.example"; name = "Browser" }
        })
        tap(R.id.support)
        assertEquals(browser.data, shadowOf(main).nextStartedActivity.data)
        tap(R.id.feedback_email)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@mail.example", mail.dataString)

        tap(R.id.user_agreement)
        assertTrue(shown() is AgreementFragment)
        main.onBackPressed()
        launcher.idle()
        tap(R.id.privacy_policy)
        assertEquals("https://dev.docs.example/static/doc/privacy-policy_eng.html",
            shadowOf(view<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun logoutAfterConfirmingClearsTheSessionAndOpensTheIntro() {
        openSettings()

        tap(R.id.menuButton)
        assertEquals(launcher.string(R.string.dialog_want_to_logout), launcher.dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        launcher.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(EnterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertFalse(launcher.session.isAuthorized)
    }

    private fun openDeleteAccount() {
        openSettings()
        tap(R.id.delete_account)
        assertTrue(shown() is DeleteAccountFragment)
    }

    @Test
    fun deleteWithThePasswordDeletesTheUserClearsTheSessionAndOpensTheIntro() {
        openDeleteAccount()

        view<EditText>(R.id.inpPasswordСonfirm).setText(PASSWORD)
        tap(R.id.btnDeleteAccount)

        launcher.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(EnterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(launcher.session.isAuthorized)
        server.addUser(email, PASSWORD) // free again: the server no longer holds the user
    }

    @Test
    fun deleteWithAnEmptyOrWrongPasswordShowsItsErrorAndKeepsTheAccount() {
        openDeleteAccount()

        tap(R.id.btnDeleteAccount)
        assertEquals(launcher.string(R.string.hint_error_pass_is_empty),
            view<TextInputLayout>(R.id.txtlyPassword).error.toString())

        view<EditText>(R.id.inpPasswordСonfirm).setText("wrong1")
        launcher.idle()
        assertEquals(null, view<TextInputLayout>(R.id.txtlyPassword).error)
        tap(R.id.btnDeleteAccount)
        launcher.waitUntil { launcher.dialogMessage() != null }
        assertEquals("Wrong password", launcher.dialogMessage())
        assertTrue(view<View>(R.id.btnDeleteAccount).isEnabled)
        assertTrue(launcher.session.isAuthorized)
    }

    companion object {
        const val PASSWORD = "secret1"
        private val next = AtomicInteger()
    }
}

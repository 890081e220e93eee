package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.R

abstract class ActivityRouter internal constructor(
    private val activity: FragmentActivity,
    containerId: Int
) : FragmentRouter(activity.supportFragmentManager, containerId) {
    /**
     * Создает интент для создания Activity.
     *
     * @param context Instance of a Context.
     * @param transition Transition.
     * @return Intent or [null] if no need for creating a new [Activity].
     */
    protected abstract fun createIntent(context: Context?, transition: Destination): Intent?

    /**
     * Создаёт [Bundle] для [Activity].
     */
    protected open fun createOptions(transition: Destination, activityIntent: Intent): Bundle? {
        return null
    }

    private fun launchActivity(transition: Destination, intent: Intent, options: Bundle?) {
        val pm = activity.packageManager
        // Checking resolution first avoids ActivityNotFoundException. Unresolved intents go to
        // onActivityNotFound, which does nothing by default.
        if (intent.resolveActivity(pm) != null) {
            activity.startActivity(intent, options)
        } else {
            onActivityNotFound(transition, intent)
        }
    }

    /**
     * Вызывается для обработки приложение, способного обработать интент
     * для запуска [Activity], не было найдено.
     *
     * @param transition Переход.
     * @param activityIntent Интент для запуска активности.
     */
    protected open fun onActivityNotFound(transition: Destination, activityIntent: Intent) {}
    // при системной кнопке назад закрываем всю активность
    override fun onExit() {
        activity.finish()
    }

    override fun finish() {
        activity.finish()
    }

    override fun replaceAndPush(transition: Destination) {
        val intent = createIntent(activity, transition)
        // A non-null intent means an activity transition, and the fragment back stack and history
        // stay as they are.
        if (intent != null) {
            val options = createOptions(transition, intent)
            launchActivity(transition, intent, options)
        } else {
            super.replaceAndPush(transition)
        }
    }

    override fun popAndReplace(transition: Destination) {
        val intent = createIntent(activity, transition)
        if (intent != null) {
            val options = createOptions(transition, intent)
            launchActivity(transition, intent, options)
            // Set right after startActivity so the fade applies to this switch.
            activity.overridePendingTransition(
                R.anim.abc_fade_in,
                R.anim.abc_fade_out
            )
            // Finishes the current activity whether or not the intent resolved.
            activity.finish()
        } else {
            super.popAndReplace(transition)
        }
    }
}

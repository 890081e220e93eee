/*
 * Resolves each Destination to the screen that shows it: createFragment builds a fragment for the
 * shared container, and createIntent builds an intent for another activity or an outside app.
 * ActivityRouter asks createIntent first for Forward and Replace and falls back to the
 * FragmentRouter fragment path only on null, so the two when blocks split Destination between
 * them: a destination that gets an intent throws in createFragment, and one that gets a fragment
 * returns null from createIntent.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.agreement.AgreementFragment
import app.auth.AuthFragment
import app.calendar.CalendarFragment
import app.courses.CoursesFragment
import app.exception.UnsupportedTransitionException
import app.exercise.ExerciseFragment
import app.login.PassResetFragment
import app.nutrition.NutritionFragment
import app.notification.DayAimNotificationFragment
import app.notification.WorkoutNotificationFragment
import app.plan.WorkoutDetailsFragment
import app.planner2.PlannerFragment
import app.reason.ReasonFragment
import app.register.RegistrationFragment
import app.settings.SettingsFragment
import app.subscription.MarketFragment
import app.subscription.SubscriptionFragment
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.dailypower.presentation.activity.video.VideoActivity
import com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment
import delete.DeleteAccountFragment
import meal.MealFragment
import ui.profile.ProfileFragment
import welcome.WelcomeFragment

/**
 * Control flow between
 * - activity [MainActivity] and [EnterActivity]
 * - fragments
 */
class AppRouter(activity: FragmentActivity, containerId: Int) :
    ActivityRouter(activity, containerId) {

    /**
     * FragmentRouter calls this from replaceAndPush, addAndPush and popAndReplace; addAndPush is
     * not overridden by ActivityRouter, so OverTo always lands here, even for activity
     * destinations.
     */
    override fun createFragment(transition: Destination): Fragment? {
        // With no else branch this when must cover every Destination, so a new destination does
        // not compile until it is placed here and in createIntent.
        return when (transition) {
            is Destination.Login -> AuthFragment.Factory.newInstance(transition.login, transition.pass)
            Destination.Missions -> MissionsFragment.newInstance()
            is Destination.PlannerTasks -> PlannerFragment.Factory.newInstance(transition.missionId, transition.title)
            Destination.Settings -> SettingsFragment.newInstance()
            Destination.NotificationSettings -> DayAimNotificationFragment.Factory.create()
            Destination.NotificationSettings2 -> WorkoutNotificationFragment.newInstance()
            Destination.Profile -> ProfileFragment.newInstance()
            is Destination.RestorePassword -> PassResetFragment.Factory.newInstance(transition.login)
            is Destination.Registration -> RegistrationFragment.newInstance(transition.login, transition.pass)
            is Destination.Agreement -> AgreementFragment.newInstance(transition.title, transition.url)
            Destination.Nutrition -> NutritionFragment.Factory.create()
            is Destination.Meal -> MealFragment.Factory.newInstance(transition.id, transition.title)
            Destination.Reason -> ReasonFragment.newInstance()
            Destination.Courses -> CoursesFragment.newInstance()
            is Destination.Calendar -> CalendarFragment.newInstance(transition.model)
            is Destination.Exercise -> ExerciseFragment.newInstance(transition.planId, transition.courseId, transition.weekId, transition.dayIndex, transition.trainingCategoryId, transition.trainingCategoryTitle)
            Destination.Welcome -> WelcomeFragment.newInstance()
            Destination.DeleteAccount -> DeleteAccountFragment.createInstance()
            is Destination.Subscriptions -> SubscriptionFragment.newInstance(transition.availableBackNavigation)
            is Destination.DetailsCourse -> WorkoutDetailsFragment.newInstance(transition.planModel, transition.currentCourseId, transition.isFree)
            Destination.Market -> MarketFragment.newInstance()

            is Destination.Youtube,
            is Destination.Main,
            Destination.Enter,
            is Destination.Video -> {
                // The exception bypasses onUnsupportedTransition and propagates out of
                // applyCommands, stopping the rest of that command batch.
                throw UnsupportedTransitionException(transition, "Fragment creation is not supported")
            }
        }
    }

    /**
     * A non-null result means the transition leaves the fragment container; ActivityRouter passes
     * its activity as context.
     */
    override fun createIntent(context: Context?, transition: Destination): Intent? {
        val intent = when (transition) {
            is Destination.Login,
            Destination.Missions,
            Destination.Settings,
            Destination.NotificationSettings,
            Destination.NotificationSettings2,
            Destination.Profile,
            is Destination.PlannerTasks,
            is Destination.RestorePassword,
            is Destination.Registration,
            is Destination.Calendar,
            is Destination.Agreement,
            Destination.Nutrition,
            is Destination.Meal,
            Destination.Courses,
            Destination.DeleteAccount,
            Destination.Reason,
            Destination.Welcome,
            Destination.Market,
            is Destination.Exercise,
            is Destination.Subscriptions,
            is Destination.DetailsCourse -> {
                // Null tells ActivityRouter to hand the transition to the FragmentRouter
                // implementation, which builds the fragment through createFragment.
                null
            }

            is Destination.Main -> {
                // Example: newRoot(Main) sends Reset then Replace; Replace reaches
                // ActivityRouter.popAndReplace, which starts MainActivity with a fade and finishes
                // the current activity.
                Intent(context, MainActivity::class.java)
            }

            Destination.Enter -> {
                Intent(context, EnterActivity::class.java)
            }

            is Destination.Video -> {
                Intent(context, VideoActivity::class.java)
                    .apply {
                        // VideoActivity has to read the model under this same key.
                        putExtra("key_player_model", transition.playerInfoModel)
                    }
            }
            is Destination.Youtube -> {
                // Implicit intent; if no installed app resolves it, launchActivity calls
                // onActivityNotFound, which is empty here, so no screen opens.
                Intent(Intent.ACTION_VIEW, Uri.parse(transition.url))
            }
        }
        return intent
    }
}

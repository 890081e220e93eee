/*
 * Declares a single void inject overload for each listed fragment or dialog type, with no default
 * bodies. Callers pass their screen instance and get nothing back, so any effect of an
 * implementation must land on that instance or elsewhere.
 */
package app.di;

import app.agreement.AgreementFragment;
import app.auth.AuthFragment;
import app.calendar.CalendarFragment;
import com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment;
import app.courses.CoursesFragment;
import delete.DeleteAccountFragment;
import app.exercise.ExerciseFragment;
import app.exerciseset.ExerciseSetDialog;
import app.login.PassResetFragment;
import meal.MealFragment;
import app.notification.DayAimNotificationFragment;
import app.notification.WorkoutNotificationFragment;
import app.nutrition.NutritionFragment;
import app.plan.WorkoutDetailsFragment;
import app.planner2.PlannerFragment;
import player.PlayerFragment;
import ui.profile.ProfileFragment;
import app.reason.ReasonFragment;
import app.register.RegistrationFragment;
import app.settings.SettingsFragment;
import app.subscription.MarketFragment;
import app.subscription.SubscriptionFragment;
import welcome.WelcomeFragment;

/**
 * Java picks the overload by the argument's compile-time type. A caller must hold a reference
 * typed as one of these classes or a subclass; a reference typed only as a shared base class
 * matches no overload and fails to compile.
 */
public interface AppInjectorInterface {
  void inject(SubscriptionFragment subscriptionFragment);

  void inject(ExerciseSetDialog exerciseSetDialog);

  void inject(SettingsFragment settingsFragment);

  void inject(WelcomeFragment welcomeFragment);

  void inject(CalendarFragment calendarFragment);

  void inject(ExerciseFragment exerciseFragment);

  void inject(AuthFragment authFragment);

  void inject(CoursesFragment coursesFragment);

  /**
   * This type comes from a different package root than the others, but resolution is the same.
   */
  void inject(MissionsFragment missionsFragment);

  void inject(PlayerFragment playerFragment);

  void inject(DeleteAccountFragment deleteAccountFragment);

  void inject(ProfileFragment profileFragment);

  void inject(AgreementFragment agreementFragment);

  void inject(DayAimNotificationFragment dayAimNotificationFragment);

  void inject(WorkoutDetailsFragment workoutDetailsFragment);

  void inject(WorkoutNotificationFragment workoutNotificationFragment);

  void inject(MealFragment mealFragment);

  void inject(MarketFragment marketFragment);

  void inject(PassResetFragment passResetFragment);

  void inject(PlannerFragment plannerFragment);

  void inject(ReasonFragment reasonFragment);

  void inject(NutritionFragment nutritionFragment);

  /**
   * A new screen needs its own overload added here, since no generic or base-type method exists to
   * catch it.
   */
  void inject(RegistrationFragment registrationFragment);
}

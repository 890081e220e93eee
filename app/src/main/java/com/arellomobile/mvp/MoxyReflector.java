/*
 * A static lookup table that Moxy queries at run time. The static initializer fills two maps when
 * the class loads: one from presenter class to the ViewStateProvider that makes its view state,
 * and one from view class to a list of binder objects. getViewState() asks the matching provider
 * for a view state on every call, or returns null for an unknown presenter. getPresenterBinders()
 * hands back the stored list itself. Entries are added once at class load, and nothing removes
 * them.
 */
package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry, normally made by its annotation processor: each presenter's view state and each
 * view's presenter binders, from the view-state providers and binders in the tree.
 */
public final class MoxyReflector {

    /**
     * Keyed by presenter class with one provider per key, because a second put() for the same
     * presenter replaces the first.
     */
    private static final Map<Class<?>, ViewStateProvider> VIEW_STATE_PROVIDERS = new HashMap<>();
    /**
     * Keyed by view class; the values are lists, so several binders can be filed under one view,
     * kept in registration order.
     */
    private static final Map<Class<?>, List<Object>> PRESENTER_BINDERS = new HashMap<>();

    static {
        // Registrations come in pairs, the presenter's view state and then its view's binder. The
        // two maps are independent, so an unpaired entry on either side still loads.
        viewState(app.enter.EnterPresenter.class, new app.enter.EnterViewStateProvider());
        binder(com.dravera.dailypower.presentation.activity.enter.EnterActivity.class, new app.enter.EnterPresenterModule());
        viewState(app.auth.LoginPresenter.class, new app.auth.LoginViewProvider());
        binder(app.auth.AuthFragment.class, new app.auth.LoginPresenterBinders());
        viewState(app.register.RegisterPresenter.class, new app.register.ViewStateFactory());
        binder(app.register.RegistrationFragment.class, new app.register.PresenterBindings());
        viewState(app.login.RestorePresenter.class, new app.login.LoginPresenterDispatcherProvider());
        binder(app.login.PassResetFragment.class, new app.login.LoginPresenterBindings());
        viewState(app.agreement.AgreementPresenter.class, new app.agreement.PageScreenProvider());
        binder(app.agreement.AgreementFragment.class, new app.agreement.PageBindings());
        viewState(welcome.WelcomePresenter.class, new welcome.WelcomeViewStateProvider());
        binder(welcome.WelcomeFragment.class, new welcome.WelcomeFragmentPresenterBinder());
        viewState(delete.DeleteAccountPresenter.class, new delete.DeleteAccountViewStateProvider());
        binder(delete.DeleteAccountFragment.class, new delete.DeleteAccountFragmentPresenterBinder());
        viewState(app.settings.SettingsPresenter.class, new app.settings.SettingsViewStateProvider());
        binder(app.settings.SettingsFragment.class, new app.settings.SettingsFragmentPresenterBinder());
        viewState(ui.profile.ProfilePresenter.class, new ui.profile.ProfileViewStateProvider());
        binder(ui.profile.ProfileFragment.class, new ui.profile.ProfileFragmentPresenterBinder());
        viewState(app.notification.DayAimNotificationPresenter.class, new app.notification.DayAimNotificationViewStateProvider());
        binder(app.notification.DayAimNotificationFragment.class, new app.notification.DayAimNotificationPresenterBinder());
        viewState(app.notification.WorkoutNotificationPresenter.class, new app.notification.WorkoutNotificationViewStateProvider());
        binder(app.notification.WorkoutNotificationFragment.class, new app.notification.WorkoutNotificationPresenterBinder());
        viewState(app.planner.MissionPlannerPresenter.class, new app.planner.MissionsViewStateProvider());
        binder(com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment.class, new app.planner.MissionsPresenterBinder());
        viewState(planner.PlannerPresenter.class, new planner.PlannerViewStateProvider());
        binder(app.planner2.PlannerFragment.class, new planner.PlannerFragmentPresenterBinder());
        viewState(app.courses.CoursesPresenter.class, new app.courses.CoursesViewStateProvider());
        binder(app.courses.CoursesFragment.class, new app.courses.CoursesFragmentPresenterBinder());
        viewState(app.plan.PlanPresenter.class, new app.plan.PlanViewStateProvider());
        binder(app.plan.WorkoutDetailsFragment.class, new app.plan.WorkoutDetailsFragmentPresenterBinder());
        viewState(app.calendar.WorkoutCalendarPresenter.class, new app.calendar.CalendarViewStateProvider());
        binder(app.calendar.CalendarFragment.class, new app.calendar.CalendarFragmentPresenterBinder());
        viewState(app.exercise.ExercisePresenter.class, new app.exercise.ExerciseViewStateProvider());
        binder(app.exercise.ExerciseFragment.class, new app.exercise.ExerciseFragmentPresenterBinder());
        viewState(app.exerciseset.ExerciseSetPresenter.class, new app.exerciseset.ExerciseSetViewStateProvider());
        binder(app.exerciseset.ExerciseSetDialog.class, new app.exerciseset.ExerciseSetDialogPresenterBinder());
        // This pair ties RestTimerPresenter to RestTimerViewStateProvider, so each lookup for that
        // presenter yields a new RestTimerViewState; the widget's binder is filed under
        // RestTimerWidget.
        viewState(app.workout.RestTimerPresenter.class, new app.workout.RestTimerViewStateProvider());
        binder(com.dravera.dailypower.presentation.screen.workout.calendar.restTimer.RestTimerWidget.class, new app.workout.RestTimerWidgetBinder());
        viewState(player.PlayerPresenter.class, new player.PlayerViewStateProvider());
        binder(player.PlayerFragment.class, new player.PlayerFragmentPresenterBinder());
        viewState(app.nutrition.NutritionPresenter.class, new app.nutrition.NutritionViewStateProvider());
        binder(app.nutrition.NutritionFragment.class, new app.nutrition.NutritionPresenterBinder());
        viewState(meal.MealPresenter.class, new meal.MealViewStateProvider());
        binder(meal.MealFragment.class, new meal.MealFragmentPresenterBinder());
        viewState(app.reason.ReasonPresenter.class, new app.reason.HeaderViewStateFactory());
        binder(app.reason.ReasonFragment.class, new app.reason.HeaderPresenterBinder());
        viewState(app.subscription.SubscriptionPresenter.class, new app.subscription.SubscriptionViewStateProvider());
        binder(app.subscription.SubscriptionFragment.class, new app.subscription.SubscriptionPresenterBinder());
        viewState(app.subscription.MarketPresenter.class, new app.subscription.MarketViewStateProvider());
        binder(app.subscription.MarketFragment.class, new app.subscription.MarketPresenterBinder());
    }

    /**
     * HashMap.put means a later call with the same presenter class silently replaces the earlier
     * provider.
     */
    private static void viewState(Class<?> presenterClass, ViewStateProvider provider) {
        VIEW_STATE_PROVIDERS.put(presenterClass, provider);
    }

    /**
     * computeIfAbsent creates the list on the first binder for a class, and later binders for that
     * class append to it. Example: two binder() calls for AuthFragment would give a two-element
     * list, with the first call's binder first.
     */
    private static void binder(Class<?> delegatedClass, Object binder) {
        PRESENTER_BINDERS.computeIfAbsent(delegatedClass, key -> new ArrayList<>()).add(binder);
    }

    /**
     * Returns Object, so callers cast the result. A presenter missing from the map gives null and
     * calls no provider; otherwise the result is whatever the provider makes, which for
     * RestTimerViewStateProvider is a new instance each time.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = VIEW_STATE_PROVIDERS.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    /** None kept here: Moxy makes the strategy itself when the registry has none. */
    public static Object getStrategy(Class<?> strategyClass) {
        // The argument is ignored; every class gets null.
        return null;
    }

    /**
     * Returns the map's own list, not a copy, so anything added to it changes later lookups; a
     * view class never registered gives null rather than an empty list.
     */
    public static List<Object> getPresenterBinders(Class<?> delegatedClass) {
        return PRESENTER_BINDERS.get(delegatedClass);
    }
}

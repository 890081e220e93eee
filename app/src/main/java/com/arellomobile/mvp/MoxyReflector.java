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

    private static final Map<Class<?>, ViewStateProvider> VIEW_STATE_PROVIDERS = new HashMap<>();
    private static final Map<Class<?>, List<Object>> PRESENTER_BINDERS = new HashMap<>();

    static {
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
        viewState(app.notification.NotificationSettingsPresenter2.class, new app.notification.NotificationPresenterModule());
        binder(app.notification.NotificationSettingsFragment.class, new app.notification.DaySelectorModule());
        viewState(app.notification.NotificationSettingsPresenter.class, new app.notification.NotificationDispatcherModule());
        binder(app.notification.NotificationSettingsFragment2.class, new app.notification.TimeSelectorModule());
    }

    private static void viewState(Class<?> presenterClass, ViewStateProvider provider) {
        VIEW_STATE_PROVIDERS.put(presenterClass, provider);
    }

    private static void binder(Class<?> delegatedClass, Object binder) {
        PRESENTER_BINDERS.computeIfAbsent(delegatedClass, key -> new ArrayList<>()).add(binder);
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = VIEW_STATE_PROVIDERS.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegatedClass) {
        return PRESENTER_BINDERS.get(delegatedClass);
    }
}

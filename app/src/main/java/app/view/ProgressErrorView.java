/*
 * Base Moxy view that views such as SettingsView extend; a loading error carries a Kotlin
 * no-argument callback the view can invoke.
 */
package app.view;

import com.arellomobile.mvp.MvpView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screens' base view: progress, the retry offer after a loading error, and an error message.
 */
public interface ProgressErrorView extends MvpView {

    void showProgress();

    void hideProgress();

    void hideLoadingError();

    void showError(int messageRes);

    void showLoadingError(Function0<Unit> callback);

}

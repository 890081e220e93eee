/*
 * A single-method interface, so Java and Kotlin callers can pass a lambda.
 */
package app.plugin;

import android.view.View;

public interface OnRootViewsChangedListener {
    /**
     * Receives a root view and whether it was added (true) or removed (false).
     */
    void onRootViewsChanged(View view, boolean added);
}

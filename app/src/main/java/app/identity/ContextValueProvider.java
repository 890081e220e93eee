package app.identity;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

/**
 * Caches the result of CommonUtils.resolveUnityEditorVersion so it is computed at most once per
 * instance.
 */
public class ContextValueProvider implements ValueProvider {
    private String value;
    private boolean loaded = false;
    private final Context context;

    public ContextValueProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        // loaded is set even when CommonUtils.resolveUnityEditorVersion returns null, so a null
        // result is cached and not retried.
        if (!loaded) {
            value = CommonUtils.resolveUnityEditorVersion(context);
            loaded = true;
        }
        if (value != null)
            return value;
        return null;
    }
}

package app.identity;

import android.content.Context;

import f6.h_2;

/**
 * Caches the result of h_2.F so it is computed at most once per instance.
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
        // loaded is set even when h_2.F returns null, so a null result is cached and not retried.
        if (!loaded) {
            value = h_2.F(context);
            loaded = true;
        }
        if (value != null)
            return value;
        return null;
    }
}

package app.plugin;

import android.view.View;

public interface c_2 {
    /**
     * Receives a view and whether it has focus.
     */
    void b(View view, boolean hasFocus);
}

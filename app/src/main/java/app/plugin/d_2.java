package app.plugin;

/**
 * ordinal() follows declaration order, so reordering changes every constant's ordinal.
 */
public enum d_2 {
    PHONE_WINDOW,
    POPUP_WINDOW,
    TOOLTIP,
    TOAST,
    UNKNOWN
}

/*
 * Five window kinds as bare constants with no fields or methods.
 */
package app.plugin;

/**
 * ordinal() follows declaration order, so reordering changes every constant's ordinal.
 */
public enum WindowType {
    PHONE_WINDOW,
    POPUP_WINDOW,
    TOOLTIP,
    TOAST,
    UNKNOWN
}

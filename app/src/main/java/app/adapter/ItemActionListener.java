/*
 * Callback interface taking a DayOfWeekModel and its int index in one call.
 */
package app.adapter;

import app.model.DayOfWeekModel;

public interface ItemActionListener {
    void onItemAction(final DayOfWeekModel dayOfWeekModel, int index);
}

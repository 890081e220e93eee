// Stands in for com.arellomobile.mvp.PresenterBinder under its readable build-time alias mvp.PresenterFieldBinder.
package mvp;

import com.arellomobile.mvp.PresenterBinder;

/**
 * Extends the raw PresenterBinder on purpose: the generated copy overrides getPresenterFields()
 * with {@code List<PresenterSlot<T>>}, which only fits the erased {@code List} return type.
 * Moxy reads the list as PresenterFields, which PresenterSlots are.
 */
@SuppressWarnings("rawtypes")
public abstract class PresenterFieldBinder<T> extends PresenterBinder {
}

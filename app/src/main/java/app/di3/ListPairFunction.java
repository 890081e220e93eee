package app.di3;

import java.util.List;

/**
 * Both inputs must be Lists. They reach transformWeeks in order, after the bound helper.
 */
public final class ListPairFunction implements mb.b_2 {
    public final app.mapping.TwoArgMapper helper;

    public ListPairFunction(app.mapping.TwoArgMapper helper) {
        this.helper = helper;
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return CourseProgressUseCase.transformWeeks(this.helper, (List) first, (List) second);
    }
}

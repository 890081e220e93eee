package app.di3;

import java.util.List;

public final class ListPairCombiner2 implements mb.b_2 {
    /**
     * Holds no state, so one instance is shared. Both inputs must be Lists.
     */
    public static final ListPairCombiner2 INSTANCE = new ListPairCombiner2();

    private ListPairCombiner2() {
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return CourseProgressUseCase.newProgress((List) first, (List) second);
    }
}

package app.di3;

import java.util.List;

public final class IntegerListCombiner implements mb.b_2 {
    /**
     * Holds no state, so one instance is shared. The first input must be a List and the second an
     * Integer.
     */
    public static final IntegerListCombiner INSTANCE = new IntegerListCombiner();

    private IntegerListCombiner() {
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return CourseProgressUseCase.zipPair((List) first, (Integer) second);
    }
}

package app.di3;

import java.util.List;

public final class TripleListCombiner implements mb.f_2 {
    /**
     * Holds no state, so one instance is shared. The inputs are two Booleans, then a List.
     */
    public static final TripleListCombiner INSTANCE = new TripleListCombiner();

    private TripleListCombiner() {
    }

    @Override // mb.f_2
    public final Object a(Object first, Object second, Object third) {
        return NutritionUseCase.combineStatusRations((Boolean) first, (Boolean) second, (List) third);
    }
}

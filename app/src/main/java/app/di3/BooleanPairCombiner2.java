package app.di3;

public final class BooleanPairCombiner2 implements mb.b_2 {
    /**
     * Holds no state, so one instance is shared. Both inputs must be Boolean.
     */
    public static final BooleanPairCombiner2 INSTANCE = new BooleanPairCombiner2();

    private BooleanPairCombiner2() {
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return CourseProgressUseCase.or((Boolean) first, (Boolean) second);
    }
}

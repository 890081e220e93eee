package app.di3;

import java.util.List;

/**
 * Both inputs must be Lists. They reach applyTransformer in order, after the bound helper.
 */
public final class ListPairCombiner implements mb.b_2 {
    public final app.mapping.Mapper helper;

    public ListPairCombiner(app.mapping.Mapper helper) {
        this.helper = helper;
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return SubscriptionStatusUseCase.applyTransformer(this.helper, (List) first, (List) second);
    }
}

package app.di3;

import java.util.List;

/**
 * The input must be a List. applyWeekTransform receives the bound mapper and list before it.
 */
public final class ListFunction implements mb.g_2 {
    public final app.mapping.TwoArgMapper owner;
    public final List list;

    public ListFunction(app.mapping.TwoArgMapper mapper, List list) {
        this.owner = mapper;
        this.list = list;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return CourseProgressUseCase.applyWeekTransform(this.owner, this.list, (List) obj);
    }
}

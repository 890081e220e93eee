/*
 * RxJava Function that passes each incoming List, together with the TwoArgMapper and List fixed at
 * construction, to CourseProgressUseCase.applyWeekTransform and returns that result.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.Function;

public final class ListFunction implements Function {
    public final app.mapping.TwoArgMapper owner;
    public final List list;

    public ListFunction(app.mapping.TwoArgMapper mapper, List list) {
        this.owner = mapper;
        this.list = list;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.applyWeekTransform(this.owner, this.list, (List) obj);
    }
}

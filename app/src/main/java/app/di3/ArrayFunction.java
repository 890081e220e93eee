/*
 * RxJava Function whose input must be an Object array. It hands that array, with the mapper and
 * list fixed at construction, to CourseProgressUseCase.zipCategories. Any other input type throws
 * ClassCastException.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.Function;

public final class ArrayFunction implements Function {
    public final app.mapping.TwoArgMapper owner;
    public final List list;

    public ArrayFunction(app.mapping.TwoArgMapper mapper, List list) {
        this.owner = mapper;
        this.list = list;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.zipCategories(this.owner, this.list, (Object[]) obj);
    }
}

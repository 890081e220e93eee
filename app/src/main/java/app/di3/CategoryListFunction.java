/*
 * RxJava Function that binds a CourseProgressUseCase, an int index and a TwoArgMapper at
 * construction. It then passes each incoming List with them to
 * CourseProgressUseCase.mapCategories. A non-List input throws ClassCastException before
 * mapCategories runs.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.Function;

public final class CategoryListFunction implements Function {
    public final CourseProgressUseCase owner;
    public final int index;
    public final app.mapping.TwoArgMapper categories;

    public CategoryListFunction(CourseProgressUseCase courseProgressUseCase, int index, app.mapping.TwoArgMapper categories) {
        this.owner = courseProgressUseCase;
        this.index = index;
        this.categories = categories;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.mapCategories(this.owner, this.index, this.categories, (List) obj);
    }
}

/*
 * RxJava Function that casts each input to Progress and returns
 * CourseProgressUseCase.transformProgressAll with the Mapper, List, flag and index captured at
 * construction. Those four values are fixed for each instance, so a different combination needs a
 * new ProgressFunction.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.progress.Progress;

import java.util.List;

import io.reactivex.functions.Function;

public final class ProgressFunction implements Function {
    public final app.mapping.Mapper helper;
    public final List list;
    public final boolean flag;
    public final int index;

    public ProgressFunction(app.mapping.Mapper helper, List list, boolean flag, int index) {
        this.helper = helper;
        this.list = list;
        this.flag = flag;
        this.index = index;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.transformProgressAll(this.helper, this.list, this.flag, this.index, (Progress) obj);
    }
}

/*
 * RxJava Function that runs each input through the held Mapper and casts the result to
 * TrainingCompletionEntity. If the mapper returns any other type, the cast throws
 * ClassCastException.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity;

import io.reactivex.functions.Function;

public final class CompletionFunction implements Function {
    public final app.mapping.Mapper helper;

    public CompletionFunction(app.mapping.Mapper helper) {
        this.helper = helper;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return (TrainingCompletionEntity) this.helper.invoke(obj);
    }
}

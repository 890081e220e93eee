/*
 * RxJava Consumer that casts each received object to Throwable and hands it to the captured
 * presenter's onError.
 */
package app.planner;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class ErrorConsumer implements Consumer {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ ErrorConsumer(MissionPlannerPresenter presenter) {
        this.arg$1 = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.onError((Throwable) obj);
    }
}

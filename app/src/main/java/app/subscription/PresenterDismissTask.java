/*
 * Runnable that, when run, calls the static MarketPresenter.onStart with the presenter captured at
 * construction.
 */
package app.subscription;

public final class PresenterDismissTask implements Runnable {

    public final MarketPresenter presenter;

    public PresenterDismissTask(MarketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        MarketPresenter.onStart(presenter);
    }
}

package app.reason;

import mvp.BaseView;
import mvp.ViewStateSource;

import viewstate.BaseViewState;

public class HeaderViewStateFactory extends ViewStateSource {
    @Override
    public BaseViewState<?> createViewState() {
        // Every call returns a fresh state object, and nothing is shared between calls.
        return new HeaderViewState();
    }
}

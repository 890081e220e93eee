package app.agreement;

import app.view.ProgressErrorView;

/**
 * showProgress, hideProgress, showLoadingError and hideLoadingError, which PageScreen overrides, are
 * inherited through ProgressErrorView.
 */
public interface PageView extends ProgressErrorView {

  void loadPage();
}

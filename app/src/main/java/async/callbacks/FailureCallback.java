/*
 * Adapts a task failure to a request callback. onFailure hands the exception, together with the
 * stored ResultSource and RequestCallback, to Futures.propagateFailureIfPossible. Instances can
 * only be made through create.
 */
package async.callbacks;

import completion.ResultSource;

import requests.RequestCallback;

import tasks.FailureListener;

final class FailureCallback implements FailureListener {

  private final ResultSource future;

  private final RequestCallback callback;

  private FailureCallback(ResultSource future, RequestCallback callback) {
    this.future = future;
    this.callback = callback;
  }

  public static FailureListener create(
      ResultSource future,
      RequestCallback callback) {
    return new FailureCallback(future, callback);
  }

  @Override
  public void onFailure(Exception ex) {
    Futures.propagateFailureIfPossible(future, callback, ex);
  }
}

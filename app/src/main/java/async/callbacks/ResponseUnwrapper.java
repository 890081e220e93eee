/*
 * Stateless Transformer shared as one instance. apply casts its input to WrappedResponse and
 * returns what Futures.unwrapResponse gives back, so non-null input of another type throws
 * ClassCastException.
 */
package async.callbacks;

import responses.WrappedResponse;

import tasks.Transformer;

final class ResponseUnwrapper implements Transformer {

  private static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

  private ResponseUnwrapper() {

  }

  public static Transformer getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    return Futures.unwrapResponse((WrappedResponse) input);
  }
}

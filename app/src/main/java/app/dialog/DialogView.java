/*
 * Declares what a view offers for dialogs, messages and text, plus factories for RxJava
 * transformers keyed by fragment id.
 */
package app.dialog;

import android.content.DialogInterface;

import io.reactivex.CompletableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

public interface DialogView {
  void showDialog(int messageId, DialogInterface.OnClickListener onClickListener);

  void showMessage(int message);

  void dismissDialog(int key);

  /**
   * Returns a Single, so each subscriber gets one Boolean or an error.
   */
  Single<Boolean> observePermission(int dialogKey, int dialogTitleRes, int dialogMessageRes);

  CompletableTransformer createRequest(int fragmentId, int code);

  void showText(CharSequence s);

  <T> SingleTransformer<T, T> resultTransformer(int fragmentId);
}

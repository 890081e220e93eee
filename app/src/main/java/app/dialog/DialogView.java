package app.dialog;

import android.content.DialogInterface;

import hb.g_2;
import hb.q_2;
import hb.v_2;

/**
 * Callers pass plain ints for message, title, key and code arguments; nothing here checks which
 * kind of id is given.
 */
public interface DialogView {
  void showDialog(int messageId, DialogInterface.OnClickListener onClickListener);

  void showMessage(int message);

  void dismissDialog(int key);

  q_2<Boolean> observePermission(int dialogKey, int dialogTitleRes, int dialogMessageRes);

  g_2 createRequest(int fragmentId, int code);

  void showText(CharSequence s);

  <T> v_2<T, T> resultTransformer(int fragmentId);
}

/*
 * Writes an injected DeleteAccountPresenter straight into the fragment's presenter field.
 */
package delete;

public final class DeleteAccountPresenterSetter {
  public static void setPresenter(DeleteAccountFragment instance, DeleteAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Assigns an AgreementPresenter directly to a fragment's presenter field.
 */
package app.agreement;

public final class PresenterHelper {

  public static void setPresenter(AgreementFragment target, AgreementPresenter value) {
    target.presenter = value;
  }
}

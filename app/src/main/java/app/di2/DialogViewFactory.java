package app.di2;

import app.dialog.AndroidDialogService;
import app.dialog.DialogView;

/**
 * Builds a DialogView through CoreModule from an AndroidDialogService pulled on each get().
 */
public final class DialogViewFactory implements gb.b_2<DialogView> {
  private final CoreModule module;

  private final hc.a_2<AndroidDialogService> provider;

  public DialogViewFactory(CoreModule module, hc.a_2<AndroidDialogService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DialogView get() {
    return provideInstance(module, provider.get());
  }

  public static DialogView provideInstance(CoreModule module,
      AndroidDialogService service) {
    return gb.d_2.e(module.provideDialogView(service));
  }

  /**
   * Same as calling the constructor.
   */
  public static DialogViewFactory create(CoreModule module,
      hc.a_2<AndroidDialogService> provider) {
    return new DialogViewFactory(module, provider);
  }
}

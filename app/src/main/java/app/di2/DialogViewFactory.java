/*
 * Produces a DialogView from an AndroidDialogService: get() resolves the service through its
 * provider, then provideInstance passes it to CoreModule.provideDialogView and null-checks the
 * result.
 */
package app.di2;

import app.dialog.AndroidDialogService;
import app.dialog.DialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a DialogView through CoreModule from an AndroidDialogService pulled on each get().
 */
public final class DialogViewFactory implements Factory<DialogView> {
  private final CoreModule module;

  /**
   * Resolved at each get() and never in the constructor, so building this factory does not fetch
   * the service.
   */
  private final Provider<AndroidDialogService> provider;

  public DialogViewFactory(CoreModule module, Provider<AndroidDialogService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DialogView get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Usable directly by code that already holds an AndroidDialogService.
   */
  public static DialogView provideInstance(CoreModule module,
      AndroidDialogService service) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogView(service));
  }

  /**
   * Same as calling the constructor.
   */
  public static DialogViewFactory create(CoreModule module,
      Provider<AndroidDialogService> provider) {
    return new DialogViewFactory(module, provider);
  }
}

/*
 * Assembles a MediaPlayer2 from three dependencies: get() resolves a Context, a CrashReporter and
 * a DialogView from their providers, then provideInstance passes all three to
 * CoreModule.provideMediaPlayer2 and null-checks the result. Each provider is held from
 * construction and queried anew on every get().
 */
package app.di2;

import android.content.Context;
import app.crash.CrashReporter;
import app.dialog.DialogView;
import media.MediaPlayer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a MediaPlayer2 through CoreModule from a Context, a CrashReporter and a DialogView.
 */
public final class MediaPlayer2Factory implements Factory<MediaPlayer2> {
  private final CoreModule module;

  private final Provider<Context> context;

  private final Provider<CrashReporter> crashReporter;

  /**
   * This is app.dialog.DialogView, the type DialogViewFactory produces.
   */
  private final Provider<DialogView> dialogView;

  public MediaPlayer2Factory(CoreModule module, Provider<Context> context,
      Provider<CrashReporter> crashReporter, Provider<DialogView> dialogView) {
    this.module = module;
    this.context = context;
    this.crashReporter = crashReporter;
    this.dialogView = dialogView;
  }

  @Override
  public MediaPlayer2 get() {
    // Providers are read left to right: context, then crashReporter, then dialogView.
    return provideInstance(module, context.get(), crashReporter.get(), dialogView.get());
  }

  public static MediaPlayer2 provideInstance(CoreModule module,
      Context context, CrashReporter crashReporter,
      DialogView dialogView) {
    // All three arguments are already resolved when the module runs; if any provider throws, the
    // module is not called.
    return Preconditions.checkNotNullFromProvides(module.provideMediaPlayer2(context, crashReporter, dialogView));
  }

  public static MediaPlayer2Factory create(CoreModule module, Provider<Context> context,
      Provider<CrashReporter> crashReporter, Provider<DialogView> dialogView) {
    return new MediaPlayer2Factory(module, context, crashReporter, dialogView);
  }
}

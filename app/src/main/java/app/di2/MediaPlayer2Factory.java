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

  /**
   * The provider fields go by type, not name: settings supplies the CrashReporter and repository
   * the DialogView.
   */
  private final Provider<CrashReporter> settings;

  private final Provider<DialogView> repository;

  public MediaPlayer2Factory(CoreModule module, Provider<Context> context,
      Provider<CrashReporter> settings, Provider<DialogView> repository) {
    this.module = module;
    this.context = context;
    this.settings = settings;
    this.repository = repository;
  }

  @Override
  public MediaPlayer2 get() {
    // Providers are read left to right: context, then settings, then repository.
    return provideInstance(module, context.get(), settings.get(), repository.get());
  }

  public static MediaPlayer2 provideInstance(CoreModule module,
      Context context, CrashReporter crashReporter,
      DialogView dialogView) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaPlayer2(context, crashReporter, dialogView));
  }

  public static MediaPlayer2Factory create(CoreModule module, Provider<Context> context,
      Provider<CrashReporter> settings, Provider<DialogView> repository) {
    return new MediaPlayer2Factory(module, context, settings, repository);
  }
}

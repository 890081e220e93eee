package app.di2;

import android.content.Context;
import app.crash.CrashReporter;
import app.dialog.DialogView;
import media.MediaPlayer2;

/**
 * Builds a MediaPlayer2 through CoreModule from a Context, a CrashReporter and a DialogView.
 */
public final class MediaPlayer2Factory implements gb.b_2<MediaPlayer2> {
  private final CoreModule module;

  private final hc.a_2<Context> context;

  /**
   * The provider fields go by type, not name: settings supplies the CrashReporter and repository
   * the DialogView.
   */
  private final hc.a_2<CrashReporter> settings;

  private final hc.a_2<DialogView> repository;

  public MediaPlayer2Factory(CoreModule module, hc.a_2<Context> context,
      hc.a_2<CrashReporter> settings, hc.a_2<DialogView> repository) {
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
    return gb.d_2.e(module.provideMediaPlayer2(context, crashReporter, dialogView));
  }

  public static MediaPlayer2Factory create(CoreModule module, hc.a_2<Context> context,
      hc.a_2<CrashReporter> settings, hc.a_2<DialogView> repository) {
    return new MediaPlayer2Factory(module, context, settings, repository);
  }
}

package app.di2;

import app.image.ImageLoader;

/**
 * Builds an ImageLoader through CoreModule; no dependency is needed beyond the module.
 */
public final class ImageLoaderFactory implements gb.b_2<ImageLoader> {
  private final CoreModule module;

  public ImageLoaderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideInstance(module);
  }

  public static ImageLoader provideInstance(CoreModule module) {
    return gb.d_2.e(module.provideImageLoader());
  }

  public static ImageLoaderFactory create(CoreModule module) {
    return new ImageLoaderFactory(module);
  }
}

/*
 * Makes an ImageLoader injectable by routing get() through provideInstance to
 * CoreModule.provideImageLoader, whose result must be non-null or a NullPointerException is
 * thrown.
 */
package app.di2;

import app.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds an ImageLoader through CoreModule; no dependency is needed beyond the module.
 */
public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final CoreModule module;

  public ImageLoaderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // Nothing is cached, so each call asks the module again.
    return provideInstance(module);
  }

  public static ImageLoader provideInstance(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideImageLoader());
  }

  public static ImageLoaderFactory create(CoreModule module) {
    return new ImageLoaderFactory(module);
  }
}

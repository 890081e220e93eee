/*
 * Lets Dagger obtain InMemoryDataCache through the Factory interface, and create() hands out one
 * static factory object.
 */
package data.cache;

import dagger.internal.Factory;

/**
 * Builds a new InMemoryDataCache on every get(); it needs no input, so one factory serves every
 * caller.
 */
public final class InMemoryDataCacheFactory implements Factory<InMemoryDataCache> {
  /**
   * Built when the class loads; the private constructor keeps it the only instance.
   */
  private static final InMemoryDataCacheFactory INSTANCE = new InMemoryDataCacheFactory();

  private InMemoryDataCacheFactory() {
  }

  public static InMemoryDataCacheFactory create() {
    return INSTANCE;
  }

  public static InMemoryDataCache newInstance() {
    return new InMemoryDataCache();
  }

  @Override
  public InMemoryDataCache get() {
    return newInstance();
  }
}

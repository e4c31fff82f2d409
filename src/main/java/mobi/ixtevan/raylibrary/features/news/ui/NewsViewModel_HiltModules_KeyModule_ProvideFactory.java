/*
 * Serves the constant true from KeyModule as a Factory<Boolean>: get boxes the value that provide
 * forwards from KeyModule.provide.
 */
package mobi.ixtevan.raylibrary.features.news.ui;

import dagger.internal.Factory;

public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so the JVM builds this single instance once, on the first call to
   * create.
   */
  private static final class InstanceHolder {
    static final NewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's boolean to Dagger as a Factory<Boolean>. get() and the static provide() both
 * return whatever KeyModule.provide() returns, which is true.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details;

import dagger.internal.Factory;

public final class NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so one instance serves all callers. The holder class builds that
   * instance the first time create() reads it.
   */
  private static final class InstanceHolder {
    static final NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

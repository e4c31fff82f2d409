/*
 * Exposes KeyModule's boolean to Dagger as a Factory<Boolean>. get() delegates to the static
 * provide(), which returns KeyModule.provide()'s value of true.
 */
package mobi.ixtevan.raylibrary.features.news.ui.pager;

import dagger.internal.Factory;

public final class NewsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsViewPagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Because the factory keeps no state, one instance is shared by all callers. The holder class
   * builds it the first time create() reads it.
   */
  private static final class InstanceHolder {
    static final NewsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

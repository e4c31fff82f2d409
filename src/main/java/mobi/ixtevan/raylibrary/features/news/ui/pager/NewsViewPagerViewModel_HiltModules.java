/*
 * Registers NewsViewPagerViewModel in Dagger multibinding maps that are keyed lazily by its class.
 * BindsModule adds the view model to a ViewModel map. KeyModule adds true under the same class key
 * to a boolean map.
 */
package mobi.ixtevan.raylibrary.features.news.ui.pager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsViewPagerViewModel_HiltModules {
  private NewsViewPagerViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsViewPagerViewModel.class)
    public abstract ViewModel binds(NewsViewPagerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsViewPagerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

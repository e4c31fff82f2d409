/*
 * Registers NewsDetailsViewModel in Dagger multibinding maps that are keyed lazily by its class.
 * BindsModule puts the view model into a ViewModel map. KeyModule puts true into a boolean map
 * under the same class key.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsDetailsViewModel_HiltModules {
  private NewsDetailsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsDetailsViewModel.class)
    public abstract ViewModel binds(NewsDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Adds HomeViewModel to two Dagger map multibindings, both keyed lazily by its class. BindsModule
 * puts the injected HomeViewModel, typed as ViewModel, into a map of view models. KeyModule puts a
 * boolean under the same key into a separate map.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    public abstract ViewModel binds(HomeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    public static boolean provide() {
      // The value is constant, so every entry this module adds to the boolean map is true.
      return true;
    }
  }
}

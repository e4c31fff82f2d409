/*
 * Registers CoworkingViewModel in two Dagger map multibindings, each keyed by its class through
 * LazyClassKey: BindsModule maps that key to the CoworkingViewModel instance as a ViewModel, and
 * KeyModule maps the same key to true.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoworkingViewModel_HiltModules {
  private CoworkingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CoworkingViewModel.class)
    public abstract ViewModel binds(CoworkingViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoworkingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers SecurityVisitsViewModel in Hilt's view model maps under a lazy class key. BindsModule
 * exposes the view model as a ViewModel, and KeyModule adds a true entry under the same class key.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecurityVisitsViewModel_HiltModules {
  /**
   * Serves only as a holder for the two nested modules and cannot be instantiated.
   */
  private SecurityVisitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecurityVisitsViewModel.class)
    public abstract ViewModel binds(SecurityVisitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SecurityVisitsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

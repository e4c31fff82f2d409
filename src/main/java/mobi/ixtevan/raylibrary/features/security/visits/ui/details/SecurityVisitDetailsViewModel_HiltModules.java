/*
 * Registers SecurityVisitDetailsViewModel in Hilt's view model maps under a lazy class key.
 * BindsModule exposes it as a ViewModel, and KeyModule adds a true entry under the same class key.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecurityVisitDetailsViewModel_HiltModules {
  /**
   * Serves only as a holder for the nested modules and cannot be instantiated.
   */
  private SecurityVisitDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecurityVisitDetailsViewModel.class)
    public abstract ViewModel binds(SecurityVisitDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SecurityVisitDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Adds SecurityValetViewModel to Hilt's class-keyed maps: BindsModule maps the key to the injected
 * instance as a ViewModel, and KeyModule maps the same key to a constant.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecurityValetViewModel_HiltModules {
  private SecurityValetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecurityValetViewModel.class)
    public abstract ViewModel binds(SecurityValetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SecurityValetViewModel.class)
    public static boolean provide() {
      // The constant says nothing by itself; the entry's key is what counts.
      return true;
    }
  }
}

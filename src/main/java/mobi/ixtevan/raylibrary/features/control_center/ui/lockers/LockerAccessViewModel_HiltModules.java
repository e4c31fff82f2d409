/*
 * Registers LockerAccessViewModel in two Dagger map multibindings under the same lazy class key:
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps it to a
 * boolean flag.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LockerAccessViewModel_HiltModules {
  private LockerAccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(
    LockerAccessViewModel.class
    )
    @IntoMap
    public abstract ViewModel binds(LockerAccessViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(
    LockerAccessViewModel.class
    )
    @IntoMap
    public static boolean provide() {
      // The value carries no information of its own; only the key's presence in the map matters.
      return true;
    }
  }
}

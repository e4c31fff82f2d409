/*
 * Registers MyBookingDetailsViewModel under its class as a LazyClassKey in two Dagger map
 * multibindings: BindsModule binds the view model as a ViewModel value, and KeyModule puts true
 * under the same key.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyBookingDetailsViewModel_HiltModules {
  /**
   * Private, so the outer class cannot be instantiated; only its nested modules are used.
   */
  private MyBookingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyBookingDetailsViewModel.class)
    public abstract ViewModel binds(MyBookingDetailsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyBookingDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

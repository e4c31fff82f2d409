/*
 * Adds BookingDetailsViewModel to Hilt's view model maps through Dagger multibindings. BindsModule
 * binds the constructed instance into the ViewModel map, and KeyModule adds a true entry for its
 * class. Both use the same LazyClassKey class. The enclosing class is a non-instantiable holder,
 * and the modules keep no state.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.StringKey;

public final class BookingDetailsViewModel_HiltModules {
  /**
   * Private, so the outer class serves only as a container.
   */
  private BookingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class, so the view
     * model factory can find it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BookingDetailsViewModel.class)
    public abstract ViewModel binds(BookingDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the view model's class as a key of the Hilt view model key map; the class key
     * must match the one in the ViewModel map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BookingDetailsViewModel.class)
    public static boolean provide() {
      // Constant true; the class key is what this contributes.
      return true;
    }
  }
}

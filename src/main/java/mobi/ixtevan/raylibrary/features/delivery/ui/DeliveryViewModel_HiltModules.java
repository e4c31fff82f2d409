/*
 * Hilt modules that add DeliveryViewModel to the lazily class-keyed ViewModel maps. BindsModule
 * maps the class to the view model itself, and KeyModule maps the same class key to a constant
 * true flag.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliveryViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being instantiated.
   */
  private DeliveryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding puts no new instance code here: the map entry reuses whatever binding already
     * supplies DeliveryViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeliveryViewModel.class)
    public abstract ViewModel binds(DeliveryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeliveryViewModel.class)
    public static boolean provide() {
      // Only the map key carries meaning, and the constant true just records that this class has
      // an entry.
      return true;
    }
  }
}

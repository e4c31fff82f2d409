/*
 * Hilt modules that add DeliveryDetailsViewModel to the lazily class-keyed ViewModel maps.
 * BindsModule maps the class to the view model, and KeyModule maps the same class key to a
 * constant true flag.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliveryDetailsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being instantiated.
   */
  private DeliveryDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry reuses the existing binding for DeliveryDetailsViewModel rather than building a
     * new one here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeliveryDetailsViewModel.class)
    public abstract ViewModel binds(DeliveryDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeliveryDetailsViewModel.class)
    public static boolean provide() {
      // Only the key matters, and true marks that DeliveryDetailsViewModel has an entry in the
      // map.
      return true;
    }
  }
}

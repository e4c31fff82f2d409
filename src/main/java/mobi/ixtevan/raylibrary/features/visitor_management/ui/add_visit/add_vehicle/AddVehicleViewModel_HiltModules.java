/*
 * Registers AddVehicleViewModel in Dagger map multibindings under a lazy class key. BindsModule
 * maps the key to the injected view model as a ViewModel, and KeyModule maps the same key to true.
 * Both modules name the same class, so their entries match.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel.
 */
public final class AddVehicleViewModel_HiltModules {
  private AddVehicleViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddVehicleViewModel.class)
    public abstract ViewModel binds(AddVehicleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddVehicleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

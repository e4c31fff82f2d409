/*
 * Registers FloorPlanViewModel under its class as a lazy key in two Dagger maps: a boolean marker
 * from KeyModule and a ViewModel binding from BindsModule.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FloorPlanViewModel_HiltModules {
  private FloorPlanViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FloorPlanViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {}
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Binds rather than Provides, so the map entry is the given instance itself, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FloorPlanViewModel.class)
    public abstract ViewModel binds(FloorPlanViewModel vm);

    private BindsModule() {}
  }
}

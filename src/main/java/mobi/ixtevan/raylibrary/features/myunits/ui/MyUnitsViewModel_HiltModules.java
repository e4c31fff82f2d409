/*
 * Registers MyUnitsViewModel in the map that Hilt keeps of view models, using two Dagger modules
 * that share one lazy class key. BindsModule maps the key to the view model instance, and
 * KeyModule maps the same key to true.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyUnitsViewModel_HiltModules {
  private MyUnitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyUnitsViewModel.class)
    public abstract ViewModel binds(MyUnitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyUnitsViewModel.class)
    public static boolean provide() {
      // The constant carries no data of its own; what this entry adds to the map is the key.
      return true;
    }
  }
}

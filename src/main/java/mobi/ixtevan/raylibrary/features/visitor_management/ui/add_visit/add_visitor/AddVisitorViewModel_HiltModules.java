/*
 * Registers AddVisitorViewModel in Dagger's class-keyed multibinding maps. BindsModule puts the
 * view model into a map of ViewModel bindings. KeyModule puts the value true under the same class
 * key in a map of booleans.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddVisitorViewModel_HiltModules {
  private AddVisitorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddVisitorViewModel.class)
    public abstract ViewModel binds(AddVisitorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddVisitorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers PrintersViewModel with Hilt through two class-keyed Dagger map entries. BindsModule
 * binds the class to the view model as a ViewModel, and KeyModule binds the same class to true.
 */
package mobi.ixtevan.raylibrary.features.printers.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrintersViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are used.
   */
  private PrintersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrintersViewModel.class)
    public abstract ViewModel binds(PrintersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrintersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

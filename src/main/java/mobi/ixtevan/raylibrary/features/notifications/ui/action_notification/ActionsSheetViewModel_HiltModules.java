/*
 * Registers ActionsSheetViewModel with Hilt through two Dagger map contributions keyed by its
 * class. BindsModule maps the class to the view model itself, typed as ViewModel, and KeyModule
 * maps the same class to true so the class appears in the key map.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActionsSheetViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private ActionsSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActionsSheetViewModel.class)
    public abstract ViewModel binds(ActionsSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActionsSheetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares two Dagger modules that register ListItemsViewModel in map multibindings under the same
 * lazy class key. One module contributes a boolean flag, and the other contributes the view model
 * itself typed as ViewModel.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ListItemsViewModel_HiltModules {
  private ListItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry keyed by ListItemsViewModel to a map of booleans, so the class can be
     * looked up as present without building it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ListItemsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the same class key to the injected ListItemsViewModel, exposed through its ViewModel
     * supertype.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ListItemsViewModel.class)
    public abstract ViewModel binds(ListItemsViewModel vm);
  }
}

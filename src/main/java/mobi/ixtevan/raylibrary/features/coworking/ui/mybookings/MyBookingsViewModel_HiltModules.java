/*
 * Registers MyBookingsViewModel with Hilt by placing it in two Dagger multibound maps under one
 * LazyClassKey. BindsModule maps the injected instance as a ViewModel, and KeyModule adds a
 * boolean marker for the same class. The outer class only nests the modules and cannot be
 * constructed.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.StringKey;

public final class MyBookingsViewModel_HiltModules {
  /**
   * Private constructor, so no instance of the holder exists.
   */
  private MyBookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key, so the view
     * model factory can find it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyBookingsViewModel.class)
    public abstract ViewModel binds(MyBookingsViewModel vm);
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
    @LazyClassKey(MyBookingsViewModel.class)
    public static boolean provide() {
      // The returned value is always true; the entry's key is what identifies the view model.
      return true;
    }
  }
}

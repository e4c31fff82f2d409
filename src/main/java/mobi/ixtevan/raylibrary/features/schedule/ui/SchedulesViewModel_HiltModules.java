/*
 * Registers SchedulesViewModel in two map multibindings under one lazy class key. KeyModule
 * contributes a true flag, and BindsModule maps the key to the view model as a ViewModel.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SchedulesViewModel_HiltModules {
  private SchedulesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true value marks the key as present without constructing the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SchedulesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected SchedulesViewModel under its ViewModel supertype for that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SchedulesViewModel.class)
    public abstract ViewModel binds(SchedulesViewModel vm);
  }
}

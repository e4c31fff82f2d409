/*
 * Registers ScheduleDetailsViewModel in Hilt's class-keyed maps: BindsModule maps the key to the
 * injected view model as a ViewModel, and KeyModule maps the same key to a constant.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScheduleDetailsViewModel_HiltModules {
  private ScheduleDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduleDetailsViewModel.class)
    public abstract ViewModel binds(ScheduleDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduleDetailsViewModel.class)
    public static boolean provide() {
      // The constant carries no data of its own; the entry's key is what matters.
      return true;
    }
  }
}

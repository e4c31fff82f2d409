/*
 * Registers CalendarViewModel in two Dagger maps keyed lazily by its class: one marks the class as
 * known, the other binds the instance as a ViewModel.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarViewModel_HiltModules {
  private CalendarViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    public static boolean provide() {
      // The value is only a marker, and a true entry means the class key is present.
      return true;
    }

    private KeyModule() {}
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    public abstract ViewModel binds(CalendarViewModel vm);

    private BindsModule() {}
  }
}

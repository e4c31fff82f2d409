/*
 * Builds CalendarViewModel instances for Dagger by taking a Context from its provider and passing
 * it to the constructor through newInstance.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<Context> contextProvider;

  public CalendarViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarViewModel get() {
    // The Context is looked up on each call rather than when the factory is made, and every call
    // builds a new view model.
    return newInstance(contextProvider.get());
  }

  public static CalendarViewModel_Factory create(Provider<Context> contextProvider) {
    return new CalendarViewModel_Factory(contextProvider);
  }

  public static CalendarViewModel newInstance(Context context) {
    return new CalendarViewModel(context);
  }
}

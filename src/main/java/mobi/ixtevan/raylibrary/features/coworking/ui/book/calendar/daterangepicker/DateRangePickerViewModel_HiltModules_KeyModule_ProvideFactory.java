/*
 * Supplies, as a Dagger factory, the Boolean true that KeyModule binds under
 * DateRangePickerViewModel's class key. create returns one shared instance, built when the
 * InstanceHolder class is first loaded, and get boxes the result of provide.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker;

import dagger.internal.Factory;

public final class DateRangePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static DateRangePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DateRangePickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DateRangePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateRangePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

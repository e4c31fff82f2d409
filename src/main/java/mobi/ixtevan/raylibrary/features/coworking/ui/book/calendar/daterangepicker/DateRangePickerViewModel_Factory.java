/*
 * Builds DateRangePickerViewModel for Dagger from a Context provider and a CoworkingRepository
 * provider. get() takes one value from each provider per call and passes them to newInstance,
 * which calls the constructor, so every call yields a new view model. create just wraps the
 * providers, and newInstance can be called directly with ready values.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class DateRangePickerViewModel_Factory implements Factory<DateRangePickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public DateRangePickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public DateRangePickerViewModel get() {
    return newInstance(contextProvider.get(), coworkingRepositoryProvider.get());
  }

  public static DateRangePickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new DateRangePickerViewModel_Factory(contextProvider, coworkingRepositoryProvider);
  }

  public static DateRangePickerViewModel newInstance(Context context,
      CoworkingRepository coworkingRepository) {
    return new DateRangePickerViewModel(context, coworkingRepository);
  }
}

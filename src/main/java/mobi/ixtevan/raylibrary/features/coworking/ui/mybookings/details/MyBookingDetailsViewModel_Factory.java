/*
 * Builds MyBookingDetailsViewModel objects from two providers, one for CoworkingRepository and one
 * for InvoicesRepository. create stores both providers in a new factory; get pulls one value from
 * each and hands them to newInstance, which passes them to the constructor in that same order.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository;

public final class MyBookingDetailsViewModel_Factory implements Factory<MyBookingDetailsViewModel> {
  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  private final Provider<InvoicesRepository> invoicesRepositoryProvider;

  public MyBookingDetailsViewModel_Factory(
      Provider<CoworkingRepository> coworkingRepositoryProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
    this.invoicesRepositoryProvider = invoicesRepositoryProvider;
  }

  @Override
  public MyBookingDetailsViewModel get() {
    // Both providers are asked on every get, coworking first and invoices second, so each view
    // model receives whatever each provider yields at that moment.
    return newInstance(coworkingRepositoryProvider.get(), invoicesRepositoryProvider.get());
  }

  public static MyBookingDetailsViewModel_Factory create(
      Provider<CoworkingRepository> coworkingRepositoryProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    return new MyBookingDetailsViewModel_Factory(coworkingRepositoryProvider, invoicesRepositoryProvider);
  }

  public static MyBookingDetailsViewModel newInstance(CoworkingRepository coworkingRepository,
      InvoicesRepository invoicesRepository) {
    return new MyBookingDetailsViewModel(coworkingRepository, invoicesRepository);
  }
}

/*
 * Builds TicketsViewModel instances for Dagger. get reads a Context and a DynamicFieldRepository
 * from the stored providers and hands them to newInstance, which calls the constructor, so every
 * get call produces a new view model.
 */
package mobi.ixtevan.raylibrary.features.tickets;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository;

public final class TicketsViewModel_Factory implements Factory<TicketsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider;

  public TicketsViewModel_Factory(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dynamicFieldRepositoryProvider = dynamicFieldRepositoryProvider;
  }

  @Override
  public TicketsViewModel get() {
    // Nothing is cached, so each call asks both providers again, in constructor order with the
    // context first.
    return newInstance(contextProvider.get(), dynamicFieldRepositoryProvider.get());
  }

  /**
   * create only stores the providers; neither is read until get runs.
   */
  public static TicketsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    return new TicketsViewModel_Factory(contextProvider, dynamicFieldRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without a
   * factory object.
   */
  public static TicketsViewModel newInstance(Context context,
      DynamicFieldRepository dynamicFieldRepository) {
    return new TicketsViewModel(context, dynamicFieldRepository);
  }
}

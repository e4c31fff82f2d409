/*
 * Creates a DynamicFieldViewModel from a Context and a DynamicFieldRepository, each resolved from
 * its own provider. get() resolves both providers and calls newInstance, which runs the view
 * model's constructor directly, so each call yields a new view model; create only wraps the two
 * providers.
 */
package mobi.ixtevan.raylibrary.dynamic.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository;

public final class DynamicFieldViewModel_Factory implements Factory<DynamicFieldViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider;

  public DynamicFieldViewModel_Factory(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dynamicFieldRepositoryProvider = dynamicFieldRepositoryProvider;
  }

  @Override
  public DynamicFieldViewModel get() {
    // Context is resolved before the repository, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), dynamicFieldRepositoryProvider.get());
  }

  public static DynamicFieldViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    return new DynamicFieldViewModel_Factory(contextProvider, dynamicFieldRepositoryProvider);
  }

  /**
   * Runs the constructor directly, so tests or other wiring can build the view model with their
   * own arguments.
   */
  public static DynamicFieldViewModel newInstance(Context context,
      DynamicFieldRepository dynamicFieldRepository) {
    return new DynamicFieldViewModel(context, dynamicFieldRepository);
  }
}

/*
 * Builds SubmitFormViewModel objects from a Context provider and a DynamicFieldRepository
 * provider. get asks each provider for a value and passes both to newInstance, so every get
 * constructs a separate view model. create wraps the two providers in a new factory. newInstance
 * lets callers pass ready-made values instead of providers.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository;

public final class SubmitFormViewModel_Factory implements Factory<SubmitFormViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider;

  public SubmitFormViewModel_Factory(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dynamicFieldRepositoryProvider = dynamicFieldRepositoryProvider;
  }

  @Override
  public SubmitFormViewModel get() {
    // The providers are queried on every call, not once when the factory is built, so each view
    // model receives whatever the providers return at that moment.
    return newInstance(contextProvider.get(), dynamicFieldRepositoryProvider.get());
  }

  public static SubmitFormViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    return new SubmitFormViewModel_Factory(contextProvider, dynamicFieldRepositoryProvider);
  }

  /**
   * Calls the constructor directly with context first, the same order that get uses.
   */
  public static SubmitFormViewModel newInstance(Context context,
      DynamicFieldRepository dynamicFieldRepository) {
    return new SubmitFormViewModel(context, dynamicFieldRepository);
  }
}

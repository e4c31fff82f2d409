/*
 * Builds FormsCategoryViewModel instances for Dagger: get() pulls a Context and a
 * DynamicFieldRepository from the two stored providers on every call and passes them to
 * newInstance, which calls the view model constructor directly. create() only wraps a pair of
 * providers in a new factory and builds nothing until get() is called.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository;

public final class FormsCategoryViewModel_Factory implements Factory<FormsCategoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider;

  public FormsCategoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dynamicFieldRepositoryProvider = dynamicFieldRepositoryProvider;
  }

  @Override
  public FormsCategoryViewModel get() {
    // Every call constructs a new view model, asking the context provider first and then the
    // repository provider.
    return newInstance(contextProvider.get(), dynamicFieldRepositoryProvider.get());
  }

  public static FormsCategoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    return new FormsCategoryViewModel_Factory(contextProvider, dynamicFieldRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without any
   * providers.
   */
  public static FormsCategoryViewModel newInstance(Context context,
      DynamicFieldRepository dynamicFieldRepository) {
    return new FormsCategoryViewModel(context, dynamicFieldRepository);
  }
}

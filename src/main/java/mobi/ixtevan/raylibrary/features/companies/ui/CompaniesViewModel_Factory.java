/*
 * Builds CompaniesViewModel objects for Dagger from a Context provider and a CompaniesRepository
 * provider.
 */
package mobi.ixtevan.raylibrary.features.companies.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.companies.data.CompaniesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompaniesViewModel_Factory implements Factory<CompaniesViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompaniesRepository> repositoryProvider;

  public CompaniesViewModel_Factory(Provider<Context> contextProvider,
      Provider<CompaniesRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Fetches the context and the repository anew on each call and constructs a new view model with
  // them.
  @Override
  public CompaniesViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  // Static entry point a component uses to wrap the two providers. It stores them without calling
  // either, so nothing is resolved until get runs.
  public static CompaniesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CompaniesRepository> repositoryProvider) {
    return new CompaniesViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static CompaniesViewModel newInstance(Context context, CompaniesRepository repository) {
    return new CompaniesViewModel(context, repository);
  }
}

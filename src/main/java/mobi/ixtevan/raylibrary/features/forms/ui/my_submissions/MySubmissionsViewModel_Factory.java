/*
 * Builds MySubmissionsViewModel instances for Dagger: get() pulls a Context and a
 * MySubmissionsRepository from the two stored providers on every call and passes them to
 * newInstance, which calls the constructor directly. create() only wraps the providers and builds
 * nothing until get() runs.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.forms.data.MySubmissionsRepository;

public final class MySubmissionsViewModel_Factory implements Factory<MySubmissionsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MySubmissionsRepository> repositoryProvider;

  public MySubmissionsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MySubmissionsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MySubmissionsViewModel get() {
    // Every call constructs a new view model, asking the context provider before the repository
    // provider.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static MySubmissionsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MySubmissionsRepository> repositoryProvider) {
    return new MySubmissionsViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can skip the providers.
   */
  public static MySubmissionsViewModel newInstance(Context context,
      MySubmissionsRepository repository) {
    return new MySubmissionsViewModel(context, repository);
  }
}

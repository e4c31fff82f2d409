/*
 * Builds LockerAccessViewModel objects for Dagger from a Context provider and a
 * LockerAcessRepository provider. create only wraps the two providers; get resolves them at call
 * time and passes the results to newInstance, the only place here that calls the view model
 * constructor.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.control_center.data.LockerAcessRepository;

public final class LockerAccessViewModel_Factory implements Factory<LockerAccessViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LockerAcessRepository> repositoryProvider;

  public LockerAccessViewModel_Factory(Provider<Context> contextProvider,
      Provider<LockerAcessRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockerAccessViewModel get() {
    // A new view model on every call, with the context first and the repository second, as the
    // constructor takes them.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static LockerAccessViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LockerAcessRepository> repositoryProvider) {
    return new LockerAccessViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static LockerAccessViewModel newInstance(Context context,
      LockerAcessRepository repository) {
    return new LockerAccessViewModel(context, repository);
  }
}

/*
 * Builds ControlCenterViewModel objects for Dagger from a Context provider and a
 * DoorAccessRepository provider. create only wraps the two providers; get resolves them at call
 * time and forwards the results to newInstance, the only place here that calls the view model
 * constructor.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.control_center.data.DoorAccessRepository;

public final class ControlCenterViewModel_Factory implements Factory<ControlCenterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DoorAccessRepository> repositoryProvider;

  public ControlCenterViewModel_Factory(Provider<Context> contextProvider,
      Provider<DoorAccessRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ControlCenterViewModel get() {
    // Each call builds a new view model with freshly resolved arguments, context first and
    // repository second, as the constructor expects them.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ControlCenterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DoorAccessRepository> repositoryProvider) {
    return new ControlCenterViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static ControlCenterViewModel newInstance(Context context,
      DoorAccessRepository repository) {
    return new ControlCenterViewModel(context, repository);
  }
}

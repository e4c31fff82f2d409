/*
 * Builds MyProfileViewModel objects for Dagger from a MyProfileRepository provider. get() pulls a
 * repository and passes it to newInstance, which calls the constructor. create wraps a provider in
 * a new factory, and code that already has a repository can call newInstance directly.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.my_profile.data.MyProfileRepository;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<MyProfileRepository> repositoryProvider;

  public MyProfileViewModel_Factory(Provider<MyProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // The provider is queried on every call, so any sharing of the repository between view models
    // depends on its binding.
    return newInstance(repositoryProvider.get());
  }

  public static MyProfileViewModel_Factory create(
      Provider<MyProfileRepository> repositoryProvider) {
    return new MyProfileViewModel_Factory(repositoryProvider);
  }

  public static MyProfileViewModel newInstance(MyProfileRepository repository) {
    return new MyProfileViewModel(repository);
  }
}

/*
 * Fills ProfileFragment's presenter. injectMembers takes one ProfileContract.Presenter from the
 * provider and passes it to injectPresenter, which assigns the field directly.
 */
package mobi.ixtevan.raylibrary.features.profile.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ProfileFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileContract.Presenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfileContract.Presenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is asked on each injection; whether that yields a new presenter depends on how
    // ProfileContract.Presenter is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileFragment instance, ProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

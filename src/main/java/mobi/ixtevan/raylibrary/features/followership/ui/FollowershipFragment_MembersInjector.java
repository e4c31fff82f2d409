/*
 * Dagger members injector for FollowershipFragment: the component passes in a provider of the
 * presenter, and injectMembers takes one presenter from it and writes it into the fragment's
 * presenter field.
 */
package mobi.ixtevan.raylibrary.features.followership.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FollowershipFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class FollowershipFragment_MembersInjector implements MembersInjector<FollowershipFragment> {
  private final Provider<FollowershipContract.Presenter> presenterProvider;

  public FollowershipFragment_MembersInjector(Provider<FollowershipContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowershipFragment> create(Provider<FollowershipContract.Presenter> presenterProvider) {
    return new FollowershipFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowershipFragment instance) {
    // Calls get() once per injection; whether the same presenter comes back each time depends on
    // how the provider's binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FollowershipFragment instance, FollowershipContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

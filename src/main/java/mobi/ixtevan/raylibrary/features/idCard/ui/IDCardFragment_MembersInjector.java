/*
 * Sets the fragment's presenter field from a provider, asking the provider for a value on each
 * injectMembers call. The static injectPresenter assigns a presenter that has already been
 * obtained.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link IDCardFragment}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IDCardFragment_MembersInjector implements MembersInjector<IDCardFragment> {
  private final Provider<IDCardContract.Presenter> presenterProvider;

  public IDCardFragment_MembersInjector(Provider<IDCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IDCardFragment> create(
      Provider<IDCardContract.Presenter> presenterProvider) {
    return new IDCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IDCardFragment instance) {
    // The provider is asked at injection time, not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IDCardFragment instance, IDCardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

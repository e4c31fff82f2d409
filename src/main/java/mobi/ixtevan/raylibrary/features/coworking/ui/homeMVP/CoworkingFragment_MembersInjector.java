/*
 * Dagger members injector for CoworkingFragment: it holds a presenter provider, and each
 * injectMembers call writes the presenter provided then into the fragment's presenter property.
 * The static create and injectPresenter let callers build the injector or set the field without
 * keeping an instance.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link CoworkingFragment}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoworkingFragment_MembersInjector implements MembersInjector<CoworkingFragment> {
  private final Provider<CoworkingContract.Presenter> presenterProvider;

  public CoworkingFragment_MembersInjector(Provider<CoworkingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoworkingFragment> create(
      Provider<CoworkingContract.Presenter> presenterProvider) {
    return new CoworkingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoworkingFragment instance) {
    // The provider is asked again on every call, so the binding's scope decides whether fragments
    // share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the lateinit property through its setter.
  public static void injectPresenter(CoworkingFragment instance,
      CoworkingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

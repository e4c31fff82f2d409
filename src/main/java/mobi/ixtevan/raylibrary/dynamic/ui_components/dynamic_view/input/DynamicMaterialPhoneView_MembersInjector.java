/*
 * Fills the presenter field of an already constructed DynamicMaterialPhoneView from a Dagger
 * provider. injectMembers fetches a presenter and hands it to the static injectPresenter, which
 * does the assignment.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicMaterialPhoneView_MembersInjector implements MembersInjector<DynamicMaterialPhoneView> {
  private final Provider<PhoneAuthenticationContract.Presenter> presenterProvider;

  public DynamicMaterialPhoneView_MembersInjector(
      Provider<PhoneAuthenticationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicMaterialPhoneView> create(
      Provider<PhoneAuthenticationContract.Presenter> presenterProvider) {
    return new DynamicMaterialPhoneView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicMaterialPhoneView instance) {
    // Asks the provider again on every injection, so whether views share one presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  // Static so a component can set the field directly with a presenter it has already resolved.
  public static void injectPresenter(DynamicMaterialPhoneView instance,
      PhoneAuthenticationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

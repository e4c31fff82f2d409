/*
 * Fills MoreFragment's presenter field. injectMembers asks presenterProvider for a presenter on
 * each call and passes it to injectPresenter, which assigns the field directly. The field
 * therefore must be non-private and visible from this package.
 */
package mobi.ixtevan.raylibrary.features.more.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MoreContract.Presenter> presenterProvider;

  public MoreFragment_MembersInjector(Provider<MoreContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<MoreContract.Presenter> presenterProvider) {
    return new MoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MoreFragment instance, MoreContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

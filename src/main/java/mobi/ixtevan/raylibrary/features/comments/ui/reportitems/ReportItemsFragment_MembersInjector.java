/*
 * Dagger field injection for ReportItemsFragment: create wraps the presenter provider, and each
 * injectMembers call takes a presenter from it and assigns it through the static injectPresenter.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReportItemsFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class ReportItemsFragment_MembersInjector implements MembersInjector<ReportItemsFragment> {
  private final Provider<ReportItemsContract.Presenter> presenterProvider;

  public ReportItemsFragment_MembersInjector(Provider<ReportItemsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportItemsFragment> create(Provider<ReportItemsContract.Presenter> presenterProvider) {
    return new ReportItemsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportItemsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, it can set the field with any presenter without first building an injector.
   */
  public static void injectPresenter(ReportItemsFragment instance, ReportItemsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Sets UploadDocumentsFragment's presenter. The injector holds only a provider, and each
 * injectMembers call takes a fresh value from it and passes it to the static injectPresenter,
 * which assigns the field. create is a factory with the same effect as the constructor.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadDocumentsFragment_MembersInjector implements MembersInjector<UploadDocumentsFragment> {
  private final Provider<UploadDocumentsContract.Presenter> presenterProvider;

  public UploadDocumentsFragment_MembersInjector(Provider<UploadDocumentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadDocumentsFragment> create(Provider<UploadDocumentsContract.Presenter> presenterProvider) {
    return new UploadDocumentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadDocumentsFragment instance) {
    // Whether this yields a new presenter or a shared one is up to the provider, not this class.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment.presenter")
  public static void injectPresenter(UploadDocumentsFragment instance, UploadDocumentsContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}

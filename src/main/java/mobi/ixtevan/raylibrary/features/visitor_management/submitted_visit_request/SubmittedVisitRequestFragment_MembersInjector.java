/*
 * Fills SubmittedVisitRequestFragment's injected fields for Dagger. It keeps a
 * VisitManagementRepository provider, and each injectMembers call takes one repository from it and
 * writes it into the fragment's visitRepo field, so the field is set before the fragment passes it
 * to its presenter.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmittedVisitRequestFragment_MembersInjector implements MembersInjector<SubmittedVisitRequestFragment> {
  private final Provider<VisitManagementRepository> visitRepoProvider;

  public SubmittedVisitRequestFragment_MembersInjector(
      Provider<VisitManagementRepository> visitRepoProvider) {
    this.visitRepoProvider = visitRepoProvider;
  }

  public static MembersInjector<SubmittedVisitRequestFragment> create(
      Provider<VisitManagementRepository> visitRepoProvider) {
    return new SubmittedVisitRequestFragment_MembersInjector(visitRepoProvider);
  }

  @Override
  public void injectMembers(SubmittedVisitRequestFragment instance) {
    // Calls get() once per injection; whether the repository is shared with other screens depends
    // on how the provider is bound.
    injectVisitRepo(instance, visitRepoProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment.visitRepo")
  public static void injectVisitRepo(SubmittedVisitRequestFragment instance,
      VisitManagementRepository visitRepo) {
    // Assigns the field directly, which requires visitRepo to stay package-private in this same
    // package; a private field would not compile here.
    instance.visitRepo = visitRepo;
  }
}

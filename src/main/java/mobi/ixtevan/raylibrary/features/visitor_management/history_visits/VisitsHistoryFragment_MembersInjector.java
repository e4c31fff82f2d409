/*
 * Fills VisitsHistoryFragment's injected fields for Dagger. It holds a provider for
 * VisitManagementRepository, and on each injectMembers call it pulls one instance from that
 * provider and assigns it to the fragment's visitRepo field.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.history_visits;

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
public final class VisitsHistoryFragment_MembersInjector implements MembersInjector<VisitsHistoryFragment> {
  private final Provider<VisitManagementRepository> visitRepoProvider;

  public VisitsHistoryFragment_MembersInjector(Provider<VisitManagementRepository> visitRepoProvider) {
    this.visitRepoProvider = visitRepoProvider;
  }

  public static MembersInjector<VisitsHistoryFragment> create(
      Provider<VisitManagementRepository> visitRepoProvider) {
    return new VisitsHistoryFragment_MembersInjector(visitRepoProvider);
  }

  @Override
  public void injectMembers(VisitsHistoryFragment instance) {
    // Calls get() once per injection; whether that yields a shared or a new repository depends on
    // how the provider is bound.
    injectVisitRepo(instance, visitRepoProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.visitor_management.history_visits.VisitsHistoryFragment.visitRepo")
  public static void injectVisitRepo(VisitsHistoryFragment instance,
      VisitManagementRepository visitRepo) {
    // A direct field write, which works only because visitRepo is package-private and this class
    // is in the same package; making the field private would break it.
    instance.visitRepo = visitRepo;
  }
}

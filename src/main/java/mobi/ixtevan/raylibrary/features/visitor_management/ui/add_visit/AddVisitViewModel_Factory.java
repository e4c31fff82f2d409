/*
 * Builds AddVisitViewModel objects for Dagger from two providers: an Android Context and a
 * VisitorManagementRepo. create wraps both providers once. Each get asks them in turn, context
 * first, and passes the results to newInstance, which constructs a new view model.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddVisitViewModel_Factory implements Factory<AddVisitViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VisitorManagementRepo> visitManagementRepositoryProvider;

  public AddVisitViewModel_Factory(Provider<Context> contextProvider,
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.visitManagementRepositoryProvider = visitManagementRepositoryProvider;
  }

  @Override
  public AddVisitViewModel get() {
    // Nothing is cached, so each get builds a separate view model. Whether the context and
    // repository are shared between view models depends on the providers handed to create.
    return newInstance(contextProvider.get(), visitManagementRepositoryProvider.get());
  }

  public static AddVisitViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    return new AddVisitViewModel_Factory(contextProvider, visitManagementRepositoryProvider);
  }

  // The static form takes ready objects, so a caller can build the view model without any
  // provider.
  public static AddVisitViewModel newInstance(Context context,
      VisitorManagementRepo visitManagementRepository) {
    return new AddVisitViewModel(context, visitManagementRepository);
  }
}

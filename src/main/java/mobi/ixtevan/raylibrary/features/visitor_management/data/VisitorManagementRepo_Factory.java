/*
 * Builds VisitorManagementRepo objects for Dagger from two providers: an Android Context and a
 * VisitorManagementDataSource. create wraps both providers. Each get asks the providers in turn,
 * context first, and passes both results to newInstance, which constructs a new repository.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorManagementRepo_Factory implements Factory<VisitorManagementRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<VisitorManagementDataSource> visitorManagementDataSourceProvider;

  public VisitorManagementRepo_Factory(Provider<Context> contextProvider,
      Provider<VisitorManagementDataSource> visitorManagementDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.visitorManagementDataSourceProvider = visitorManagementDataSourceProvider;
  }

  @Override
  public VisitorManagementRepo get() {
    // The factory caches nothing, so every get yields a separate repository. Whether the context
    // and data source are shared between repositories depends only on the providers handed to
    // create.
    return newInstance(contextProvider.get(), visitorManagementDataSourceProvider.get());
  }

  public static VisitorManagementRepo_Factory create(Provider<Context> contextProvider,
      Provider<VisitorManagementDataSource> visitorManagementDataSourceProvider) {
    return new VisitorManagementRepo_Factory(contextProvider, visitorManagementDataSourceProvider);
  }

  public static VisitorManagementRepo newInstance(Context context,
      VisitorManagementDataSource visitorManagementDataSource) {
    return new VisitorManagementRepo(context, visitorManagementDataSource);
  }
}

/*
 * Dagger factory that builds a VisitManagementRepository from a VisitManagementDao provider. get()
 * asks the provider for a DAO and constructs a new repository on every call, so any sharing of one
 * instance has to come from scoping outside this class. newInstance is the static path that
 * bypasses the provider.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitManagementRepository_Factory implements Factory<VisitManagementRepository> {
  private final Provider<VisitManagementDao> visitDaoProvider;

  public VisitManagementRepository_Factory(Provider<VisitManagementDao> visitDaoProvider) {
    this.visitDaoProvider = visitDaoProvider;
  }

  @Override
  public VisitManagementRepository get() {
    return newInstance(visitDaoProvider.get());
  }

  public static VisitManagementRepository_Factory create(
      Provider<VisitManagementDao> visitDaoProvider) {
    return new VisitManagementRepository_Factory(visitDaoProvider);
  }

  public static VisitManagementRepository newInstance(VisitManagementDao visitDao) {
    return new VisitManagementRepository(visitDao);
  }
}

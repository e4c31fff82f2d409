package mobi.ixtevan.raylibrary.features.notifications.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository;

/**
 * Builds NotificationsViewModel instances for Dagger. get() takes a Context and a
 * NotificationsRepository from two providers and passes them to newInstance, which calls the
 * constructor in the same argument order. The repository provider can be one built by
 * NotificationsRepository_Factory, which in turn needs a data source.
 */
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public NotificationsViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Nothing is cached here. Each call asks both providers and constructs a new view model, and
    // the context is fetched before the repository.
    return newInstance(contextProvider.get(), notificationsRepositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new NotificationsViewModel_Factory(contextProvider, notificationsRepositoryProvider);
  }

  public static NotificationsViewModel newInstance(Context context,
      NotificationsRepository notificationsRepository) {
    return new NotificationsViewModel(context, notificationsRepository);
  }
}

/*
 * Creates SchedulesViewModel objects. get() obtains a ScheduleRepository from the provider and
 * passes it to newInstance, which builds a new view model on each call.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.schedule.data.ScheduleRepository;

public final class SchedulesViewModel_Factory implements Factory<SchedulesViewModel> {
  private final Provider<ScheduleRepository> repositoryProvider;

  public SchedulesViewModel_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SchedulesViewModel get() {
    // The repository is fetched anew on each call, so sharing depends on how its provider is
    // scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SchedulesViewModel_Factory create(
      Provider<ScheduleRepository> repositoryProvider) {
    return new SchedulesViewModel_Factory(repositoryProvider);
  }

  public static SchedulesViewModel newInstance(ScheduleRepository repository) {
    return new SchedulesViewModel(repository);
  }
}

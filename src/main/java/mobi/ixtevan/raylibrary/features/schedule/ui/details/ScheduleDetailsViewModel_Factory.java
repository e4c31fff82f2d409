/*
 * Builds ScheduleDetailsViewModel instances for dependency injection: get() takes a
 * ScheduleRepository from the held provider and passes it to newInstance, which calls the
 * constructor, so each get() returns a new view model.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.schedule.data.ScheduleRepository;

public final class ScheduleDetailsViewModel_Factory implements Factory<ScheduleDetailsViewModel> {
  /**
   * The repository is requested only inside get(), so building or creating the factory resolves
   * nothing.
   */
  private final Provider<ScheduleRepository> repositoryProvider;

  public ScheduleDetailsViewModel_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScheduleDetailsViewModel_Factory create(
      Provider<ScheduleRepository> repositoryProvider) {
    return new ScheduleDetailsViewModel_Factory(repositoryProvider);
  }

  public static ScheduleDetailsViewModel newInstance(ScheduleRepository repository) {
    return new ScheduleDetailsViewModel(repository);
  }
}

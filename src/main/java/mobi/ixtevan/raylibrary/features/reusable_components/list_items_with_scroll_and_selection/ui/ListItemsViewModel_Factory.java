/*
 * Creates ListItemsViewModel objects from a ListRepository and a Gson instance. get() draws one
 * value from each provider and passes them to newInstance. create() only wraps the providers;
 * nothing is resolved until get() runs.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data.ListRepository;

public final class ListItemsViewModel_Factory implements Factory<ListItemsViewModel> {
  private final Provider<ListRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  public ListItemsViewModel_Factory(Provider<ListRepository> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ListItemsViewModel get() {
    // Each call constructs a new view model. The repository and Gson it receives are whatever the
    // providers return at that moment, which may be shared objects.
    return newInstance(repositoryProvider.get(), gsonProvider.get());
  }

  public static ListItemsViewModel_Factory create(Provider<ListRepository> repositoryProvider,
      Provider<Gson> gsonProvider) {
    return new ListItemsViewModel_Factory(repositoryProvider, gsonProvider);
  }

  /**
   * Arguments are passed straight to the constructor in the same order, with no null checks here.
   */
  public static ListItemsViewModel newInstance(ListRepository repository, Gson gson) {
    return new ListItemsViewModel(repository, gson);
  }
}

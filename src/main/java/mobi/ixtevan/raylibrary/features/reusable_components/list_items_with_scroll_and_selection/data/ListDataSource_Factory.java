/*
 * Builds ListDataSource objects for Dagger. get() asks the stored provider for a ListService and
 * passes it to newInstance, so every call constructs a fresh ListDataSource.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.ListService;

public final class ListDataSource_Factory implements Factory<ListDataSource> {
  private final Provider<ListService> serviceProvider;

  public ListDataSource_Factory(Provider<ListService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ListDataSource get() {
    // The service is pulled from the provider on each call rather than captured in the
    // constructor, so it is resolved only when a data source is actually requested.
    return newInstance(serviceProvider.get());
  }

  public static ListDataSource_Factory create(Provider<ListService> serviceProvider) {
    return new ListDataSource_Factory(serviceProvider);
  }

  public static ListDataSource newInstance(ListService service) {
    return new ListDataSource(service);
  }
}

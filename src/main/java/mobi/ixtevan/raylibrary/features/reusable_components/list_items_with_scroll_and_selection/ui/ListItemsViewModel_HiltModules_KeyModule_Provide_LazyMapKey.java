/*
 * Stores the ListItemsViewModel class name as the string key for the KeyModule map entry,
 * alongside a field typed to that view model.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui;

public final class ListItemsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ListItemsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel";
}

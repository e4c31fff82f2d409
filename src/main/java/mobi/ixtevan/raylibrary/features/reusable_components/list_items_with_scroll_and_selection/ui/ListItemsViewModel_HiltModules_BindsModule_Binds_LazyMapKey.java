/*
 * Holds the fully qualified ListItemsViewModel name as the string key for the BindsModule map
 * entry. The keepFieldType field ties this holder to that type.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui;

public final class ListItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ListItemsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel";
}

/*
 * The fragment component implements this; Hilt_ListItemsWithSelectionFragment.inject casts its
 * component to it.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui;

/**
 * Injection entry point for ListItemsWithSelectionFragment.
 */
public interface ListItemsWithSelectionFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, on its first attach.
   */
  void injectListItemsWithSelectionFragment(ListItemsWithSelectionFragment listItemsWithSelectionFragment);
}

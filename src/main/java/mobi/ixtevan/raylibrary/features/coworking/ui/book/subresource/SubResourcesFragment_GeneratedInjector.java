package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource;

/**
 * Hilt entry point through which the component injects the fields of SubResourcesFragment.
 */
public interface SubResourcesFragment_GeneratedInjector {
  /**
   * The fragment's component implements this interface; Hilt_SubResourcesFragment reaches it by
   * casting its component.
   */
  void injectSubResourcesFragment(SubResourcesFragment subResourcesFragment);
}

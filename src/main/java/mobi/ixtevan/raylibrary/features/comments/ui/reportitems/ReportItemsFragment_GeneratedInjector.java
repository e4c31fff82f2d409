package mobi.ixtevan.raylibrary.features.comments.ui.reportitems;

/**
 * Implemented by the fragment component; Hilt_ReportItemsFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface ReportItemsFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, behind the injected flag of Hilt_ReportItemsFragment.
   */
  void injectReportItemsFragment(ReportItemsFragment reportItemsFragment);
}

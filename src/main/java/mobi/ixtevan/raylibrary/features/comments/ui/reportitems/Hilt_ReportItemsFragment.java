package mobi.ixtevan.raylibrary.features.comments.ui.reportitems;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseMainFragment;

/**
 * Generated base of ReportItemsFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseMainFragment; this class only injects ReportItemsFragment's own fields, once.
 */
public abstract class Hilt_ReportItemsFragment extends BaseMainFragment {
  /**
   * Guards against injecting twice when inject() runs more than once, which would replace fields
   * already set.
   */
  private boolean injected = false;

  Hilt_ReportItemsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set first, so a nested call does nothing.
      injected = true;
      (((ReportItemsFragment_GeneratedInjector) generatedComponent())).injectReportItemsFragment(UnsafeCasts.<ReportItemsFragment>unsafeCast(this));
    }
  }
}

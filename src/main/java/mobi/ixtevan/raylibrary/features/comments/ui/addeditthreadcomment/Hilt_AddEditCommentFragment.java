package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of AddEditCommentFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects AddEditCommentFragment's own fields, once.
 */
public abstract class Hilt_AddEditCommentFragment extends BaseFragment {
  /**
   * Per instance: a fragment the system recreates starts unset and is injected again.
   */
  private boolean injected = false;

  Hilt_AddEditCommentFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the component call, so a second call to inject returns at once.
      injected = true;
      (((AddEditCommentFragment_GeneratedInjector) generatedComponent())).injectAddEditCommentFragment(UnsafeCasts.<AddEditCommentFragment>unsafeCast(this));
    }
  }
}

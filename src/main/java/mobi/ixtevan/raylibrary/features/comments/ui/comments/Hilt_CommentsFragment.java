package mobi.ixtevan.raylibrary.features.comments.ui.comments;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of CommentsFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects CommentsFragment's own fields, once.
 */
public abstract class Hilt_CommentsFragment extends BaseFragment {
  /**
   * Guards against injecting twice when inject() runs more than once, which would replace fields
   * already set.
   */
  private boolean injected = false;

  Hilt_CommentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set first, so a nested call does nothing.
      injected = true;
      (((CommentsFragment_GeneratedInjector) generatedComponent())).injectCommentsFragment(UnsafeCasts.<CommentsFragment>unsafeCast(this));
    }
  }
}

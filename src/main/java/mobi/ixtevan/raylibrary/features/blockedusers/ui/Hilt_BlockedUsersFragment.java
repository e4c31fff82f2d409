package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import dagger.hilt.internal.UnsafeCasts;


/**
 * Generated base of BlockedUsersFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BlockedUsersContract.View; this class only injects BlockedUsersFragment's own fields, once.
 */
public abstract class Hilt_BlockedUsersFragment extends BlockedUsersContract.View {
  /**
   * Per instance: a fragment the system recreates starts unset and is injected again.
   */
  private boolean injected = false;

  Hilt_BlockedUsersFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the component call, so a second call to inject returns at once.
      injected = true;
      (((BlockedUsersFragment_GeneratedInjector) generatedComponent())).injectBlockedUsersFragment(UnsafeCasts.<BlockedUsersFragment>unsafeCast(this));
    }
  }
}

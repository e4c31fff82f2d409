package mobi.ixtevan.raylibrary.features.connect.ui.connect.pending;

import dagger.hilt.internal.UnsafeCasts;


/**
 * Generated base of ConnectPendingFragment: the component itself is set up by the @AndroidEntryPoint base above
 * ConnectPendingContract.View; this class only injects ConnectPendingFragment's own fields, once.
 */
public abstract class Hilt_ConnectPendingFragment extends ConnectPendingContract.View {
  private boolean injected = false;

  Hilt_ConnectPendingFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before the injector runs, so repeated attaches inject only once.
    if (!injected) {
      injected = true;
      (((ConnectPendingFragment_GeneratedInjector) generatedComponent())).injectConnectPendingFragment(UnsafeCasts.<ConnectPendingFragment>unsafeCast(this));
    }
  }
}

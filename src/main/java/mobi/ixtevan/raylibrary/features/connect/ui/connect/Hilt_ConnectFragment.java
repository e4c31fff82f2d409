package mobi.ixtevan.raylibrary.features.connect.ui.connect;

import dagger.hilt.internal.UnsafeCasts;


/**
 * Generated base of ConnectFragment: the component itself is set up by the @AndroidEntryPoint base above
 * ConnectContract.View; this class only injects ConnectFragment's own fields, once.
 */
public abstract class Hilt_ConnectFragment extends ConnectContract.View {
  private boolean injected = false;

  Hilt_ConnectFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before the injector runs, so a second inject() call does nothing.
    if (!injected) {
      injected = true;
      (((ConnectFragment_GeneratedInjector) generatedComponent())).injectConnectFragment(UnsafeCasts.<ConnectFragment>unsafeCast(this));
    }
  }
}

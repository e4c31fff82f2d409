package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects CoworkingFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_CoworkingFragment extends CoworkingContract.View {
  private boolean injected = false;

  Hilt_CoworkingFragment() {
    super();
  }

  /**
   * This relies on the runtime object implementing GeneratedComponentManagerHolder, which this
   * class does not declare; otherwise the cast fails.
   */
  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((CoworkingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectCoworkingFragment(UnsafeCasts.<CoworkingFragment>unsafeCast(this));
    }
  }
}

package mobi.ixtevan.raylibrary.features.idCard.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects IDCardFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_IDCardFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_IDCardFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // This class does not implement GeneratedComponentManagerHolder, so the cast succeeds only
      // if a superclass does; otherwise it throws ClassCastException.
      injected = true;
      ((IDCardFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectIDCardFragment(UnsafeCasts.<IDCardFragment>unsafeCast(this));
    }
  }
}

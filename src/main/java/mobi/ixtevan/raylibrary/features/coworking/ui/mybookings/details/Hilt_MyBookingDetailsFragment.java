package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment;

/**
 * Hilt base of MyBookingDetailsFragment: gives the fragment a context wrapper that carries its component, injects it
 * once on attach, and serves Hilt's view model factory as the default one.
 */
public abstract class Hilt_MyBookingDetailsFragment extends BaseFragment<MyBookingDetailsViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * This stays false here, so getContext returns null whenever the fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked lock in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MyBookingDetailsFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach must run first, so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    // Injection happens in onAttach, before onCreate, so injected fields are ready in every later
    // callback.
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper is made once, on the first attach; later attaches reuse it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = false;
    }
  }

  @Override
  public Context getContext() {
    // Before attach (and after detach) there is no context to wrap.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Also wraps the inflater's context, so views inflated for this fragment can reach its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked: the lock is taken only while no manager exists yet, and the second check
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps injection to one run even if the fragment is attached again.
    if (!injected) {
      // The flag is set before the call, so a re-entrant call cannot inject a second time.
      injected = true;
      ((MyBookingDetailsFragment_GeneratedInjector) this.generatedComponent()).injectMyBookingDetailsFragment(UnsafeCasts.<MyBookingDetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the Hilt view models and hands any others to the default factory
    // passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

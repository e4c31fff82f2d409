/*
 * Hilt's generated base for MySubmissionsFragment, generic over the view model type of the mvvm
 * BaseFragment. Both onAttach overloads create the component context and then inject; the null
 * check on componentContext and the injected flag make the second call do nothing when both run.
 * getContext and onGetLayoutInflater hand out context wrappers that carry this fragment's
 * component, so views inflated by the fragment can reach it. The component is built lazily, under
 * a lock.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment;

/**
 * Hilt base of MySubmissionsFragment: gives the fragment a component context, injects it when attached and makes
 * its default ViewModel factory the Hilt one.
 */
public abstract class Hilt_MySubmissionsFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Only ever set to false here, so getContext returns null whenever the fragment's own context is
   * null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MySubmissionsFragment() {
    super();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The component context may already exist when onAttach(Context) ran first.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the context from the first attach; the wrapper is kept and not rebuilt on a later
      // attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = false;
    }
  }

  @Override
  public Context getContext() {
    // Before attach (or after detach) there is no context to wrap.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context rather than componentContext, so each call builds a new
    // wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the volatile field lets the unlocked read see a fully built manager, and the
    // second check inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An override must call this method, or the fragment is never injected.
   */
  @CallSuper
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MySubmissionsFragment_GeneratedInjector) this.generatedComponent()).injectMySubmissionsFragment(UnsafeCasts.<MySubmissionsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

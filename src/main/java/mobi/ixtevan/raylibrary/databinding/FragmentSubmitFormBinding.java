/*
 * Abstract data-binding holder for the submit-form layout. Its static factories inflate or bind
 * through ViewDataBinding with the fragment_submit_form id, passing the default component unless
 * one is given, and return the concrete subclass. That subclass sets mViewModel in setViewModel
 * and reacts to it. The public fields are fixed in the constructor and never change.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Base binding for the fragment_submit_form layout: a toolbar, the form's header image, the
 * submit button, with the form's view model as its one variable.
 */
public abstract class FragmentSubmitFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Protected so the subclass writes it directly in setViewModel; Bindable ties it to the
   * viewModel id used in notifyPropertyChanged.
   */
  @Bindable
  protected SubmitFormViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable fields the subclass may register;
   * FragmentSubmitFormBindingImpl passes 1.
   */
  protected FragmentSubmitFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSubmit, ImageView headerImage, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.headerImage = headerImage;
    this.toolbar = toolbar;
  }

  /**
   * FragmentSubmitFormBindingImpl stores the model, marks it dirty and schedules a rebind rather
   * than updating the views at once.
   */
  public abstract void setViewModel(@Nullable SubmitFormViewModel viewModel);

  @Nullable
  public SubmitFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, attaching to root only when attachToRoot is true, and returns the
    // binding made for the layout.
    return ViewDataBinding.<FragmentSubmitFormBinding>inflateInternal(inflater, R.layout.fragment_submit_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitFormBinding>inflateInternal(inflater, R.layout.fragment_submit_form, null, false, component);
  }

  @NonNull
  public static FragmentSubmitFormBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_submit_form.
    return (FragmentSubmitFormBinding)bind(component, view, R.layout.fragment_submit_form);
  }
}

/*
 * Declares the data binding type for view_scale_list, carrying two bindable variables: a nullable
 * minutes-scale flag and an hour value. Every factory forwards to ViewDataBinding with this
 * layout's id and a binding component, which defaults to DataBindingUtil's default. The data
 * binding runtime returns the concrete instance, which is cast to this type.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Data binding base for view_scale_list; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ViewScaleListBinding extends ViewDataBinding {

  /**
   * A boxed Boolean, so it can be null; it starts as null and getIsMinutesScale returns it as is.
   */
  @Bindable
  protected java.lang.Boolean mIsMinutesScale;

  /**
   * A primitive int, so it starts at 0 rather than null.
   */
  @Bindable
  protected int mHour;

  protected ViewScaleListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  public abstract void setIsMinutesScale(@Nullable java.lang.Boolean isMinutesScale);

  @Nullable
  public java.lang.Boolean getIsMinutesScale() {
    return mIsMinutesScale;
  }

  @NonNull
  public static ViewScaleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScaleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The data binding runtime inflates the layout and creates the binding; here attachToRoot is
    // passed through rather than handled by addView.
    return ViewDataBinding.<ViewScaleListBinding>inflateInternal(inflater, R.layout.view_scale_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScaleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewScaleListBinding>inflateInternal(inflater, R.layout.view_scale_list, null, false, component);
  }

  public static ViewScaleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScaleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (ViewScaleListBinding)bind(component, view, R.layout.view_scale_list);
  }
}

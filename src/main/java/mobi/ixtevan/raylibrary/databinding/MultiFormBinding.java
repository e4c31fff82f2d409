/*
 * Binds the multi_form layout and exposes its category RecyclerView and its name TextView; no
 * bindable variable is declared here. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.multi_form. The overloads without a component first fetch DataBindingUtil's default
 * component, which is null unless one was registered.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;

public abstract class MultiFormBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView multiFormCategoriesRecycler;

  @NonNull
  public final TextView multiFormName;

  /**
   * The two views arrive already resolved from the inflated layout and are stored without checks;
   * _localFieldCount is the subclass's count of observed fields.
   */
  protected MultiFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView multiFormCategoriesRecycler, TextView multiFormName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiFormCategoriesRecycler = multiFormCategoriesRecycler;
    this.multiFormName = multiFormName;
  }

  @NonNull
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiFormBinding>inflateInternal(inflater, R.layout.multi_form, root, attachToRoot, component);
  }

  @NonNull
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiFormBinding>inflateInternal(inflater, R.layout.multi_form, null, false, component);
  }

  public static MultiFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated multi_form layout, because the lookup is
    // keyed by that layout id.
    return (MultiFormBinding)bind(component, view, R.layout.multi_form);
  }
}

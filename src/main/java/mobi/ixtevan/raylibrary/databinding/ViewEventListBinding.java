/*
 * Declares the data-binding holder for view_event_list, whose only exposed child is the eventList
 * RecyclerView. The layout has no bindable variables, so there are no setters. The inflate and
 * bind overloads funnel into ViewDataBinding with R.layout.view_event_list, filling in
 * DataBindingUtil's default component when none is passed.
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
 * Data binding base for view_event_list; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ViewEventListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView eventList;


  /**
   * The RecyclerView comes from the subclass's id lookup and is fixed for the life of the binding.
   */
  protected ViewEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView eventList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventList = eventList;
  }


  @NonNull
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; inflateInternal honours attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEventListBinding>inflateInternal(inflater, R.layout.view_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: returns a detached tree.
    return ViewDataBinding.<ViewEventListBinding>inflateInternal(inflater, R.layout.view_event_list, null, false, component);
  }

  public static ViewEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view_event_list tree that is already inflated; the layout id tells ViewDataBinding
    // what to bind.
    return (ViewEventListBinding)bind(component, view, R.layout.view_event_list);
  }
}

/*
 * Declares the data-binding base for item_visitor_selectable. It exposes no child views and only
 * carries a Visitor variable. The static inflate and bind methods pass
 * R.layout.item_visitor_selectable to ViewDataBinding with either the default component or a given
 * one, and return the concrete subclass that implements setVisitor.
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
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;

/**
 * Base binding for R.layout.item_visitor_selectable: a visitor row to pick, holding the Visitor bound to it.
 */
public abstract class ItemVisitorSelectableBinding extends ViewDataBinding {
  /**
   * Null until setVisitor stores a value; getVisitor returns it as is.
   */
  @Bindable
  protected Visitor mVisitor;

  /**
   * There are no view parameters because the layout keeps no child views as fields.
   */
  protected ItemVisitorSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisitor(@Nullable Visitor visitor);

  @Nullable
  public Visitor getVisitor() {
    return mVisitor;
  }

  @NonNull
  public static ItemVisitorSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_visitor_selectable and binds it. With attachToRoot true, the tree is
    // added to root.
    return ViewDataBinding.<ItemVisitorSelectableBinding>inflateInternal(inflater, R.layout.item_visitor_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitorSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemVisitorSelectableBinding>inflateInternal(inflater, R.layout.item_visitor_selectable, null, false, component);
  }

  public static ItemVisitorSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitorSelectableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_visitor_selectable.
    return (ItemVisitorSelectableBinding)bind(component, view, R.layout.item_visitor_selectable);
  }
}

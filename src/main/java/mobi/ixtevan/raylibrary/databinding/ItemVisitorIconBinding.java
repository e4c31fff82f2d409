/*
 * Declares the bindable visit-visitor item and the nested profile-icon binding for a small visitor
 * icon layout. The static inflate and bind factories pass the item_visitor_icon layout id to
 * ViewDataBinding, using the default component when none is given. A subclass supplies the nested
 * binding through the constructor and implements setItem.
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
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem;

public abstract class ItemVisitorIconBinding extends ViewDataBinding {
  /**
   * The binding for the included profile-icon layout, which gives access to its views.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileLayout;

  /**
   * The item last passed to setItem; getItem returns it.
   */
  @Bindable
  protected VisitVisitorItem mItem;

  protected ItemVisitorIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileIconLayoutBinding profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLayout = profileLayout;
  }

  /**
   * Implementations decide whether setting the item refreshes any view.
   */
  public abstract void setItem(@Nullable VisitVisitorItem item);

  @Nullable
  public VisitVisitorItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVisitorIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVisitorIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_visitor_icon and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemVisitorIconBinding>inflateInternal(inflater, R.layout.item_visitor_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitorIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVisitorIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must place the returned root.
    return ViewDataBinding.<ItemVisitorIconBinding>inflateInternal(inflater, R.layout.item_visitor_icon, null, false, component);
  }

  public static ItemVisitorIconBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_visitor_icon.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemVisitorIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view and casts it to this type.
    return (ItemVisitorIconBinding)bind(component, view, R.layout.item_visitor_icon);
  }
}

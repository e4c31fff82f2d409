/*
 * Declares the typed views and the bindable visit-visitor item for a visitor row. The row includes
 * a profile-icon sublayout, which is held as its own binding. The static inflate and bind
 * factories pass the item_visitor layout id to ViewDataBinding, using the default component when
 * none is given. A subclass fills the fields through the constructor and implements
 * setVisitVisitor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem;

public abstract class ItemVisitorBinding extends ViewDataBinding {
  /**
   * A nested binding for the included profile-icon layout, not a plain view.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  /**
   * A chip for a status; no binding to it appears here.
   */
  @NonNull
  public final Chip statusChip;

  @NonNull
  public final ConstraintLayout visitorContentLayout;

  @NonNull
  public final TextView visitorEmailText;

  @NonNull
  public final TextView visitorNameText;

  /**
   * The item last passed to setVisitVisitor; getVisitVisitor returns it.
   */
  @Bindable
  protected VisitVisitorItem mVisitVisitor;

  /**
   * Stores each reference as given, including the nested profile-icon binding.
   */
  protected ItemVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileIconLayoutBinding profileIcon, Chip statusChip,
      ConstraintLayout visitorContentLayout, TextView visitorEmailText, TextView visitorNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileIcon = profileIcon;
    this.statusChip = statusChip;
    this.visitorContentLayout = visitorContentLayout;
    this.visitorEmailText = visitorEmailText;
    this.visitorNameText = visitorNameText;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setVisitVisitor(@Nullable VisitVisitorItem visitVisitor);

  @Nullable
  public VisitVisitorItem getVisitVisitor() {
    return mVisitVisitor;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_visitor and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemVisitorBinding>inflateInternal(inflater, R.layout.item_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the root view to a parent.
    return ViewDataBinding.<ItemVisitorBinding>inflateInternal(inflater, R.layout.item_visitor, null, false, component);
  }

  public static ItemVisitorBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from item_visitor.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view and casts it to this type.
    return (ItemVisitorBinding)bind(component, view, R.layout.item_visitor);
  }
}

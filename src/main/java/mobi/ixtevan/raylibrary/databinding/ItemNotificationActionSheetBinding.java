/*
 * Base binding for a notification action sheet row: one text view and one bindable
 * NotificationActionItem. setItem is abstract. In ItemNotificationActionSheetBindingImpl it stores
 * the item and schedules a rebind that writes the item's label into contentText. The inflate
 * overloads use ViewDataBinding.inflateInternal with this layout id, and the bind overloads use
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil's default component.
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
 * Data binding base for item_notification_action_sheet; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ItemNotificationActionSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem mItem;

  /**
   * The single view argument is the row's text view. _localFieldCount is passed as 0 by the
   * subclass, which tracks no observable fields.
   */
  protected ItemNotificationActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  /**
   * Null is accepted; the subclass then binds a null label into contentText.
   */
  public abstract void setItem(@Nullable mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem item);

  @Nullable
  public mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent gets the new root only when attachToRoot is true.
    return ViewDataBinding.<ItemNotificationActionSheetBinding>inflateInternal(inflater, R.layout.item_notification_action_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and without a parent; the caller adds the root to a container.
    return ViewDataBinding.<ItemNotificationActionSheetBinding>inflateInternal(inflater, R.layout.item_notification_action_sheet, null, false, component);
  }

  public static ItemNotificationActionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationActionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view; the cast fails if view was inflated from a
    // different layout.
    return (ItemNotificationActionSheetBinding)bind(component, view, R.layout.item_notification_action_sheet);
  }
}

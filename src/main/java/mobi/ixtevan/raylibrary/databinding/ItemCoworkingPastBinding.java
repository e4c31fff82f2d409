/*
 * Declares the data-binding contract for the item_coworking_past layout. It exposes seven views
 * and a bindable MyBooking variable whose setter subclasses implement. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding's inflateInternal or bind,
 * which create the concrete binding object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView;
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking;

public abstract class ItemCoworkingPastBinding extends ViewDataBinding {
  @NonNull
  public final TextView capacity;

  @NonNull
  public final ImageView capacityIcon;

  @NonNull
  public final AppCompatImageView dateTimeIcon;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ExpandableBadgeView status;

  @NonNull
  public final TextView title;

  /**
   * Protected so the implementing setter can store the booking before rebinding. It stays null
   * until a booking is set.
   */
  @Bindable
  protected MyBooking mMyBooking;

  protected ItemCoworkingPastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView capacity, ImageView capacityIcon, AppCompatImageView dateTimeIcon,
      TextView dateTimeText, RoundedImageView image, ExpandableBadgeView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacity = capacity;
    this.capacityIcon = capacityIcon;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeText = dateTimeText;
    this.image = image;
    this.status = status;
    this.title = title;
  }

  /**
   * Implementations store the booking and schedule the views to be refreshed from it.
   */
  public abstract void setMyBooking(@Nullable MyBooking myBooking);

  @Nullable
  public MyBooking getMyBooking() {
    // Returns the last booking set, or null if none has been set.
    return mMyBooking;
  }

  @NonNull
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any component set globally through
    // DataBindingUtil applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_coworking_past and returns the binding for it. Whether the
    // view is attached follows attachToRoot.
    return ViewDataBinding.<ItemCoworkingPastBinding>inflateInternal(inflater, R.layout.item_coworking_past, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemCoworkingPastBinding>inflateInternal(inflater, R.layout.item_coworking_past, null, false, component);
  }

  public static ItemCoworkingPastBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoworkingPastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_coworking_past, whose binding is this
    // type.
    return (ItemCoworkingPastBinding)bind(component, view, R.layout.item_coworking_past);
  }
}

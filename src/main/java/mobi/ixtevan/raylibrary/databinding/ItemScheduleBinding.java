/*
 * Abstract data binding for the schedule row. It exposes a card and six TextViews for a booking's
 * title, type and start and end day/month and hour, and keeps the MyBooking set on it. The static
 * inflate and bind overloads hand the layout id and the default component to the data binding
 * library, which returns the concrete binding, such as ItemScheduleBindingImpl in this package.
 * That implementation's setItem only stores the booking; the binding itself sets no text on these
 * views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Base binding for R.layout.item_schedule. It exposes the views with ids and holds the MyBooking bound to the
 * layout.
 */
public abstract class ItemScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointmentTypeDataText;

  @NonNull
  public final MaterialCardView visitCard;

  @NonNull
  public final TextView visitEndDateDayMonthText;

  @NonNull
  public final TextView visitEndDateHourText;

  @NonNull
  public final TextView visitStartDateDayMonthText;

  @NonNull
  public final TextView visitStartDateHourText;

  @NonNull
  public final TextView visitTitleText;

  /**
   * Returned by getItem, and written only by the subclass setter.
   */
  @Bindable
  protected MyBooking mItem;

  /**
   * The view parameters are in alphabetical order by name. The implementation passes slots 1 to 7
   * in this same order, so reordering either side hands views to the wrong fields.
   */
  protected ItemScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appointmentTypeDataText, MaterialCardView visitCard, TextView visitEndDateDayMonthText, TextView visitEndDateHourText, TextView visitStartDateDayMonthText, TextView visitStartDateHourText, TextView visitTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentTypeDataText = appointmentTypeDataText;
    this.visitCard = visitCard;
    this.visitEndDateDayMonthText = visitEndDateDayMonthText;
    this.visitEndDateHourText = visitEndDateHourText;
    this.visitStartDateDayMonthText = visitStartDateDayMonthText;
    this.visitStartDateHourText = visitStartDateHourText;
    this.visitTitleText = visitTitleText;
  }

  /**
   * Implemented to store the booking and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable MyBooking item);

  @Nullable
  public MyBooking getItem() {
    return mItem;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil fills the component argument of the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleBinding>inflateInternal(inflater, R.layout.item_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root gets no layout params derived from a parent.
    return ViewDataBinding.<ItemScheduleBinding>inflateInternal(inflater, R.layout.item_schedule, null, false, component);
  }

  public static ItemScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class, and the cast narrows the result to
    // this type.
    return (ItemScheduleBinding)bind(component, view, R.layout.item_schedule);
  }
}

/*
 * Holds typed references to the time-pick layout's views and a bindable view model slot, and
 * leaves setViewModel to a concrete subclass. The static inflate and bind methods build an
 * instance for fragment_coworking_time_pick through ViewDataBinding. Each takes either an explicit
 * binding component or DataBindingUtil's default one. The shorter overloads forward to the longer
 * ones, so every path ends in inflateInternal or the base bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.DraggableEventGridListView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentCoworkingTimePickBinding extends ViewDataBinding {
  @NonNull
  public final TextView addSlotInfoText;

  @NonNull
  public final TextView bookPeriodTotalText;

  @NonNull
  public final TextView bookPriceText;

  @NonNull
  public final TextView bookTimeText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayout confirmView;

  @NonNull
  public final DraggableEventGridListView eventGridView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final AppCompatTextView slotAvailableText;

  @NonNull
  public final AppCompatTextView slotNotAvailableText;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected TimePickerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots the subclass uses. The view
   * arguments arrive already cast from its mapped bindings array.
   */
  protected FragmentCoworkingTimePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addSlotInfoText, TextView bookPeriodTotalText, TextView bookPriceText,
      TextView bookTimeText, AppCompatButton confirmButton, LinearLayout confirmView,
      DraggableEventGridListView eventGridView, TextView infoText, ProgressBar loadingProgress,
      LinearLayout paymentLayout, AppCompatTextView slotAvailableText,
      AppCompatTextView slotNotAvailableText, RayToolbar toolbar) {
    // The base class must be set up before the final view fields are assigned, because the
    // subclass constructor goes on to use them.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSlotInfoText = addSlotInfoText;
    this.bookPeriodTotalText = bookPeriodTotalText;
    this.bookPriceText = bookPriceText;
    this.bookTimeText = bookTimeText;
    this.confirmButton = confirmButton;
    this.confirmView = confirmView;
    this.eventGridView = eventGridView;
    this.infoText = infoText;
    this.loadingProgress = loadingProgress;
    this.paymentLayout = paymentLayout;
    this.slotAvailableText = slotAvailableText;
    this.slotNotAvailableText = slotNotAvailableText;
    this.toolbar = toolbar;
  }

  /**
   * An implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TimePickerViewModel viewModel);

  @Nullable
  public TimePickerViewModel getViewModel() {
    // Null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @Deprecated
  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. attachToRoot
    // has the same meaning as for LayoutInflater.
    return ViewDataBinding.<FragmentCoworkingTimePickBinding>inflateInternal(inflater, R.layout.fragment_coworking_time_pick, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is not attached to anything.
    return ViewDataBinding.<FragmentCoworkingTimePickBinding>inflateInternal(inflater, R.layout.fragment_coworking_time_pick, null, false, component);
  }

  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout; the binding comes from the default component.
   */
  public static FragmentCoworkingTimePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingTimePickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_coworking_time_pick, since
    // the base bind looks up the binding for that layout id.
    return (FragmentCoworkingTimePickBinding)bind(component, view, R.layout.fragment_coworking_time_pick);
  }
}

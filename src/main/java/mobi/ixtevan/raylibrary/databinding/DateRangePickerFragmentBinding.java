/*
 * Holds typed references to every view of the date range picker layout plus the view model it
 * displays, and offers static factories that create or attach a binding for that layout. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.date_range_picker_fragment, and each bind overload ends in ViewDataBinding.bind with
 * the same layout id. The shorter overloads only add DataBindingUtil.getDefaultComponent() before
 * delegating. The constructor sets the view fields once, while the concrete subclass stores the
 * view model through setViewModel and getViewModel reads it back.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.calendar.CalendarView;

public abstract class DateRangePickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookedUnavailableLayout;

  @NonNull
  public final FrameLayout bottomTab;

  @NonNull
  public final LinearLayout bottomText;

  @NonNull
  public final TextView calSlotInfoText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final LinearLayout headerLinearLayout;

  /**
   * A binding of an included layout rather than a plain view, so the legend's own views are
   * reached through this object.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView minMaxDaysText;

  @NonNull
  public final TextView numberOfDays;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Written only by the subclass's setViewModel, so it stays null until that is called, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected DateRangePickerViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated layout in this parameter order,
   * together with the count of observed fields it tracks.
   */
  protected DateRangePickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bookedUnavailableLayout, FrameLayout bottomTab, LinearLayout bottomText,
      TextView calSlotInfoText, CalendarView calendarView, TextView dateRange, LinearLayout headerLinearLayout,
      CalendarDayLegendBinding legendLayout, ProgressBar loadingProgress, LinearLayout mainLayout,
      TextView minMaxDaysText, TextView numberOfDays, MaterialButton saveButton, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookedUnavailableLayout = bookedUnavailableLayout;
    this.bottomTab = bottomTab;
    this.bottomText = bottomText;
    this.calSlotInfoText = calSlotInfoText;
    this.calendarView = calendarView;
    this.dateRange = dateRange;
    this.headerLinearLayout = headerLinearLayout;
    this.legendLayout = legendLayout;
    this.loadingProgress = loadingProgress;
    this.mainLayout = mainLayout;
    this.minMaxDaysText = minMaxDaysText;
    this.numberOfDays = numberOfDays;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the subclass can store the model, mark its bindings dirty and schedule a
   * rebind in one step.
   */
  public abstract void setViewModel(@Nullable DateRangePickerViewModel viewModel);

  @Nullable
  public DateRangePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root is used only for layout parameters, and the returned
    // binding's root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateRangePickerFragmentBinding>inflateInternal(inflater, R.layout.date_range_picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without layout parameters from any
    // container and the caller must add it.
    return ViewDataBinding.<DateRangePickerFragmentBinding>inflateInternal(inflater, R.layout.date_range_picker_fragment, null, false, component);
  }

  @NonNull
  public static DateRangePickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static DateRangePickerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a date_range_picker_fragment layout, because the cast assumes a
    // binding of this class comes back for that layout id.
    return (DateRangePickerFragmentBinding)bind(component, view, R.layout.date_range_picker_fragment);
  }
}

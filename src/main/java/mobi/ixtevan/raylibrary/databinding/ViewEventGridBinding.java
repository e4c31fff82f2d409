/*
 * Declares the data-binding holder for view_event_grid: a TouchableRecyclerView, a LinearLayout
 * and a NonScrollListView, plus three bindable variables. The variable setters are abstract, so
 * applying isMinutesScale, scaleFrom and scaleTo to the views happens in a subclass. Only
 * isMinutesScale has a getter here. Every inflate and bind overload ends in a ViewDataBinding call
 * keyed on R.layout.view_event_grid.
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
 * Data binding base for view_event_grid; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ViewEventGridBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableRecyclerView eventGridRecyclerView;

  @NonNull
  public final android.widget.LinearLayout gridViews;

  @NonNull
  public final mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.NonScrollListView scaleListView;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsMinutesScale returns it
   * without unboxing.
   */
  @Bindable
  protected Boolean mIsMinutesScale;

  /**
   * Primitive int fields, so both read 0 until a value is assigned, and nothing in this class
   * assigns them.
   */
  @Bindable
  protected int mScaleFrom;

  @Bindable
  protected int mScaleTo;

  protected ViewEventGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableRecyclerView eventGridRecyclerView,
      android.widget.LinearLayout gridViews,
      mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.NonScrollListView scaleListView) {
    // The super call must come first, as Java requires, before the final view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventGridRecyclerView = eventGridRecyclerView;
    this.gridViews = gridViews;
    this.scaleListView = scaleListView;
  }

  public abstract void setIsMinutesScale(@Nullable Boolean isMinutesScale);

  public abstract void setScaleFrom(int scaleFrom);

  public abstract void setScaleTo(int scaleTo);

  @Nullable
  public Boolean getIsMinutesScale() {
    return mIsMinutesScale;
  }

  @NonNull
  public static ViewEventGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflation, so no separate addView step is needed.
    return ViewDataBinding.<ViewEventGridBinding>inflateInternal(inflater, R.layout.view_event_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEventGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: the view comes back unattached.
    return ViewDataBinding.<ViewEventGridBinding>inflateInternal(inflater, R.layout.view_event_grid, null, false, component);
  }

  public static ViewEventGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEventGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create, and the cast narrows the ViewDataBinding result
    // to this type.
    return (ViewEventGridBinding)bind(component, view, R.layout.view_event_grid);
  }
}

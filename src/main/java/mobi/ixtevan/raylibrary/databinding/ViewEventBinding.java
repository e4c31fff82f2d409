/*
 * Declares the data-binding holder for the view_event layout: five child views fixed at
 * construction plus one bindable Event variable. The static inflate and bind entry points route
 * through ViewDataBinding with R.layout.view_event. The overloads without a component argument
 * fill in DataBindingUtil's default component. Pushing an Event into the views is left to the
 * abstract setEvent, and getEvent returns mEvent, which nothing here assigns.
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
 * Data binding base for view_event; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ViewEventBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableImageView bottomAdjust;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView deleteIconImage;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableImageView topAdjust;

  /**
   * Null until something assigns it; getEvent returns it as is.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event mEvent;

  /**
   * _localFieldCount is the number of observable fields tracked for change callbacks. The view
   * arguments are stored directly and stay final from then on.
   */
  protected ViewEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableImageView bottomAdjust,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView deleteIconImage,
      android.widget.TextView textView,
      mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableImageView topAdjust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAdjust = bottomAdjust;
    this.cardView = cardView;
    this.deleteIconImage = deleteIconImage;
    this.textView = textView;
    this.topAdjust = topAdjust;
  }

  public abstract void setEvent(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event event);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static ViewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload passes whatever DataBindingUtil holds as the default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight through to inflation, so
    // there is no separate addView step.
    return ViewDataBinding.<ViewEventBinding>inflateInternal(inflater, R.layout.view_event, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: null root and no attach.
    return ViewDataBinding.<ViewEventBinding>inflateInternal(inflater, R.layout.view_event, null, false, component);
  }

  public static ViewEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the result is cast
    // to this abstract type.
    return (ViewEventBinding)bind(component, view, R.layout.view_event);
  }
}

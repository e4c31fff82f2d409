/*
 * Holds the views of a booking filter panel: clear buttons for amenities, capacity, date and time,
 * a capacity edit field, text labels, separators and two nested ConstraintLayouts. inflate creates
 * the booking_filter_layout view tree and hands it to bind. bind looks up all twenty-three child
 * views by id and only then calls the private constructor. Callers therefore get either a binding
 * whose every public field is non-null or a NullPointerException naming the first id not found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class BookingFilterLayoutBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. Unlike the other fields, it is not public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView amenitiesClearButton;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final CustomImageView capacityClearButton;

  @NonNull
  public final CustomImageView dateClearButton;

  /**
   * Typed AppCompatEditText, so the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editTextCapacity;

  /**
   * Like layoutFilter, this is a ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout expandableLayout1;

  /**
   * filter uses FFTextView, the same text view type as the nine textView fields.
   */
  @NonNull
  public final FFTextView filter;

  /**
   * The five separator fields are typed View, so a view of any class with these ids passes the
   * lookup.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View fourthSeparator;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final View sixthSeparator;

  @NonNull
  public final FFTextView textViewCapacity;

  @NonNull
  public final FFTextView textViewChooseAmenities;

  @NonNull
  public final FFTextView textViewChooseDate;

  @NonNull
  public final FFTextView textViewDate;

  @NonNull
  public final FFTextView textViewEndTime;

  @NonNull
  public final FFTextView textViewFilterAmenities;

  @NonNull
  public final FFTextView textViewFrom;

  @NonNull
  public final FFTextView textViewStartTime;

  @NonNull
  public final FFTextView textViewTo;

  /**
   * timeClearButton shares CustomImageView with the amenities, capacity and date clear buttons, so
   * all four views must be that class or a subclass.
   */
  @NonNull
  public final CustomImageView timeClearButton;

  /**
   * Called only from bind after all twenty-three lookups succeed. The argument order follows the
   * alphabetical order of the field names.
   */
  private BookingFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView amenitiesClearButton, @NonNull ImageView arrowDown,
      @NonNull CustomImageView capacityClearButton, @NonNull CustomImageView dateClearButton,
      @NonNull AppCompatEditText editTextCapacity, @NonNull ConstraintLayout expandableLayout1,
      @NonNull FFTextView filter, @NonNull View firstSeparator, @NonNull View fourthSeparator,
      @NonNull ConstraintLayout layoutFilter, @NonNull View secondSeparator,
      @NonNull View separator, @NonNull View sixthSeparator,
      @NonNull FFTextView textViewCapacity,
      @NonNull FFTextView textViewChooseAmenities,
      @NonNull FFTextView textViewChooseDate,
      @NonNull FFTextView textViewDate,
      @NonNull FFTextView textViewEndTime,
      @NonNull FFTextView textViewFilterAmenities,
      @NonNull FFTextView textViewFrom,
      @NonNull FFTextView textViewStartTime,
      @NonNull FFTextView textViewTo,
      @NonNull CustomImageView timeClearButton) {
    this.rootView = rootView;
    this.amenitiesClearButton = amenitiesClearButton;
    this.arrowDown = arrowDown;
    this.capacityClearButton = capacityClearButton;
    this.dateClearButton = dateClearButton;
    this.editTextCapacity = editTextCapacity;
    this.expandableLayout1 = expandableLayout1;
    this.filter = filter;
    this.firstSeparator = firstSeparator;
    this.fourthSeparator = fourthSeparator;
    this.layoutFilter = layoutFilter;
    this.secondSeparator = secondSeparator;
    this.separator = separator;
    this.sixthSeparator = sixthSeparator;
    this.textViewCapacity = textViewCapacity;
    this.textViewChooseAmenities = textViewChooseAmenities;
    this.textViewChooseDate = textViewChooseDate;
    this.textViewDate = textViewDate;
    this.textViewEndTime = textViewEndTime;
    this.textViewFilterAmenities = textViewFilterAmenities;
    this.textViewFrom = textViewFrom;
    this.textViewStartTime = textViewStartTime;
    this.textViewTo = textViewTo;
    this.timeClearButton = timeClearButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BookingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root has no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation rather than by the inflater. When it is
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.booking_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFilterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // Lookups run in alphabetical order of field name. If both separator and textViewTo are
    // missing, the exception names separator because its check comes first.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, so an id set
      // only on the root would not be found.
      id = R.id.amenities_clear_button;
      CustomImageView amenitiesClearButton = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesClearButton == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.capacity_clear_button;
      CustomImageView capacityClearButton = ViewBindings.findChildViewById(rootView, id);
      if (capacityClearButton == null) {
        break missingId;
      }

      id = R.id.date_clear_button;
      CustomImageView dateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (dateClearButton == null) {
        break missingId;
      }

      // Resource names such as editText_capacity differ from the field names, so an exception
      // message shows the resource name, not the field name.
      id = R.id.editText_capacity;
      AppCompatEditText editTextCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCapacity == null) {
        break missingId;
      }

      id = R.id.expandableLayout1;
      ConstraintLayout expandableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout1 == null) {
        break missingId;
      }

      id = R.id.filter;
      FFTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.fourth_separator;
      View fourthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fourthSeparator == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      // The id separator is resolved only within this root, so other layouts that use the same id
      // do not affect this lookup.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sixth_separator;
      View sixthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sixthSeparator == null) {
        break missingId;
      }

      id = R.id.textView_capacity;
      FFTextView textViewCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCapacity == null) {
        break missingId;
      }

      id = R.id.textView_choose_amenities;
      FFTextView textViewChooseAmenities = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseAmenities == null) {
        break missingId;
      }

      id = R.id.textView_choose_date;
      FFTextView textViewChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseDate == null) {
        break missingId;
      }

      id = R.id.textView_date;
      FFTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_end_time;
      FFTextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textView_filter_amenities;
      FFTextView textViewFilterAmenities = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterAmenities == null) {
        break missingId;
      }

      id = R.id.textView_from;
      FFTextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.textView_start_time;
      FFTextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.textView_to;
      FFTextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means none of the twenty-three lookups
      // returned null.
      id = R.id.time_clear_button;
      CustomImageView timeClearButton = ViewBindings.findChildViewById(rootView, id);
      if (timeClearButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BookingFilterLayoutBinding((ConstraintLayout) rootView, amenitiesClearButton,
          arrowDown, capacityClearButton, dateClearButton, editTextCapacity, expandableLayout1,
          filter, firstSeparator, fourthSeparator, layoutFilter, secondSeparator, separator,
          sixthSeparator, textViewCapacity, textViewChooseAmenities, textViewChooseDate,
          textViewDate, textViewEndTime, textViewFilterAmenities, textViewFrom, textViewStartTime,
          textViewTo, timeClearButton);
    }
    // Reached only by a break, with id still set to the lookup that failed. getResourceName gives
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws NullPointerException, a layout that lacks any of these ids fails as soon
    // as it is bound, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

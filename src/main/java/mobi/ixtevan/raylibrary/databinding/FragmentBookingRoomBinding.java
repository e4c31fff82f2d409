/*
 * Binds the booking-room fragment layout to typed fields, so callers reach its views without
 * repeated id lookups. Callers use one of the two inflate methods, which inflate
 * R.layout.fragment_booking_room and pass the root to bind, or they call bind directly on a root
 * inflated elsewhere. bind looks up each required child in a fixed order and wraps the two
 * included sub-layouts in their own binding classes. Only after all of that does it call the
 * private constructor, so a built instance holds a non-null reference in every field. The first
 * absent view aborts binding with a NullPointerException naming that view's resource id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Instances are immutable holders: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class FragmentBookingRoomBinding implements ViewBinding {
  /**
   * The layout root is kept private and is reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView btnCancelEnd;

  @NonNull
  public final FFTextView btnCancelStart;

  @NonNull
  public final FFTextView btnSetEnd;

  @NonNull
  public final FFTextView btnSetStart;

  @NonNull
  public final ConstraintLayout layoutEndTime;

  @NonNull
  public final ConstraintLayout layoutStartTime;

  /**
   * This is a binding for an included layout rather than a raw view. bind wraps the found view
   * with BookingFilterLayoutBinding.bind, so the included layout's own children are resolved and
   * checked during the same call.
   */
  @NonNull
  public final BookingFilterLayoutBinding layoutSubMain;

  /**
   * Works like layoutSubMain, but for the upper-tab include, which is wrapped through
   * UpperTabBinding.bind.
   */
  @NonNull
  public final UpperTabBinding layoutUpperTab;

  @NonNull
  public final View middleEndBlank;

  @NonNull
  public final View middleStartBlank;

  @NonNull
  public final ProgressBar progressbarRooms;

  @NonNull
  public final View separatorEnd;

  @NonNull
  public final View separatorStart;

  @NonNull
  public final TabLayout tabLayoutCategories;

  @NonNull
  public final FFTextView textViewEndTimePickerTitle;

  @NonNull
  public final FFTextView textViewLabel;

  @NonNull
  public final FFTextView textViewStartTimePickerTitle;

  /**
   * timepickerStart and timepickerEnd are independent widgets, each with its own set and cancel
   * buttons; this class reads no value from either.
   */
  @NonNull
  public final TimePicker timepickerEnd;

  @NonNull
  public final TimePicker timepickerStart;

  @NonNull
  public final View titleEndSeparator;

  @NonNull
  public final View titleStartSeparator;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected a
   * null for every argument.
   */
  private FragmentBookingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView btnCancelEnd, @NonNull FFTextView btnCancelStart,
      @NonNull FFTextView btnSetEnd, @NonNull FFTextView btnSetStart,
      @NonNull ConstraintLayout layoutEndTime, @NonNull ConstraintLayout layoutStartTime,
      @NonNull BookingFilterLayoutBinding layoutSubMain, @NonNull UpperTabBinding layoutUpperTab,
      @NonNull View middleEndBlank, @NonNull View middleStartBlank,
      @NonNull ProgressBar progressbarRooms, @NonNull View separatorEnd,
      @NonNull View separatorStart, @NonNull TabLayout tabLayoutCategories,
      @NonNull FFTextView textViewEndTimePickerTitle, @NonNull FFTextView textViewLabel,
      @NonNull FFTextView textViewStartTimePickerTitle, @NonNull TimePicker timepickerEnd,
      @NonNull TimePicker timepickerStart, @NonNull View titleEndSeparator,
      @NonNull View titleStartSeparator, @NonNull RayToolbar toolbar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCancelEnd = btnCancelEnd;
    this.btnCancelStart = btnCancelStart;
    this.btnSetEnd = btnSetEnd;
    this.btnSetStart = btnSetStart;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutSubMain = layoutSubMain;
    this.layoutUpperTab = layoutUpperTab;
    this.middleEndBlank = middleEndBlank;
    this.middleStartBlank = middleStartBlank;
    this.progressbarRooms = progressbarRooms;
    this.separatorEnd = separatorEnd;
    this.separatorStart = separatorStart;
    this.tabLayoutCategories = tabLayoutCategories;
    this.textViewEndTimePickerTitle = textViewEndTimePickerTitle;
    this.textViewLabel = textViewLabel;
    this.textViewStartTimePickerTitle = textViewStartTimePickerTitle;
    this.timepickerEnd = timepickerEnd;
    this.timepickerStart = timepickerStart;
    this.titleEndSeparator = titleEndSeparator;
    this.titleStartSeparator = titleStartSeparator;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
    // view is not attached anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes. attachToRoot is always false here, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_booking_room, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The one-argument overload passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so when a check fails, id still holds the one
    // not found. For example, if btn_set_end is absent, the first three lookups succeed, the
    // fourth breaks out with id equal to R.id.btn_set_end, and no later view is searched.
    missingId: {
      id = R.id.btn_cancel_end;
      FFTextView btnCancelEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEnd == null) {
        break missingId;
      }

      id = R.id.btn_cancel_start;
      FFTextView btnCancelStart = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelStart == null) {
        break missingId;
      }

      id = R.id.btn_set_end;
      FFTextView btnSetEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetEnd == null) {
        break missingId;
      }

      id = R.id.btn_set_start;
      FFTextView btnSetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSetStart == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      ConstraintLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      ConstraintLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      // An include is looked up as a plain View by its include id and only then handed to the
      // nested binding. If the nested bind throws for one of its own children, that exception
      // passes out of this method unchanged, since nothing here catches it.
      id = R.id.layout_sub_main;
      View layoutSubMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubMain == null) {
        break missingId;
      }
      BookingFilterLayoutBinding binding_layoutSubMain = BookingFilterLayoutBinding.bind(layoutSubMain);

      id = R.id.layout_upper_tab;
      View layoutUpperTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpperTab == null) {
        break missingId;
      }
      UpperTabBinding binding_layoutUpperTab = UpperTabBinding.bind(layoutUpperTab);

      id = R.id.middle_end_blank;
      View middleEndBlank = ViewBindings.findChildViewById(rootView, id);
      if (middleEndBlank == null) {
        break missingId;
      }

      id = R.id.middle_start_blank;
      View middleStartBlank = ViewBindings.findChildViewById(rootView, id);
      if (middleStartBlank == null) {
        break missingId;
      }

      id = R.id.progressbar_rooms;
      ProgressBar progressbarRooms = ViewBindings.findChildViewById(rootView, id);
      if (progressbarRooms == null) {
        break missingId;
      }

      id = R.id.separator_end;
      View separatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (separatorEnd == null) {
        break missingId;
      }

      id = R.id.separator_start;
      View separatorStart = ViewBindings.findChildViewById(rootView, id);
      if (separatorStart == null) {
        break missingId;
      }

      id = R.id.tabLayout_categories;
      TabLayout tabLayoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCategories == null) {
        break missingId;
      }

      id = R.id.textView_end_time_picker_title;
      FFTextView textViewEndTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTimePickerTitle == null) {
        break missingId;
      }

      id = R.id.textView_label;
      FFTextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textView_start_time_picker_title;
      FFTextView textViewStartTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTimePickerTitle == null) {
        break missingId;
      }

      id = R.id.timepicker_end;
      TimePicker timepickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (timepickerEnd == null) {
        break missingId;
      }

      id = R.id.timepicker_start;
      TimePicker timepickerStart = ViewBindings.findChildViewById(rootView, id);
      if (timepickerStart == null) {
        break missingId;
      }

      id = R.id.title_end_separator;
      View titleEndSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleEndSeparator == null) {
        break missingId;
      }

      id = R.id.title_start_separator;
      View titleStartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleStartSeparator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Passing a root of another type
      // to bind raises ClassCastException here, and only after every child lookup has succeeded.
      return new FragmentBookingRoomBinding((ConstraintLayout) rootView, btnCancelEnd,
          btnCancelStart, btnSetEnd, btnSetStart, layoutEndTime, layoutStartTime,
          binding_layoutSubMain, binding_layoutUpperTab, middleEndBlank, middleStartBlank,
          progressbarRooms, separatorEnd, separatorStart, tabLayoutCategories,
          textViewEndTimePickerTitle, textViewLabel, textViewStartTimePickerTitle, timepickerEnd,
          timepickerStart, titleEndSeparator, titleStartSeparator, toolbar, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/btn_set_end rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

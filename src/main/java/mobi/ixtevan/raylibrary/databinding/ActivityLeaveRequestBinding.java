/*
 * Holds typed references to the views of the leave request layout, so callers reach them without
 * repeated lookups. Instances come only from bind, called directly or through either inflate
 * overload. inflate builds the view tree from the layout resource, optionally adds it to a parent,
 * and hands the tree to bind. bind looks up fifteen child views by id in a fixed order and passes
 * them with the LinearLayout root to the private constructor, or throws naming the first id it
 * could not find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Every field is final, assigned once in the constructor, and non-null, because bind never
 * constructs an instance while any lookup has returned null.
 */
public final class ActivityLeaveRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton buttonLeaveRequest;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout layoutFirstDay;

  @NonNull
  public final LinearLayout layoutLastDay;

  @NonNull
  public final ProgressBar progressbarLeaveRequest;

  @NonNull
  public final FFTextView textViewDaysPending;

  @NonNull
  public final FFTextView textViewDaysRequesting;

  @NonNull
  public final FFTextView textViewFirstDay;

  @NonNull
  public final FFTextView textViewFirstFullDay;

  @NonNull
  public final FFTextView textViewFirstHalfDayAm;

  @NonNull
  public final FFTextView textViewFirstHalfDayPm;

  @NonNull
  public final FFTextView textViewLastDay;

  @NonNull
  public final FFTextView textViewLastFullDay;

  @NonNull
  public final FFTextView textViewLastHalfDayAm;

  @NonNull
  public final FFTextView textViewLastHalfDayPm;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument; it only stores the references.
   */
  private ActivityLeaveRequestBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton buttonLeaveRequest, @NonNull CalendarView calendarView,
      @NonNull LinearLayout layoutFirstDay, @NonNull LinearLayout layoutLastDay,
      @NonNull ProgressBar progressbarLeaveRequest, @NonNull FFTextView textViewDaysPending,
      @NonNull FFTextView textViewDaysRequesting, @NonNull FFTextView textViewFirstDay,
      @NonNull FFTextView textViewFirstFullDay, @NonNull FFTextView textViewFirstHalfDayAm,
      @NonNull FFTextView textViewFirstHalfDayPm, @NonNull FFTextView textViewLastDay,
      @NonNull FFTextView textViewLastFullDay, @NonNull FFTextView textViewLastHalfDayAm,
      @NonNull FFTextView textViewLastHalfDayPm) {
    this.rootView = rootView;
    this.buttonLeaveRequest = buttonLeaveRequest;
    this.calendarView = calendarView;
    this.layoutFirstDay = layoutFirstDay;
    this.layoutLastDay = layoutLastDay;
    this.progressbarLeaveRequest = progressbarLeaveRequest;
    this.textViewDaysPending = textViewDaysPending;
    this.textViewDaysRequesting = textViewDaysRequesting;
    this.textViewFirstDay = textViewFirstDay;
    this.textViewFirstFullDay = textViewFirstFullDay;
    this.textViewFirstHalfDayAm = textViewFirstHalfDayAm;
    this.textViewFirstHalfDayPm = textViewFirstHalfDayPm;
    this.textViewLastDay = textViewLastDay;
    this.textViewLastFullDay = textViewLastFullDay;
    this.textViewLastHalfDayAm = textViewLastHalfDayAm;
    this.textViewLastHalfDayPm = textViewLastHalfDayPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params until
   * the caller adds the view to a container.
   */
  @NonNull
  public static ActivityLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root itself;
   * a non-null parent still supplies the layout params during inflation. Passing attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; rootView is cast to LinearLayout only at the
   * end, so a root of another type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityLeaveRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a failed lookup breaks out, id still
    // names that view. The order of the steps decides which id is reported: with both calendarView
    // and textView_last_day absent, only calendarView is named.
    missingId: {
      id = R.id.button_leave_request;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // that null is the only failure this block checks.
      FFButton buttonLeaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveRequest == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.layout_first_day;
      LinearLayout layoutFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstDay == null) {
        break missingId;
      }

      id = R.id.layout_last_day;
      LinearLayout layoutLastDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastDay == null) {
        break missingId;
      }

      id = R.id.progressbar_leave_request;
      ProgressBar progressbarLeaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLeaveRequest == null) {
        break missingId;
      }

      id = R.id.textView_days_pending;
      FFTextView textViewDaysPending = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaysPending == null) {
        break missingId;
      }

      id = R.id.textView_days_requesting;
      FFTextView textViewDaysRequesting = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaysRequesting == null) {
        break missingId;
      }

      id = R.id.textView_first_day;
      FFTextView textViewFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstDay == null) {
        break missingId;
      }

      id = R.id.textView_first_full_day;
      FFTextView textViewFirstFullDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstFullDay == null) {
        break missingId;
      }

      id = R.id.textView_first_half_day_am;
      FFTextView textViewFirstHalfDayAm = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstHalfDayAm == null) {
        break missingId;
      }

      id = R.id.textView_first_half_day_pm;
      FFTextView textViewFirstHalfDayPm = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstHalfDayPm == null) {
        break missingId;
      }

      id = R.id.textView_last_day;
      FFTextView textViewLastDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastDay == null) {
        break missingId;
      }

      id = R.id.textView_last_full_day;
      FFTextView textViewLastFullDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastFullDay == null) {
        break missingId;
      }

      id = R.id.textView_last_half_day_am;
      FFTextView textViewLastHalfDayAm = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastHalfDayAm == null) {
        break missingId;
      }

      id = R.id.textView_last_half_day_pm;
      FFTextView textViewLastHalfDayPm = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastHalfDayPm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ActivityLeaveRequestBinding((LinearLayout) rootView, buttonLeaveRequest,
          calendarView, layoutFirstDay, layoutLastDay, progressbarLeaveRequest, textViewDaysPending,
          textViewDaysRequesting, textViewFirstDay, textViewFirstFullDay, textViewFirstHalfDayAm,
          textViewFirstHalfDayPm, textViewLastDay, textViewLastFullDay, textViewLastHalfDayAm,
          textViewLastHalfDayPm);
    }
    // getResourceName returns the full package:type/entry name, so a missing calendar gives a
    // message ending in id/calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

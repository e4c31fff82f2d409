/*
 * Binds the leave request details layout: approve and decline buttons, an approval list, a
 * separator, and text views for type, status, dates and days off. inflate creates the tree and
 * calls bind, which looks up every view by id. The binding is constructed only if all fourteen
 * views are present; a missing view ends in an exception naming its id. getRoot returns the
 * LinearLayout root, while the fields give typed access to the children.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityLeaveDetailsRequestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton buttonLeaveRequestApprove;

  @NonNull
  public final FFButton buttonLeaveRequestDecline;

  @NonNull
  public final View fromToSeparator;

  /**
   * Only the RecyclerView reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewApproval;

  @NonNull
  public final FFTextView textViewAbsenceType;

  @NonNull
  public final FFTextView textViewCancellation;

  @NonNull
  public final FFTextView textViewCancellationTitle;

  @NonNull
  public final FFTextView textViewDateRequested;

  @NonNull
  public final FFTextView textViewFrom;

  @NonNull
  public final FFTextView textViewFromTitle;

  @NonNull
  public final FFTextView textViewStatus;

  @NonNull
  public final FFTextView textViewTo;

  @NonNull
  public final FFTextView textViewToTitle;

  @NonNull
  public final FFTextView textViewTotalDaysOff;

  /**
   * Private, so only bind calls it, after all fourteen lookups succeed; each field therefore holds
   * a non-null view.
   */
  private ActivityLeaveDetailsRequestBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton buttonLeaveRequestApprove, @NonNull FFButton buttonLeaveRequestDecline,
      @NonNull View fromToSeparator, @NonNull RecyclerView recyclerViewApproval,
      @NonNull FFTextView textViewAbsenceType, @NonNull FFTextView textViewCancellation,
      @NonNull FFTextView textViewCancellationTitle, @NonNull FFTextView textViewDateRequested,
      @NonNull FFTextView textViewFrom, @NonNull FFTextView textViewFromTitle,
      @NonNull FFTextView textViewStatus, @NonNull FFTextView textViewTo,
      @NonNull FFTextView textViewToTitle, @NonNull FFTextView textViewTotalDaysOff) {
    this.rootView = rootView;
    this.buttonLeaveRequestApprove = buttonLeaveRequestApprove;
    this.buttonLeaveRequestDecline = buttonLeaveRequestDecline;
    this.fromToSeparator = fromToSeparator;
    this.recyclerViewApproval = recyclerViewApproval;
    this.textViewAbsenceType = textViewAbsenceType;
    this.textViewCancellation = textViewCancellation;
    this.textViewCancellationTitle = textViewCancellationTitle;
    this.textViewDateRequested = textViewDateRequested;
    this.textViewFrom = textViewFrom;
    this.textViewFromTitle = textViewFromTitle;
    this.textViewStatus = textViewStatus;
    this.textViewTo = textViewTo;
    this.textViewToTitle = textViewToTitle;
    this.textViewTotalDaysOff = textViewTotalDaysOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityLeaveDetailsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveDetailsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams for
    // that parent while still returning the root itself; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_leave_details_request, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view tree inflated elsewhere, as long as its root is a LinearLayout and its tree
   * holds all fourteen ids.
   */
  @NonNull
  public static ActivityLeaveDetailsRequestBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Every failed lookup breaks to the error path below. Checks run in field order, so when
    // several views are absent only the first is named; for example, button_leave_request_approve
    // is reported before textView_status.
    missingId: {
      id = R.id.button_leave_request_approve;
      // The declared type fixes the cast of the returned view, so a view with this id but another
      // class throws ClassCastException instead of reaching the null check.
      FFButton buttonLeaveRequestApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveRequestApprove == null) {
        break missingId;
      }

      id = R.id.button_leave_request_decline;
      FFButton buttonLeaveRequestDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveRequestDecline == null) {
        break missingId;
      }

      id = R.id.from_to_separator;
      View fromToSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fromToSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerView_approval;
      RecyclerView recyclerViewApproval = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApproval == null) {
        break missingId;
      }

      id = R.id.textView_absence_type;
      FFTextView textViewAbsenceType = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbsenceType == null) {
        break missingId;
      }

      id = R.id.textView_cancellation;
      FFTextView textViewCancellation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancellation == null) {
        break missingId;
      }

      id = R.id.textView_cancellation_title;
      FFTextView textViewCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancellationTitle == null) {
        break missingId;
      }

      id = R.id.textView_date_requested;
      FFTextView textViewDateRequested = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateRequested == null) {
        break missingId;
      }

      id = R.id.textView_from;
      FFTextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.textView_from_title;
      FFTextView textViewFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromTitle == null) {
        break missingId;
      }

      id = R.id.textView_status;
      FFTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textView_to;
      FFTextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      id = R.id.textView_to_title;
      FFTextView textViewToTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToTitle == null) {
        break missingId;
      }

      id = R.id.textView_total_days_off;
      FFTextView textViewTotalDaysOff = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDaysOff == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast to LinearLayout throws ClassCastException for
      // any other root type.
      return new ActivityLeaveDetailsRequestBinding((LinearLayout) rootView,
          buttonLeaveRequestApprove, buttonLeaveRequestDecline, fromToSeparator,
          recyclerViewApproval, textViewAbsenceType, textViewCancellation, textViewCancellationTitle,
          textViewDateRequested, textViewFrom, textViewFromTitle, textViewStatus, textViewTo,
          textViewToTitle, textViewTotalDaysOff);
    }
    // Looks up the resource name of the failed id, in package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

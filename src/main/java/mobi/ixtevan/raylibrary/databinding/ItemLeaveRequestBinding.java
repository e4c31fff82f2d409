/*
 * Gives typed access to the views of the item_leave_request layout. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up eleven child views in a fixed order and
 * quits at the first one that is absent. The root LinearLayout itself fills one more field. Every
 * field is final and set once in the private constructor, so a binding always points at the views
 * it found at bind time.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemLeaveRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton arrowButton;

  @NonNull
  public final FFButton buttonRequest;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout layoutDays;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutLeaveRequestItem;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final FFTextView textViewCarryOver;

  @NonNull
  public final FFTextView textViewDaysApproved;

  @NonNull
  public final FFTextView textViewDaysRemaining;

  @NonNull
  public final FFTextView textViewDaysTotal;

  @NonNull
  public final FFTextView textViewLeaveRequestTitle;

  @NonNull
  public final FFTextView textViewPendingDays;

  /**
   * Private, so instances come only from bind, after every looked-up argument has passed its null
   * check.
   */
  private ItemLeaveRequestBinding(@NonNull LinearLayout rootView, @NonNull FFButton arrowButton,
      @NonNull FFButton buttonRequest, @NonNull ConstraintLayout constraintLayout,
      @NonNull RelativeLayout layoutDays, @NonNull LinearLayout layoutLeaveRequestItem,
      @NonNull LinearLayout layoutTotal, @NonNull FFTextView textViewCarryOver,
      @NonNull FFTextView textViewDaysApproved, @NonNull FFTextView textViewDaysRemaining,
      @NonNull FFTextView textViewDaysTotal, @NonNull FFTextView textViewLeaveRequestTitle,
      @NonNull FFTextView textViewPendingDays) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.buttonRequest = buttonRequest;
    this.constraintLayout = constraintLayout;
    this.layoutDays = layoutDays;
    this.layoutLeaveRequestItem = layoutLeaveRequestItem;
    this.layoutTotal = layoutTotal;
    this.textViewCarryOver = textViewCarryOver;
    this.textViewDaysApproved = textViewDaysApproved;
    this.textViewDaysRemaining = textViewDaysRemaining;
    this.textViewDaysTotal = textViewDaysTotal;
    this.textViewLeaveRequestTitle = textViewLeaveRequestTitle;
    this.textViewPendingDays = textViewPendingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the parent's layout
    // params while still handing the root itself to bind. A null parent combined with
    // attachToParent set to true makes addView fail.
    View root = inflater.inflate(R.layout.item_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveRequestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order. For example, if arrow_button and button_request are present
      // but constraintLayout is absent, id still holds R.id.constraintLayout when the break fires,
      // and that name is what the exception reports.
      id = R.id.arrow_button;
      FFButton arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.button_request;
      FFButton buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layout_days;
      RelativeLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      // The root stands in for this field. findChildViewById searches only below the root, so
      // looking the root up by its own id would miss it. id is left unchanged because this step
      // cannot fail.
      LinearLayout layoutLeaveRequestItem = (LinearLayout) rootView;

      id = R.id.layout_total;
      // A child of the wrong class under this id throws ClassCastException at the assignment,
      // because the generic lookup takes its type from the variable.
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.textView_carry_over;
      FFTextView textViewCarryOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarryOver == null) {
        break missingId;
      }

      id = R.id.textView_days_approved;
      FFTextView textViewDaysApproved = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaysApproved == null) {
        break missingId;
      }

      id = R.id.textView_days_remaining;
      FFTextView textViewDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaysRemaining == null) {
        break missingId;
      }

      id = R.id.textView_days_total;
      FFTextView textViewDaysTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaysTotal == null) {
        break missingId;
      }

      id = R.id.textView_leave_request_title;
      FFTextView textViewLeaveRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaveRequestTitle == null) {
        break missingId;
      }

      id = R.id.textView_pending_days;
      FFTextView textViewPendingDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingDays == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for the layoutLeaveRequestItem taken
      // earlier, and both refer to the same LinearLayout. A root of any other type throws
      // ClassCastException before this line.
      return new ItemLeaveRequestBinding((LinearLayout) rootView, arrowButton, buttonRequest,
          constraintLayout, layoutDays, layoutLeaveRequestItem, layoutTotal, textViewCarryOver,
          textViewDaysApproved, textViewDaysRemaining, textViewDaysTotal, textViewLeaveRequestTitle,
          textViewPendingDays);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

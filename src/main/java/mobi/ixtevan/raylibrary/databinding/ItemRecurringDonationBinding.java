/*
 * Binds an item_recurring_donation view: a RelativeLayout root holding five FFTextView children
 * and a separator view. bind resolves them by id in this order: amount, center name, deactivate,
 * status, next date, separator. It gives up at the first missing one with a NullPointerException
 * naming that id. relativeLayoutRecurringDonation is the root itself rather than a searched child,
 * so it and getRoot refer to the same layout. The inflate overloads only create the hierarchy,
 * optionally add it to a parent, and defer to bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemRecurringDonationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRecurringDonation;

  @NonNull
  public final FFTextView textViewAmountDonated;

  @NonNull
  public final FFTextView textViewCenterName;

  @NonNull
  public final FFTextView textViewDeactivateDonation;

  @NonNull
  public final FFTextView textViewDonationStatus;

  @NonNull
  public final FFTextView textViewNextDonationDate;

  @NonNull
  public final View viewSeparator;

  /**
   * Five parameters share the FFTextView type, so the argument order in bind must follow this list
   * exactly. A swap would still compile but put the wrong text view in each field.
   */
  private ItemRecurringDonationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutRecurringDonation,
      @NonNull FFTextView textViewAmountDonated, @NonNull FFTextView textViewCenterName,
      @NonNull FFTextView textViewDeactivateDonation, @NonNull FFTextView textViewDonationStatus,
      @NonNull FFTextView textViewNextDonationDate, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.relativeLayoutRecurringDonation = relativeLayoutRecurringDonation;
    this.textViewAmountDonated = textViewAmountDonated;
    this.textViewCenterName = textViewCenterName;
    this.textViewDeactivateDonation = textViewDeactivateDonation;
    this.textViewDonationStatus = textViewDonationStatus;
    this.textViewNextDonationDate = textViewNextDonationDate;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root that bind needs. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recurring_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringDonationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before any lookup, and without one, because findChildViewById only searches
      // children. This cast can throw but cannot break the block.
      RelativeLayout relativeLayoutRecurringDonation = (RelativeLayout) rootView;

      // The ids here mix text_view_ and textView_ prefixes, and each must match the layout exactly
      // or its lookup returns null.
      id = R.id.text_view_amount_donated;
      FFTextView textViewAmountDonated = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountDonated == null) {
        break missingId;
      }

      id = R.id.text_view_center_name;
      FFTextView textViewCenterName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenterName == null) {
        break missingId;
      }

      id = R.id.textView_deactivate_donation;
      FFTextView textViewDeactivateDonation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeactivateDonation == null) {
        break missingId;
      }

      id = R.id.text_view_donation_status;
      FFTextView textViewDonationStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewDonationStatus == null) {
        break missingId;
      }

      id = R.id.text_view_next_donation_date;
      FFTextView textViewNextDonationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextDonationDate == null) {
        break missingId;
      }

      // The separator is checked last, so it is reported only when all five texts exist.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemRecurringDonationBinding((RelativeLayout) rootView,
          relativeLayoutRecurringDonation, textViewAmountDonated, textViewCenterName,
          textViewDeactivateDonation, textViewDonationStatus, textViewNextDonationDate,
          viewSeparator);
    }
    // Example: a layout without the status text passes the first three lookups and breaks at
    // text_view_donation_status, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one lease invoice row: title, amount, date and status texts, plus a LinearLayout status
 * badge holding its own text, all under a ConstraintLayout root. inflate creates the view tree
 * without attaching it, optionally adds it to the parent, and hands it to bind. bind looks up the
 * six ids in a fixed order and builds the binding only after all of them are found. Otherwise it
 * throws a NullPointerException naming the first id it missed.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for item_lease_invoice.
 */
public final class ItemLeaseInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceStatus;

  @NonNull
  public final LinearLayout statusBadge;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemLeaseInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView invoiceTitle, @NonNull TextView invoiceAmount, @NonNull TextView invoiceDate, @NonNull TextView invoiceStatus, @NonNull LinearLayout statusBadge, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.invoiceTitle = invoiceTitle;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDate = invoiceDate;
    this.invoiceStatus = invoiceStatus;
    this.statusBadge = statusBadge;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root, which bind needs;
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_lease_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaseInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each failure leaves its id in id. A layout missing both
    // invoice_date and status_text reports invoice_date.
    missingId: {
      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      TextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_status;
      TextView invoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatus == null) {
        break missingId;
      }

      id = R.id.status_badge;
      // findChildViewById is generic, so the assignment casts: a view with this id that is not a
      // LinearLayout throws a ClassCastException here, not the NullPointerException below.
      LinearLayout statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemLeaseInvoiceBinding((ConstraintLayout) rootView, invoiceTitle, invoiceAmount, invoiceDate, invoiceStatus, statusBadge, statusText);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the typed view fields and the bound invoice variable for the item_invoice data-binding
 * layout, and leaves setInvoice and the actual view updates to a concrete subclass. Every inflate
 * and bind overload funnels into ViewDataBinding, which inflates or binds the layout and returns
 * the matching concrete instance. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;

public abstract class ItemInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView dateInfoText;

  @NonNull
  public final ConstraintLayout invoiceLayout;

  @NonNull
  public final TextView invoiceTitleText;

  @NonNull
  public final Chip paymentInfoChip;

  @NonNull
  public final TextView reviewText;

  @Bindable
  protected InvoiceNew mInvoice;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, ImageView arrowRight, TextView dateInfoText,
      ConstraintLayout invoiceLayout, TextView invoiceTitleText, Chip paymentInfoChip,
      TextView reviewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.arrowRight = arrowRight;
    this.dateInfoText = dateInfoText;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitleText = invoiceTitleText;
    this.paymentInfoChip = paymentInfoChip;
    this.reviewText = reviewText;
  }

  /**
   * The implementation stores the invoice and schedules a rebind. The views change when pending
   * bindings run, not inside this call.
   */
  public abstract void setInvoice(@Nullable InvoiceNew invoice);

  @Nullable
  public InvoiceNew getInvoice() {
    return mInvoice;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, null, false, component);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an item_invoice layout, because
    // ViewDataBinding.bind picks the binding class from the layout ID passed here.
    return (ItemInvoiceBinding)bind(component, view, R.layout.item_invoice);
  }
}

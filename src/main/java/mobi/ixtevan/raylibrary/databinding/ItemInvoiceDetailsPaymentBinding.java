/*
 * Declares the views of one invoice payment row (amount, date, divider, info chip and title) and
 * one bindable InvoicePayment that its layout expressions read. setInvoicePayment is abstract, so
 * the subclass decides when and how the views change. getInvoicePayment returns the stored value.
 * The inflate overloads go through ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads go through ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil's default component, which is null unless one was set.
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
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment;

/**
 * Data binding base for item_invoice_details_payment; the Impl subclass fills the view fields and binds the variables.
 */
public abstract class ItemInvoiceDetailsPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView dateInfoText;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider divider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout invoiceLayout;

  @NonNull
  public final com.google.android.material.chip.Chip paymentInfoChip;

  @NonNull
  public final android.widget.TextView paymentTitleText;

  @Bindable
  protected InvoicePayment mInvoicePayment;

  /**
   * The six view arguments come from the inflated layout and are stored once in final fields.
   * _localFieldCount is the number of observable values the subclass tracks.
   */
  protected ItemInvoiceDetailsPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, android.widget.TextView dateInfoText, com.google.android.material.divider.MaterialDivider divider, androidx.constraintlayout.widget.ConstraintLayout invoiceLayout, com.google.android.material.chip.Chip paymentInfoChip, android.widget.TextView paymentTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateInfoText = dateInfoText;
    this.divider = divider;
    this.invoiceLayout = invoiceLayout;
    this.paymentInfoChip = paymentInfoChip;
    this.paymentTitleText = paymentTitleText;
  }

  /**
   * Abstract: the effect of a new payment, including null, depends on the subclass.
   */
  public abstract void setInvoicePayment(@Nullable InvoicePayment invoicePayment);

  @Nullable
  public InvoicePayment getInvoicePayment() {
    return mInvoicePayment;
  }

  @NonNull
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this is the overload to use when no custom component is
    // in play.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for attaching only when attachToRoot is true; otherwise it is only a
    // source of layout params.
    return ViewDataBinding.<ItemInvoiceDetailsPaymentBinding>inflateInternal(inflater, R.layout.item_invoice_details_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemInvoiceDetailsPaymentBinding>inflateInternal(inflater, R.layout.item_invoice_details_payment, null, false, component);
  }

  @NonNull
  public static ItemInvoiceDetailsPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of view under this layout id. The cast fails if view
    // came from a different layout.
    return (ItemInvoiceDetailsPaymentBinding)bind(component, view, R.layout.item_invoice_details_payment);
  }
}

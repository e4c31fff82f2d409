/*
 * Declares the typed views of an invoice line row and its two bindable variables, the line item
 * and a currency string, which the layout's expressions read. The setters are abstract, so a
 * subclass decides how new values reach the views. The getters only return the stored fields.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id, and DataBindingUtil's default component is passed when the caller gives none.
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
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem;

/**
 * Data binding base for item_invoice_details_item; the Impl subclass fills the view fields and binds the variables.
 */
public abstract class ItemInvoiceDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout invoiceLayout;

  @NonNull
  public final android.widget.TextView invoiceTitleText;

  @NonNull
  public final android.widget.TextView itemCountText;

  @Bindable
  protected LineItem mLineItem;

  /**
   * Backing field for getCurrency. It may be null until a currency is set.
   */
  @Bindable
  protected String mCurrency;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The view arguments
   * are views already found in the inflated layout; they are stored once in final fields.
   */
  protected ItemInvoiceDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, androidx.constraintlayout.widget.ConstraintLayout invoiceLayout, android.widget.TextView invoiceTitleText, android.widget.TextView itemCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitleText = invoiceTitleText;
    this.itemCountText = itemCountText;
  }

  /**
   * Abstract: what a new line item does to the views depends on the subclass, while getLineItem
   * returns whatever is held in mLineItem.
   */
  public abstract void setLineItem(@Nullable LineItem lineItem);

  @Nullable
  public LineItem getLineItem() {
    return mLineItem;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemInvoiceDetailsItemBinding>inflateInternal(inflater, R.layout.item_invoice_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root carries no layout params
    // from a container.
    return ViewDataBinding.<ItemInvoiceDetailsItemBinding>inflateInternal(inflater, R.layout.item_invoice_details_item, null, false, component);
  }

  @NonNull
  public static ItemInvoiceDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for view. The cast holds only if
    // view was inflated from item_invoice_details_item.
    return (ItemInvoiceDetailsItemBinding)bind(component, view, R.layout.item_invoice_details_item);
  }
}

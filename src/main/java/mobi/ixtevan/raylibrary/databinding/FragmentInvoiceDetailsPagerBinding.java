/*
 * Declares the typed holder for the invoice details pager layout: one final field per view with an
 * id, the bound InvoiceDetailsViewModel, and static factories that inflate or bind that layout. A
 * subclass resolves the views and passes them to the protected constructor, and it supplies
 * setViewModel and the rebinding logic. Callers obtain an instance through inflate or bind, set a
 * view model, and then read the view fields directly. All inflate and bind routes lead to
 * ViewDataBinding with R.layout.fragment_invoice_details_pager, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel;

public abstract class FragmentInvoiceDetailsPagerBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's lifetime.
   */
  @NonNull
  public final TextView amountDueLabelText;

  @NonNull
  public final TextView amountDueReceiptLabelText;

  @NonNull
  public final TextView amountDueReceiptValueText;

  @NonNull
  public final TextView amountDueText;

  @NonNull
  public final TextView amountPaidLabelText;

  @NonNull
  public final TextView amountPaidValueText;

  @NonNull
  public final TextView billToLabelText;

  @NonNull
  public final TextView billToText;

  @NonNull
  public final TextView descriptionLabelText;

  @NonNull
  public final TextView discountAmountLabelText;

  @NonNull
  public final TextView discountAmountValueText;

  @NonNull
  public final TextView discountPercentLabelText;

  @NonNull
  public final TextView discountPercentValueText;

  @NonNull
  public final TextView dueDateLabelText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView grossLabelText;

  @NonNull
  public final TextView grossValueText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView invoiceIdText;

  @NonNull
  public final TextView invoiceNumberLabelText;

  @NonNull
  public final TextView invoiceNumberText;

  @NonNull
  public final TextView issueByLabelText;

  @NonNull
  public final TextView issueByText;

  @NonNull
  public final TextView issueDateLabelText;

  @NonNull
  public final TextView issueDateText;

  /**
   * The only field of the project's own RecyclerWithLoaderView type; the rest are platform or
   * Material views.
   */
  @NonNull
  public final RecyclerWithLoaderView itemsRecycler;

  @NonNull
  public final TextView itemsTotalLabelText;

  @NonNull
  public final TextView netLabelText;

  @NonNull
  public final TextView netValueText;

  /**
   * The two Chip fields sit apart in the constructor's parameter list because parameters follow
   * alphabetical name order, not view type.
   */
  @NonNull
  public final Chip paymentInfoChip;

  /**
   * Four dividers are held even though nothing in this class reads them; subclasses and callers
   * may.
   */
  @NonNull
  public final MaterialDivider separatorView;

  @NonNull
  public final MaterialDivider separatorView2;

  @NonNull
  public final MaterialDivider separatorView3;

  @NonNull
  public final MaterialDivider separatorView4;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final TextView termsLabelText;

  @NonNull
  public final TextView termsValueText;

  @NonNull
  public final TextView totalLabelText;

  @NonNull
  public final TextView totalValueText;

  @NonNull
  public final TextView vatAmountLabelText;

  @NonNull
  public final TextView vatAmountValueText;

  @NonNull
  public final TextView vatPercentLabelText;

  @NonNull
  public final TextView vatPercentValueText;

  @Bindable
  protected InvoiceDetailsViewModel mViewModel;

  /**
   * After the count, parameters follow alphabetical field order. A subclass must pass views in
   * exactly this order, because most share the TextView type and a swap would still compile yet
   * bind the wrong view.
   */
  protected FragmentInvoiceDetailsPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountDueLabelText, TextView amountDueReceiptLabelText,
      TextView amountDueReceiptValueText, TextView amountDueText, TextView amountPaidLabelText,
      TextView amountPaidValueText, TextView billToLabelText, TextView billToText,
      TextView descriptionLabelText, TextView discountAmountLabelText,
      TextView discountAmountValueText, TextView discountPercentLabelText,
      TextView discountPercentValueText, TextView dueDateLabelText, TextView dueDateText,
      TextView grossLabelText, TextView grossValueText, ConstraintLayout headerLayout,
      TextView invoiceIdText, TextView invoiceNumberLabelText, TextView invoiceNumberText,
      TextView issueByLabelText, TextView issueByText, TextView issueDateLabelText,
      TextView issueDateText, RecyclerWithLoaderView itemsRecycler, TextView itemsTotalLabelText,
      TextView netLabelText, TextView netValueText, Chip paymentInfoChip,
      MaterialDivider separatorView, MaterialDivider separatorView2, MaterialDivider separatorView3,
      MaterialDivider separatorView4, Chip statusChip, TextView termsLabelText,
      TextView termsValueText, TextView totalLabelText, TextView totalValueText,
      TextView vatAmountLabelText, TextView vatAmountValueText, TextView vatPercentLabelText,
      TextView vatPercentValueText) {
    // The super call must come first; _localFieldCount sizes the slots the base class uses for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDueLabelText = amountDueLabelText;
    this.amountDueReceiptLabelText = amountDueReceiptLabelText;
    this.amountDueReceiptValueText = amountDueReceiptValueText;
    this.amountDueText = amountDueText;
    this.amountPaidLabelText = amountPaidLabelText;
    this.amountPaidValueText = amountPaidValueText;
    this.billToLabelText = billToLabelText;
    this.billToText = billToText;
    this.descriptionLabelText = descriptionLabelText;
    this.discountAmountLabelText = discountAmountLabelText;
    this.discountAmountValueText = discountAmountValueText;
    this.discountPercentLabelText = discountPercentLabelText;
    this.discountPercentValueText = discountPercentValueText;
    this.dueDateLabelText = dueDateLabelText;
    this.dueDateText = dueDateText;
    this.grossLabelText = grossLabelText;
    this.grossValueText = grossValueText;
    this.headerLayout = headerLayout;
    this.invoiceIdText = invoiceIdText;
    this.invoiceNumberLabelText = invoiceNumberLabelText;
    this.invoiceNumberText = invoiceNumberText;
    this.issueByLabelText = issueByLabelText;
    this.issueByText = issueByText;
    this.issueDateLabelText = issueDateLabelText;
    this.issueDateText = issueDateText;
    this.itemsRecycler = itemsRecycler;
    this.itemsTotalLabelText = itemsTotalLabelText;
    this.netLabelText = netLabelText;
    this.netValueText = netValueText;
    this.paymentInfoChip = paymentInfoChip;
    this.separatorView = separatorView;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.separatorView4 = separatorView4;
    this.statusChip = statusChip;
    this.termsLabelText = termsLabelText;
    this.termsValueText = termsValueText;
    this.totalLabelText = totalLabelText;
    this.totalValueText = totalValueText;
    this.vatAmountLabelText = vatAmountLabelText;
    this.vatAmountValueText = vatAmountValueText;
    this.vatPercentLabelText = vatPercentLabelText;
    this.vatPercentValueText = vatPercentValueText;
  }

  /**
   * Abstract so the subclass can store the model, mark its bindings dirty and request a rebind in
   * one step.
   */
  public abstract void setViewModel(@Nullable InvoiceDetailsViewModel viewModel);

  @Nullable
  public InvoiceDetailsViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentInvoiceDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_details_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there is no container to take layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentInvoiceDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_details_pager, null, false, component);
  }

  @NonNull
  public static FragmentInvoiceDetailsPagerBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a fragment's root, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceDetailsPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by layout id; the cast assumes the view came from
    // fragment_invoice_details_pager.
    return (FragmentInvoiceDetailsPagerBinding)bind(component, view, R.layout.fragment_invoice_details_pager);
  }
}

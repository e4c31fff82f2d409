/*
 * Declares eleven view fields and an InvoiceDetailsViewModel slot for
 * fragment_invoice_payments_pager as an abstract ViewDataBinding. A subclass passes the views to
 * the protected constructor and implements setViewModel. Static factories inflate or bind the
 * layout through ViewDataBinding with this layout id. The non-deprecated ones use
 * DataBindingUtil's default component. The model type is the same one
 * FragmentInvoiceDetailsBinding holds.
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

/**
 * Data binding base for fragment_invoice_payments_pager; the Impl subclass fills the view fields and binds the variables.
 */
public abstract class FragmentInvoicePaymentsPagerBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, matching the constructor's parameter order.
   */
  @NonNull
  public final android.widget.TextView amountDueLabelText;

  @NonNull
  public final android.widget.TextView amountDueText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final android.widget.TextView invoiceIdText;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final com.google.android.material.chip.Chip paymentInfoChip;

  @NonNull
  public final android.widget.TextView paymentsLabelText;

  /**
   * Typed as the project's RecyclerWithLoaderView rather than a plain RecyclerView, so callers
   * reach the list through that class.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView paymentsRecycler;

  @NonNull
  public final android.widget.TextView proofText;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider separatorView;

  @NonNull
  public final com.google.android.material.chip.Chip statusChip;

  /**
   * Starts null and is filled by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel mViewModel;

  /**
   * The eleven views are assigned positionally. Several share the TextView or Chip type, so a
   * swapped argument would compile but point a field at the wrong view.
   */
  protected FragmentInvoicePaymentsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountDueLabelText, android.widget.TextView amountDueText, androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.widget.TextView invoiceIdText, android.widget.TextView noDataText, com.google.android.material.chip.Chip paymentInfoChip, android.widget.TextView paymentsLabelText, mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView paymentsRecycler, android.widget.TextView proofText, com.google.android.material.divider.MaterialDivider separatorView, com.google.android.material.chip.Chip statusChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDueLabelText = amountDueLabelText;
    this.amountDueText = amountDueText;
    this.headerLayout = headerLayout;
    this.invoiceIdText = invoiceIdText;
    this.noDataText = noDataText;
    this.paymentInfoChip = paymentInfoChip;
    this.paymentsLabelText = paymentsLabelText;
    this.paymentsRecycler = paymentsRecycler;
    this.proofText = proofText;
    this.separatorView = separatorView;
    this.statusChip = statusChip;
  }

  /**
   * Abstract; the subclass decides whether assigning the model schedules new bindings.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers need no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_invoice_payments_pager and returns the binding for it.
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentInvoicePaymentsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_payments_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the returned view is detached and carries no container
    // LayoutParams.
    return ViewDataBinding.<FragmentInvoicePaymentsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_payments_pager, null, false, component);
  }

  @NonNull
  public static FragmentInvoicePaymentsPagerBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast over ViewDataBinding.bind; valid only for views inflated from
    // fragment_invoice_payments_pager.
    return (FragmentInvoicePaymentsPagerBinding)bind(component, view, R.layout.fragment_invoice_payments_pager);
  }
}

/*
 * Declares twelve view fields and an InvoiceDetailsViewModel slot for fragment_invoice_details as
 * an abstract ViewDataBinding. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * use DataBindingUtil's default component.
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
 * Data binding base for fragment_invoice_details; the Impl subclass fills the view fields and binds the variables.
 */
public abstract class FragmentInvoiceDetailsBinding extends ViewDataBinding {
  /**
   * View fields are declared in alphabetical order, and the constructor takes them in that same
   * order.
   */
  @NonNull
  public final android.widget.LinearLayout approvalView;

  @NonNull
  public final com.google.android.material.button.MaterialButton approveBtn;

  @NonNull
  public final android.widget.TextView bookMethodText;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 detailsPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout detailsTabLayout;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final com.google.android.material.button.MaterialButton payBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton payDropDownIcon;

  @NonNull
  public final android.widget.LinearLayout paymentInfoLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout paymentView;

  @NonNull
  public final com.google.android.material.button.MaterialButton rejectBtn;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  /**
   * Null until setViewModel assigns it. FragmentInvoicePaymentsPagerBinding holds a variable of
   * the same InvoiceDetailsViewModel type.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel mViewModel;

  /**
   * Twelve views follow _localFieldCount positionally. Swapping two arguments of the same type,
   * such as approveBtn and payBtn, would compile but bind the wrong button.
   */
  protected FragmentInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout approvalView, com.google.android.material.button.MaterialButton approveBtn, android.widget.TextView bookMethodText, androidx.viewpager2.widget.ViewPager2 detailsPager, com.google.android.material.tabs.TabLayout detailsTabLayout, android.widget.ProgressBar loadingProgress, com.google.android.material.button.MaterialButton payBtn, androidx.appcompat.widget.AppCompatButton payDropDownIcon, android.widget.LinearLayout paymentInfoLayout, androidx.constraintlayout.widget.ConstraintLayout paymentView, com.google.android.material.button.MaterialButton rejectBtn, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvalView = approvalView;
    this.approveBtn = approveBtn;
    this.bookMethodText = bookMethodText;
    this.detailsPager = detailsPager;
    this.detailsTabLayout = detailsTabLayout;
    this.loadingProgress = loadingProgress;
    this.payBtn = payBtn;
    this.payDropDownIcon = payDropDownIcon;
    this.paymentInfoLayout = paymentInfoLayout;
    this.paymentView = paymentView;
    this.rejectBtn = rejectBtn;
    this.toolbar = toolbar;
  }

  /**
   * Abstract; whether setting the model triggers a rebind depends on the subclass.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, the non-deprecated entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_invoice_details and returns the matching binding.
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentInvoiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_invoice_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with no attach: the root view is returned detached and without container
    // LayoutParams.
    return ViewDataBinding.<FragmentInvoiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_invoice_details, null, false, component);
  }

  @NonNull
  public static FragmentInvoiceDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast over ViewDataBinding.bind; the view must come from fragment_invoice_details
    // for it to hold.
    return (FragmentInvoiceDetailsBinding)bind(component, view, R.layout.fragment_invoice_details);
  }
}

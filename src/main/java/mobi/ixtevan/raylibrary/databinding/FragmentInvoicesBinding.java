/*
 * Declares the view references and the view model slot for the fragment_invoices binding, plus
 * static factories that inflate that layout or bind to an existing view of it. Each factory
 * without an explicit component passes DataBindingUtil's default component on to a deprecated
 * overload, which calls ViewDataBinding's inflateInternal or bind with R.layout.fragment_invoices.
 * The view fields are final and set once in the constructor, so they do not change for the life of
 * the binding. setViewModel is left abstract, so a subclass supplies it along with the rebinding
 * logic.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

public abstract class FragmentInvoicesBinding extends ViewDataBinding {

    /**
     * The four filter chips and their group are held here for callers; this class sets no state on
     * them.
     */
    @NonNull
    public final com.google.android.material.chip.Chip allChip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.chip.ChipGroup invoicesChipGroup;
    @NonNull
    public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView invoicesRecycler;
    @NonNull
    public final android.widget.TextView invoicesTitleText;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final android.widget.TextView noDataText;
    @NonNull
    public final com.google.android.material.chip.Chip openChip;
    @NonNull
    public final android.widget.TextView openInvoicesAmountText;
    @NonNull
    public final android.widget.TextView openInvoicesCountText;
    @NonNull
    public final android.widget.TextView openInvoicesText;
    @NonNull
    public final android.widget.TextView overdueAmountText;
    @NonNull
    public final com.google.android.material.chip.Chip overdueChip;
    @NonNull
    public final android.widget.LinearLayout overdueLayout;
    @NonNull
    public final android.widget.TextView overdueText;
    @NonNull
    public final android.widget.LinearLayout overviewOpenLayout;
    @NonNull
    public final android.widget.LinearLayout overviewPaidLayout;
    @NonNull
    public final android.view.View overviewSeparator;
    @NonNull
    public final android.widget.Spinner overviewSpinner;
    @NonNull
    public final android.widget.TextView overviewTitleText;
    @NonNull
    public final com.google.android.material.chip.Chip paidChip;
    @NonNull
    public final android.widget.TextView paidInvoicesAmountText;
    @NonNull
    public final android.widget.TextView paidInvoicesCountText;
    @NonNull
    public final android.widget.TextView paidInvoicesText;
    @NonNull
    public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;
    @Bindable
    protected mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's observer slots for LiveData fields; each view
     * argument must be the view from the inflated layout that matches the field of the same name.
     */
    protected FragmentInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.chip.Chip allChip, androidx.constraintlayout.widget.ConstraintLayout container,
        com.google.android.material.chip.ChipGroup invoicesChipGroup,
        mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView invoicesRecycler,
        android.widget.TextView invoicesTitleText, android.widget.ProgressBar loadingProgress,
        android.widget.TextView noDataText, com.google.android.material.chip.Chip openChip,
        android.widget.TextView openInvoicesAmountText, android.widget.TextView openInvoicesCountText,
        android.widget.TextView openInvoicesText, android.widget.TextView overdueAmountText,
        com.google.android.material.chip.Chip overdueChip, android.widget.LinearLayout overdueLayout,
        android.widget.TextView overdueText, android.widget.LinearLayout overviewOpenLayout,
        android.widget.LinearLayout overviewPaidLayout, android.view.View overviewSeparator,
        android.widget.Spinner overviewSpinner, android.widget.TextView overviewTitleText,
        com.google.android.material.chip.Chip paidChip, android.widget.TextView paidInvoicesAmountText,
        android.widget.TextView paidInvoicesCountText, android.widget.TextView paidInvoicesText,
        mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allChip = allChip;
        this.container = container;
        this.invoicesChipGroup = invoicesChipGroup;
        this.invoicesRecycler = invoicesRecycler;
        this.invoicesTitleText = invoicesTitleText;
        this.loadingProgress = loadingProgress;
        this.noDataText = noDataText;
        this.openChip = openChip;
        this.openInvoicesAmountText = openInvoicesAmountText;
        this.openInvoicesCountText = openInvoicesCountText;
        this.openInvoicesText = openInvoicesText;
        this.overdueAmountText = overdueAmountText;
        this.overdueChip = overdueChip;
        this.overdueLayout = overdueLayout;
        this.overdueText = overdueText;
        this.overviewOpenLayout = overviewOpenLayout;
        this.overviewPaidLayout = overviewPaidLayout;
        this.overviewSeparator = overviewSeparator;
        this.overviewSpinner = overviewSpinner;
        this.overviewTitleText = overviewTitleText;
        this.paidChip = paidChip;
        this.paidInvoicesAmountText = paidInvoicesAmountText;
        this.paidInvoicesCountText = paidInvoicesCountText;
        this.paidInvoicesText = paidInvoicesText;
        this.toolbar = toolbar;
    }

    /**
     * FragmentInvoicesBindingImpl stores the view model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel viewModel);

    @Nullable
    public mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, null, false, component);
    }

    @NonNull
    public static FragmentInvoicesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvoicesBinding)bind(component, view, R.layout.fragment_invoices);
    }
}

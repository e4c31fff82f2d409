/*
 * Binds the invoice payments pager layout, whose root is a ScrollView, to an
 * InvoiceDetailsViewModel. Setting the view model, or a change in either of its two observed
 * LiveData fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the view model values the bits cover, and passes them to views
 * through shared binding adapter functions. Local field slot 0 tracks the invoice LiveData and
 * slot 1 tracks the showLoading event, so the slot numbers in updateLiveDataRegistration must
 * match the cases in onFieldChange.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentInvoicePaymentsPagerBindingImpl extends FragmentInvoicePaymentsPagerBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; the header and no-data views get array
     * slots 10 and 11, after the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.no_data_text, 11);
    }
    /**
     * Root ScrollView from slot 0, kept here because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentInvoicePaymentsPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 12-slot array (indices 0 to 11, the highest being 11 in
        // sViewsWithIds) before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInvoicePaymentsPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the observer slots for the invoice and showLoading LiveData; the casts
        // follow the base constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[3]
            );
        // Drops the binding tags that mapBindings used to locate these bound views.
        this.amountDueLabelText.setTag(null);
        this.amountDueText.setTag(null);
        this.invoiceIdText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentInfoChip.setTag(null);
        this.paymentsLabelText.setTag(null);
        this.paymentsRecycler.setTag(null);
        this.proofText.setTag(null);
        this.separatorView.setTag(null);
        this.statusChip.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full bind; flag 0x8 alone matches every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x8 already selects every branch in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing, telling the caller this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel ViewModel) {
        // The field is set before the flag so the rebind requested below reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd, 0xc and 0xe, so a new view model refreshes every
            // group of views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // invoice, 1 for showLoading; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvoice((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvoice(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> ViewModelInvoice, int fieldId) {
        // LiveData changes arrive as BR._all; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is covered only by mask 0xd, so a new invoice value refreshes the
                    // amount-due text and status chip but not the name or the partial-paid chip.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is covered only by mask 0xe, limiting the refresh to the
                    // fade-visibility group.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change that arrives while views are
        // being set marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> viewModelInvoice = null;
        mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        boolean uiNoLoading = false;
        mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew viewModelInvoiceGetValue = null;
        boolean viewModelIsOverdue = false;
        boolean viewModelIsSettled = false;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.String viewModelInvoiceName = null;
        boolean viewModelIsPartiallyPaid = false;

        // 0xf is the union of all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means invoice, view model or full invalidate. Overdue and settled are
            // re-read here as well, keeping them in step with each new invoice value.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.invoice
                        viewModelInvoice = viewModel.getInvoice();
                        // read viewModel.isOverdue()
                        viewModelIsOverdue = viewModel.isOverdue();
                        // read viewModel.isSettled()
                        viewModelIsSettled = viewModel.isSettled();
                    }
                    // Registering on every pass keeps slot 0 observing the current view model's
                    // invoice LiveData after the view model is replaced; with no view model, null
                    // is passed.
                    updateLiveDataRegistration(0, viewModelInvoice);


                    if (viewModelInvoice != null) {
                        // read viewModel.invoice.getValue()
                        viewModelInvoiceGetValue = viewModelInvoice.getValue();
                    }
            }
            // Mask 0xc is only view model or full invalidate, so the name and partial-paid state
            // are not re-read when just the invoice LiveData emits.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPartiallyPaid()
                        viewModelIsPartiallyPaid = viewModel.isPartiallyPaid();
                        // read viewModel.invoiceName()
                        viewModelInvoiceName = viewModel.invoiceName();
                    }
            }
            // Mask 0xe means showLoading, view model or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Same per-pass registration as slot 0, for the showLoading event.
                    updateLiveDataRegistration(1, viewModelShowLoading);


                    // A missing event or unset value leaves the Boolean null; safeUnbox turns null
                    // into false, so uiNoLoading becomes true and the content shows. With value
                    // true, safeUnbox gives true, negated to false, and the content hides.
                    if (viewModelShowLoading != null) {
                        // read viewModel.getShowLoading().getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }


                    // read safeUnbox(viewModel.getShowLoading().getValue())
                    uiNoLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                    // read !safeUnbox(viewModel.getShowLoading().getValue())
                    uiNoLoading = !uiNoLoading;
            }
        }
        // All seven content views share the single uiNoLoading value, fading in when loading ends
        // and out while it runs.
        if ((dirtyFlags & 0xeL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountDueLabelText, uiNoLoading);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountDueText, uiNoLoading);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.paymentsLabelText, uiNoLoading);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.paymentsRecycler, uiNoLoading);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.proofText, uiNoLoading);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.separatorView, uiNoLoading);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.statusChip, uiNoLoading);
        }
        // The invoice value may be null when there is no view model or the LiveData holds no value
        // yet; both adapters receive it as is, together with the overdue and settled flags.
        if ((dirtyFlags & 0xdL) != 0) {

            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceAmountDue(this.amountDueText, viewModelInvoiceGetValue, viewModelIsOverdue, viewModelIsSettled);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceBadgeStatus(this.statusChip, viewModelIsOverdue, viewModelIsSettled, viewModelInvoiceGetValue);
        }
        // The invoice name fills the id text, and the payment info chip is shown only when the
        // view model reports a partial payment.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceIdText, viewModelInvoiceName);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.paymentInfoChip, viewModelIsPartiallyPaid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.invoice
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds an invoice-details layout to an InvoiceDetailsViewModel by pushing the view model's
 * invoice figures, texts and flags into the views through binding adapters. Setting the view
 * model, a change in the invoice LiveData, a change in the showLoading event and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, reads only the values the dirty bits affect, and writes only the matching view
 * groups. While showLoading holds true, every content text, the divider views, the status chip and
 * the items list are faded out, and the terms and billing-address rows are hidden regardless of
 * their data.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel;

/**
 * Keeps all binding state in one dirty-bit word guarded by synchronizing on the instance; the
 * setters and change callbacks only set bits, and all view writes happen in executeBindings.
 */
public class FragmentInvoiceDetailsPagerBindingImpl extends FragmentInvoiceDetailsPagerBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; only the header layout is found by id, and
     * every other bound view is found by its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load and shared by every instance; it is only read afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 43 is the last index of the 44-slot array that the public constructor asks
        // mapBindings for, and it matches the ConstraintLayout cast passed to super.
        sViewsWithIds.put(R.id.header_layout, 43);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Called with the inflated root; mapBindings walks that view tree and fills a 44-element array
     * in which index 0 is the root ScrollView and 1 to 43 are the child views.
     */
    public FragmentInvoiceDetailsPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 44 must cover the highest slot index used anywhere in this class (43); a
        // smaller count would break the array reads in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array filled by mapBindings and casts each slot to the view type the parent
     * binding declares for that field; the argument order must match the parent constructor's
     * parameter order exactly.
     */
    private FragmentInvoiceDetailsPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding watches: the invoice
        // LiveData (id 0) and the showLoading event (id 1), as used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[12]
            , (com.google.android.material.divider.MaterialDivider) bindings[22]
            , (com.google.android.material.divider.MaterialDivider) bindings[29]
            , (com.google.android.material.divider.MaterialDivider) bindings[34]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Each view located through its layout tag has that tag cleared once it is held in a
        // field; the header layout at slot 43 was found by id, so it is not cleared here.
        this.amountDueLabelText.setTag(null);
        this.amountDueReceiptLabelText.setTag(null);
        this.amountDueReceiptValueText.setTag(null);
        this.amountDueText.setTag(null);
        this.amountPaidLabelText.setTag(null);
        this.amountPaidValueText.setTag(null);
        this.billToLabelText.setTag(null);
        this.billToText.setTag(null);
        this.descriptionLabelText.setTag(null);
        this.discountAmountLabelText.setTag(null);
        this.discountAmountValueText.setTag(null);
        this.discountPercentLabelText.setTag(null);
        this.discountPercentValueText.setTag(null);
        this.dueDateLabelText.setTag(null);
        this.dueDateText.setTag(null);
        this.grossLabelText.setTag(null);
        this.grossValueText.setTag(null);
        this.invoiceIdText.setTag(null);
        this.invoiceNumberLabelText.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.issueByLabelText.setTag(null);
        this.issueByText.setTag(null);
        this.issueDateLabelText.setTag(null);
        this.issueDateText.setTag(null);
        // The items list is a custom view rather than a TextView, but it is tagged and cleared the
        // same way; executeBindings drives only its fade visibility.
        this.itemsRecycler.setTag(null);
        this.itemsTotalLabelText.setTag(null);
        // The root ScrollView has no field in the parent binding, so it is stored here; it takes
        // part in no binding expression.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.netLabelText.setTag(null);
        this.netValueText.setTag(null);
        this.paymentInfoChip.setTag(null);
        this.separatorView.setTag(null);
        this.separatorView2.setTag(null);
        this.separatorView3.setTag(null);
        this.separatorView4.setTag(null);
        this.statusChip.setTag(null);
        this.termsLabelText.setTag(null);
        this.termsValueText.setTag(null);
        this.totalLabelText.setTag(null);
        this.totalValueText.setTag(null);
        this.vatAmountLabelText.setTag(null);
        this.vatAmountValueText.setTag(null);
        this.vatPercentLabelText.setTag(null);
        this.vatPercentValueText.setTag(null);
        // Links the root view to this binding; this must follow the view setup so that a lookup
        // from the root returns a fully built binding.
        setRootTag(root);
        // Sets the dirty word to 0x8 so the first executeBindings pass treats the view model,
        // invoice and loading inputs as all changed and fills every view once.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the dirty word, so any pending bits are dropped in favour of 0x8;
     * because 0x8 lies inside each of the masks 0xd, 0xc, 0xe and 0xf, the next pass still
     * rewrites every view group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings; the check holds the same
     * lock the setters use, so a bit set by another thread is seen once that thread leaves its
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the dirty word is zero, that is, right after executeBindings has
        // cleared it and nothing has changed since.
        return false;
    }

    /**
     * Routes a variable by its id; only BR.viewModel is accepted, and any other id returns false
     * without touching the state. A value of the wrong type for BR.viewModel throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((InvoiceDetailsViewModel) variable);
        }
        else {
            // Tells the caller this binding has no variable with that id, so the caller can try
            // another binding.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and marks bit 0x4, which sits inside the
     * invoice mask 0xd, the view-model mask 0xc and the loading mask 0xe, so the next pass rereads
     * everything that depends on the view model.
     */
    @Override
    public void setViewModel(@Nullable InvoiceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the bit under the instance lock because executeBindings reads and clears the
            // dirty word under that lock, possibly on another thread.
            mDirtyFlags |= 0x4L;
        }
        // Notifies any observer of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits; localFieldId is the slot passed to
     * updateLiveDataRegistration, 0 for the invoice and 1 for showLoading. Returning true asks for
     * a rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on the slot numbers matching the registrations in executeBindings;
        // registering a different LiveData type under slot 0 or 1 would fail here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvoice((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot changes no bits and triggers no rebind.
        return false;
    }
    /**
     * Marks only bit 0x1, so the next pass rereads the invoice values and rewrites the invoice
     * texts (mask 0xd) but skips the view-model-only texts (mask 0xc).
     */
    private boolean onChangeViewModelInvoice(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> ViewModelInvoice, int fieldId) {
        // A LiveData emission arrives as BR._all; any narrower property id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which lies in the loading mask 0xe but not in 0xd, so a loading change
     * refreshes the fade visibilities without re-formatting the invoice amounts.
     */
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes: it snapshots the dirty bits, reads the view model in the order
     * the masks need, derives extra branch bits in the local copy only, and then writes each view
     * group whose mask overlaps. Those branch bits (0x10 and above) are never stored back to
     * mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a change that arrives during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress viewModelInvoiceGetIssuingEntityBillingAddress = null;
        boolean viewModellHasUserBillingAddress = false;
        boolean viewModellHasIssuingEntityBillingAddress = false;
        boolean viewModellIsPartiallyPaid = false;
        java.lang.String viewModelAmountPaid = null;
        java.lang.String viewModelTermsAndConditions = null;
        double viewModelInvoiceGetRemainingAmount = 0.0;
        double viewModelInvoiceGetDiscountPercentage = 0.0;
        java.lang.String viewModelBillingAddressFormattedStrViewModelInvoiceGetUserBillingAddress = null;
        double viewModelInvoiceGetVatAmount = 0.0;
        boolean viewModellIsSettled = false;
        mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress viewModelInvoiceGetUserBillingAddress = null;
        boolean viewModellHasTermsAndConditions = false;
        mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew viewModelInvoiceGetValue = null;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetTotalAmountFalse = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> viewModelInvoice = null;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetNetAmountFalse = null;
        double viewModelInvoiceGetDiscountAmount = 0.0;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetGrossAmountFalse = null;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetDiscountAmountTrue = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        double viewModelInvoiceGetTotalAmount = 0.0;
        java.lang.String viewModelInvoiceName = null;
        boolean flagVModelShowLoading0 = false;
        double viewModelInvoiceGetVatPercentage = 0.0;
        double viewModelInvoiceGetGrossAmount = 0.0;
        boolean viewModellIsOverdue = false;
        double viewModelInvoiceGetNetAmount = 0.0;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetVatAmountFalse = null;
        java.lang.String viewModelInvoiceCurrency = null;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetRemainingAmountFalse = null;
        // Read once into a local, so a concurrent setViewModel cannot swap the instance partway
        // through this pass.
        mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetDiscountPercentageFalse = null;
        boolean notViewModelShowLoadingGetValue = false;
        java.lang.String viewModelFormatAmountWithSymbolViewModelInvoiceGetVatPercentageFalse = null;
        java.lang.String viewModelBillingAddressFormattedStrViewModelInvoiceGetIssuingEntityBillingAddress = null;
        int viewModelInvoiceGetId = 0;
        java.lang.String strViewModelInvoiceGetId = null;

        // dirty flags: 0x1 invoice, 0x2 showLoading, 0x4 viewModel, 0x8 invalidateAll;
        // 0x10/0x20, 0x40/0x80 and 0x100/0x200 select the branches of !showLoading
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers invoice, view model and invalidateAll; a pure loading change (0x2)
            // skips all the invoice reads below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invoice
                        viewModelInvoice = viewModel.getInvoice();
                        // read viewModel.isOverdue()
                        viewModellIsOverdue = viewModel.isOverdue();
                        // read viewModel.isSettled()
                        viewModellIsSettled = viewModel.isSettled();
                    }
                    // Re-registers slot 0 on whatever LiveData the view model now returns, or
                    // drops the observation when it is null, so a new view model's invoice drives
                    // future callbacks.
                    updateLiveDataRegistration(0, viewModelInvoice);


                    if (viewModelInvoice != null) {
                        // read viewModel.invoice.getValue()
                        viewModelInvoiceGetValue = viewModelInvoice.getValue();
                    }


                        // With no invoice value, every amount stays 0.0, the addresses and
                        // currency stay null and the id stays 0; the invoice number then shows "0"
                        // and the formatters below still run on those defaults.
                        if(viewModelInvoiceGetValue != null) {
                            // read viewModel.invoice.getValue().getRemainingAmount()
                            viewModelInvoiceGetRemainingAmount = viewModelInvoiceGetValue.getRemainingAmount();
                            // read viewModel.invoice.getValue().getUserBillingAddress()
                            viewModelInvoiceGetUserBillingAddress = viewModelInvoiceGetValue.getUserBillingAddress();
                            // read viewModel.invoice.getValue().getDiscountPercentage()
                            viewModelInvoiceGetDiscountPercentage = viewModelInvoiceGetValue.getDiscountPercentage();
                            // read viewModel.invoice.getValue().getId()
                            viewModelInvoiceGetId = viewModelInvoiceGetValue.getId();
                            // read viewModel.invoice.getValue().getVatAmount()
                            viewModelInvoiceGetVatAmount = viewModelInvoiceGetValue.getVatAmount();
                            // read viewModel.invoice.getValue().getNetAmount()
                            viewModelInvoiceGetNetAmount = viewModelInvoiceGetValue.getNetAmount();
                            // read viewModel.invoice.getValue().getIssuingEntityBillingAddress()
                            viewModelInvoiceGetIssuingEntityBillingAddress = viewModelInvoiceGetValue.getIssuingEntityBillingAddress();
                            // read viewModel.invoice.getValue().getDiscountAmount()
                            viewModelInvoiceGetDiscountAmount = viewModelInvoiceGetValue.getDiscountAmount();
                            // read viewModel.invoice.getValue().getGrossAmount()
                            viewModelInvoiceGetGrossAmount = viewModelInvoiceGetValue.getGrossAmount();
                            // read viewModel.invoice.getValue().getTotalAmount()
                            viewModelInvoiceGetTotalAmount = viewModelInvoiceGetValue.getTotalAmount();
                            // read viewModel.invoice.getValue().getVatPercentage()
                            viewModelInvoiceGetVatPercentage = viewModelInvoiceGetValue.getVatPercentage();
                            // read viewModel.invoice.getValue().getCurrency()
                            viewModelInvoiceCurrency = viewModelInvoiceGetValue.getCurrency();
                        }


                                // Every formatted string is produced only with a view model
                                // present; with a null view model all of them stay null and the
                                // text views below are set to null. Only the discount amount
                                // passes true as the last formatter argument; the other amounts
                                // and both percentages pass false.
                                if (viewModel != null) {
                                    // read viewModel.billingAddressFormattedStr(viewModel.invoice.getValue().getUserBillingAddress())
                                    viewModelBillingAddressFormattedStrViewModelInvoiceGetUserBillingAddress = viewModel.billingAddressFormattedStr(viewModelInvoiceGetUserBillingAddress);
                                    // read viewModel.formatAmountWithSymbol("%", viewModel.invoice.getValue().getDiscountPercentage(), false)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetDiscountPercentageFalse = viewModel.formatAmountWithSymbol("%", viewModelInvoiceGetDiscountPercentage, false);
                                    // read viewModel.billingAddressFormattedStr(viewModel.invoice.getValue().getIssuingEntityBillingAddress())
                                    viewModelBillingAddressFormattedStrViewModelInvoiceGetIssuingEntityBillingAddress = viewModel.billingAddressFormattedStr(viewModelInvoiceGetIssuingEntityBillingAddress);
                                    // read viewModel.formatAmountWithSymbol("%", viewModel.invoice.getValue().getVatPercentage(), false)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetVatPercentageFalse = viewModel.formatAmountWithSymbol("%", viewModelInvoiceGetVatPercentage, false);
                                    // read viewModel.formatAmountWithSymbol(viewModel.invoice.getValue().getCurrency(), viewModel.invoice.getValue().getRemainingAmount(), false)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetRemainingAmountFalse = viewModel.formatAmountWithSymbol(viewModelInvoiceCurrency, viewModelInvoiceGetRemainingAmount, false);
                                    // read viewModel.formatAmountWithSymbol(viewModel.invoice.getValue().getCurrency(), viewModel.invoice.getValue().getGrossAmount(), false)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetGrossAmountFalse = viewModel.formatAmountWithSymbol(viewModelInvoiceCurrency, viewModelInvoiceGetGrossAmount, false);
                                    // read viewModel.formatAmountWithSymbol(viewModel.invoice.getValue().getCurrency(), viewModel.invoice.getValue().getNetAmount(), false)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetNetAmountFalse = viewModel.formatAmountWithSymbol(viewModelInvoiceCurrency, viewModelInvoiceGetNetAmount, false);
                                    // read viewModel.formatAmountWithSymbol(viewModel.invoice.getValue().getCurrency(), viewModel.invoice.getValue().getTotalAmount(), false)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetTotalAmountFalse = viewModel.formatAmountWithSymbol(viewModelInvoiceCurrency, viewModelInvoiceGetTotalAmount, false);
                                    // read viewModel.formatAmountWithSymbol(viewModel.invoice.getValue().getCurrency(), viewModel.invoice.getValue().getDiscountAmount(), true)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetDiscountAmountTrue = viewModel.formatAmountWithSymbol(viewModelInvoiceCurrency, viewModelInvoiceGetDiscountAmount, true);
                                    // read viewModel.formatAmountWithSymbol(viewModel.invoice.getValue().getCurrency(), viewModel.invoice.getValue().getVatAmount(), false)
                                    viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetVatAmountFalse = viewModel.formatAmountWithSymbol(viewModelInvoiceCurrency, viewModelInvoiceGetVatAmount, false);
                                }
                            // read viewModel.invoice.getValue().getId()
                            strViewModelInvoiceGetId = "" + viewModelInvoiceGetId;
            }

                    // Mask 0xc is view model or invalidateAll only; these four values do not
                    // depend on the invoice LiveData, so an invoice emission alone leaves them
                    // untouched.
                    if ((dirtyFlags & 0xcL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.amountPaid()
                                viewModelAmountPaid = viewModel.amountPaid();
                                // read viewModel.invoiceName()
                                viewModelInvoiceName = viewModel.invoiceName();
                                // read viewModel.isPartiallyPaid()
                                viewModellIsPartiallyPaid = viewModel.isPartiallyPaid();
                                // read viewModel.termsAndConditions()
                                viewModelTermsAndConditions = viewModel.termsAndConditions();
                            }
                    }


                            // showLoading is read on every pass that reaches here, because the
                            // branch bits below and the billing-address rows depend on it
                            // whichever input changed.
                            if (viewModel != null) {
                                // read viewModel.showLoading
                                viewModelShowLoading = viewModel.getShowLoading();
                            }
                            // Registers slot 1 on the current showLoading event, or removes the
                            // observation when the view model or its event is null.
                            updateLiveDataRegistration(1, viewModelShowLoading);


                            if (viewModelShowLoading != null) {
                                // read viewModel.showLoading.getValue()
                                viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                            }


                        // read !viewModel.showLoading.getValue()
                        notViewModelShowLoadingGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);


                            // Chooses the terms branch for this pass: 0x20 means not loading, so
                            // hasTermsAndConditions is read later; 0x10 marks the loading branch,
                            // where terms stay hidden. For example, a showLoading value of true
                            // gives a negation of false and sets 0x10.
                            if((dirtyFlags & 0xeL) != 0) {
                                if(notViewModelShowLoadingGetValue) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }


                        // Chooses the billing-address branches: not loading sets 0x80 and 0x200 so
                        // both hasBillingAddress checks run; loading sets 0x40 and 0x100 and both
                        // checks are skipped. A null showLoading value unboxes to false, so its
                        // negation is true and the not-loading branch is taken.
                        if((dirtyFlags & 0xfL) != 0) {
                            if(notViewModelShowLoadingGetValue) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }


                    // The items list gets its own copy of the negated loading flag, computed under
                    // the same mask as the value used for the other views, so both always agree.
                    if((dirtyFlags & 0xeL) != 0) {
                        // read !viewModel.showLoading.getValue()
                        flagVModelShowLoading0 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                    }
            }
            // Mask 0x280 is set only on the not-loading branch. The invoice is reread here because
            // a pure loading change skipped the 0xd block, and the address checks still need the
            // current invoice value.
            if ((dirtyFlags & 0x280L) != 0) {

                    // read viewModel.invoice
                    viewModelInvoice = viewModel != null ? viewModel.getInvoice() : viewModelInvoice;
                    // Repeats the slot 0 registration for the same LiveData; with a null view
                    // model, viewModelInvoice stays as read earlier, which is also null in that
                    // case.
                    updateLiveDataRegistration(0, viewModelInvoice);

                    if (viewModelInvoice != null) {
                        // read viewModel.invoice.getValue()
                        viewModelInvoiceGetValue = viewModelInvoice.getValue();
                    }

                // Checks the user address; when the invoice value is null, the fallback is the
                // address read in the 0xd block, which is null too, since it comes from the same
                // value.
                if ((dirtyFlags & 0x80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBillingAddress(viewModel.invoice.getValue().getUserBillingAddress())
                        viewModellHasUserBillingAddress = viewModel.hasBillingAddress(viewModelInvoiceGetValue != null ? viewModelInvoiceGetValue.getUserBillingAddress() : viewModelInvoiceGetUserBillingAddress);
                    }
                }
                // Same check for the issuing entity's address, which runs under the same
                // not-loading condition as the user address check.
                if ((dirtyFlags & 0x200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBillingAddress(viewModel.invoice.getValue().getIssuingEntityBillingAddress())
                        viewModellHasIssuingEntityBillingAddress = viewModel.hasBillingAddress(viewModelInvoiceGetValue != null ? viewModelInvoiceGetValue.getIssuingEntityBillingAddress() : viewModelInvoiceGetIssuingEntityBillingAddress);
                    }
                }
            }
            // Bit 0x20 exists only when mask 0xe was dirty and loading is off, so
            // hasTermsAndConditions is called only in that case.
            if ((dirtyFlags & 0x20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTermsAndConditions()
                        viewModellHasTermsAndConditions = viewModel.hasTermsAndConditions();
                    }
            }
        // Forces terms hidden whenever loading is on or no loading-related bit is dirty; in the
        // latter case the terms views are not written below anyway, since that write also sits
        // under 0xe.
        if ((dirtyFlags & 0xeL) == 0 || !notViewModelShowLoadingGetValue) {
                // read !viewModel.showLoading.getValue() ? viewModel.hasTermsAndConditions() : false
                viewModellHasTermsAndConditions = false;
        }
        // While loading, both address flags are forced false so the bill-to and issued-by rows
        // fade out even if addresses exist.
        if ((dirtyFlags & 0xfL) != 0) {

            if(!notViewModelShowLoadingGetValue) {
                // read !viewModel.showLoading.getValue() ? viewModel.hasBillingAddress(...) : false
                viewModellHasUserBillingAddress = false;
                viewModellHasIssuingEntityBillingAddress = false;
            }
        }
        else {
                // Without any of the four input bits, neither address check ran, so both flags
                // stay false; the 0xf write below is skipped in that case too.
                viewModellHasUserBillingAddress = false;
                viewModellHasIssuingEntityBillingAddress = false;
        }
        // Every content view fades with the negated loading flag, so a view model or loading
        // change (mask 0xe) updates them together; an invoice emission alone (0x1) leaves
        // visibility as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountDueLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountDueReceiptLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountDueReceiptValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountDueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountPaidLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.amountPaidValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.descriptionLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.discountAmountLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.discountAmountValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.discountPercentLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.discountPercentValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.dueDateLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.dueDateText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.grossLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.grossValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.invoiceNumberLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.invoiceNumberText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.issueDateLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.issueDateText, notViewModelShowLoadingGetValue);
            // The items list uses the non-text variant of the fade adapter, driven by the copy
            // computed at the 0xe step.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.itemsRecycler, flagVModelShowLoading0);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.itemsTotalLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.netLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.netValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.separatorView, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.separatorView2, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.separatorView3, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.separatorView4, notViewModelShowLoadingGetValue);
            // The status chip also uses the non-text fade adapter with the same loading flag.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.statusChip, notViewModelShowLoadingGetValue);
            // Terms visibility needs both conditions: not loading and the view model reporting
            // terms; either one false hides both terms views.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.termsLabelText, viewModellHasTermsAndConditions);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.termsValueText, viewModellHasTermsAndConditions);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.totalLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.totalValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.vatAmountLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.vatAmountValueText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.vatPercentLabelText, notViewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.vatPercentValueText, notViewModelShowLoadingGetValue);
        }
        // Invoice texts are rewritten under mask 0xd; a null view model or null invoice value
        // passes nulls or the 0-based defaults computed above.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountDueReceiptValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetRemainingAmountFalse);
            // The amount-due, due-date, issue-date and status adapters take the raw invoice
            // object, which may be null, so any null handling is up to those adapters.
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceAmountDue(this.amountDueText, viewModelInvoiceGetValue, viewModellIsOverdue, viewModellIsSettled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billToText, viewModelBillingAddressFormattedStrViewModelInvoiceGetUserBillingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountAmountValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetDiscountAmountTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPercentValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetDiscountPercentageFalse);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceDueDateFormatted(this.dueDateText, viewModelInvoiceGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grossValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetGrossAmountFalse);
            // Shows the id converted by string concatenation, so a missing invoice shows "0"
            // rather than an empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumberText, strViewModelInvoiceGetId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueByText, viewModelBillingAddressFormattedStrViewModelInvoiceGetIssuingEntityBillingAddress);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceIssueDateFormatted(this.issueDateText, viewModelInvoiceGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetNetAmountFalse);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceBadgeStatus(this.statusChip, viewModellIsOverdue, viewModellIsSettled, viewModelInvoiceGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetTotalAmountFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatAmountValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetCurrencyViewModelInvoiceGetVatAmountFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatPercentValueText, viewModelFormatAmountWithSymbolViewModelInvoiceGetVatPercentageFalse);
        }
        // These four views depend only on the view model, so they refresh on setViewModel or
        // invalidateAll but not on invoice or loading emissions.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountPaidValueText, viewModelAmountPaid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceIdText, viewModelInvoiceName);
            // The payment-info chip visibility follows isPartiallyPaid alone and ignores the
            // loading state.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.paymentInfoChip, viewModellIsPartiallyPaid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsValueText, viewModelTermsAndConditions);
        }
        // Address rows are written under the widest mask, because their flags depend on both the
        // invoice value and the loading state; for example, a loading change alone (0x2) rereads
        // the invoice at the 0x280 step and updates these rows without touching the address texts.
        if ((dirtyFlags & 0xfL) != 0) {

            // The bill-to label and text fade together on the user address flag, which is false
            // while loading or when hasBillingAddress reports none.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.billToLabelText, viewModellHasUserBillingAddress);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.billToText, viewModellHasUserBillingAddress);
            // The issued-by label and text follow the issuing entity's flag, with the same loading
            // override as the bill-to rows.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.issueByLabelText, viewModellHasIssuingEntityBillingAddress);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.issueByText, viewModellHasIssuingEntityBillingAddress);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

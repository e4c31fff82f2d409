/*
 * Connects the invoice details screen layout to an InvoiceDetailsViewModel and keeps three views
 * in step with it: the payment method text, the pay button and the loading progress bar.
 * setViewModel and the LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears that mask under the lock, then reruns only the
 * groups whose bits are set, using the bit meanings in the flag mapping at the end of the class.
 * The constructor must run invalidateAll last so the first pass fills every bound view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentInvoiceDetailsBindingImpl extends FragmentInvoiceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are bound, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 4 to 12 are views reached only by
        // id, while slots 0 to 3 hold the root and the three views the expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.details_tab_layout, 5);
        sViewsWithIds.put(R.id.details_pager, 6);
        sViewsWithIds.put(R.id.payment_view, 7);
        sViewsWithIds.put(R.id.payment_info_layout, 8);
        sViewsWithIds.put(R.id.pay_drop_down_icon, 9);
        sViewsWithIds.put(R.id.approval_view, 10);
        sViewsWithIds.put(R.id.reject_btn, 11);
        sViewsWithIds.put(R.id.approve_btn, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentInvoiceDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the two LiveData slots registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[4]
            );
        // Tags on the bound views are cleared once they have been mapped.
        this.bookMethodText.setTag(null);
        this.loadingProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payBtn.setTag(null);
        setRootTag(root);
        // Must come after all fields are set, since it schedules a pass that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone is enough because both group masks
                // contain it, for example 0x8 & 0xd = 0x8, so both groups run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model reruns both groups and
            // re-registers both of its LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPaymentMethod((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPaymentMethod(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod> ViewModelSelectedPaymentMethod, int fieldId) {
        // Only a whole-value change counts; returning true tells the base class to schedule a
        // rebind, false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 dirties only the loading group; the payment views are not recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving while views update sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod> viewModelSelectedPaymentMethod = null;
        java.lang.String viewModelRemainingAmount = null;
        mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod viewModelSelectedPaymentMethodGetValue = null;

        // 0xf is the union of all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8; a lone showLoading change gives 0x2, and 0x2 & 0xd = 0, so
            // this group is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                // With no view model the locals stay null and the adapters below receive nulls.
                if (viewModel != null) {
                    // read viewModel.remainingAmount()
                    viewModelRemainingAmount = viewModel.remainingAmount();
                    // read viewModel.selectedPaymentMethod
                    viewModelSelectedPaymentMethod = viewModel.getSelectedPaymentMethod();
                }
                // Points slot 0 at the current LiveData, or at none when the view model is null,
                // so later changes to it arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelSelectedPaymentMethod);


                // read viewModel.selectedPaymentMethod.getValue()
                viewModelSelectedPaymentMethodGetValue = ((viewModelSelectedPaymentMethod != null) ? viewModelSelectedPaymentMethod.getValue() : null);
            }
            // 0xe = 0x2 | 0x4 | 0x8: loading changes, a new view model, or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(1, viewModelShowLoading);


                // read viewModel.showLoading.getValue()
                viewModelShowLoadingGetValue = ((viewModelShowLoading != null) ? viewModelShowLoading.getValue() : null);
            }
        }
        // Same mask as the read above, so these adapters only ever see values computed in this
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {

            // "---" is passed for the payment method text, and the pay button gets both the
            // remaining amount and the payment method.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindPaymentMethod(this.bookMethodText, viewModelSelectedPaymentMethodGetValue, "---");
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceRemainingAmount(this.payBtn, viewModelRemainingAmount, viewModelSelectedPaymentMethodGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value is passed through unchanged when the view model or its value is
            // missing.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
        }
    }


    /* flag mapping
        flag 0 (0x1L): viewModel.selectedPaymentMethod
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

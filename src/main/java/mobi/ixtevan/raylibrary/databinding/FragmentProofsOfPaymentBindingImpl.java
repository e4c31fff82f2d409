/*
 * Binds the proofs-of-payment fragment layout to a ProofsOfPaymentViewModel and keeps the loading
 * progress view in step with the view model's showLoading event. Changes are recorded as bits in
 * mDirtyFlags under a lock. setViewModel sets 0x2, an emission of showLoading sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings then takes and clears those bits,
 * moves the observer to the current showLoading and passes its value to setFadeVisible. Views with
 * ids are located through sViewsWithIds and handed to the base class as fixed slots of the
 * bindings array.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentProofsOfPaymentBindingImpl extends FragmentProofsOfPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 2 to 8. Slot 0 is the root and
        // slot 1 the loading progress view; neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.no_data_view, 4);
        sViewsWithIds.put(R.id.no_data_desc_text, 5);
        sViewsWithIds.put(R.id.proofs_scroll, 6);
        sViewsWithIds.put(R.id.proofs_view, 7);
        sViewsWithIds.put(R.id.add_proof_fab, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProofsOfPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index from 0 to 8 read in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProofsOfPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 under which
        // executeBindings registers showLoading.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView) bindings[7]
            , (android.view.View) bindings[3]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[2]
            );
        this.loadingProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the progress view reflects the view model, or its absence,
        // without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone still passes the 0x7 test in executeBindings,
                // so everything is re-evaluated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel) variable);
        }
        else {
            // An unknown variable id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel ViewModel) {
        // A null view model is accepted. executeBindings then drops the observer and passes null
        // to setFadeVisible.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showLoading event registered in executeBindings, and it is
                // the only slot.
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only a whole-object change marks flag 0x1. For example, showLoading emitting a value
        // arrives with BR._all, the flags go from 0 to 0x1, and the true return reports the
        // binding as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;

        // All three bits lead to the same work. After setViewModel the flags are 0x2, and 0x2 &
        // 0x7 = 0x2, so showLoading is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Moves the slot 0 observer to the current showLoading and drops the previous one.
                // A null value only removes it.
                updateLiveDataRegistration(0, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when there is no view model, no showLoading, or no value yet.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete binding for the printers layout that links the showLoading and showNoData LiveData of
 * PrintersViewModel to the visibility of a progress bar and the error text. Setting the view
 * model, or a change in either LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under a lock, re-reads only the values whose
 * bits are set, re-registers observers in slot 0 or 1, and calls setFadeVisible. The constructor
 * maps 19 view slots, wraps the included info card in its own binding, and ends with invalidateAll
 * so the first pass reads everything.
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

public class FragmentPrintersBindingImpl extends FragmentPrintersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 4 to 18. Slots 0 to 3 are not listed here; the constructor reads
        // them as the root, mboundView1, errorDataText and mboundView3.
        sViewsWithIds.put(R.id.info_card, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.printer_logo_card, 7);
        sViewsWithIds.put(R.id.printer_logo_image, 8);
        sViewsWithIds.put(R.id.company_credits_amount_text, 9);
        sViewsWithIds.put(R.id.company_credits_label, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.username_input, 12);
        sViewsWithIds.put(R.id.username_edit, 13);
        sViewsWithIds.put(R.id.pin_input, 14);
        sViewsWithIds.put(R.id.password_edit, 15);
        sViewsWithIds.put(R.id.pending_jobs_divider, 16);
        sViewsWithIds.put(R.id.pending_jobs_label_text, 17);
        sViewsWithIds.put(R.id.pending_jobs_recycler, 18);
    }
    /**
     * Views that have no public field: mboundView1 is a ConstraintLayout, and mboundView3 is the
     * progress bar whose visibility follows showLoading.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.ProgressBar mboundView3;
    // 0x1: viewModel.showLoading, 0x2: viewModel.showNoData, 0x4: viewModel, 0x8: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPrintersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 19 slots because the highest index used is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPrintersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives slot 0 to showLoading and slot 1 to showNoData; these
        // slots match onFieldChange and the updateLiveDataRegistration calls. infoCard is bound
        // from bindings[4] only when that slot is non-null.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.divider.MaterialDivider) bindings[11]
            , (android.widget.TextView) bindings[2]
            , bindings[4] != null ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.divider.MaterialDivider) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views, and stores this binding on
        // the root.
        this.errorDataText.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It lies inside both masks 0xd and 0xe, so the
                // next pass re-reads both LiveData values.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel ViewModel) {
        // The field is assigned before the flag is set so that the pass the flag triggers sees the
        // new model. Bit 0x4 lies in both 0xd and 0xe, so both LiveData values are re-read and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the registration slot: 0 is showLoading and 1 is showNoData. Any
        // other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // A LiveData change is reported with BR._all. Returning true after setting 0x1 tells
        // ViewDataBinding to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        // Same as for showLoading, but sets 0x2, so only the showNoData side is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets new bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowNoDataGetValueBoolean = false;
        boolean viewModelShowLoadingGetValueBoolean = false;
        mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        java.lang.Boolean viewModelShowNoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;

        // 0xf covers all four bits, so any dirty state enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 or 0x4 or 0x8: showLoading changed, the view model was replaced, or
            // everything was invalidated. For example, flags 0x2 give 0x2 & 0xd = 0, so the
            // loading side is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Moves slot 0's observer to the current LiveData. A null value, because there is
                // no view model, drops the old registration.
                updateLiveDataRegistration(0, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                }

                // safeUnbox turns a null value into false, whether the view model is missing, the
                // LiveData is missing or no value has been posted.
                viewModelShowLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
            }
            // 0xe is 0x2 or 0x4 or 0x8. For example, flags 0x4 from setViewModel give 0x4 & 0xe =
            // 4, so this block runs together with the loading block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showNoData
                    viewModelShowNoData = viewModel.getShowNoData();
                }
                // Moves slot 1's observer to the current showNoData LiveData, or drops it when
                // there is no view model.
                updateLiveDataRegistration(1, viewModelShowNoData);


                if (viewModelShowNoData != null) {
                    // read viewModel.showNoData.getValue()
                    viewModelShowNoDataGetValue = viewModelShowNoData.getValue();
                }

                viewModelShowNoDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoDataGetValue);
            }
        }
        // Uses the same masks as above, so a view is updated only when its value was recomputed in
        // this pass. For example, flags 0x1 update only the progress bar.
        if ((dirtyFlags & 0xeL) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.errorDataText, viewModelShowNoDataGetValueBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar gets the showLoading value, which defaults to false when unknown.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView3, viewModelShowLoadingGetValueBoolean);
        }
    }
}

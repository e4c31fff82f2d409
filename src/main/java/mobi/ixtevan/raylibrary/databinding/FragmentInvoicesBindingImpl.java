/*
 * Binds the invoices list layout to an InvoicesViewModel and drives only the visibility of the
 * list, the progress bar and the no-data text. Two LiveData fields are observed: slot 0 is
 * showLoading and slot 1 is showNoData, which onFieldChange maps to flag bits 0x1 and 0x2.
 * setViewModel sets 0x4 and invalidateAll sets 0x8; executeBindings takes and clears the bits,
 * reads the values they select and passes them to setFadeVisible. The other 21 views, from the
 * toolbar to the filter chips, are only found by id and exposed through the base class.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentInvoicesBindingImpl extends FragmentInvoicesBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression, placed in slots 4 to 24 after the four tagged
     * views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.overdue_layout, 5);
        sViewsWithIds.put(R.id.overdue_text, 6);
        sViewsWithIds.put(R.id.overdue_amount_text, 7);
        sViewsWithIds.put(R.id.overview_title_text, 8);
        sViewsWithIds.put(R.id.overview_spinner, 9);
        sViewsWithIds.put(R.id.overview_open_layout, 10);
        sViewsWithIds.put(R.id.open_invoices_count_text, 11);
        sViewsWithIds.put(R.id.open_invoices_text, 12);
        sViewsWithIds.put(R.id.open_invoices_amount_text, 13);
        sViewsWithIds.put(R.id.overview_paid_layout, 14);
        sViewsWithIds.put(R.id.paid_invoices_count_text, 15);
        sViewsWithIds.put(R.id.paid_invoices_text, 16);
        sViewsWithIds.put(R.id.paid_invoices_amount_text, 17);
        sViewsWithIds.put(R.id.overview_separator, 18);
        sViewsWithIds.put(R.id.invoices_title_text, 19);
        sViewsWithIds.put(R.id.invoices_chip_group, 20);
        sViewsWithIds.put(R.id.all_chip, 21);
        sViewsWithIds.put(R.id.open_chip, 22);
        sViewsWithIds.put(R.id.paid_chip, 23);
        sViewsWithIds.put(R.id.overdue_chip, 24);
    }

    public FragmentInvoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentInvoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are showLoading and showNoData; casts follow the base constructor's
        // parameter order, so the slot numbers appear out of order.
        super(bindingComponent, root, 2
            , (com.google.android.material.chip.Chip) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[4]
            );
        // Only the four bound views carry tags to clear: the root container (slot 0), recycler
        // (1), progress bar (2) and no-data text (3).
        this.container.setTag(null);
        this.invoicesRecycler.setTag(null);
        this.loadingProgress.setTag(null);
        this.noDataText.setTag(null);
        setRootTag(root);
        // Forces a first full bind; 0x8 falls inside both masks 0xd and 0xe.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone selects every branch in
                // executeBindings.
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
        // Only viewModel is a variable of this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd and 0xe, so a new view model refreshes all three
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for showLoading, 1
        // for showNoData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is covered only by mask 0xd, so a loading change updates the list
                    // and progress bar but not the no-data text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is covered only by mask 0xe, so only the no-data text is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change arriving during this pass sets flags
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel viewModel = mViewModel;
        boolean booleanValueGetValueViewModelShowLoadingGetValueSafeUnbox = false;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        java.lang.Boolean viewModelShowNoDataGetValue = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means showLoading, view model or full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Registering on each pass keeps slot 0 observing the current view model's
                    // event; with no view model, null is passed.
                    updateLiveDataRegistration(0, viewModelShowLoading);

                    // With value true, the list flag becomes false, so the list fades out while
                    // the progress bar gets true; with no value, safeUnbox gives false, so the
                    // list flag is true and the progress bar gets null.
                    if (viewModelShowLoading != null) {
                        // read viewModel.getShowLoading().getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }


                        // read !safeUnbox(viewModel.getShowLoading().getValue())
                        booleanValueGetValueViewModelShowLoadingGetValueSafeUnbox = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);

            }
            // Mask 0xe means showNoData, view model or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowNoData()
                        viewModelShowNoData = viewModel.getShowNoData();
                    }
                    // Same per-pass registration for slot 1.
                    updateLiveDataRegistration(1, viewModelShowNoData);

                    if (viewModelShowNoData != null) {
                        // read viewModel.getShowNoData().getValue()
                        viewModelShowNoDataGetValue = viewModelShowNoData.getValue();
                    }
            }
        }
        // The list gets the unboxed negation of the loading value, while the progress bar gets the
        // raw Boolean, which may be null.
        if ((dirtyFlags & 0xdL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.invoicesRecycler, booleanValueGetValueViewModelShowLoadingGetValueSafeUnbox);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
        }
        // The no-data text gets the raw showNoData value, which is null when the view model or its
        // value is missing.
        if ((dirtyFlags & 0xeL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.noDataText, viewModelShowNoDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.showNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Implements the valet-screen binding: it finds the layout's views by index, watches two Boolean
 * LiveData fields of the view model, and fades a progress bar and the no-data text in or out as
 * they change. Changes are recorded as bits in mDirtyFlags under the object's lock, requestRebind
 * schedules a pass, and executeBindings takes and clears the bits, re-reads only the affected
 * LiveData and passes their values to setFadeVisible. LiveData updates reach the bits through
 * onFieldChange (bits 0 and 1); setViewModel sets bit 2 and invalidateAll sets bit 3.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentSecurityValetBindingImpl extends FragmentSecurityValetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the 13-entry bindings array; slots 0 to 2 are left out because
        // the root container, the no-data text and the progress bar are found through binding
        // tags, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.chips_scroll, 4);
        sViewsWithIds.put(R.id.valet_chip_group, 5);
        sViewsWithIds.put(R.id.all_chip, 6);
        sViewsWithIds.put(R.id.requested_chip, 7);
        sViewsWithIds.put(R.id.preparing_chip, 8);
        sViewsWithIds.put(R.id.ready_chip, 9);
        sViewsWithIds.put(R.id.parked_chip, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.valet_recycler, 12);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentSecurityValetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and returns the views indexed as sViewsWithIds and
        // the binding tags describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityValetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, used by
        // updateLiveDataRegistration for showLoading and showNoData.
        super(bindingComponent, root, 2
            , (com.google.android.material.chip.Chip) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[12]
            );
        // Clears the binding tags on the views that were located through them, now that they are
        // mapped.
        this.container.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.noDataText.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Forces a first full bind; this also replaces the all-ones starting value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but both masks 0xd and 0xe include it, so the next pass
                // re-reads both LiveData fields and updates both views.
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
        // Only the viewModel variable is recognised here; any other id leaves state untouched and
        // returns false so the caller can tell it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks, so a new view model, or null, re-registers both LiveData
            // observers and refreshes both views on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty; returning true reports that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowNoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;

        // 0xd is bits 0, 2 and 3; for example a showLoading change alone gives flags 0x1, which
        // passes this test but fails the 0xe test, so only the progress bar is updated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // When the view model is null this registers null, dropping any observer
                // previously held in slot 0.
                updateLiveDataRegistration(0, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                }
        }
        // 0xe is bits 1, 2 and 3, the showNoData counterpart of the mask above.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showNoData
                    viewModelShowNoData = viewModel.getShowNoData();
                }
                updateLiveDataRegistration(1, viewModelShowNoData);


                if (viewModelShowNoData != null) {
                    // read viewModel.showNoData.getValue()
                    viewModelShowNoDataGetValue = viewModelShowNoData.getValue();
                }
        }
        // Views are touched only after both values are read; null is passed when the view model or
        // its LiveData is absent.
        if ((dirtyFlags & 0xdL) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView2, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.noDataText, viewModelShowNoDataGetValue);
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

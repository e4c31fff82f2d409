/*
 * Drives two views of fragment_my_submissions from the view model: the ProgressBar in slot 2 fades
 * with showLoading, and noDataText fades with showNoData. Changes set bits in mDirtyFlags under
 * the instance lock and request a rebind. executeBindings takes and clears those bits, and
 * separate masks let a change to one LiveData re-read and re-apply only that one. A new view model
 * or a full invalidate refreshes both, and on each pass the LiveData observers are moved to
 * whatever sources the current model returns.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;

/**
 * The root and the ProgressBar are held privately as mboundView0 and mboundView2 because they have
 * no ids in sViewsWithIds. noDataText, in slot 1, is the only bound view that the base class also
 * exposes.
 */
public class FragmentMySubmissionsBindingImpl extends FragmentMySubmissionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 3 through 9. Slots 0 to 2 (the root, noDataText and the progress
        // bar) are located from their tags, which gives an array length of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.chip_group, 4);
        sViewsWithIds.put(R.id.all_chip, 5);
        sViewsWithIds.put(R.id.open_chip, 6);
        sViewsWithIds.put(R.id.archived_chip, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.submissions_recycler, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentMySubmissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMySubmissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 to showLoading and field 1 to showNoData. Each
        // cast follows the slot numbers; for example, allChip comes from slot 5.
        super(bindingComponent, root, 2
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            );
        // Each setTag(null) clears a tag that mapBindings used to find the view; setRootTag then
        // links root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.noDataText.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which both the 0xd and 0xe masks include, so the first pass reads and
        // applies both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and assigning it replaces the all-ones value from
                // the field initializer.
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
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. Both 0xd and 0xe contain it, so both
            // LiveData are re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id under which executeBindings registered each LiveData;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and returning true asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        // The same rule applies to showNoData, which sets bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing the flags under the lock means a change that arrives
            // mid-pass sets new bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Both values start as null and stay null when there is no view model or LiveData, and
        // setFadeVisible receives that null without conversion.
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowNoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. A lone showLoading update (0x1) passes this mask, but 0x1 & 0xe
            // is 0, so showNoData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Points observer slot 0 at the current showLoading, or unregisters it when
                    // that is null.
                    updateLiveDataRegistration(0, viewModelShowLoading);
                    if (viewModelShowLoading != null) {
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, so only a showNoData update, a new view model or a full
            // invalidate reach this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelShowNoData = viewModel.getShowNoData();
                    }
                    // Points observer slot 1 at the current showNoData, or unregisters it when
                    // that is null.
                    updateLiveDataRegistration(1, viewModelShowNoData);


                    if (viewModelShowNoData != null) {
                        viewModelShowNoDataGetValue = viewModelShowNoData.getValue();
                    }
            }
        }
        // The apply step uses the same mask as the read above, so mboundView2 is only updated with
        // a value read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.setFadeVisible(this.mboundView2, viewModelShowLoadingGetValue);
        }
        // The apply step uses the same mask as the read of showNoData, so noDataText changes only
        // when that value was refreshed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdaptersKt.setFadeVisible(this.noDataText, viewModelShowNoDataGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.showNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

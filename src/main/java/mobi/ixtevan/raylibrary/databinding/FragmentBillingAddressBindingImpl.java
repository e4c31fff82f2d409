/*
 * Concrete binding for the billing-address screen; it ties two LiveData values of the view model
 * to the visibility of the loading spinner and the no-data layout. The constructor collects the
 * views into a bindings array by index and marks everything dirty. setViewModel and the LiveData
 * change callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock, and re-reads only the LiveData whose bits are set. It
 * re-registers the LiveData it observes and applies the values with setFadeVisible.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentBillingAddressBindingImpl extends FragmentBillingAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index fixes where that view lands in the bindings array the constructor reads;
        // index 0 is the root, and indices 1 and 2, the two views with bound visibility, are not
        // listed here.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.billing_address_recyclerview, 4);
        sViewsWithIds.put(R.id.no_data_text, 5);
        sViewsWithIds.put(R.id.add_FAB, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentBillingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, which matches localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            );
        // Tags are cleared on the root and the two bound views after mapping, then setRootTag
        // marks the root with this binding.
        this.loadingProgress.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataLayout.setTag(null);
        setRootTag(root);
        // Sets every-bit-dirty state so the first executeBindings reads both LiveData values and
        // registers both observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. Every mask below (0xf, 0xd and 0xe) includes that bit, so this
                // one bit alone makes both branches run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means some part is waiting to be rebound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false because this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is flag 2 and sits in both 0xd and 0xe, so a new view model re-reads and
            // re-registers both LiveData. For example, dirty 0x4 & 0xd = 0x4, which is non-zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for showLoading and 1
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
        // Only BR._all counts as a change here; a true result reports that the binding is now
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in 0xd but not in 0xe, so a loading change re-runs only the
                    // spinner branch.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in 0xe but not in 0xd, so a no-data change re-runs only the
                    // no-data branch.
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
            // Bits are copied and zeroed under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        boolean localNoData = false;
        mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowNoDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers bits 0, 2 and 3: showLoading changed, a new view model, or full
                // invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.showLoading
                        viewModelShowLoading = null;
                    if (viewModel != null) {
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Registering under index 0 replaces whatever LiveData was observed there
                    // before, including when the value is null because there is no view model.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
                }
                // 0xe covers bits 1, 2 and 3: showNoData changed, a new view model, or full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.showNoData
                        viewModelShowNoData = null;
                    if (viewModel != null) {
                        viewModelShowNoData = viewModel.getShowNoData();
                    }
                    updateLiveDataRegistration(1, viewModelShowNoData);


                    if (viewModelShowNoData != null) {
                        // read viewModel.showNoData.getValue()
                        viewModelShowNoDataGetValue = viewModelShowNoData.getValue();
                    }


                    // unbox viewModel.showNoData.getValue(), null counts as false
                    localNoData = viewModelShowNoDataGetValue != null && viewModelShowNoDataGetValue;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The loading value is passed as a Boolean that may be null, whereas the no-data
            // branch passes the unboxed localNoData.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.noDataLayout, localNoData);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.showNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

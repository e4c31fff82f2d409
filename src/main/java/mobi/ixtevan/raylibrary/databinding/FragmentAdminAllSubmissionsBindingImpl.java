/*
 * Binds the admin submissions screen to a MySubmissionsViewModel: two Boolean LiveData values,
 * showLoading and showNoData, drive the fade visibility of a progress bar and of noDataText.
 * Setting the model or an emission from either LiveData sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under a lock and re-reads only the
 * values whose masks match. The LiveData observers live in local field slots 0 and 1, and
 * onFieldChange maps slot 0 to showLoading and slot 1 to showNoData. The buttons, toolbar,
 * recycler and refresh layout are only located and handed to the parent class.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;

public class FragmentAdminAllSubmissionsBindingImpl extends FragmentAdminAllSubmissionsBinding  {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are tagged views, 3 to 10 views found by id, so the array size is 11.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toggle_button, 4);
        sViewsWithIds.put(R.id.pending_button, 5);
        sViewsWithIds.put(R.id.open_button, 6);
        sViewsWithIds.put(R.id.archived_button, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.submissions_recycler, 9);
        sViewsWithIds.put(R.id.floating_action_button, 10);
    }
    /**
     * The root at slot 0 and the progress bar at slot 2 have no fields in the parent class; the
     * progress bar is the view faded by showLoading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentAdminAllSubmissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array from the binding tags and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAdminAllSubmissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots. The views follow the parent constructor's
        // parameter order, not slot order, so slot 7, the archived button, comes first.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.noDataText.setTag(null);
        // Stores this binding on the root view so that looking up a binding for the root later
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks used by executeBindings, 0xd and 0xe, so a full
                // invalidation re-reads and rebinds both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work depends on the dirty bits
            // alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id changes nothing and returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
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
            // 0x4 is in both masks, so a new model causes both LiveData values to be re-read and
            // their observers re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of BR.viewModel are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateLiveDataRegistration calls in executeBindings: 0
        // for showLoading, 1 for showNoData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only a whole-value change, BR._all, marks the bit; returning true makes the framework
        // request a rebind.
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
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowNoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the showLoading, viewModel and full-invalidation bits. Example: a
            // showNoData emission alone leaves 0x2, and 0x2 & 0xd is 0, so showLoading is not
            // re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Moves the slot 0 observer to the current LiveData; with a null model null is
                    // registered, which drops any earlier observer, and the value stays null.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            // 0xe combines the showNoData, viewModel and full-invalidation bits, so a showLoading
            // emission alone (0x1) skips this block.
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
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setFadeVisible receives the Boolean as read, including null when there is no model
            // or no value yet.
            BindingAdaptersKt.setFadeVisible(this.mboundView2, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdaptersKt.setFadeVisible(this.noDataText, viewModelShowNoDataGetValue);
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

/*
 * Binds the schedules screen to a SchedulesViewModel. Its showLoading LiveData is the only
 * observed value, and it drives the fade of the progress bar at slot 1. Three dirty bits track
 * state: 0x1 for a showLoading change, 0x2 for a new view model and 0x4 for a full invalidation.
 * Setters and change callbacks only set bits and request a rebind; executeBindings takes the bits,
 * re-registers the observer, reads the Boolean and passes it to setFadeVisible.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentSchedulesBindingImpl extends FragmentSchedulesBinding {

    /**
     * No included layouts are registered.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the six id-found views to slots 2 to 7, leaving slots 0 and 1 (the root layout and the
     * progress bar) unlisted.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toggle_btn_group, 3);
        sViewsWithIds.put(R.id.upcoming_button, 4);
        sViewsWithIds.put(R.id.past_button, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(R.id.floating_action_button, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    /**
     * mapBindings returns an array of 8 slots, indexes 0 to 7.
     */
    public FragmentSchedulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSchedulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observer slot 0 used for showLoading.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar is held only here, not as a public field of the base binding.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requested last, once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x4 set. Since executeBindings tests mask 0x7, this alone forces
                // a full re-read.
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
            setViewModel((mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read showLoading from the new view model and move the
            // observer onto its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true; any other field id returns false.
     */
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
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
        // The mask is read and cleared together under the lock, so a change that arrives mid-pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowLoadingValue = null;

        // Any of the three bits passes 0x7, so every change re-reads the view model, the LiveData
        // and its value. With no view model, the observer is registered against null and the value
        // stays null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(0, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingValue = viewModelShowLoading.getValue();
                }
        }
        // This uses the same 0x7 mask, so every pass that read a value also updates the progress
        // bar, including with a null value.
        if ((dirtyFlags & 0x7L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView1, viewModelShowLoadingValue);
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

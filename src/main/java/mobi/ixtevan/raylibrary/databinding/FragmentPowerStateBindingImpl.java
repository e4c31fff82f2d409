/*
 * Keeps the power state layout in step with a PowerStateViewModel. The view model's showLoading
 * and showNoData live data decide, through fading visibility changes, whether the loading
 * progress, the error text or the content container is shown. Setting the view model, or a change
 * in either live data, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under a lock, re-reads the values, renews the live data observers and
 * updates only the views the set bits affect. The constructor maps the inflated views into ten
 * slots and starts with a full rebind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentPowerStateBindingImpl extends FragmentPowerStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings slots 4 to 9. Slots 0 to 3 are the views that bindings act on:
        // root, content container, progress bar and error text. sIncludes is null because no
        // layouts are included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.powered_by_value_text, 6);
        sViewsWithIds.put(R.id.powered_by_title_value_text, 7);
        sViewsWithIds.put(R.id.big_circle_image, 8);
        sViewsWithIds.put(R.id.small_circle_image, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentPowerStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of ten slots, one per mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPowerStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed live data fields. It matches local field ids 0
        // (showLoading) and 1 (showNoData), which updateLiveDataRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so they hold no binding
        // markers afterwards.
        this.bodyConstraintLayout.setTag(null);
        this.errorDataText.setTag(null);
        this.loadingProgress.setTag(null);
        // The content container has no public field and is kept privately so executeBindings can
        // fade it.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass updates all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. Every test in executeBindings masks with 0xf or 0xd, and both
                // include 0x8, so every branch runs. Plain assignment is enough because this bit
                // already covers all the others.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the initial full invalidation
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout accepts. A value of another type makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel ViewModel) {
        // Flag 2 (0x4) marks the view model itself as changed. That reaches both the showLoading
        // block and the showNoData block of executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of the bindable viewModel property know it changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registration slots: 0 is the showLoading event and 1 is
        // the showNoData live data. Any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only a change reported for the whole object marks showLoading dirty with flag 0 (0x1).
        // Any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        // A whole-object change to showNoData sets flag 1 (0x2), which is what drives the error
        // text and content visibility.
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
        // The flags are copied and cleared inside the lock. A change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowNoDataGet = null;
        boolean viewModelShowNoDataBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        boolean viewModelShowLoadingIsLoading = false;
        boolean viewModelShowNoDataViewModelShowLoadingIsLoading = false;
        boolean viewModelShowNoDataViewModelShowLoadingIsLoadingViewModelShowNoDataViewModelShowLoadingIsLoading = false;
        boolean viewModelShowNoDataViewModelShowLoadingIsLoadingBooleanFalse = false;
        boolean viewModelShowLoadingGetBoolean = false;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers showLoading, the view model and full invalidation. A change to showNoData
            // alone (0x2) skips this block and leaves the progress bar untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                // When the view model or its live data is null, registering null stops observing
                // whatever was registered before in slot 0.
                updateLiveDataRegistration(0, viewModelShowLoading);


                // A null view model, a null live data or a null value all end up as false through
                // safeUnbox.
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.value
                    viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                }


                // read ViewModel.showLoading.getValue()
                viewModelShowLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
            }
            // Any of the four input flags re-reads showNoData and re-registers slot 1, because
            // both visibility results below depend on it.
            if ((dirtyFlags & 0xf) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoData
                        viewModelShowNoData = viewModel.getShowNoData();
                    }
                updateLiveDataRegistration(1, viewModelShowNoData);


                if (viewModelShowNoData != null) {
                    // read viewModel.showNoData.getValue()
                    viewModelShowNoDataGet = viewModelShowNoData.getValue();
                }


                // read ViewModel.showNoData.getValue().booleanValue()
                viewModelShowNoDataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoDataGet);


                // read !ViewModel.showNoData.getValue().booleanValue()
                viewModelShowNoDataViewModelShowLoadingIsLoading = !viewModelShowNoDataBoolean;
            }
        }

                // Records which value !showNoData took, as flag 5 (0x20) when true or flag 4
                // (0x10) when false.
                if ((dirtyFlags & 0xf) != 0) {
                    if (viewModelShowNoDataViewModelShowLoadingIsLoading) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Records showNoData itself as flag 7 (0x80) when true or flag 6 (0x40) when
                // false.
                if ((dirtyFlags & 0xf) != 0) {
                    if (viewModelShowNoDataBoolean) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // Exactly one of 0x20 and 0x80 is set whenever any input flag is dirty, because
                // showNoData and its negation differ. showLoading is therefore re-read here even
                // when only showNoData changed. For example, with dirty 0x2 and showNoData true,
                // 0x80 is set and this block runs.
                if ((dirtyFlags & 0xa0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLoading
                            viewModelShowLoading = viewModel.getShowLoading();
                        }
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.value
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }


                    // read ViewModel.showLoading.getValue()
                    viewModelShowLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                }

                    // read !ViewModel.showLoading.getValue().booleanValue()
                    viewModelShowLoadingIsLoading = !viewModelShowLoadingGetBoolean;
        // For example, with showNoData true and showLoading false, the error text is shown and the
        // content is hidden. With showLoading true, both are hidden and only the progress bar
        // shows.
        if ((dirtyFlags & 0xf) != 0) {

                // error text only while there is no data and nothing is loading
                viewModelShowNoDataViewModelShowLoadingIsLoadingBooleanFalse = viewModelShowNoDataBoolean ? viewModelShowLoadingIsLoading : false;

                // content only while there is data and nothing is loading
                viewModelShowNoDataViewModelShowLoadingIsLoadingViewModelShowNoDataViewModelShowLoadingIsLoading = viewModelShowNoDataViewModelShowLoadingIsLoading ? viewModelShowLoadingIsLoading : false;
        }
        // The error text and the content container are refreshed on any input change, because both
        // depend on both live data values.
        if ((dirtyFlags & 0xfL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.errorDataText, viewModelShowNoDataViewModelShowLoadingIsLoadingBooleanFalse);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.mboundView1, viewModelShowNoDataViewModelShowLoadingIsLoadingViewModelShowNoDataViewModelShowLoadingIsLoading);
        }
        // The progress bar follows showLoading directly and is refreshed only under 0xd, the same
        // condition that read it above.
        if ((dirtyFlags & 0xdL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.showNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !ViewModel.showNoData.getValue().booleanValue() is false
        flag 5 (0x20L): !ViewModel.showNoData.getValue().booleanValue() is true
        flag 6 (0x40L): ViewModel.showNoData.getValue().booleanValue() is false
        flag 7 (0x80L): ViewModel.showNoData.getValue().booleanValue() is true
    flag mapping end*/
}

/*
 * Connects the bookmarks fragment's layout to a BookmarksViewModel. Two boolean LiveData values
 * from the model, showLoading and showNoData, control fade visibility on the loading progress bar
 * and on the no-data layout. Every change is recorded in the long bit mask mDirtyFlags, which is
 * guarded by this object's lock. setViewModel sets bit 0x4, the LiveData change callbacks set 0x1
 * or 0x2, and invalidateAll sets 0x8. executeBindings takes and clears the mask, re-reads only the
 * LiveData named by set bits, re-registers their observers, and pushes the new values to the
 * views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentCoworkingBookmarksBindingImpl extends FragmentCoworkingBookmarksBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The second number in each entry is the slot that mapBindings fills in the bindings
        // array. These untagged views take slots 3 to 6, which follow the root, noDataLayout and
        // loadingProgress in slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bookmarks_list_recycler, 4);
        sViewsWithIds.put(R.id.no_data_image, 5);
        sViewsWithIds.put(R.id.no_data_text, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCoworkingBookmarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: one slot per mapped view, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCoworkingBookmarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching LiveData ids 0 and 1 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            );
        // The binding tags let mapBindings place these views in their slots; they are cleared once
        // the views are captured.
        this.loadingProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every binding dirty, so initial values reach the views
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 is in both masks 0xd and 0xe, so one bit forces every
                // read and every adapter call.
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
        // Returns false for ids other than BR.viewModel, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model refreshes the loading and the
            // no-data bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is showLoading, 1 is
        // showNoData. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice, the whole-value change that LiveData reports, marks bit 0x1.
            // Other field ids return false and cause no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowNoDataGetValue = false;
        boolean viewModelShowLoadingGetValue = false;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel viewModel = mViewModel;


        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1, 0x4 and 0x8 together. With only setViewModel dirty, 0x4 & 0xd = 0x4,
                // so the loading value is re-read. With only showNoData dirty, 0x2 & 0xd = 0, so
                // this block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showLoading()
                            viewModelShowLoading = viewModel.getShowLoading();
                        }
                        // Runs even when the LiveData is null, so an observer on an earlier
                        // model's LiveData is replaced or dropped under id 0.
                        updateLiveDataRegistration(0, viewModelShowLoading);


                        // safeUnbox turns a null Boolean into false, so a missing model or an
                        // empty LiveData leaves the progress hidden.
                        if (viewModelShowLoading != null) {
                            // read viewModel.showLoading().getValue()
                            viewModelShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoading.getValue());
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8: showNoData changed, a new model, or full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showNoData
                            viewModelShowNoData = viewModel.getShowNoData();
                        }
                        updateLiveDataRegistration(1, viewModelShowNoData);


                        if (viewModelShowNoData != null) {
                            // read viewModel.showNoData.getValue()
                            viewModelShowNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoData.getValue());
                        }
                }
        }
        // Uses the same mask as the read block, so a view is updated only when its value was just
        // read.
        if ((dirtyFlags & 0xdL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.noDataLayout, viewModelShowNoDataGetValue);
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

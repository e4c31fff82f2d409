/*
 * Binds the add-invitee screen's views and keeps a progress bar's fade visibility in step with the
 * view model's showLoading event. The constructor finds six views, passes five of them to the
 * parent class and calls invalidateAll, which sets a flag and asks for a rebind. setViewModel and
 * onFieldChange also set bits in mDirtyFlags. executeBindings later takes and clears those bits
 * under the object lock, re-registers the observer on showLoading and pushes its current value to
 * the progress bar. The observation registered at field index 0 is what calls onFieldChange when
 * the loading value changes.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel;
import mobi.ixtevan.raylibrary.utils.BindingAdaptersKt;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class AddInviteeFromMemberLayoutBindingImpl extends AddInviteeFromMemberLayoutBinding {

    /**
     * There are no included layouts, so mapBindings resolves only plain child views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 (the root and the
        // progress bar) are not found by id, so they are absent here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.added_contacts_recycler, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.add_invitees_btn, 5);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AddInviteeFromMemberLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: index 0 for the root, 1 for the progress bar and 2 to 5 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddInviteeFromMemberLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single index 0 used by
        // updateLiveDataRegistration and onFieldChange. Each cast requires its slot to hold the
        // stated view type.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (RecyclerWithLoaderView) bindings[3]
            , (ProgressBar) bindings[1]
            , (RecyclerWithLoaderView) bindings[4]
            , (RayToolbar) bindings[2]
            );
        // Clears the tag by which the progress bar was located, since it has no id in
        // sViewsWithIds.
        this.loadingProgress.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every binding, so the progress bar gets a value
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask checked in executeBindings, so this flag alone
                // triggers a full rebind.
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
            // Any other id returns false, telling the caller this layout has no such variable. A
            // value of the wrong type throws ClassCastException here.
            if (BR.viewModel == variableId) {
                setViewModel((InviteeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InviteeViewModel ViewModel) {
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
                // Index 0 is the only observed field, so any other index reports no change.
                return onChangeViewModelShowLoading((SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only a whole-object change marks the field dirty. Returning true lets the caller
        // schedule a rebind.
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
        // Taking and clearing the flags together means a change that arrives during binding sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidXDatabindingViewDatabindingExpressionBackwardCompat0 = null;
        InviteeViewModel viewModel = mViewModel;
        SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;

        // For example, after only setViewModel the flags are 0x2, and 0x2 & 0x7 is non-zero, so
        // the loading value is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Runs even when viewModelShowLoading is null, so the old event stops being
                // observed after the view model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.getValue()
                    androidXDatabindingViewDatabindingExpressionBackwardCompat0 = viewModelShowLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null when there is no view model or the event holds no value
            // yet.
            BindingAdaptersKt.setFadeVisible(this.loadingProgress, androidXDatabindingViewDatabindingExpressionBackwardCompat0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

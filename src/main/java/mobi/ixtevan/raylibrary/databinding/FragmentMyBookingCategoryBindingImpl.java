/*
 * Links the two views of fragment_my_booking_category to the binding and runs the usual dirty-flag
 * cycle, but binds no expression. setViewModel sets bit 0x1 and schedules a rebind, while
 * executeBindings only clears the flags and reads the model. Nothing in this class writes to any
 * view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding implementation for fragment_my_booking_category; mDirtyFlags records which variables changed since the last
 * executeBindings.
 */
public class FragmentMyBookingCategoryBindingImpl extends FragmentMyBookingCategoryBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // upcomingRecycler takes slot 1, and slot 0 is the root swipeRefreshLayout, so mapBindings
        // needs an array of length 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upcoming_recycler, 1);
    }

    public FragmentMyBookingCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyBookingCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[1]
            );

        // Clears the root's tag left from mapping; setRootTag then links root to this binding.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit here. It replaces the all-ones value that the field
            // initializer set before this constructor body ran.
            mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is recognised; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as replaced before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock makes hasPendingBindings return false once this pass
        // has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel viewModel = mViewModel;

    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the binding from an inflated view tree by walking it once with mapBindings. Each found
 * view goes into a 21-slot array at the index given by sViewsWithIds, and the slots then go to the
 * base constructor in field order. The layout declares no variables or observed fields, so
 * setVariable, onFieldChange and executeBindings set no values. Their only shared state is
 * mDirtyFlags. invalidateAll sets it and executeBindings clears it, both under this object's lock,
 * and hasPendingBindings reads it to report whether a pass is still queued.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

public class FragmentActionCenterBindingImpl extends FragmentActionCenterBinding  {

    /**
     * A null table means mapBindings handles no include here, so slot 2 is turned into a nested
     * binding in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root
        // LinearLayout and actionCenterLayout, are missing because mapBindings finds them by their
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.valet_parking_component, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.access_code, 4);
        sViewsWithIds.put(R.id.grant_wifi, 5);
        sViewsWithIds.put(R.id.top_park_barrier, 6);
        sViewsWithIds.put(R.id.valet_parking, 7);
        sViewsWithIds.put(R.id.door_access, 8);
        sViewsWithIds.put(R.id.permissions_grant_layout, 9);
        sViewsWithIds.put(R.id.permission_information_image, 10);
        sViewsWithIds.put(R.id.permission_information_text, 11);
        sViewsWithIds.put(R.id.available_doors_recycler, 12);
        sViewsWithIds.put(R.id.no_access_point_layout, 13);
        sViewsWithIds.put(R.id.no_access_points_text, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.pinned_doors_recycler, 16);
        sViewsWithIds.put(R.id.no_pinned_access_points_layout, 17);
        sViewsWithIds.put(R.id.pin_doors_first_text, 18);
        sViewsWithIds.put(R.id.pin_doors_second_text, 19);
        sViewsWithIds.put(R.id.loading_progress, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentActionCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slots 0 through 20, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentActionCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes nothing. Slot 2 is bound as
        // SegmentedButtonsVerticalIconsBinding only if mapBindings found that view.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[7]
            , bindings[2] != null ? mobi.ixtevan.raylibrary.databinding.SegmentedButtonsVerticalIconsBinding.bind((android.view.View) bindings[2]) : null
            );
        // The tag that located this view and the root layout is cleared after mapping, leaving
        // both tags free for other use.
        this.actionCenterLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can return it.
        setRootTag(root);
        // Queues the first executeBindings pass at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping, so setting it marks the whole binding
                // dirty before requestRebind schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means a pass is queued and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

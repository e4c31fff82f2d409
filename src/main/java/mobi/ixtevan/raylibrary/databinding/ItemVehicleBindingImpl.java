/*
 * Concrete binding for item_vehicle that keeps the bound Vehicle and tracks pending work in a
 * dirty-flag word. setVehicle and invalidateAll set flags and call requestRebind. executeBindings
 * later clears the flags, and hasPendingBindings reports whether any are set. Bit 0x1 marks a new
 * vehicle and bit 0x2 marks a full invalidation.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemVehicleBindingImpl extends ItemVehicleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the remove view's id to slot 1 of the array that mapBindings fills; slot 0 holds
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remove, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a two-slot array holding the root and the remove view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, and hands bindings[1] to
        // the base as remove.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views have been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other variable id, which tells the caller that this layout does
        // not declare it. A value of the wrong type throws ClassCastException at the cast.
        if (BR.vehicle == variableId) {
            setVehicle((mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVehicle(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            // Sets the vehicle bit. If 0x2 is still set from invalidateAll, the word becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.vehicle before the rebind is queued.
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the flags are zeroed, hasPendingBindings returns false until the next set or
            // invalidation.
            mDirtyFlags = 0;
        }
        // The layout binds no expression to its views; the variable is only held for its users.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the schedule row that maps the root FrameLayout and seven id-bearing views
 * into typed fields, and holds the MyBooking given to setItem. Dirty bits in mDirtyFlags record a
 * new item (0x1) or a full refresh (0x2), and they make hasPendingBindings report true.
 * executeBindings only clears them, because no view is written from the item.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemScheduleBindingImpl extends ItemScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the indexes start at 1.
        sViewsWithIds.put(R.id.appointment_type_data_text, 1);
        sViewsWithIds.put(R.id.visit_card, 2);
        sViewsWithIds.put(R.id.visit_end_date_day_month_text, 3);
        sViewsWithIds.put(R.id.visit_end_date_hour_text, 4);
        sViewsWithIds.put(R.id.visit_start_date_day_month_text, 5);
        sViewsWithIds.put(R.id.visit_start_date_hour_text, 6);
        sViewsWithIds.put(R.id.visit_title_text, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 are passed in the table's order. A mismatch would hand a view to the wrong
        // field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is reset before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this replaces it with the full-refresh flag, so a
        // pending pass is reported until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits, since 0x2 alone already stands for a
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any setItem call, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no BR id of its own for this variable; it is set through setItem.
        variableSet = false;
            // Callers that use the generic setVariable path get false for every id, and mItem
            // stays unchanged.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.MyBooking Item) {
        // Stores the booking, marks bit 0x1 and requests a rebind; no property-change notification
        // is sent.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a MyBooking never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
        // The layout binds no expression to its views; the variable is only held for its users.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

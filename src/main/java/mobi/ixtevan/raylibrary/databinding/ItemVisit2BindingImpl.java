/*
 * Binds one visit row: it finds the row's views and keeps the status chip in line with the visit
 * item that was last set. The public constructor calls mapBindings to fill a 15-slot array of
 * views. The private constructor passes those views to ItemVisit2Binding and then calls
 * invalidateAll, so the first pass binds everything. setVisit and invalidateAll set bits in
 * mDirtyFlags while holding the instance lock and then ask for a rebind. executeBindings later
 * takes those bits and clears them in one locked step, then updates the chip from the visit.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemVisit2BindingImpl extends ItemVisit2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0, the card, and slot 1, the chip,
        // are not in this table; the constructor casts them from those slots and clears their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visit_layout, 2);
        sViewsWithIds.put(R.id.visitor_recycler, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.visit_code_text, 5);
        sViewsWithIds.put(R.id.share_button_layout, 6);
        sViewsWithIds.put(R.id.visit_start_title, 7);
        sViewsWithIds.put(R.id.visit_start_date_day_month_text, 8);
        sViewsWithIds.put(R.id.visit_start_date_hour_text, 9);
        sViewsWithIds.put(R.id.visit_end_title, 10);
        sViewsWithIds.put(R.id.visit_end_date_day_month_text, 11);
        sViewsWithIds.put(R.id.visit_end_date_hour_text, 12);
        sViewsWithIds.put(R.id.host_label_text, 13);
        sViewsWithIds.put(R.id.host_text, 14);
    }

    public ItemVisit2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indexes 0 to 14, so it must be greater than the highest index
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemVisit2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. The local field
        // count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.divider.MaterialDivider) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The chip and card tags are cleared once mapping has used them, so the views keep no
        // leftover binding tags.
        this.statusTitle.setTag(null);
        this.visitCard.setTag(null);
        setRootTag(root);
        // Sets dirty to 0x2 so the first executeBindings runs the status binding even when no
        // visit was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones starting value is replaced by the
                // single invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the all-ones value a new instance starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the visit variable is accepted; any other id returns false so the caller knows it
        // was ignored.
        if (BR.visit == variableId) {
            setVisit((mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisit(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem Visit) {
        this.mVisit = Visit;
        synchronized(this) {
            // ORs in bit 0 so an invalidate bit that is still pending is kept, not overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVisit that arrives during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem visit = mVisit;
        // The mask 0x3 covers both the visit bit and the invalidate bit. For example, after
        // setVisit alone dirtyFlags is 0x1, 0x1 & 0x3 is 1, and the chip is rebound. A null visit
        // is passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            mobi.ixtevan.raylibrary.features.visitor_management.utils.BindingUtilsKt.bindVisitItemRequestStatus(this.statusTitle, visit);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visit
        flag 1 (0x2L): null
    flag mapping end*/
}

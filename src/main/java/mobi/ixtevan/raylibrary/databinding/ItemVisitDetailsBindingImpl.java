/*
 * Binds a visit-details row. It shows the status chip and the formatted start and end dates for
 * the visit item last set. The public constructor maps a 13-slot view array, and the private one
 * passes the views to the superclass, clears their tags, and calls invalidateAll. setVisit ORs a
 * dirty bit under the instance lock and asks for a rebind. executeBindings takes the bits and
 * clears them, reads four date strings from the visit, and then pushes them and the status to the
 * views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemVisitDetailsBindingImpl extends ItemVisitDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 are missing from this table: card 0, start day-month 1, start hour 2, chip
        // 3, end day-month 4 and end hour 5. The constructor casts these from the mapped array.
        sViewsWithIds.put(R.id.visit_layout, 6);
        sViewsWithIds.put(R.id.visit_start_title, 7);
        sViewsWithIds.put(R.id.visit_end_title, 8);
        sViewsWithIds.put(R.id.host_label_text, 9);
        sViewsWithIds.put(R.id.host_text, 10);
        sViewsWithIds.put(R.id.denial_reason_label_text, 11);
        sViewsWithIds.put(R.id.denial_reason_text, 12);
    }

    public ItemVisitDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, the highest being the denial reason text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemVisitDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view order follows the superclass parameters, not the slots. For example,
        // denialReasonLabelText comes first but sits in slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Only the views that take bound values, plus the card, have their tags cleared once
        // mapping is done.
        this.statusTitle.setTag(null);
        this.visitCard.setTag(null);
        this.visitEndDateDayMonthText.setTag(null);
        this.visitEndDateHourText.setTag(null);
        this.visitStartDateDayMonthText.setTag(null);
        this.visitStartDateHourText.setTag(null);
        setRootTag(root);
        // Makes the first frame bind the chip and all four date texts even before any visit is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with just the invalidate bit, 0x2.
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
        // Ids other than BR.visit return false and change nothing.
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
            // ORing keeps a pending invalidate bit alongside the visit bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setVisit that runs while binding is in progress sets
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when visit is null, so a missing visit clears all four date texts.
        java.lang.String visitStartDateHourFormat = null;
        java.lang.String visitEndDateHourFormat = null;
        java.lang.String visitStartDateMonthDayFormat = null;
        java.lang.String visitEndDateMonthDayFormat = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem visit = mVisit;

        // The mask 0x3 matches either the visit bit or the invalidate bit. The very first pass,
        // with value 0x2, also matches.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are called only on a non-null visit. The false argument is used for
                // the start fields and true for the end fields.
                if (visit != null) {
                    // read visit.getVisitDateHourFormat(false)
                    visitStartDateHourFormat = visit.getVisitDateHourFormat(false);
                    // read visit.getVisitDateHourFormat(true)
                    visitEndDateHourFormat = visit.getVisitDateHourFormat(true);
                    // read visit.getVisitDateMonthDayFormat(false)
                    visitStartDateMonthDayFormat = visit.getVisitDateMonthDayFormat(false);
                    // read visit.getVisitDateMonthDayFormat(true)
                    visitEndDateMonthDayFormat = visit.getVisitDateMonthDayFormat(true);
                }
        }
        // The same mask is checked again before writing, so the reads and writes run in the same
        // cases.
        if ((dirtyFlags & 0x3L) != 0) {
            // The status adapter receives the visit even when it is null.
            mobi.ixtevan.raylibrary.features.visitor_management.utils.BindingUtilsKt.bindVisitItemRequestStatus(this.statusTitle, visit);
            // Passing null sets the TextView's text to null, which shows as empty. The adapter
            // skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitEndDateDayMonthText, visitEndDateMonthDayFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitEndDateHourText, visitEndDateHourFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitStartDateDayMonthText, visitStartDateMonthDayFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitStartDateHourText, visitStartDateHourFormat);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visit
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a visitor row. It shows the full name of the visitor inside the visit-visitor item last
 * set. The constructor maps 5 view slots, builds a nested binding for the profile icon, and calls
 * invalidateAll so the name is bound on the first pass. setVisitVisitor sets a dirty bit under the
 * instance lock and requests a rebind. executeBindings follows item, then visitor, then full name
 * with null checks at each step and writes the result to the name text.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemVisitorBindingImpl extends ItemVisitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the content layout, and slot 1, the name text, are not in this table; the
        // constructor casts them from those slots.
        sViewsWithIds.put(R.id.profile_icon, 2);
        sViewsWithIds.put(R.id.visitor_email_text, 3);
        sViewsWithIds.put(R.id.status_chip, 4);
    }

    public ItemVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? mobi.ixtevan.raylibrary.databinding.ProfileIconLayoutBinding.bind((View) bindings[2]) : null
            , (com.google.android.material.chip.Chip) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the root and the name text, the views this binding owns directly.
        this.visitorContentLayout.setTag(null);
        this.visitorNameText.setTag(null);
        setRootTag(root);
        // The invalidate bit makes the first pass set the name text, even if that value is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with the invalidate bit only.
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
        // Only BR.visitVisitor is accepted; any other id returns false.
        if (BR.visitVisitor == variableId) {
            setVisitVisitor((mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitVisitor(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem VisitVisitor) {
        this.mVisitVisitor = VisitVisitor;
        synchronized(this) {
            // OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visitVisitor);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps a concurrent set from being lost.
            mDirtyFlags = 0;
        }
        // Both values stay null unless the whole chain resolves.
        java.lang.String visitVisitorVisitorFullName = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor visitVisitorVisitor = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem visitVisitor = mVisitVisitor;

        // 0x3 matches the item bit or the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (visitVisitor != null) {
                    // read visitVisitor.getVisitor()
                    visitVisitorVisitor = visitVisitor.getVisitor();
                }


                // If either the item or its visitor is null, the name stays null. For example, an
                // item whose getVisitor() returns null clears the text.
                if (visitVisitorVisitor != null) {
                    // read visitVisitor.visitor.getFullName()
                    visitVisitorVisitorFullName = visitVisitorVisitor.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the name, or null, which empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorNameText, visitVisitorVisitorFullName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitVisitor
        flag 1 (0x2L): null
    flag mapping end*/
}

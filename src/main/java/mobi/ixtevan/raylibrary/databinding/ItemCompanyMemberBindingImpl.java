/*
 * Fills a company member row. setMember stores the member, sets flag 0x1 and requests a rebind,
 * and executeBindings then writes the display name from the member's profile into the name text.
 * The container, the included profile icon and the name text are found once by mapBindings in a
 * four-slot array, with slot 0 as the root. invalidateAll and setMember share mDirtyFlags under
 * the instance lock, and executeBindings takes and clears it before reading mMember.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding implementation for item_company_member: the member's display name fills the name text.
 */
public class ItemCompanyMemberBindingImpl extends ItemCompanyMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 in bindings, read in this order by the constructor below; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.profile_icon, 2);
        sViewsWithIds.put(R.id.member_name_text, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCompanyMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCompanyMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , bindings[2] != null ? ProfileIconLayoutBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag and calling setRootTag record this binding on the root, and
        // invalidateAll queues the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the initial all-ones flags with 0x2, which is inside the 0x3 mask and
            // so forces the name text to be written on the first pass even with no member.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.member is accepted; any other id returns false and nothing changes.
        if (BR.member == variableId) {
            setMember((mobi.ixtevan.raylibrary.features.companies.model.CompanyMember) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMember(@Nullable mobi.ixtevan.raylibrary.features.companies.model.CompanyMember Member) {
        this.mMember = Member;
        synchronized(this) {
            // Bit 0x1 records a new member; setting it under the lock keeps it from being lost
            // while executeBindings clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setter that runs during this pass
        // triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.companies.model.CompanyMember member = mMember;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null member clears the text, but a non-null member must carry a non-null profile,
            // because getProfile() is dereferenced without a check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameText,
                member != null ? member.getProfile().getDisplayName() : null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

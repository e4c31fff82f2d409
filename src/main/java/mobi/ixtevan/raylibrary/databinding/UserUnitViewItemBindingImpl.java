/*
 * Binds one Balance object to a card item: the balance's update time, name and amount go to three
 * TextViews through helper methods, and the LinearLayout row holding them is hidden when no
 * balance is set. Pending work is kept as bits in mDirtyFlags, guarded by the instance lock.
 * setBalance sets bit 0x1 and invalidateAll sets bit 0x2, and both ask for a rebind.
 * executeBindings later takes and clears the bits, and pushes fresh values to the views when
 * either bit is set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Balance;
import mobi.ixtevan.raylibrary.features.myunits.utils.BindingUtilsKt;

public class UserUnitViewItemBindingImpl extends UserUnitViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 10-element array filled by mapBindings. Slots 5 to
        // 9 hold views with no binding expression and are found by id. Slots 0 to 4 are the views
        // that get values or need a reference here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unit_image, 5);
        sViewsWithIds.put(R.id.unit_name, 6);
        sViewsWithIds.put(R.id.lease_end_date, 7);
        sViewsWithIds.put(R.id.lease_end_date_title, 8);
        sViewsWithIds.put(R.id.lease_end_date_value, 9);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public UserUnitViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 10 views. The private
        // constructor then casts each slot to the type the parent binding class expects, so slot
        // numbers here must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserUnitViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (mobi.ixtevan.raylibrary.utils.RoundedImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The lookup tags placed on these views in the layout are cleared once each view has been
        // found.
        this.balanceLastUpdate.setTag(null);
        this.balanceName.setTag(null);
        this.balanceValue.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills every view even if setBalance is never called. With
        // a null balance, that pass hides the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. Both bits fall inside the
                // 0x3 mask, so the next pass still reads the current balance.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been consumed by executeBindings; the
            // initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the balance variable id is accepted; any other id returns false and leaves the
        // state untouched. A value of another type fails at the cast with ClassCastException.
        if (BR.balance == variableId) {
            setBalance((Balance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable Balance Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so the next pass sees both requests.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of the balance property, then schedules
        // executeBindings instead of binding right away.
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // binding sets new bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Balance balance = mBalance;
        boolean balanceIsNullBalanceAvailable0BalanceGone = false;
        java.lang.String balanceAmountUpdatedAt = null;
        java.lang.String balanceCurrency = null;
        java.lang.String balanceAmount = null;
        java.lang.String balanceName = null;

        // The mask 0x3 matches either setter bit. Example: flags 0x2 with a null balance leave all
        // four strings null and the hide flag true.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null balance the getters are skipped, and the helpers receive null
                // strings.
                if (balance != null) {
                    // read balance.amountUpdatedAt
                    balanceAmountUpdatedAt = balance.getAmountUpdatedAt();
                    // read balance.currency
                    balanceCurrency = balance.getCurrency();
                    // read balance.amount
                    balanceAmount = balance.getAmount();
                    // read balance.name
                    balanceName = balance.getName();
                }
            // balance == null
            balanceIsNullBalanceAvailable0BalanceGone = (balance) == (null);
        }
        // Views are written only in a pass where the values above were recomputed, under the same
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtilsKt.bindBalanceLastUpdated(this.balanceLastUpdate, balanceAmountUpdatedAt);
            BindingUtilsKt.bindBalanceName(this.balanceName, balanceName);
            BindingUtilsKt.bindBalanceValue(this.balanceValue, balanceAmount, balanceCurrency);
            // hideViewIf receives true only when balance is null, so a missing balance hides the
            // whole row.
            BindingAdaptersKt.hideViewIf(this.mboundView1, balanceIsNullBalanceAvailable0BalanceGone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}

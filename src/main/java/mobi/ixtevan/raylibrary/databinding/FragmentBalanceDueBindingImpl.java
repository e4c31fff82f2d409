/*
 * Locates the balance-due views once and then hands nearly all work to the included payment_view
 * binding. The constructor maps seven view slots, passes them to the base class and marks
 * everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also call into paymentView, so both bindings are refreshed, checked and run together. A change
 * inside paymentView arrives through onFieldChange as local field 0 and sets bit 0x1 of
 * mDirtyFlags. executeBindings clears those bits under the lock before running the included
 * binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding implementation for fragment_balance_due: no expressions; the included payment_view is a
 * contained binding that follows this one's lifecycle owner and rebinds.
 */
public class FragmentBalanceDueBindingImpl extends FragmentBalanceDueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the payment_view include. setIncludes places the
        // include inside slot 0 and inflates it from R.layout.payment_view, and slots 2 to 6 come
        // from the ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"payment_view"},
            new int[] {1},
            new int[] {R.layout.payment_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.balance_due_value, 3);
        sViewsWithIds.put(R.id.balance_currency, 4);
        sViewsWithIds.put(R.id.balance_amount, 5);
        sViewsWithIds.put(R.id.info_card, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBalanceDueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceDueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, paymentView. Slot 6 holds a plain View that is
        // wrapped with MaterialInfoCardBinding.bind, and if that view is absent the base class
        // receives null for the info card.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , bindings[6] != null ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((View) bindings[6]) : null
            , (mobi.ixtevan.raylibrary.databinding.PaymentViewBinding) bindings[1]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones
        // starting value of mDirtyFlags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        paymentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller waiting on this
        // binding also waits on paymentView.
        if (paymentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.myunits.ui.BalanceDueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.myunits.ui.BalanceDueViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so it observes with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        paymentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentView((mobi.ixtevan.raylibrary.databinding.PaymentViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentView(mobi.ixtevan.raylibrary.databinding.PaymentViewBinding PaymentView, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false and triggers nothing.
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
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that lands during
            // this pass sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(paymentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentView
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}

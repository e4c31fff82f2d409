/*
 * Concrete binding for the phone-login layout: it finds the layout's views once and hands them to
 * the abstract parent. The public constructor calls mapBindings to fill a 15-slot array, and the
 * private constructor casts each slot to its field type. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this. With no variables and no observed
 * fields, a rebind only clears that single flag.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed here; the
        // constructor reads it as the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.welcome_text, 3);
        sViewsWithIds.put(R.id.label_text, 4);
        sViewsWithIds.put(R.id.country_input, 5);
        sViewsWithIds.put(R.id.country_edit, 6);
        sViewsWithIds.put(R.id.country_code_input, 7);
        sViewsWithIds.put(R.id.country_code_edit, 8);
        sViewsWithIds.put(R.id.phone_number_input, 9);
        sViewsWithIds.put(R.id.phone_number_edit, 10);
        sViewsWithIds.put(R.id.charges_label_text, 11);
        sViewsWithIds.put(R.id.next_btn, 12);
        sViewsWithIds.put(R.id.login_with_email_btn, 13);
        sViewsWithIds.put(R.id.loader, 14);
    }

    public FragmentPhoneLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 15 slots: the root in slot 0 plus ids up to index 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable fields are tracked. Each
        // bindings index must match sViewsWithIds; for example, 11 is charges_label_text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used on the root layout. setRootTag then stores this
        // binding on the root so later lookups on the same view find it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make the layout dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a pass only marks the binding as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x1. Any
     * non-zero value reads as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

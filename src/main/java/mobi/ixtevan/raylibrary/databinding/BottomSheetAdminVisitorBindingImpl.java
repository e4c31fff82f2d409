/*
 * Concrete binding for the admin visitor bottom sheet: it locates the layout's views, wraps the
 * included tile and profile-icon layouts in their own bindings, and hands them all to the parent
 * constructor. The layout declares no variables and observes nothing, so setVariable,
 * onFieldChange and executeBindings do no work beyond reporting or clearing flags. The calling
 * code must fill the views' contents itself.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;

public class BottomSheetAdminVisitorBindingImpl extends BottomSheetAdminVisitorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 11; slot 0 is the root sheet and slot 1 an inner ConstraintLayout,
        // both located through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 2);
        sViewsWithIds.put(R.id.phone_number_text_tile, 3);
        sViewsWithIds.put(R.id.nationality_text_tile, 4);
        sViewsWithIds.put(R.id.id_number_text_tile, 5);
        sViewsWithIds.put(R.id.user_name_text, 6);
        sViewsWithIds.put(R.id.email_text, 7);
        sViewsWithIds.put(R.id.status_chip, 8);
        sViewsWithIds.put(R.id.visitor_profile_divider, 9);
        sViewsWithIds.put(R.id.id_image_label_text, 10);
        sViewsWithIds.put(R.id.id_image, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BottomSheetAdminVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetAdminVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence 0; each include is bound only when its slot was found, so a
        // missing include leaves that field null instead of failing inside bind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , bindings[5] != null ? DynamicListTileViewBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[4] != null ? DynamicListTileViewBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? DynamicListTileViewBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? ProfileIconLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.chip.Chip) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[9]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Both tagged containers have their mapping tags cleared once they are located.
        this.mboundView1.setTag(null);
        this.modalBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full invalidation, and the first pass only
                // clears it.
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
        // No variable is stored, and the method returns true for every id without using the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

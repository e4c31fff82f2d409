/*
 * Concrete data binding for fragment_form_select_category. mapBindings collects the root
 * LinearLayout and the two id'd children into an array of three. The array is handed positionally
 * to the base constructor. Dirty flags in mDirtyFlags are set by invalidateAll and read and
 * cleared by executeBindings under the instance lock. executeBindings writes nothing to the views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentFormSelectCategoryBindingImpl extends FragmentFormSelectCategoryBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, toolbar goes to 1 and
        // categories_recycler to 2, which is why mapBindings is asked for three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.categories_recycler, 2);
    }
    // The layout binds no expression; the view model is only held for the fragment's observers.
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFormSelectCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFormSelectCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are registered. bindings[2] and
        // bindings[1] match the base constructor's recycler-then-toolbar order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been matched during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups for that view return it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A value that is not a
        // FormsCategoryViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel ViewModel) {
        // Stores the reference only and sets no dirty bit, consistent with executeBindings making
        // no view updates.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no localFieldId can match and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so hasPendingBindings reports false
            // once this block has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

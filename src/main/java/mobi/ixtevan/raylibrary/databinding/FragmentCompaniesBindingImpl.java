/*
 * Fills a nineteen-slot array from the inflated tree, root at 0 and each listed id at the slot
 * sViewsWithIds names, then casts every slot to its type and passes it to the base constructor.
 * The only state is the dirty flags: invalidateAll sets bit 0x1 and requests a rebind,
 * hasPendingBindings reports any set bit, and executeBindings clears them and writes no view. The
 * CompaniesViewModel given to setViewModel is stored but never read here.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding implementation for fragment_companies: its views are looked up by id and no expression reads a variable.
 */
public class FragmentCompaniesBindingImpl extends FragmentCompaniesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 18 in the order listed, and slot 0 is the root; the largest slot, 18, is
        // why mapBindings is given a size of 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.collapsing_layout, 2);
        sViewsWithIds.put(R.id.company_logo_image, 3);
        sViewsWithIds.put(R.id.company_name_text, 4);
        sViewsWithIds.put(R.id.arrow_down_image, 5);
        sViewsWithIds.put(R.id.toggle_btn_group, 6);
        sViewsWithIds.put(R.id.general_button, 7);
        sViewsWithIds.put(R.id.billing_button, 8);
        sViewsWithIds.put(R.id.company_info_card, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.item1_layout, 11);
        sViewsWithIds.put(R.id.item1_title_text, 12);
        sViewsWithIds.put(R.id.item1_subtitle_text, 13);
        sViewsWithIds.put(R.id.split_view, 14);
        sViewsWithIds.put(R.id.item2_layout, 15);
        sViewsWithIds.put(R.id.item2_title_text, 16);
        sViewsWithIds.put(R.id.item2_subtitle_text, 17);
        sViewsWithIds.put(R.id.content_container, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCompaniesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCompaniesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameter list, so the slot numbers jump
        // about: arrowDownImage is slot 5 from R.id.arrow_down_image, billingButton slot 8,
        // collapsingLayout slot 2. Moving an id to another slot in sViewsWithIds means changing
        // its index here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[6]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
            );
        // Slot 0 holds the root; the cast throws if the layout's top view is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's own key, which is how a later bind
        // or DataBindingUtil.getBinding on that view finds it again.
        setRootTag(root);
        // Run after every field is assigned, so the queued rebind sees a complete binding; it
        // leaves the flags at 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check takes the same lock as the writers, so a flag set on another thread is
            // seen; it stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing; a non-null value that
        // is not a CompaniesViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel ViewModel) {
        // The model is only stored: no flag is set and no rebind is requested, as nothing reads
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no view takes a value from a
            // variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll before the constructor returns;
     * only 0 means nothing is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an AuthenticationViewModel to the register screen, where its showLoading LiveData drives
 * the loader and the register button. Three dirty bits record what changed: 0x1 when the observed
 * LiveData reports a change through onFieldChange, 0x2 when setViewmodel replaces the viewmodel,
 * and 0x4 after invalidateAll. executeBindings takes and clears the bits under the lock and
 * re-registers the LiveData in observable slot 0. Whenever any of the three bits is set, it reads
 * the current value and passes it to both adapters.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 3 to 7. Slots 0, 1 and 2 hold the root, the register
        // button and the loader, which are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.dynamic_layout, 4);
        sViewsWithIds.put(R.id.terms_and_conditions_layout, 5);
        sViewsWithIds.put(R.id.terms_and_conditions_checkbox, 6);
        sViewsWithIds.put(R.id.terms_and_conditions_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for viewmodel.showLoading.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            );
        // Clears the tags on the three tag-located views once mapping has found them.
        this.loader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 alone; since the 0x7 mask in executeBindings covers this
                // bit, the next pass refreshes everything.
                mDirtyFlags = 0x4L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // Also requests a rebind, so that the new viewmodel's showLoading is registered and read
        // on the next pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, matching the local field count of 1; any other slot
        // falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowLoading, int fieldId) {
        // Only BR._all counts as a change here. Returning true tells the base class to schedule a
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowLoading = null;
        java.lang.Boolean viewmodelShowLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowLoadingGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showLoading
                    viewmodelShowLoading = viewmodel.getShowLoading();
                }
                // Registering null, when there is no viewmodel or no LiveData, drops any earlier
                // observation, so the LiveData of a replaced viewmodel stops marking this binding
                // dirty.
                updateLiveDataRegistration(0, viewmodelShowLoading);


                if (viewmodelShowLoading != null) {
                    // read viewmodel.showLoading.getValue()
                    viewmodelShowLoadingGetValue = viewmodelShowLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The loader receives the raw Boolean, which may be null, while the button receives
            // the unboxed value. Example: with no viewmodel, the loader gets null and the button
            // gets false; with showLoading holding true, both get true.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.loader, viewmodelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.features.forms.utils.BindingUtilsKt.disableButtonOnLoading(this.registerBtn, androidxDatabindingViewDataBindingSafeUnboxViewmodelShowLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

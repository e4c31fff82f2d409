/*
 * Binds AuthenticationViewModel's showLoading LiveData to three login views and keeps a bitmask of
 * what needs rebinding. The constructor maps the inflated layout into a 16-slot array, hands the
 * views to LoginFragmentBinding, then calls invalidateAll to schedule the first pass. setViewModel
 * and changes to the observed LiveData set dirty bits and request a rebind. executeBindings then
 * takes and clears those bits and pushes the current loading value into the views. Every read or
 * write of the dirty bits holds the lock on this object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 15 of the bindings array. Slots 0 to 3 hold the root and the
        // three views that executeBindings updates, and mapBindings finds those by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.logo_image, 6);
        sViewsWithIds.put(R.id.welcome_text, 7);
        sViewsWithIds.put(R.id.label_text, 8);
        sViewsWithIds.put(R.id.email_input, 9);
        sViewsWithIds.put(R.id.email_edit, 10);
        sViewsWithIds.put(R.id.password_input, 11);
        sViewsWithIds.put(R.id.password_edit, 12);
        sViewsWithIds.put(R.id.btn_barrier, 13);
        sViewsWithIds.put(R.id.next_btn, 14);
        sViewsWithIds.put(R.id.login_btn, 15);
    }

    /**
     * Bit 0x1 marks a showLoading change, 0x2 a new view model and 0x4 a full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows the value to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public LoginFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: one slot for each index from 0 to 15 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the showLoading LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Barrier) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[1],
                (android.widget.TextView) bindings[8]
                , (android.widget.ProgressBar) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[15],
                (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[14],
                (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[4]
                , (android.widget.TextView) bindings[7]);
        // Removes the tags that these views carried for lookup during mapping.
        this.constraintLayout.setTag(null);
        this.forgotPasswordBtn.setTag(null);
        this.loader.setTag(null);
        this.loginWithPhoneBtn.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views reflect the initial view model, which
        // may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them; 0x4 falls inside the 0x7 mask, so the
            // next pass rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind pass reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateLiveDataRegistration; with a field count of 1
        // there is no other slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // LiveData observers report BR._all, so any new value sets bit 0x1. Other ids return
        // false, and no rebind is requested for them.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are taken and cleared under the lock, changes made during binding
            // set new bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoadingViewModelGetValue = null;
        boolean safeUnbox1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showLoadingViewModel = null;
        mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change reloads the value; for example, flags of 0x2
        // after setViewModel pass this test.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.showLoading
                showLoadingViewModel = viewModel.getShowLoading();
            }
            // Runs even when showLoadingViewModel is null, which drops the observer on any
            // LiveData watched before, for example after setViewModel(null).
            updateLiveDataRegistration(0, showLoadingViewModel);


            if (showLoadingViewModel != null) {
                // read viewModel.showLoading.getValue()
                showLoadingViewModelGetValue = showLoadingViewModel.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.getValue())
            safeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(showLoadingViewModelGetValue);
        }
        // Uses the same mask as the block above, so every dirty bit updates all three views. The
        // buttons get safeUnbox's result, where null becomes false; the loader gets the raw
        // Boolean, null included.
        if ((dirtyFlags & 0x7L) != 0) {

            mobi.ixtevan.raylibrary.features.forms.utils.BindingUtilsKt.disableButtonOnLoading(this.forgotPasswordBtn, safeUnbox1);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.loader, showLoadingViewModelGetValue);
            mobi.ixtevan.raylibrary.features.forms.utils.BindingUtilsKt.disableButtonOnLoading(this.loginWithPhoneBtn, safeUnbox1);
        }
    }
}

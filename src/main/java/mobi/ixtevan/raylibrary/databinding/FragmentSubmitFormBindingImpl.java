/*
 * Concrete binding for the submit-form layout that keeps one progress bar in step with the view
 * model's showLoading event. Changes are tracked as bits in mDirtyFlags: a new view model, a new
 * showLoading value and invalidateAll each set a bit and request a rebind, and executeBindings
 * later consumes all bits at once. On each pass it reads showLoading from the current model,
 * re-registers the LiveData observer in local slot 0, and hands the current value to
 * setFadeVisible. After construction, every read and write of mDirtyFlags holds the lock on this.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Shows a progress bar that fades in and out with the view model's showLoading event.
 */
public class FragmentSubmitFormBindingImpl extends FragmentSubmitFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Toolbar, header image and submit button carry no expressions, so they are looked up by
        // id at indices 2 to 4.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header_image, 3);
        sViewsWithIds.put(R.id.button_submit, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.ProgressBar boundView1;

    public FragmentSubmitFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array: the root and the progress bar at 0
        // and 1, and the id-only views at the indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks the showLoading LiveData so its changes trigger a
        // rebind.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the view during mapping.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.ProgressBar) bindings[1];
        this.boundView1.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with just the full-refresh bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone makes executeBindings refresh everything,
                // so other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is recognised; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel ViewModel) {
        // The field is written before the bit, so the rebind that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed, so the next pass reads showLoading from
            // the new model and moves the slot 0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, registered in executeBindings for showLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // A new LiveData value arrives as BR._all. It sets bit 0x1 and returns true, so a rebind
        // is requested.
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
            // Copies and clears the flags under the lock, so bits set while the views update are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;

        // Mask 0x7 covers all three bits. For example, after setViewModel the flags are 0x2, and
        // 0x2 & 0x7 = 2, so showLoading is read again.
        if ((dirtyFlags & 0x7L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.showLoading
                            viewModelShowLoading = viewModel.getShowLoading();
                        }
                        // Runs even when viewModelShowLoading is null, so a null model, or one
                        // whose getShowLoading returns null, drops any earlier observer in slot 0.
                        updateLiveDataRegistration(0, viewModelShowLoading);


                        if (viewModelShowLoading != null) {
                            // read viewModel.showLoading.getValue()
                            viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value may be null when there is no model or no value yet; setFadeVisible
            // receives it as it is.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.boundView1, viewModelShowLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

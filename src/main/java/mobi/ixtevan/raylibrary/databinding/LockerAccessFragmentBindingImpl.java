/*
 * Keeps the locker access screen's progress animation in step with the view model's showLoading
 * LiveData. The constructor maps the layout's views into a 27-slot array, hands them to the
 * parent's fields and marks everything dirty. setViewModel and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * showLoading, re-registers the observer on it and passes the negated value to hideViewIf for
 * lottieProgressBar. Each method that touches mDirtyFlags does so inside synchronized(this).
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class LockerAccessFragmentBindingImpl extends LockerAccessFragmentBinding {

    /**
     * Null because no included layouts are bound by this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 and 1, the root
        // layout and lottieProgressBar, are absent because those views are found by the binding
        // tags the layout gives them rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.salto_container_margin_layout, 3);
        sViewsWithIds.put(R.id.salto_container_layout, 4);
        sViewsWithIds.put(R.id.bg_circle_image_top_icon, 5);
        sViewsWithIds.put(R.id.top_icon, 6);
        sViewsWithIds.put(R.id.locker_area_icon, 7);
        sViewsWithIds.put(R.id.locker_area_text, 8);
        sViewsWithIds.put(R.id.locker_text, 9);
        sViewsWithIds.put(R.id.locker_number_text, 10);
        sViewsWithIds.put(R.id.locker_number_description, 11);
        sViewsWithIds.put(R.id.bottom_button, 12);
        sViewsWithIds.put(R.id.error_bottom_button, 13);
        sViewsWithIds.put(R.id.swipe_to_release_text, 14);
        sViewsWithIds.put(R.id.swipe_to_release, 15);
        sViewsWithIds.put(R.id.text_above_button, 16);
        sViewsWithIds.put(R.id.lock_back_button, 17);
        sViewsWithIds.put(R.id.unlock_button_sceiner, 18);
        sViewsWithIds.put(R.id.ripple_lottie, 19);
        sViewsWithIds.put(R.id.locker_loader, 20);
        sViewsWithIds.put(R.id.locker_idle_text, 21);
        sViewsWithIds.put(R.id.bg_circle_image, 22);
        sViewsWithIds.put(R.id.start_scan_image, 23);
        sViewsWithIds.put(R.id.ring_over_scan, 24);
        sViewsWithIds.put(R.id.info_title_text, 25);
        sViewsWithIds.put(R.id.info_desc_text, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LockerAccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one more than 26, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LockerAccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, with slot 0 being showLoading. The casts pick
        // each parent field's view out of its slot, so any slot number changed in sViewsWithIds
        // must change here too.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (mobi.ixtevan.raylibrary.features.reusable_components.swipeable_seekbar.SwipeToUnlockView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            );
        // The tags that located lottieProgressBar and the root are not needed once their slots are
        // read, so both are cleared before setRootTag ties the root to this binding.
        this.lottieProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so lottieProgressBar reflects showLoading even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the other bits, but 0x4 alone still passes
                // the 0x7 test in executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet consumed a change; this includes
            // the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false so a caller can tell the
        // variable does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the model object itself changed, which makes executeBindings
            // fetch a fresh showLoading LiveData from it.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding hear of the new viewModel before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot executeBindings registers showLoading under, so that
        // LiveData's changes arrive here as localFieldId 0; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // LiveData changes are reported with BR._all, so only that id sets bit 0x1; returning true
        // tells the base class to schedule a rebind.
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
            // Copying and clearing the flags under the lock means a change that arrives mid-bind
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowLoadingBoolean = false;
        mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowLoadingViewModelBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;

        // 0x7 covers all three flag bits, so a model swap, a showLoading update or invalidateAll
        // each leads to a full re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Registering on every pass moves the observer to the current model's LiveData,
                // and passing null when there is no model drops the old observation.
                updateLiveDataRegistration(0, viewModelShowLoading);


                // getValue can be null when the LiveData holds no value. safeUnbox turns null into
                // false, so the negation gives true for null or false, and false for true.
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingViewModelBoolean = viewModelShowLoading.getValue();
                }


                // read !viewModel.showLoading.getValue()
                viewModelShowLoadingBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingViewModelBoolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, showLoading true passes false for lottieProgressBar, while showLoading
            // false, unset or no model passes true.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.lottieProgressBar, viewModelShowLoadingBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

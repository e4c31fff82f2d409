/*
 * Implements the my-profile binding. It finds the 51 views of the layout in one pass and keeps one
 * progress bar's fade visibility in step with the view model's showLoading LiveData. Changes are
 * recorded as bits in mDirtyFlags: 0x1 when showLoading emits, 0x2 when the view model is
 * replaced, and 0x4 for a full invalidate. setViewModel, onFieldChange and invalidateAll only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the same lock,
 * re-reads the LiveData, re-registers the observer and applies the value. The constructor ends
 * with invalidateAll, so the first pass runs even before a view model is set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings. Slots 0 and 1 are
     * not listed; those views are found through the tags that the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 2 to 50 must match the bindings[...] indexes cast in the private
        // constructor. For example, R.id.toolbar goes to slot 2, which is cast to RayToolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.profile_info_card, 4);
        sViewsWithIds.put(R.id.profile_info_content, 5);
        sViewsWithIds.put(R.id.barrier_top, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.barrier_horizontal, 8);
        sViewsWithIds.put(R.id.user_image, 9);
        sViewsWithIds.put(R.id.initials_card, 10);
        sViewsWithIds.put(R.id.initials_text, 11);
        sViewsWithIds.put(R.id.main_info_layout, 12);
        sViewsWithIds.put(R.id.user_name_text, 13);
        sViewsWithIds.put(R.id.email_text, 14);
        sViewsWithIds.put(R.id.arrow_right_image, 15);
        sViewsWithIds.put(R.id.profile_id_layout, 16);
        sViewsWithIds.put(R.id.id_num_text, 17);
        sViewsWithIds.put(R.id.unit_name_text, 18);
        sViewsWithIds.put(R.id.lease_expiry_text, 19);
        sViewsWithIds.put(R.id.id_qr_image_card, 20);
        sViewsWithIds.put(R.id.id_qr_image, 21);
        sViewsWithIds.put(R.id.location_switcher_card, 22);
        sViewsWithIds.put(R.id.user_location_text, 23);
        sViewsWithIds.put(R.id.switch_location_btn, 24);
        sViewsWithIds.put(R.id.role_switcher_card, 25);
        sViewsWithIds.put(R.id.user_role_text, 26);
        sViewsWithIds.put(R.id.switch_role_btn, 27);
        sViewsWithIds.put(R.id.more_features_recycler, 28);
        sViewsWithIds.put(R.id.more_features_divider, 29);
        sViewsWithIds.put(R.id.personal_info_text, 30);
        sViewsWithIds.put(R.id.credit_card_text, 31);
        sViewsWithIds.put(R.id.my_company_text, 32);
        sViewsWithIds.put(R.id.billing_address_text, 33);
        sViewsWithIds.put(R.id.referrals_text, 34);
        sViewsWithIds.put(R.id.user_info_divider, 35);
        sViewsWithIds.put(R.id.my_posts_text, 36);
        sViewsWithIds.put(R.id.my_orders_text, 37);
        sViewsWithIds.put(R.id.my_submissions_text, 38);
        sViewsWithIds.put(R.id.my_bookings_text, 39);
        sViewsWithIds.put(R.id.my_subs_text, 40);
        sViewsWithIds.put(R.id.landlord_text, 41);
        sViewsWithIds.put(R.id.my_info_divider, 42);
        sViewsWithIds.put(R.id.textView_join_an_existing_community, 43);
        sViewsWithIds.put(R.id.salto_key_text, 44);
        sViewsWithIds.put(R.id.settings_text, 45);
        sViewsWithIds.put(R.id.textView_logout, 46);
        sViewsWithIds.put(R.id.layout_logo, 47);
        sViewsWithIds.put(R.id.logo_text, 48);
        sViewsWithIds.put(R.id.ray_logo_image, 49);
        sViewsWithIds.put(R.id.version_textView, 50);
    }
    /**
     * The root ConstraintLayout, slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ProgressBar in slot 1. It has no public field, and the only bound value in this layout
     * is its fade visibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * The value 51 sizes the bindings array for slots 0 to 50. This must be one more than the
     * highest slot in sViewsWithIds.
     */
    public FragmentMyProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers a single observed LiveData, showLoading, which is
        // registered at local field id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.divider.MaterialDivider) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.divider.MaterialDivider) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.divider.MaterialDivider) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[50]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag read while mapping, which leaves the tag free for other uses once
        // binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view can find it.
        setRootTag(root);
        // Forces an initial pass. With no view model yet, showLoading reads as null, which unboxes
        // to false, so the progress bar starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of OR-ing it in is enough: the 0x4 bit alone passes
                // the 0x7 check in executeBindings and causes a full re-read.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row lead to
        // a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full invalidate, means views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout accepts only the viewModel variable. For any other id it returns false, so
        // the caller knows the variable does not belong here. A value that is not a
        // MyProfileViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null argument is accepted: executeBindings then finds no LiveData and hides the progress
     * bar.
     */
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Done under the lock that executeBindings uses to take and clear the flags, so this
            // bit cannot be lost between reading the flags and clearing them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Rebinds so the LiveData of the new model is observed and its current value applied.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the showLoading LiveData, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // A LiveData change arrives with BR._all. Returning true asks the base class to rebind,
        // and any other field id is ignored.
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
        // Copies the flags and resets them inside the lock. Bits set by a change that arrives
        // during the rest of this pass survive and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoading = null;
        mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading1 = null;

        // The mask 0x7 covers all three flags, so a LiveData emission, a new view model or a full
        // invalidate each cause showLoading to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, viewModelShowLoading1 stays null.
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading1 = viewModel.getShowLoading();
                }
                // Observes the current LiveData at local field 0 in place of any earlier one.
                // Passing null stops observing, so a replaced view model's LiveData no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, viewModelShowLoading1);


                // The LiveData may exist but hold no value yet, in which case viewModelShowLoading
                // stays null.
                if (viewModelShowLoading1 != null) {
                    // read viewModel.showLoading.getValue()
                    viewModelShowLoading = viewModelShowLoading1.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns null into false. For example, a null view model or an empty LiveData
            // gives setFadeVisible(progressBar, false), while a value of true gives
            // setFadeVisible(progressBar, true).
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoading));
        }
    }
}

/*
 * Keeps the form details screen's views in step with two view models: a form details view model
 * and a dynamic field view model. Setting either variable, or a change in any of five observed
 * LiveData values, sets a bit in a shared dirty mask under the object's lock and requests a
 * rebind. executeBindings then takes and clears that mask, reads only the values that the set bits
 * need, re-registers the LiveData it read, and writes text, visibility and chip state to the
 * views. The progress bar shows when any of four loading flags is true, and each later flag is
 * read only while the earlier ones are false.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel;

/**
 * Binds the form details layout; the view fields and the two variables live in the base class, and
 * this class fills and updates them.
 */
public class FragmentFormDetailsBindingImpl extends FragmentFormDetailsBinding  {

    /**
     * Null because the layout has no included layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array. These views have ids but carry no
     * binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 45 come from this map. Slots 0 to 18 are the views that take expressions;
        // the constructor finds them by their layout tags.
        sViewsWithIds = new SparseIntArray();
        // Slot 19 is the toolbar. The private constructor casts each slot to the matching
        // base-class field, so a changed index here must match the cast there.
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.chips_barrier, 20);
        sViewsWithIds.put(R.id.title_divider, 21);
        sViewsWithIds.put(R.id.invoices_label_text, 22);
        sViewsWithIds.put(R.id.invoices_recycler, 23);
        sViewsWithIds.put(R.id.rating_title_text, 24);
        sViewsWithIds.put(R.id.star_rating_bar, 25);
        sViewsWithIds.put(R.id.submit_rating_text, 26);
        sViewsWithIds.put(R.id.details_label_text, 27);
        sViewsWithIds.put(R.id.dynamic_layout, 28);
        sViewsWithIds.put(R.id.comments_layout, 29);
        sViewsWithIds.put(R.id.comments_divider, 30);
        sViewsWithIds.put(R.id.comments_label_text, 31);
        sViewsWithIds.put(R.id.comments_toggle_button, 32);
        sViewsWithIds.put(R.id.external_comments_button, 33);
        sViewsWithIds.put(R.id.internal_comments_button, 34);
        sViewsWithIds.put(R.id.comments_recycler, 35);
        sViewsWithIds.put(R.id.no_comments_text, 36);
        sViewsWithIds.put(R.id.paid_invoices_divider, 37);
        sViewsWithIds.put(R.id.paid_invoices_label_text, 38);
        sViewsWithIds.put(R.id.paid_invoices_recycler, 39);
        sViewsWithIds.put(R.id.textView_attachments_count, 40);
        sViewsWithIds.put(R.id.add_comment_outer_section, 41);
        sViewsWithIds.put(R.id.image_button_attach, 42);
        sViewsWithIds.put(R.id.message_input, 43);
        sViewsWithIds.put(R.id.editText_message_section, 44);
        sViewsWithIds.put(R.id.post_label_text, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 1 take expressions but have no base-class field, so the binding keeps them here.
     * Slot 1 is hidden or shown by the dynamic overlay flag, together with the add-comment layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Lets mapBindings walk the inflated root and fill an array of 46 slots (indexes 0 to 45).
     * Each view is placed by its id through sViewsWithIds or by its binding tag.
     */
    public FragmentFormDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed LiveData slots. They match the local field
     * ids 0 to 4 used by updateLiveDataRegistration and onFieldChange. The casts must follow the
     * slot order set by mapBindings, or a view lands in the wrong field.
     */
    private FragmentFormDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (com.google.android.material.divider.MaterialDivider) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[42]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.divider.MaterialDivider) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RatingBar) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (com.google.android.material.divider.MaterialDivider) bindings[21]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[19]
            );
        // Clears the binding tag each bound view carried in the layout once mapBindings has found
        // it. The view tag is then free for other uses.
        this.addCommentLayout.setTag(null);
        this.addressLabelText.setTag(null);
        this.addressText.setTag(null);
        this.formDescriptionTitle.setTag(null);
        this.formDescriptionValue.setTag(null);
        this.formTitleText.setTag(null);
        // The root and the inner constraint layout are taken from slots 0 and 1. Their tags are
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneLabelText.setTag(null);
        this.phoneText.setTag(null);
        this.progressBar.setTag(null);
        this.statusChangeChip.setTag(null);
        this.statusChip.setTag(null);
        this.submissionByLabelText.setTag(null);
        this.submissionByText.setTag(null);
        this.submissionDateLabelText.setTag(null);
        this.submissionDateText.setTag(null);
        this.submissionIdLabelText.setTag(null);
        this.submissionIdText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind. Nothing is written to the views before executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting mask with the single full-rebind bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests (0xa1, 0xc0, 0xd0, 0xef),
                // so one bit makes every block run. The local bits 0x100 and above are never
                // stored in mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read see the same mask that the setters and change handlers
            // write under that lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its generated id. It returns false for ids that this layout does not
     * declare, so the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails in the cast and is not ignored.
        if (BR.dynamicViewModel == variableId) {
            setDynamicViewModel((DynamicFieldViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FormDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dynamic view model and marks bit 0x20. That bit is in mask 0xa1 (overlay-driven
     * hiding) and mask 0xef (progress bar), but not in 0xc0 or 0xd0.
     */
    @Override
    public void setDynamicViewModel(@Nullable DynamicFieldViewModel DynamicViewModel) {
        this.mDynamicViewModel = DynamicViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the variable changed, then asks for a rebind.
        notifyPropertyChanged(BR.dynamicViewModel);
        super.requestRebind();
    }
    /**
     * Stores the form details view model and marks bit 0x40. That bit is in masks 0xc0, 0xd0 and
     * 0xef, so every block except the dynamic overlay hiding runs on the next pass.
     */
    @Override
    public void setViewModel(@Nullable FormDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot that executeBindings
     * passed to updateLiveDataRegistration: 0 is the dynamic overlay, 1 the view model's loading
     * flag, 2 the view model's overlay, 3 the dynamic loading flag, and 4 the submitted response.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a rebind is needed; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDynamicViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmittedFormDynamicResponse((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.forms.model.FormSubmission>) object, fieldId);
        }
        // Slots outside 0 to 4 are not registered by this binding, so they never mark a bit.
        return false;
    }
    private boolean onChangeDynamicViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> DynamicViewModelShowLoadingOverlay, int fieldId) {
        // Only a whole-object change counts; a change reported with any other field id leaves the
        // mask alone. Bit 0x1 falls in masks 0xa1 and 0xef.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xef, so this change recomputes only the progress
                    // bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is only in mask 0xef; the overlay value also decides whether the
                    // loading flag at slot 1 is read at all.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDynamicViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DynamicViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is only in mask 0xef; the flag at slot 3 is the last of the four
                    // progress inputs.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmittedFormDynamicResponse(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.forms.model.FormSubmission> ViewModelSubmittedFormDynamicResponse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is only in mask 0xd0, so a new response updates the description
                    // views and leaves the progress bar alone.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x10 mark the five LiveData slots, 0x20 and 0x40 mark the two variables, and
     * 0x80 marks a full rebind. Bits 0x100 and above are set only in the local copy, to record
     * which branch of the short-circuit chain is taken. For example, a change at slot 4 gives
     * 0x10, so only the 0xd0 block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives during this pass sets
        // fresh bits, which a later pass then handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once, so the whole pass works with the same pair of view models.
        mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel dynamicViewModel = mDynamicViewModel;
        mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> dynamicViewModelShowLoadingOverlay = null;
        java.lang.Boolean dynamicViewModelShowLoadingOverlayGetValue = null;
        boolean dynamicViewModelShowLoadingOverlayBoolean = false;
        boolean dynamicViewModelShowLoadingOverlayBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dynamicViewModelShowLoading = null;
        boolean dynamicViewModelShowLoadingBoolean = false;
        mobi.ixtevan.raylibrary.features.forms.model.FormSubmission viewModelFormSubmission = null;
        java.lang.String viewModelShowUsername = null;
        boolean viewModelCanUpdateSubmissionStatus = false;
        boolean viewModelCanUpdateSubmissionStatusNot = false;
        java.lang.String viewModelShowIdLabel = null;
        boolean viewModelShowIdLabelIsNull = false;
        java.lang.String viewModelShowId = null;
        boolean viewModelShowIdIsNull = false;
        int viewModelFormSubmissionCase = 0;
        java.lang.String viewModelFormSubmissionUserAddress = null;
        java.lang.String viewModelFormSubmissionStatus = null;
        java.lang.String viewModelFormSubmissionTaskTimeFormatted = null;
        java.lang.String viewModelFormSubmissionTaskTitleOrCreate = null;
        java.lang.String viewModelFormSubmissionUserPhone = null;
        mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile viewModelFormSubmissionUserProfile = null;
        java.lang.String viewModelFormSubmissionUserProfileFullname = null;
        boolean viewModelShowPhoneAndAddressUserAddress = false;
        boolean viewModelShowPhoneAndAddressUserAddressNot = false;
        boolean viewModelShowPhoneAndAddressUserPhone = false;
        boolean viewModelShowPhoneAndAddressUserPhoneNot = false;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;
        boolean viewModelShowLoadingOverlayBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        boolean viewModelShowLoadingBoolean = false;
        boolean viewModelLoading = false;
        boolean viewModelLoadingOrDynamicOverlay = false;
        boolean showProgress = false;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.forms.model.FormSubmission> viewModelSubmittedFormDynamicResponse = null;
        mobi.ixtevan.raylibrary.features.forms.model.FormSubmission viewModelSubmittedFormDynamicResponseGetValue = null;
        java.lang.String viewModelSubmittedFormDynamicResponseDescription = null;
        boolean viewModelSubmittedFormDynamicResponseDescriptionIsNull = false;

        // Mask 0xa1 holds the full-rebind bit, the dynamic variable bit and slot 0.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (dynamicViewModel != null) {
                    // read dynamicViewModel.showLoadingOverlay
                    dynamicViewModelShowLoadingOverlay = dynamicViewModel.getShowLoadingOverlay();
                }
                // Registers the current overlay LiveData under slot 0 in place of any earlier one.
                // A null value leaves nothing observed in that slot.
                updateLiveDataRegistration(0, dynamicViewModelShowLoadingOverlay);

                if (dynamicViewModelShowLoadingOverlay != null) {
                    // read dynamicViewModel.showLoadingOverlay.getValue()
                    dynamicViewModelShowLoadingOverlayGetValue = dynamicViewModelShowLoadingOverlay.getValue();
                }
                // A null LiveData or a null value leaves the flag false, so the views it hides
                // stay shown.
                if (dynamicViewModelShowLoadingOverlayGetValue != null) {
                    dynamicViewModelShowLoadingOverlayBoolean = dynamicViewModelShowLoadingOverlayGetValue;
                }
        }
        // Mask 0xc0 holds the full-rebind bit and the view model bit. None of these values is
        // observed, so they refresh only when the view model is set again or everything is
        // invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formSubmission
                    viewModelFormSubmission = viewModel.getFormSubmission();
                    // read viewModel.showUsername()
                    viewModelShowUsername = viewModel.showUsername();
                    // read viewModel.canUpdateSubmissionStatus()
                    viewModelCanUpdateSubmissionStatus = viewModel.canUpdateSubmissionStatus();
                    // read viewModel.showIdLabel()
                    viewModelShowIdLabel = viewModel.showIdLabel();
                    // read viewModel.showId()
                    viewModelShowId = viewModel.showId();
                }

                // With no submission, the texts stay null and the case stays 0 for the chip
                // binding.
                if (viewModelFormSubmission != null) {
                    viewModelFormSubmissionCase = viewModelFormSubmission.getCase();
                    viewModelFormSubmissionUserAddress = viewModelFormSubmission.getUserAddress();
                    viewModelFormSubmissionStatus = viewModelFormSubmission.getStatus();
                    viewModelFormSubmissionTaskTimeFormatted = viewModelFormSubmission.getTaskTimeFormatted();
                    viewModelFormSubmissionTaskTitleOrCreate = viewModelFormSubmission.getTaskTitleOrCreate();
                    viewModelFormSubmissionUserPhone = viewModelFormSubmission.getUserPhone();
                    viewModelFormSubmissionUserProfile = viewModelFormSubmission.getUserProfile();
                }

                viewModelCanUpdateSubmissionStatusNot = !viewModelCanUpdateSubmissionStatus;
                viewModelShowIdLabelIsNull = viewModelShowIdLabel == null;
                viewModelShowIdIsNull = viewModelShowId == null;

                // showPhoneAndAddress is called once with the address and once with the phone.
                // Each result, negated below, decides whether its own label and value are hidden.
                if (viewModel != null) {
                    viewModelShowPhoneAndAddressUserAddress = viewModel.showPhoneAndAddress(viewModelFormSubmissionUserAddress);
                    viewModelShowPhoneAndAddressUserPhone = viewModel.showPhoneAndAddress(viewModelFormSubmissionUserPhone);
                }

                if (viewModelFormSubmissionUserProfile != null) {
                    // read viewModel.formSubmission.userProfile.fullname
                    viewModelFormSubmissionUserProfileFullname = viewModelFormSubmissionUserProfile.getFullname();
                }

                viewModelShowPhoneAndAddressUserAddressNot = !viewModelShowPhoneAndAddressUserAddress;
                viewModelShowPhoneAndAddressUserPhoneNot = !viewModelShowPhoneAndAddressUserPhone;
        }
        // Mask 0xef is every bit except slot 4, because the response does not feed the progress
        // bar.
        if ((dirtyFlags & 0xefL) != 0) {
            if (viewModel != null) {
                // read viewModel.showLoadingOverlay
                viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
            }
            updateLiveDataRegistration(2, viewModelShowLoadingOverlay);

            // safeUnbox turns a null LiveData or a null value into false.
            viewModelShowLoadingOverlayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingOverlay != null ? viewModelShowLoadingOverlay.getValue() : null);
            // when the overlay is shown, viewModel.showLoading is not read
            if (viewModelShowLoadingOverlayBoolean) {
                    // A true overlay already makes the progress bar show, so bit 0x100 stays clear
                    // and the view model's loading flag is not read or registered in this pass.
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Mask 0xd0 holds the full-rebind bit, the view model bit and slot 4.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submittedFormDynamicResponse
                    viewModelSubmittedFormDynamicResponse = viewModel.getSubmittedFormDynamicResponse();
                }
                // Slot 4 is observed so that a new response triggers onFieldChange and this block
                // runs again.
                updateLiveDataRegistration(4, viewModelSubmittedFormDynamicResponse);

                if (viewModelSubmittedFormDynamicResponse != null) {
                    viewModelSubmittedFormDynamicResponseGetValue = viewModelSubmittedFormDynamicResponse.getValue();
                }
                if (viewModelSubmittedFormDynamicResponseGetValue != null) {
                    // read viewModel.submittedFormDynamicResponse.getValue().description
                    viewModelSubmittedFormDynamicResponseDescription = viewModelSubmittedFormDynamicResponseGetValue.getDescription();
                }

                // A null LiveData, a null value or a null description all hide the description
                // title and value.
                viewModelSubmittedFormDynamicResponseDescriptionIsNull = viewModelSubmittedFormDynamicResponseDescription == null;
        }
        // Runs only when the overlay was false, as recorded in bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
            // Slot 1 is registered only on this branch.
            updateLiveDataRegistration(1, viewModelShowLoading);

            viewModelShowLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);
        }
        // For example, overlay false and showLoading true make viewModelLoading true. That sets
        // 0x2000, so the dynamic view model's overlay is not read.
        if ((dirtyFlags & 0xefL) != 0) {

                // read viewModel.showLoadingOverlay.getValue() || viewModel.showLoading.getValue()
                viewModelLoading = viewModelShowLoadingOverlayBoolean ? true : viewModelShowLoadingBoolean;
            if (viewModelLoading) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // 0x1000 means both view model flags were false, so the dynamic overlay is read again here
        // to feed the progress chain. It uses its own boolean, separate from the one that drives
        // the hiding.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (dynamicViewModel != null) {
                    // read dynamicViewModel.showLoadingOverlay
                    dynamicViewModelShowLoadingOverlay = dynamicViewModel.getShowLoadingOverlay();
                }
            // Re-registers slot 0 so that changes to the dynamic overlay keep reaching
            // onFieldChange.
            updateLiveDataRegistration(0, dynamicViewModelShowLoadingOverlay);

                if (dynamicViewModelShowLoadingOverlay != null) {
                    dynamicViewModelShowLoadingOverlayGetValue = dynamicViewModelShowLoadingOverlay.getValue();
                }
            dynamicViewModelShowLoadingOverlayBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(dynamicViewModelShowLoadingOverlayGetValue);
        }
        if ((dirtyFlags & 0xefL) != 0) {

                // Bit 0x800 stops the chain; bit 0x400 goes on to the last flag.
                viewModelLoadingOrDynamicOverlay = viewModelLoading ? true : dynamicViewModelShowLoadingOverlayBoolean1;
            if (viewModelLoadingOrDynamicOverlay) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Reached only when the first three flags are all false.
        if ((dirtyFlags & 0x400L) != 0) {

                if (dynamicViewModel != null) {
                    // read dynamicViewModel.showLoading
                    dynamicViewModelShowLoading = dynamicViewModel.getShowLoading();
                }
            updateLiveDataRegistration(3, dynamicViewModelShowLoading);

            // A null dynamic view model or a null value gives false, which leaves the progress bar
            // hidden.
            dynamicViewModelShowLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dynamicViewModelShowLoading != null ? dynamicViewModelShowLoading.getValue() : null);
        }
        if ((dirtyFlags & 0xefL) != 0) {

                // read viewModel.showLoadingOverlay.getValue() || viewModel.showLoading.getValue() || dynamicViewModel.showLoadingOverlay.getValue() || dynamicViewModel.showLoading.getValue()
                showProgress = viewModelLoadingOrDynamicOverlay ? true : dynamicViewModelShowLoadingBoolean;
        }

        // Uses the boolean from the first block, which stays false when the dynamic overlay is
        // null.
        if ((dirtyFlags & 0xa1L) != 0) {

            // The add-comment layout and the inner container both take the dynamic overlay flag.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.addCommentLayout, dynamicViewModelShowLoadingOverlayBoolean);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.mboundView1, dynamicViewModelShowLoadingOverlayBoolean);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Each label follows the same flag as its value, so a label never shows without its
            // value.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.addressLabelText, viewModelShowPhoneAndAddressUserAddressNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.addressText, viewModelShowPhoneAndAddressUserAddressNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelFormSubmissionUserAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formTitleText, viewModelFormSubmissionTaskTitleOrCreate);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.phoneLabelText, viewModelShowPhoneAndAddressUserPhoneNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.phoneText, viewModelShowPhoneAndAddressUserPhoneNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelFormSubmissionUserPhone);
            // Both chips get the same case and status but opposite update flags. The status-change
            // chip gets the negation of canUpdateSubmissionStatus.
            mobi.ixtevan.raylibrary.features.forms.utils.BindingUtilsKt.bindFormState(this.statusChangeChip, viewModelFormSubmissionCase, viewModelFormSubmissionStatus, viewModelCanUpdateSubmissionStatusNot);
            mobi.ixtevan.raylibrary.features.forms.utils.BindingUtilsKt.bindFormState(this.statusChip, viewModelFormSubmissionCase, viewModelFormSubmissionStatus, viewModelCanUpdateSubmissionStatus);
            // The label and the value both pass the profile full name to showTextOrHideIfEmpty.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.submissionByLabelText, viewModelFormSubmissionUserProfileFullname);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.submissionByText, viewModelFormSubmissionUserProfileFullname);
            // Runs after the full-name call on the same view, so the text written last comes from
            // showUsername().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submissionByText, viewModelShowUsername);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.submissionDateLabelText, viewModelFormSubmissionTaskTimeFormatted);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.submissionDateText, viewModelFormSubmissionTaskTimeFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submissionDateText, viewModelFormSubmissionTaskTimeFormatted);
            // Each ID view is hidden when its own string is null and receives that string as its
            // text.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.submissionIdLabelText, viewModelShowIdLabelIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submissionIdLabelText, viewModelShowIdLabel);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.submissionIdText, viewModelShowIdIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submissionIdText, viewModelShowId);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The title and value share one null test. The value receives the description as its
            // text.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.formDescriptionTitle, viewModelSubmittedFormDynamicResponseDescriptionIsNull);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.formDescriptionValue, viewModelSubmittedFormDynamicResponseDescriptionIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formDescriptionValue, viewModelSubmittedFormDynamicResponseDescription);
        }
        if ((dirtyFlags & 0xefL) != 0) {

            // Uses the four-flag result and is skipped when only slot 4 changed.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.progressBar, showProgress);
        }
    }
}

/*
 * Connects the add-visitor form layout to an AddVisitorViewModel. Values flow from the model's
 * LiveData into text, validation styling and visibility, and text typed into the seven edit fields
 * flows back into matching MutableLiveData. A 13-bit dirty mask in mDirtyFlags records what
 * changed: setViewModel, invalidateAll and the LiveData callbacks routed through onFieldChange set
 * bits and ask for a rebind. executeBindings then snapshots and clears the mask, re-reads and
 * re-observes only the needed LiveData, and updates only the views whose masks overlap. Text
 * watchers installed on a full refresh drive the inverse listeners, closing the two-way loop.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel;
import mobi.ixtevan.raylibrary.features.visitor_management.utils.BindingUtilsKt;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class FragmentAddVisitor2BindingImpl extends FragmentAddVisitor2Binding  {

    /**
     * No included sub-layouts, so null is passed to mapBindings and nothing is bound through
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the 30-entry
     * bindings array so mapBindings still captures them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar, required-title text and thumbnail take the last three slots, 27, 28 and 29;
        // the private constructor reads them back at exactly those indices, so both places must
        // change together.
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.required_title_text, 28);
        sViewsWithIds.put(R.id.thumbnailImage, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Progress bar at bindings[26], held here rather than in the parent binding; executeBindings
     * gives it the showLoading value while mboundView1 gets the negation.
     */
    @NonNull
    private final ProgressBar mboundView26;
    // Inverse Binding Event Handlers
    private InverseBindingListener countryCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse half of the country-code binding: called by the text watcher installed in
        // executeBindings, it reads the field's current text and writes it into
        // visitorPhoneNumberCountryCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorPhoneNumberCountryCode.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(countryCodeEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVisitorViewModel viewModel = mViewModel;
            // viewModel.visitorPhoneNumberCountryCode != null
            boolean viewModelVisitorPhoneNumberCountryCodeJavaLangObjectNull = false;
            // viewModel.visitorPhoneNumberCountryCode
            MutableLiveData<java.lang.String> viewModelVisitorPhoneNumberCountryCode = null;


            // Both null checks must pass before the write; with no view model bound yet, or a null
            // LiveData, the typed text stays only in the widget and is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched from mViewModel at call time, so after setViewModel the
                // same listener writes into the new model without being reinstalled.
                viewModelVisitorPhoneNumberCountryCode = viewModel.getVisitorPhoneNumberCountryCode();

                viewModelVisitorPhoneNumberCountryCodeJavaLangObjectNull = (viewModelVisitorPhoneNumberCountryCode) != (null);
                if (viewModelVisitorPhoneNumberCountryCodeJavaLangObjectNull) {




                    // setValue notifies observers, so
                    // onChangeViewModelVisitorPhoneNumberCountryCode sets bit 0x20 and a rebind
                    // follows; that rebind's setText finds the same text already present and
                    // leaves the field alone, which stops the loop. setValue requires the main
                    // thread, where text watchers run.
                    viewModelVisitorPhoneNumberCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for the email field, feeding visitorEmail; the resulting change sets bit
     * 0x100, which re-applies email text and re-validates emailInput.
     */
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorEmail.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVisitorViewModel viewModel = mViewModel;
            // viewModel.visitorEmail != null
            boolean viewModelVisitorEmailJavaLangObjectNull = false;
            // viewModel.visitorEmail
            MutableLiveData<java.lang.String> viewModelVisitorEmail = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorEmail = viewModel.getVisitorEmail();

                viewModelVisitorEmailJavaLangObjectNull = (viewModelVisitorEmail) != (null);
                if (viewModelVisitorEmailJavaLangObjectNull) {




                    viewModelVisitorEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * First-name inverse listener writing into visitorFirstName. Example: typing one letter sets
     * 0x400, so executeBindings runs the 0x1c00 setText block (text already matches) and the
     * 0x1c0c validation for firstNameInput, but not the 0x1808 visibility block.
     */
    private InverseBindingListener firstNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorFirstName.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVisitorViewModel viewModel = mViewModel;
            // viewModel.visitorFirstName != null
            boolean viewModelVisitorFirstNameJavaLangObjectNull = false;
            // viewModel.visitorFirstName
            MutableLiveData<java.lang.String> viewModelVisitorFirstName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorFirstName = viewModel.getVisitorFirstName();

                viewModelVisitorFirstNameJavaLangObjectNull = (viewModelVisitorFirstName) != (null);
                if (viewModelVisitorFirstNameJavaLangObjectNull) {




                    viewModelVisitorFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * ID-number inverse listener feeding visitorIdNum, whose change sets bit 0x1; local
     * declarations are in a different order than in the other listeners, but the checks and the
     * write are the same.
     */
    private InverseBindingListener idNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorIdNum.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idNumberEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitorIdNum
            MutableLiveData<java.lang.String> viewModelVisitorIdNum = null;
            // viewModel.visitorIdNum != null
            boolean viewModelVisitorIdNumJavaLangObjectNull = false;
            // viewModel
            AddVisitorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorIdNum = viewModel.getVisitorIdNum();

                viewModelVisitorIdNumJavaLangObjectNull = (viewModelVisitorIdNum) != (null);
                if (viewModelVisitorIdNumJavaLangObjectNull) {




                    viewModelVisitorIdNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Last-name inverse listener feeding visitorLastName; the observer callback sets bit 0x2.
     */
    private InverseBindingListener lastNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorLastName.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitorLastName != null
            boolean viewModelVisitorLastNameJavaLangObjectNull = false;
            // viewModel
            AddVisitorViewModel viewModel = mViewModel;
            // viewModel.visitorLastName
            MutableLiveData<java.lang.String> viewModelVisitorLastName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorLastName = viewModel.getVisitorLastName();

                viewModelVisitorLastNameJavaLangObjectNull = (viewModelVisitorLastName) != (null);
                if (viewModelVisitorLastNameJavaLangObjectNull) {




                    viewModelVisitorLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Nationality inverse listener feeding visitorNationality; the observer callback sets bit
     * 0x10.
     */
    private InverseBindingListener nationalityEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorNationality.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nationalityEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitorNationality != null
            boolean viewModelVisitorNationalityJavaLangObjectNull = false;
            // viewModel.visitorNationality
            MutableLiveData<java.lang.String> viewModelVisitorNationality = null;
            // viewModel
            AddVisitorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorNationality = viewModel.getVisitorNationality();

                viewModelVisitorNationalityJavaLangObjectNull = (viewModelVisitorNationality) != (null);
                if (viewModelVisitorNationalityJavaLangObjectNull) {




                    viewModelVisitorNationality.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Phone-number inverse listener feeding visitorPhoneNumber (bit 0x80); the country code has
     * its own listener and LiveData, so the two parts of the number are stored separately.
     */
    private InverseBindingListener phoneNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorPhoneNumber.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumberEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVisitorViewModel viewModel = mViewModel;
            // viewModel.visitorPhoneNumber != null
            boolean viewModelVisitorPhoneNumberJavaLangObjectNull = false;
            // viewModel.visitorPhoneNumber
            MutableLiveData<java.lang.String> viewModelVisitorPhoneNumber = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorPhoneNumber = viewModel.getVisitorPhoneNumber();

                viewModelVisitorPhoneNumberJavaLangObjectNull = (viewModelVisitorPhoneNumber) != (null);
                if (viewModelVisitorPhoneNumberJavaLangObjectNull) {




                    viewModelVisitorPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Inflation entry point: mapBindings walks root and fills a 30-slot array with the tagged
     * views plus those listed in sViewsWithIds, then the private constructor consumes that array.
     */
    public FragmentAddVisitor2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views and hands them to the parent binding in the parent's parameter
     * order; each index must match the layout's numbering, so moving a view in the layout means
     * updating its cast here.
     */
    private FragmentAddVisitor2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed values, matching local field ids 0 to 10 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (MaterialButton) bindings[24]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[16]
            , (TextInputLayout) bindings[15]
            , (ImageView) bindings[14]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TextInputEditText) bindings[22]
            , (TextInputLayout) bindings[21]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[23]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[19]
            , (TextInputLayout) bindings[18]
            , (ImageView) bindings[17]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[7]
            , (TextInputEditText) bindings[12]
            , (TextInputLayout) bindings[11]
            , (ImageView) bindings[8]
            , (TextView) bindings[28]
            , (MaterialButton) bindings[25]
            , (MediaThumbnailView) bindings[29]
            , (RayToolbar) bindings[27]
            );
        // Clears the tags mapBindings used to find each view, so the views no longer carry binding
        // markers once captured.
        this.addImage.setTag(null);
        this.addVisitorLayout.setTag(null);
        this.countryCodeEditText.setTag(null);
        this.countryCodeInput.setTag(null);
        this.emailEditText.setTag(null);
        this.emailInput.setTag(null);
        this.emailShape.setTag(null);
        this.firstNameEditText.setTag(null);
        this.firstNameInput.setTag(null);
        this.firstNameShape.setTag(null);
        this.idNumberEditText.setTag(null);
        this.idNumberInput.setTag(null);
        this.idNumberShape.setTag(null);
        this.idPhotoLayout.setTag(null);
        this.lastNameEditText.setTag(null);
        this.lastNameInput.setTag(null);
        // Container at bindings[1], which the parent binding does not expose; kept here because
        // executeBindings fades it with the negated loading state.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView26 = (ProgressBar) bindings[26];
        this.mboundView26.setTag(null);
        this.nationalityEditText.setTag(null);
        this.nationalityInput.setTag(null);
        this.nationalityShape.setTag(null);
        this.phoneHelperText.setTag(null);
        this.phoneLayout.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.phoneShape.setTag(null);
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1000 and schedules the first
        // full pass; until that pass runs, no text, validation or watcher is applied.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting flag 12 (0x1000); every read and update mask in
     * executeBindings contains this bit, and the watcher-installing block runs only on it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x1000 alone already satisfies every mask, so
                // earlier pending bits need not be kept.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is between a change notification and the
     * executeBindings pass that consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Generic setter for callers that address variables by BR id; only BR.viewModel is recognized,
     * and the cast throws ClassCastException if the object is not an AddVisitorViewModel.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddVisitorViewModel) variable);
        }
        else {
            // Any other id leaves all state untouched and reports false so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then reads no LiveData, so views get null text, null field
     * states and false flags.
     */
    @Override
    public void setViewModel(@Nullable AddVisitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 11 (0x800) is in every read and update mask, so the next pass re-reads all
            // values from the new model and moves each observer slot onto the new model's
            // LiveData.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's own viewModel property; this is separate from the
        // rebind requested just after.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by observers registered through updateLiveDataRegistration; localFieldId is the slot
     * passed there, so case N must pair with registration N in executeBindings, and a true result
     * makes the framework schedule a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisitorIdNum((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisitorLastName((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSubmission((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisitorSettings((LiveData<VisitorSettings>) object, fieldId);
            case 4 :
                return onChangeViewModelVisitorNationality((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisitorPhoneNumberCountryCode((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelVisitorPhoneNumber((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelVisitorEmail((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsFileUploaded((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelVisitorFirstName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 10 are not registered here, so they are ignored and request no rebind.
        return false;
    }
    /**
     * Each handler sets one dirty bit equal to 1 << localFieldId (slot 0 gives 0x1), and only for
     * BR._all, the field id LiveData changes arrive with.
     */
    private boolean onChangeViewModelVisitorIdNum(MutableLiveData<java.lang.String> ViewModelVisitorIdNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id is ignored and no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelVisitorLastName(MutableLiveData<java.lang.String> ViewModelVisitorLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isSubmission (bit 0x4) is in every validation mask, so a change re-validates all seven input
     * layouts and the add-image button at once.
     */
    private boolean onChangeViewModelIsSubmission(MutableLiveData<java.lang.Boolean> ViewModelIsSubmission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * visitorSettings (bit 0x8) is in every validation mask and in the 0x1808 visibility block, so
     * new settings re-apply both which fields show and how each validates.
     */
    private boolean onChangeViewModelVisitorSettings(LiveData<VisitorSettings> ViewModelVisitorSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitorNationality(MutableLiveData<java.lang.String> ViewModelVisitorNationality, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitorPhoneNumberCountryCode(MutableLiveData<java.lang.String> ViewModelVisitorPhoneNumberCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * showLoading (bit 0x40) is the only flag left out of 0x1fbf, so a loading change neither
     * re-reads settings nor re-validates; it updates just the content, progress bar and submit
     * button.
     */
    private boolean onChangeViewModelShowLoading(MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitorPhoneNumber(MutableLiveData<java.lang.String> ViewModelVisitorPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitorEmail(MutableLiveData<java.lang.String> ViewModelVisitorEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * isFileUploaded (bit 0x200) feeds only the add-image button.
     */
    private boolean onChangeViewModelIsFileUploaded(MutableLiveData<java.lang.Boolean> ViewModelIsFileUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitorFirstName(MutableLiveData<java.lang.String> ViewModelVisitorFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first, then writes: each value the affected views need is read (and its observer
     * re-registered), then every view update whose mask overlaps the snapshot is applied, so all
     * updates see one consistent set of values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change arriving mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot switch models partway through
        // the pass.
        AddVisitorViewModel ViewModel = mViewModel;
        MutableLiveData<java.lang.String> ViewModelVisitorIdNum = null;
        MutableLiveData<java.lang.String> ViewModelVisitorLastName = null;
        MutableLiveData<java.lang.Boolean> ViewModelIsSubmission = null;
        LiveData<VisitorSettings> ViewModelVisitorSettings = null;
        MutableLiveData<java.lang.String> ViewModelVisitorNationality = null;
        MutableLiveData<java.lang.String> ViewModelVisitorPhoneNumberCountryCode = null;
        MutableLiveData<java.lang.Boolean> ViewModelShowLoading = null;
        MutableLiveData<java.lang.String> ViewModelVisitorPhoneNumber = null;
        MutableLiveData<java.lang.String> ViewModelVisitorEmail = null;
        MutableLiveData<java.lang.Boolean> ViewModelIsFileUploaded = null;
        MutableLiveData<java.lang.String> ViewModelVisitorFirstName = null;
        // These defaults are what views receive when the view model or a LiveData is null: null
        // text, null field states and false flags.
        java.lang.String viewModelVisitorIdNumGetValue = null;
        java.lang.String viewModelVisitorLastNameGetValue = null;
        java.lang.String viewModelVisitorNationalityGetValue = null;
        java.lang.String viewModelVisitorPhoneNumberCountryCodeGetValue = null;
        java.lang.String viewModelVisitorPhoneNumberGetValue = null;
        java.lang.String viewModelVisitorEmailGetValue = null;
        java.lang.String viewModelVisitorFirstNameGetValue = null;
        boolean viewModelIsVisitorPhoneNumberVisible = false;
        java.lang.Boolean viewModelIsSubmissionGetValue = null;
        boolean viewModelIsSubmissionGetValueBoxedViewModelIsSubmission = false;
        VisitorSettings viewModelVisitorSettingsGetValue = null;
        FieldState viewModelVisitorSettingsIdNumFieldState = null;
        FieldState viewModelVisitorSettingsLastNameFieldState = null;
        FieldState viewModelVisitorSettingsNationalityFieldState = null;
        FieldState viewModelVisitorSettingsEmailFieldState = null;
        FieldState viewModelVisitorSettingsIdPhotoFieldState = null;
        FieldState viewModelVisitorSettingsPhoneNumberFieldState = null;
        FieldState viewModelVisitorSettingsFirstNameFieldState = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        boolean viewModelShowLoadingGetValueBoxedViewModelShowLoading = false;
        boolean viewModelShowLoadingGetValueViewModelShowLoading = false;
        boolean viewModelShowLoadingBoxedViewModelShowLoadingViewModelShowLoading = false;
        java.lang.Boolean viewModelIsFileUploadedGetValue = null;
        boolean viewModelIsFileUploadedBoxedViewModelIsFileUploaded = false;


        // 0x1fff covers all 13 flags, so this passes whenever any bit is set.
        if ((dirtyFlags & 0x1fffL) != 0) {



                // 0x180d is bits 0, 2, 3, 11 and 12 (idNum, isSubmission, visitorSettings,
                // viewModel, full refresh), the inputs of ID-number validation, which needs the
                // typed value as well as the settings and isSubmission.
                if (((dirtyFlags & 0x180dL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.visitorIdNum
                            ViewModelVisitorIdNum = ViewModel.getVisitorIdNum();
                        }
                    // Registers slot 0 on the current LiveData so later changes reach
                    // onFieldChange case 0; passing null removes any observer previously held in
                    // that slot.
                    updateLiveDataRegistration(0, ViewModelVisitorIdNum);


                    if (ViewModelVisitorIdNum != null) {
                        // read viewModel.visitorIdNum.value
                        viewModelVisitorIdNumGetValue = ViewModelVisitorIdNum.getValue();
                    }
                }
                // 0x180e swaps bit 0 for bit 1: the same pattern for the last name.
                if (((dirtyFlags & 0x180eL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.visitorLastName
                            ViewModelVisitorLastName = ViewModel.getVisitorLastName();
                        }
                    updateLiveDataRegistration(1, ViewModelVisitorLastName);


                    if (ViewModelVisitorLastName != null) {
                        // read viewModel.visitorLastName.value
                        viewModelVisitorLastNameGetValue = ViewModelVisitorLastName.getValue();
                    }
                }
                // isPhoneNumberVisible is a plain method, not LiveData, so nothing observes it; it
                // is re-read only when the view model is replaced or everything is invalidated,
                // and later changes in its result stay unseen until then.
                if (((dirtyFlags & 0x1800L) != 0)) {

                        if (ViewModel != null) {
                            // read viewModel.isPhoneNumberVisible
                            viewModelIsVisitorPhoneNumberVisible = ViewModel.isPhoneNumberVisible();
                        }
                }
                // 0x1fbf is 0x1fff minus 0x40, so isSubmission and visitorSettings are read for
                // every change except a loading toggle, since every validation and the visibility
                // block depend on them.
                if (((dirtyFlags & 0x1fbfL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.isSubmission
                            ViewModelIsSubmission = ViewModel.isSubmission();
                            // read viewModel.visitorSettings
                            ViewModelVisitorSettings = ViewModel.getVisitorSettings();
                        }
                    // Slots 2 and 3 are always registered together; safeUnbox below turns a null
                    // isSubmission into false.
                    updateLiveDataRegistration(2, ViewModelIsSubmission);
                    updateLiveDataRegistration(3, ViewModelVisitorSettings);


                        // read viewModel.isSubmission.value
                        viewModelIsSubmissionGetValue = (ViewModelIsSubmission != null) ? ViewModelIsSubmission.getValue() : null;

                        // read viewModel.visitorSettings.getValue()
                        viewModelVisitorSettingsGetValue = (ViewModelVisitorSettings != null) ? ViewModelVisitorSettings.getValue() : null;

                        // read viewModel.isSubmission.value.boxed
                        viewModelIsSubmissionGetValueBoxedViewModelIsSubmission = ViewDataBinding.safeUnbox(viewModelIsSubmissionGetValue);

                        // Each field state is read only when its consumer's mask overlaps; every
                        // such mask contains bit 3, so when the 0x1808 visibility block runs, all
                        // of them have been read first.
                        if ((dirtyFlags & 0x180eL) != 0) {
                            // read viewModel.visitorSettings.getValue().lastNameFieldState
                            viewModelVisitorSettingsLastNameFieldState = (((viewModelVisitorSettingsGetValue) != null) ? viewModelVisitorSettingsGetValue.getLastNameFieldState() : null);
                        }
                        if ((dirtyFlags & 0x180dL) != 0) {
                            // read viewModel.visitorSettings.getValue().idNumFieldState
                            viewModelVisitorSettingsIdNumFieldState = (((viewModelVisitorSettingsGetValue) != (null)) ? viewModelVisitorSettingsGetValue.getIdNumFieldState() : null);
                        }
                        if ((dirtyFlags & 0x1a0cL) != 0) {
                            // read viewModel.visitorSettings.getValue().idPhotoFieldState
                            viewModelVisitorSettingsIdPhotoFieldState = (((viewModelVisitorSettingsGetValue) != null) ? viewModelVisitorSettingsGetValue.getIdPhotoFieldState() : null);
                        }
                        // This state feeds both countryCodeInput (0x182c) and phoneNumberInput
                        // (0x188c), so its mask 0x18ac is their union: bits 2, 3, 5, 7, 11 and 12.
                        if ((dirtyFlags & 0x18acL) != 0) {
                            // read viewModel.visitorSettings.getValue().phoneNumberFieldState
                            viewModelVisitorSettingsPhoneNumberFieldState = (((viewModelVisitorSettingsGetValue) != null) ? viewModelVisitorSettingsGetValue.getPhoneNumberFieldState() : null);
                        }
                        if ((dirtyFlags & 0x1c0cL) != 0) {
                            // read viewModel.visitorSettings.getValue().firstNameFieldState
                            viewModelVisitorSettingsFirstNameFieldState = ((viewModelVisitorSettingsGetValue != null) ? viewModelVisitorSettingsGetValue.getFirstNameFieldState() : null);
                        }
                        if ((dirtyFlags & 0x190cL) != 0) {
                            // read viewModel.visitorSettings.getValue().emailFieldState
                            viewModelVisitorSettingsEmailFieldState = (((viewModelVisitorSettingsGetValue) != (null)) ? viewModelVisitorSettingsGetValue.getEmailFieldState() : null);
                        }
                        if ((dirtyFlags & 0x181cL) != 0) {
                            // read viewModel.visitorSettings.getValue().nationalityFieldState
                            viewModelVisitorSettingsNationalityFieldState = (((viewModelVisitorSettingsGetValue) != (null)) ? viewModelVisitorSettingsGetValue.getNationalityFieldState() : null);
                        }
                }
                // 0x181c is bits 2, 3, 4, 11 and 12; the nationality text is re-read even when
                // only isSubmission or settings change, because its validation needs the current
                // value.
                if (((dirtyFlags & 0x181cL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.visitorNationality
                            ViewModelVisitorNationality = ViewModel.getVisitorNationality();
                        }
                    updateLiveDataRegistration(4, ViewModelVisitorNationality);


                    if (ViewModelVisitorNationality != null) {
                        // read viewModel.visitorNationality.value
                        viewModelVisitorNationalityGetValue = ViewModelVisitorNationality.getValue();
                    }
                }
                // 0x182c adds bit 5; the country code is validated against the phone-number field
                // state.
                if (((dirtyFlags & 0x182cL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.visitorPhoneNumberCountryCode
                            ViewModelVisitorPhoneNumberCountryCode = ViewModel.getVisitorPhoneNumberCountryCode();
                        }
                    updateLiveDataRegistration(5, ViewModelVisitorPhoneNumberCountryCode);


                    if (ViewModelVisitorPhoneNumberCountryCode != null) {
                        // read viewModel.visitorPhoneNumberCountryCode.value
                        viewModelVisitorPhoneNumberCountryCodeGetValue = ViewModelVisitorPhoneNumberCountryCode.getValue();
                    }
                }
                // 0x1840 is bits 6, 11 and 12. A null showLoading counts as false: content shows,
                // the progress bar hides and submit stays enabled. The last boolean re-boxes and
                // unboxes the negation, so it always equals the one before it.
                if (((dirtyFlags & 0x1840L) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.showLoading
                            ViewModelShowLoading = ViewModel.getShowLoading();
                        }
                    updateLiveDataRegistration(6, ViewModelShowLoading);


                        // read viewModel.showLoading.value
                        viewModelShowLoadingGetValue = (ViewModelShowLoading != null) ? ViewModelShowLoading.getValue() : null;

                        // read viewModel.showLoading.value.boxed
                        viewModelShowLoadingGetValueBoxedViewModelShowLoading = (viewModelShowLoadingGetValue != null) ? viewModelShowLoadingGetValue : false;

                        // read !(viewModel.showLoading.value.boxed)
                        viewModelShowLoadingGetValueViewModelShowLoading = !ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                        // read !(viewModel.showLoading.value.boxed).boxed
                        viewModelShowLoadingBoxedViewModelShowLoadingViewModelShowLoading = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelShowLoadingGetValueViewModelShowLoading));
                }
                // 0x188c is bits 2, 3, 7, 11 and 12 for the phone number.
                if (((dirtyFlags & 0x188cL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.visitorPhoneNumber
                            ViewModelVisitorPhoneNumber = ViewModel.getVisitorPhoneNumber();
                        }
                    updateLiveDataRegistration(7, ViewModelVisitorPhoneNumber);


                    if (ViewModelVisitorPhoneNumber != null) {
                        // read viewModel.visitorPhoneNumber.value
                        viewModelVisitorPhoneNumberGetValue = ViewModelVisitorPhoneNumber.getValue();
                    }
                }
                // 0x190c is bits 2, 3, 8, 11 and 12 for the email.
                if (((dirtyFlags & 0x190cL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.visitorEmail
                            ViewModelVisitorEmail = ViewModel.getVisitorEmail();
                        }
                    updateLiveDataRegistration(8, ViewModelVisitorEmail);


                    if (ViewModelVisitorEmail != null) {
                        // read viewModel.visitorEmail.value
                        viewModelVisitorEmailGetValue = ViewModelVisitorEmail.getValue();
                    }
                }
                // 0x1a0c is bits 2, 3, 9, 11 and 12, the inputs of the add-image button; a null
                // isFileUploaded counts as false.
                if (((dirtyFlags & 0x1a0cL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.isFileUploaded
                            ViewModelIsFileUploaded = ViewModel.isFileUploaded();
                        }
                    updateLiveDataRegistration(9, ViewModelIsFileUploaded);


                        // read viewModel.isFileUploaded.value
                        viewModelIsFileUploadedGetValue = (ViewModelIsFileUploaded != null) ? ViewModelIsFileUploaded.getValue() : null;

                        // read viewModel.isFileUploaded.value.boxed
                        viewModelIsFileUploadedBoxedViewModelIsFileUploaded = ViewDataBinding.safeUnbox(viewModelIsFileUploadedGetValue);
                }
                // 0x1c0c is bits 2, 3, 10, 11 and 12 for the first name.
                if (((dirtyFlags & 0x1c0cL) != 0)) {
                        if (ViewModel != null) {
                            // read viewModel.visitorFirstName
                            ViewModelVisitorFirstName = ViewModel.getVisitorFirstName();
                        }
                    updateLiveDataRegistration(10, ViewModelVisitorFirstName);


                    if (ViewModelVisitorFirstName != null) {
                        // read viewModel.visitorFirstName.value
                        viewModelVisitorFirstNameGetValue = ViewModelVisitorFirstName.getValue();
                    }
                }
        }
        // Combines the ID-photo field state with the isSubmission and isFileUploaded flags to set
        // the add-image button's state.
        if ((dirtyFlags & 0x1a0cL) != 0) {
            BindingUtilsKt.bindButtonValidation(this.addImage, viewModelVisitorSettingsIdPhotoFieldState, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, viewModelIsFileUploadedBoxedViewModelIsFileUploaded);
        }
        // Text is pushed only on the field's own bit or 0x1800, never on isSubmission or settings,
        // so re-validation does not rewrite what is being typed.
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.countryCodeEditText, viewModelVisitorPhoneNumberCountryCodeGetValue);
        }
        // Runs only on flag 12, so watchers are installed by invalidateAll and not on each value
        // change; a new view model alone does not reinstall them, which works because each
        // listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x1000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.countryCodeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, countryCodeEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idNumberEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idNumberEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nationalityEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nationalityEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneNumberEditTextandroidTextAttrChanged);
        }
        // The country code is validated with the phone-number field state; the trailing false is
        // the same constant passed in every bindFieldValidation call here.
        if ((dirtyFlags & 0x182cL) != 0) {

            BindingUtilsKt.bindFieldValidation(this.countryCodeInput, viewModelVisitorSettingsPhoneNumberFieldState, viewModelVisitorPhoneNumberCountryCodeGetValue, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, false);
        }
        // Email text on its own bit or on a model change or full refresh.
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.emailEditText, viewModelVisitorEmailGetValue);
        }
        // Validation uses the value read from LiveData, not the widget's text, together with the
        // email field state and isSubmission.
        if ((dirtyFlags & 0x190cL) != 0) {

            BindingUtilsKt.bindFieldValidation(this.emailInput, viewModelVisitorSettingsEmailFieldState, viewModelVisitorEmailGetValue, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, false);
        }
        // 0x1808 is bits 3, 11 and 12: visibility follows only the settings, so typing or
        // isSubmission never shows or hides a field. phoneHelperText and phoneShape share the
        // phone-number state, so they change together.
        if ((dirtyFlags & 0x1808L) != 0) {

            BindingUtilsKt.bindVisitViewVisibility(this.emailShape, viewModelVisitorSettingsEmailFieldState);
            BindingUtilsKt.bindVisitViewVisibility(this.firstNameShape, viewModelVisitorSettingsFirstNameFieldState);
            BindingUtilsKt.bindVisitViewVisibility(this.idNumberShape, viewModelVisitorSettingsIdNumFieldState);
            BindingUtilsKt.bindVisitViewVisibility(this.idPhotoLayout, viewModelVisitorSettingsIdPhotoFieldState);
            BindingUtilsKt.bindVisitViewVisibility(this.nationalityShape, viewModelVisitorSettingsNationalityFieldState);
            BindingUtilsKt.bindVisitViewVisibility(this.phoneHelperText, viewModelVisitorSettingsPhoneNumberFieldState);
            BindingUtilsKt.bindVisitViewVisibility(this.phoneShape, viewModelVisitorSettingsPhoneNumberFieldState);
        }
        // First-name text and validation follow the same split: text on 0x1c00, validation on
        // 0x1c0c.
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameEditText, viewModelVisitorFirstNameGetValue);
        }
        if ((dirtyFlags & 0x1c0cL) != 0) {

            BindingUtilsKt.bindFieldValidation(this.firstNameInput, viewModelVisitorSettingsFirstNameFieldState, viewModelVisitorFirstNameGetValue, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, false);
        }
        // ID-number text on 0x1801; its validation below also runs on isSubmission and settings
        // changes.
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.idNumberEditText, viewModelVisitorIdNumGetValue);
        }
        if ((dirtyFlags & 0x180dL) != 0) {

            BindingUtilsKt.bindFieldValidation(this.idNumberInput, viewModelVisitorSettingsIdNumFieldState, viewModelVisitorIdNumGetValue, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, false);
        }
        // Last-name text on 0x1802, validation on 0x180e.
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameEditText, viewModelVisitorLastNameGetValue);
        }
        if ((dirtyFlags & 0x180eL) != 0) {

            BindingUtilsKt.bindFieldValidation(this.lastNameInput, viewModelVisitorSettingsLastNameFieldState, viewModelVisitorLastNameGetValue, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, false);
        }
        // Content (mboundView1) gets the negated loading flag and the progress bar (mboundView26)
        // gets the flag itself, so the two always receive opposite values.
        if ((dirtyFlags & 0x1840L) != 0) {

            BindingAdaptersKt.setFadeVisible(this.mboundView1, viewModelShowLoadingGetValueViewModelShowLoading);
            BindingAdaptersKt.setFadeVisible(this.mboundView26, viewModelShowLoadingGetValueBoxedViewModelShowLoading);
            // Example: showLoading = true gives false here, disabling submit until loading ends.
            this.submitButton.setEnabled(viewModelShowLoadingBoxedViewModelShowLoadingViewModelShowLoading);
        }
        // Nationality text on 0x1810, validation on 0x181c.
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.nationalityEditText, viewModelVisitorNationalityGetValue);
        }
        if ((dirtyFlags & 0x181cL) != 0) {

            BindingUtilsKt.bindFieldValidation(this.nationalityInput, viewModelVisitorSettingsNationalityFieldState, viewModelVisitorNationalityGetValue, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, false);
        }
        // Uses the value read under 0x1800, so the phone group reflects isPhoneNumberVisible only
        // as of the last model change or full refresh.
        if ((dirtyFlags & 0x1800L) != 0) {

            BindingAdaptersKt.showViewGroupIf(this.phoneLayout, viewModelIsVisitorPhoneNumberVisible);
        }
        // Phone-number text on 0x1880, validation on 0x188c.
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.phoneNumberEditText, viewModelVisitorPhoneNumberGetValue);
        }
        // Validates the phone number with the same field state used for the country code, so the
        // two inputs always use the same phone-number settings.
        if ((dirtyFlags & 0x188cL) != 0) {

            BindingUtilsKt.bindFieldValidation(this.phoneNumberInput, viewModelVisitorSettingsPhoneNumberFieldState, viewModelVisitorPhoneNumberGetValue, viewModelIsSubmissionGetValueBoxedViewModelIsSubmission, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visitorIdNum
        flag 1 (0x2L): viewModel.visitorLastName
        flag 2 (0x4L): viewModel.isSubmission
        flag 3 (0x8L): viewModel.visitorSettings
        flag 4 (0x10L): viewModel.visitorNationality
        flag 5 (0x20L): viewModel.visitorPhoneNumberCountryCode
        flag 6 (0x40L): viewModel.showLoading
        flag 7 (0x80L): viewModel.visitorPhoneNumber
        flag 8 (0x100L): viewModel.visitorEmail
        flag 9 (0x200L): viewModel.isFileUploaded
        flag 10 (0x400L): viewModel.visitorFirstName
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}

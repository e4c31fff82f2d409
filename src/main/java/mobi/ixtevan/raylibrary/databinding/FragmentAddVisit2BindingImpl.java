/*
 * Binds the add-visit screen's layout to an AddVisitViewModel. It looks up the layout's views once
 * and observes six LiveData fields of the view model. Their values are pushed into the visibility,
 * text and validation state of those views, and edits in the purpose text field are written back
 * into the view model. Each change source sets its own bit in mDirtyFlags (0x1 to 0x20 for the six
 * LiveData, 0x40 for a new view model, 0x80 for a full refresh) and requests a rebind.
 * executeBindings then takes and clears those bits and redoes only the updates whose mask overlaps
 * them.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitCategory;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel;
import mobi.ixtevan.raylibrary.features.visitor_management.utils.BindingUtilsKt;

/**
 * Concrete binding for the layout; the view fields passed to the superclass and the mViewModel
 * field live in FragmentAddVisit2Binding.
 */
public class FragmentAddVisit2BindingImpl extends FragmentAddVisit2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots 16 to 27 in the
     * bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_card, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.default_button, 18);
        sViewsWithIds.put(R.id.pedestrian_button, 19);
        sViewsWithIds.put(R.id.dates_layout, 20);
        sViewsWithIds.put(R.id.date_divider, 21);
        sViewsWithIds.put(R.id.visitors_title_text, 22);
        sViewsWithIds.put(R.id.add_visitors_layout, 23);
        sViewsWithIds.put(R.id.add_visitor_icon_button, 24);
        sViewsWithIds.put(R.id.visitors_recycler, 25);
        sViewsWithIds.put(R.id.add_vehicle_icon_button, 26);
        sViewsWithIds.put(R.id.vehicles_recycler, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bound TextView with no id, driven by the settings' default add visit mode through
     * bindTextViewValidation.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Bound ProgressBar with no id, faded in while showLoading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener visitPurposeInputTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of visitPurposeInputText changes and copies the current text into
        // visitSettingsPurpose; nothing is written when no view model or no LiveData is set.
        // executeBindings installs this listener only on a full refresh (bit 0x80).
        @Override
        public void onChange() {
            // Inverse of viewModel.visitSettingsPurpose.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(visitPurposeInputText);
            // localize variables for thread safety
            AddVisitViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelVisitSettingsPurpose = viewModel.getVisitSettingsPurpose();
                if (viewModelVisitSettingsPurpose != null) {
                    // setValue must run on the main thread, which holds because text change
                    // callbacks arrive on it.
                    viewModelVisitSettingsPurpose.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending-update bit set, read and written only inside synchronized(this); starts with every
     * bit set, then the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds all 28 views (slots 0 to 27) under root in one pass and hands the array to the private
     * constructor.
     */
    public FragmentAddVisit2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentAddVisit2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observed LiveData local fields, ids 0 to 5, matching the cases in
        // onFieldChange. Slot 16 is the included info card, which gets its own binding when that
        // view exists and null otherwise.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.google.android.material.divider.MaterialDivider) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (bindings[16] != null) ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.divider.MaterialDivider) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[17]
            , (com.google.android.material.divider.MaterialDivider) bindings[8]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[25]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that mapBindings used to find these views, so they don't keep lookup
        // values.
        this.addVehiclesLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.mainLayout.setTag(null);
        // Views that carry binding expressions but have no id are held here rather than in the
        // superclass.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.submitButton.setTag(null);
        this.termsDescriptionText.setTag(null);
        this.termsDivider.setTag(null);
        this.termsTitleText.setTag(null);
        this.toggleButton.setTag(null);
        this.vehiclesDivider.setTag(null);
        this.visitCategoryMenu.setTag(null);
        this.visitCategoryMenuText.setTag(null);
        this.visitPurposeInput.setTag(null);
        this.visitPurposeInputText.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind; bit 0x80 overlaps every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already selects every update,
                // including the text watcher that is installed only on this bit.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a requested but not yet executed rebind reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false,
     * telling the caller the variable doesn't belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every update mask except the text-watcher one, so a new view model re-reads
     * and re-registers all six LiveData. With null, each registration receives null, which drops
     * the observers of the previous model. notifyPropertyChanged lets anything observing this
     * binding's viewModel property see the change.
     */
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPedestrianMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubmission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisitSetting((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettings>) object, fieldId);
            case 3 :
                return onChangeViewModelVisitSettingsPurpose((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVisitSettingsCategory((androidx.lifecycle.MutableLiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitCategory>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId BR._all, the only id that marks the field
     * dirty; the five handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelIsPedestrianMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPedestrianMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs both field validations, which take isSubmission as an argument.
     */
    private boolean onChangeViewModelIsSubmission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSubmission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reapplies the terms views, the mode toggle, the mode label and both field
     * validations.
     */
    private boolean onChangeViewModelVisitSetting(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettings> ViewModelVisitSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rewrites the purpose text and re-runs the purpose validation.
     */
    private boolean onChangeViewModelVisitSettingsPurpose(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVisitSettingsPurpose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 touches only the three fade-visibility calls.
     */
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites the category text and re-runs the category validation.
     */
    private boolean onChangeViewModelVisitSettingsCategory(androidx.lifecycle.MutableLiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitCategory> ViewModelVisitSettingsCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; a change that arrives while views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every update in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        AddVisitViewModel viewModel = mViewModel;
        // These defaults apply when the view model or a LiveData value is null: 0 equals
        // View.VISIBLE, strings stay null and flags false.
        int viewModelIsPedestrianModeViewGONEViewVISIBLE = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsSubmiss = false;
        java.lang.String viewModelVisitSettingTermsConditions = null;
        boolean viewModelVisitSettingsDefaultAddVisitMode = false;
        int viewModelVisitSettingsDefaultAddVisitModeViewGONEViewVISIBLE = 0;
        FieldState viewModelVisitSettingValueVisitPurposeFieldState = null;
        FieldState viewModelVisitSettingValueVisitCategoryFieldState = null;
        java.lang.String viewModelVisitSettingsPurposeValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoa = false;
        boolean viewModelShowLoadingJavaLangObjectFalse = false;
        java.lang.String viewModelVisitSettingsCategoryName = null;

        // 0xff covers all eight input bits. Example: if only showLoading changed, dirtyFlags is
        // 0x10. It overlaps 0xd0 but not 0xc1, 0xee, 0xce or 0xe6, so only the loading block reads
        // data and only the three fade-visibility calls run.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is isPedestrianMode (0x1), a new view model (0x40) or a full refresh (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<Boolean> viewModelIsPedestrianMode = null;
                if (viewModel != null) {
                    // read viewModel.isPedestrianMode
                    viewModelIsPedestrianMode = viewModel.isPedestrianMode();
                }
                // Registering under id 0 ties this LiveData to onChangeViewModelIsPedestrianMode;
                // passing null removes any earlier registration for that id.
                updateLiveDataRegistration(0, viewModelIsPedestrianMode);

                Boolean viewModelIsPedestrianModeValue = null;
                if (viewModelIsPedestrianMode != null) {
                    // read viewModel.isPedestrianMode.value
                    viewModelIsPedestrianModeValue = viewModelIsPedestrianMode.getValue();
                }
                // safeUnbox turns a null value into false, so a missing value leaves the vehicle
                // views visible.
                boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsPedestrianMode = ViewDataBinding.safeUnbox(viewModelIsPedestrianModeValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (androidXDatabindingViewDataBindingSafeUnboxViewModelIsPedestrianMode) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // vehicles are hidden in pedestrian mode
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelIsPedestrianMode) {
                    viewModelIsPedestrianModeViewGONEViewVISIBLE = View.GONE;
                }
                else {
                    viewModelIsPedestrianModeViewGONEViewVISIBLE = View.VISIBLE;
                }
            }
            // 0xee joins every bit whose updates need isSubmission or visitSetting (0x2, 0x4, 0x8,
            // 0x20, 0x40 and 0x80); both LiveData are read together even if only one changed.
            if ((dirtyFlags & 0xeeL) != 0) {
                MutableLiveData<Boolean> viewModelIsSubmission = null;
                LiveData<VisitSettings> viewModelVisitSetting = null;
                if (viewModel != null) {
                    // read viewModel.isSubmission
                    viewModelIsSubmission = viewModel.isSubmission();
                    // read viewModel.visitSetting
                    viewModelVisitSetting = viewModel.getVisitSetting();
                }
                updateLiveDataRegistration(1, viewModelIsSubmission);
                updateLiveDataRegistration(2, viewModelVisitSetting);

                Boolean viewModelIsSubmissionValue = null;
                if (viewModelIsSubmission != null) {
                    viewModelIsSubmissionValue = viewModelIsSubmission.getValue();
                }
                VisitSettings viewModelVisitSettingValue = null;
                if (viewModelVisitSetting != null) {
                    viewModelVisitSettingValue = viewModelVisitSetting.getValue();
                }
                // The isSubmission flag feeds both field validations.
                androidXDatabindingViewDataBindingSafeUnboxViewModelIsSubmiss = ViewDataBinding.safeUnbox(viewModelIsSubmissionValue);

                // Only a settings change, a new view model or a full refresh (0xc4) reads the
                // terms and the default mode.
                if ((dirtyFlags & 0xc4L) != 0) {
                    // Without a settings value, the terms text stays null and the default mode
                    // stays false, so the toggle is shown.
                    if (viewModelVisitSettingValue != null) {
                        // read viewModel.visitSetting.value.termsConditions
                        viewModelVisitSettingTermsConditions = viewModelVisitSettingValue.getTermsConditions();
                        // read viewModel.visitSetting.value.defaultAddVisitMode
                        viewModelVisitSettingsDefaultAddVisitMode = viewModelVisitSettingValue.isDefaultAddVisitMode();
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModelVisitSettingsDefaultAddVisitMode) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // the mode toggle is hidden when the default add visit mode is set
                    if (viewModelVisitSettingsDefaultAddVisitMode) {
                        viewModelVisitSettingsDefaultAddVisitModeViewGONEViewVISIBLE = View.GONE;
                    }
                    else {
                        viewModelVisitSettingsDefaultAddVisitModeViewGONEViewVISIBLE = View.VISIBLE;
                    }
                }
                // The purpose field state is needed only by the purpose validation (mask 0xce) and
                // the category field state only by the category validation (mask 0xe6); both stay
                // null when there is no settings value.
                if ((dirtyFlags & 0xceL) != 0 && viewModelVisitSettingValue != null) {
                    // read viewModel.visitSetting.value.visitPurposeFieldState
                    viewModelVisitSettingValueVisitPurposeFieldState = viewModelVisitSettingValue.getVisitPurposeFieldState();
                }
                if ((dirtyFlags & 0xe6L) != 0 && viewModelVisitSettingValue != null) {
                    // read viewModel.visitSetting.value.visitCategoryFieldState
                    viewModelVisitSettingValueVisitCategoryFieldState = viewModelVisitSettingValue.getVisitCategoryFieldState();
                }
            }
            // The purpose validation also depends on isSubmission and the settings, so those bits
            // re-read the purpose text as well.
            if ((dirtyFlags & 0xceL) != 0) {
                MutableLiveData<String> viewModelVisitSettingsPurpose = null;
                if (viewModel != null) {
                    // read viewModel.visitSettingsPurpose
                    viewModelVisitSettingsPurpose = viewModel.getVisitSettingsPurpose();
                }
                updateLiveDataRegistration(3, viewModelVisitSettingsPurpose);

                if (viewModelVisitSettingsPurpose != null) {
                    // read viewModel.visitSettingsPurpose.value
                    viewModelVisitSettingsPurposeValue = viewModelVisitSettingsPurpose.getValue();
                }
            }
            // 0xd0 is showLoading, a new view model or a full refresh.
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<Boolean> viewModelShowLoading = null;
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(4, viewModelShowLoading);

                Boolean viewModelShowLoadingValue = null;
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.value
                    viewModelShowLoadingValue = viewModelShowLoading.getValue();
                }
                androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoa = ViewDataBinding.safeUnbox(viewModelShowLoadingValue);
                // The content container and the submit button take this negated flag, so they fade
                // out exactly while the progress bar fades in.
                viewModelShowLoadingJavaLangObjectFalse = !androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoa;
            }
            // The category name is an input to the category validation, so isSubmission and
            // settings changes re-read it too.
            if ((dirtyFlags & 0xe6L) != 0) {
                MutableLiveData<VisitCategory> viewModelVisitSettingsCategory = null;
                if (viewModel != null) {
                    // read viewModel.visitSettingsCategory
                    viewModelVisitSettingsCategory = viewModel.getVisitSettingsCategory();
                }
                updateLiveDataRegistration(5, viewModelVisitSettingsCategory);

                VisitCategory viewModelVisitSettingsCategoryValue = null;
                if (viewModelVisitSettingsCategory != null) {
                    // read viewModel.visitSettingsCategory.value
                    viewModelVisitSettingsCategoryValue = viewModelVisitSettingsCategory.getValue();
                }
                // A null category leaves the name null, which then clears the menu text.
                if (viewModelVisitSettingsCategoryValue != null) {
                    // read viewModel.visitSettingsCategory.value.name
                    viewModelVisitSettingsCategoryName = viewModelVisitSettingsCategoryValue.getName();
                }
            }
        }
        // Views are written only after all reads, and each block is guarded by the same mask as
        // the values it uses.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.addVehiclesLayout.setVisibility(viewModelIsPedestrianModeViewGONEViewVISIBLE);
            this.vehiclesDivider.setVisibility(viewModelIsPedestrianModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdaptersKt.setFadeVisible(this.mboundView1, viewModelShowLoadingJavaLangObjectFalse);
            BindingAdaptersKt.setFadeVisible(this.mboundView15, androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoa);
            BindingAdaptersKt.setFadeVisible(this.submitButton, viewModelShowLoadingJavaLangObjectFalse);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The same terms string drives the title, the divider and the description, and the
            // description also shows it as its text.
            BindingUtilsKt.bindTextViewValidation(this.mboundView10, viewModelVisitSettingsDefaultAddVisitMode);
            BindingAdaptersKt.showTextOrHideIfEmpty(this.termsDescriptionText, viewModelVisitSettingTermsConditions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsDescriptionText, viewModelVisitSettingTermsConditions);
            BindingAdaptersKt.showTextOrHideIfEmpty(this.termsDivider, viewModelVisitSettingTermsConditions);
            BindingAdaptersKt.showTextOrHideIfEmpty(this.termsTitleText, viewModelVisitSettingTermsConditions);
            this.toggleButton.setVisibility(viewModelVisitSettingsDefaultAddVisitModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe6L) != 0) {
            // The category menu is checked against the category field state, the selected category
            // name and the isSubmission flag.
            BindingUtilsKt.bindFieldValidation(this.visitCategoryMenu, viewModelVisitSettingValueVisitCategoryFieldState, viewModelVisitSettingsCategoryName, androidXDatabindingViewDataBindingSafeUnboxViewModelIsSubmiss, false);
        }
        // 0xe0 leaves out the isSubmission and settings bits, since the menu text depends only on
        // the category.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitCategoryMenuText, viewModelVisitSettingsCategoryName);
        }
        if ((dirtyFlags & 0xceL) != 0) {
            // The purpose input is checked against the purpose field state, the typed purpose and
            // the isSubmission flag.
            BindingUtilsKt.bindFieldValidation(this.visitPurposeInput, viewModelVisitSettingValueVisitPurposeFieldState, viewModelVisitSettingsPurposeValue, androidXDatabindingViewDataBindingSafeUnboxViewModelIsSubmiss, true);
        }
        // 0xc8 rewrites the field text only when the purpose itself, the view model or everything
        // changed.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitPurposeInputText, viewModelVisitSettingsPurposeValue);
        }
        // The inverse listener that writes edits back is installed only on a full refresh (0x80),
        // not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.visitPurposeInputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, visitPurposeInputTextandroidTextAttrChanged);
        }
    }
}

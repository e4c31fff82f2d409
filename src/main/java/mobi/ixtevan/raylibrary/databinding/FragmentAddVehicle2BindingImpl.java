/*
 * Binds the add-vehicle form layout to an AddVehicleViewModel in both directions. Each LiveData
 * the view model exposes has its own bit in mDirtyFlags, and the view model and full invalidation
 * have two more. LiveData changes arrive through onFieldChange and set their bit; executeBindings
 * then takes the accumulated bits, reads only the values behind them, and pushes text, validation
 * state, visibility and enabled state into the views. In the other direction, six
 * InverseBindingListener fields are attached as text watchers and copy each edit back into the
 * matching MutableLiveData. The constructor must finish with invalidateAll so that the first pass
 * binds everything and installs those watchers.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel;
import mobi.ixtevan.raylibrary.features.visitor_management.utils.BindingUtilsKt;

/**
 * Bit layout of mDirtyFlags: 0x1 vehicleSettings, 0x2 plate number, 0x4 isSubmission, 0x8 model,
 * 0x10 make, 0x20 showLoading, 0x40 nickname, 0x80 color, 0x100 year, 0x200 the viewModel
 * variable, 0x400 full invalidation. Each mask tested in executeBindings is a union of these bits.
 */
public class FragmentAddVehicle2BindingImpl extends FragmentAddVehicle2Binding  {

    /**
     * Null because this layout has no included layouts that need index-based binding; it is passed
     * straight to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expression to their slots in the bindings array, so
     * mapBindings can still place them and the superclass can expose them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout at slot 0, kept here because the superclass constructor takes no field
     * for it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar at slot 17, whose fade visibility follows showLoading.
     */
    private final android.widget.ProgressBar mboundView17;
    /**
     * Writes text typed into the make field back into viewModel.vehicleSettingsMake. The view
     * model is read from mViewModel each time the text changes, so a view model set later is used
     * without reinstalling the watcher.
     */
    private androidx.databinding.InverseBindingListener carMakeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleSettingsMake.getValue()
            //         is viewModel.vehicleSettingsMake.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carMakeEditText);
            // localize variables for thread safety
            // viewModel.vehicleSettingsMake != null
            boolean viewModelVehicleSettingsMakeJavaLangObjectNull = false;
            // viewModel.vehicleSettingsMake
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleSettingsMake = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel viewModel = mViewModel;



            // When no view model is set, the typed text is dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is looked up on every change instead of being cached, so a view
                // model whose getter returns a different instance is still honoured.
                viewModelVehicleSettingsMake = viewModel.getVehicleSettingsMake();

                viewModelVehicleSettingsMakeJavaLangObjectNull = (viewModelVehicleSettingsMake) != (null);
                if (viewModelVehicleSettingsMakeJavaLangObjectNull) {




                    // Setting the value notifies this binding's registration on slot 4, which sets
                    // bit 0x10 and schedules a rebind; the rebind writes the same text back into
                    // the field through TextViewBindingAdapter.setText.
                    viewModelVehicleSettingsMake.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the make listener, for the model field and viewModel.vehicleSettingsModel.
     * Its write comes back through slot 3, bit 0x8.
     */
    private androidx.databinding.InverseBindingListener carModelEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleSettingsModel.getValue()
            //         is viewModel.vehicleSettingsModel.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carModelEditText);
            // localize variables for thread safety
            // viewModel.vehicleSettingsModel != null
            boolean viewModelVehicleSettingsModelJavaLangObjectNull = false;
            // viewModel.vehicleSettingsModel
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleSettingsModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVehicleSettingsModel = viewModel.getVehicleSettingsModel();

                viewModelVehicleSettingsModelJavaLangObjectNull = (viewModelVehicleSettingsModel) != (null);
                if (viewModelVehicleSettingsModelJavaLangObjectNull) {




                    viewModelVehicleSettingsModel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the color field and viewModel.vehicleSettingsColor. Its write comes back
     * through slot 7, bit 0x80.
     */
    private androidx.databinding.InverseBindingListener colorEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleSettingsColor.getValue()
            //         is viewModel.vehicleSettingsColor.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(colorEditText);
            // localize variables for thread safety
            // viewModel.vehicleSettingsColor != null
            boolean viewModelVehicleSettingsColorJavaLangObjectNull = false;
            // viewModel
            mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel viewModel = mViewModel;
            // viewModel.vehicleSettingsColor
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleSettingsColor = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVehicleSettingsColor = viewModel.getVehicleSettingsColor();

                viewModelVehicleSettingsColorJavaLangObjectNull = (viewModelVehicleSettingsColor) != (null);
                if (viewModelVehicleSettingsColorJavaLangObjectNull) {




                    viewModelVehicleSettingsColor.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the license plate field and viewModel.vehicleSettingsPlateNum. Its write
     * comes back through slot 1, bit 0x2.
     */
    private androidx.databinding.InverseBindingListener licensePlateEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleSettingsPlateNum.getValue()
            //         is viewModel.vehicleSettingsPlateNum.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(licensePlateEditText);
            // localize variables for thread safety
            // viewModel
            mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel viewModel = mViewModel;
            // viewModel.vehicleSettingsPlateNum != null
            boolean viewModelVehicleSettingsPlateNumJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vehicleSettingsPlateNum
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleSettingsPlateNum = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVehicleSettingsPlateNum = viewModel.getVehicleSettingsPlateNum();

                viewModelVehicleSettingsPlateNumJavaLangObjectNull = (viewModelVehicleSettingsPlateNum) != (null);
                if (viewModelVehicleSettingsPlateNumJavaLangObjectNull) {




                    viewModelVehicleSettingsPlateNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the nickname field and viewModel.vehicleSettingsNickname. Its write comes
     * back through slot 6, bit 0x40.
     */
    private androidx.databinding.InverseBindingListener nicknameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleSettingsNickname.getValue()
            //         is viewModel.vehicleSettingsNickname.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEdit);
            // localize variables for thread safety
            // viewModel.vehicleSettingsNickname != null
            boolean viewModelVehicleSettingsNicknameJavaLangObjectNull = false;
            // viewModel
            mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel viewModel = mViewModel;
            // viewModel.vehicleSettingsNickname
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleSettingsNickname = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVehicleSettingsNickname = viewModel.getVehicleSettingsNickname();

                viewModelVehicleSettingsNicknameJavaLangObjectNull = (viewModelVehicleSettingsNickname) != (null);
                if (viewModelVehicleSettingsNicknameJavaLangObjectNull) {




                    viewModelVehicleSettingsNickname.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the year field and viewModel.vehicleSettingsYear. Its write comes back
     * through slot 8, bit 0x100.
     */
    private androidx.databinding.InverseBindingListener yearEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleSettingsYear.getValue()
            //         is viewModel.vehicleSettingsYear.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(yearEditText);
            // localize variables for thread safety
            // viewModel.vehicleSettingsYear != null
            boolean viewModelVehicleSettingsYearJavaLangObjectNull = false;
            // viewModel
            mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vehicleSettingsYear
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVehicleSettingsYear = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVehicleSettingsYear = viewModel.getVehicleSettingsYear();

                viewModelVehicleSettingsYearJavaLangObjectNull = (viewModelVehicleSettingsYear) != (null);
                if (viewModelVehicleSettingsYearJavaLangObjectNull) {




                    viewModelVehicleSettingsYear.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x400
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // No includes are declared, even though slot 18 is bound separately in the private
        // constructor.
        sIncludes = null;
        // Slots 18, 19 and 20 hold the info card, toolbar and make/model row. These views are
        // located by id because they carry no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_card, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.car_make_model_layout, 20);
    }

    /**
     * Public entry used to inflate or bind: it resolves the views, then delegates to the private
     * constructor.
     */
    public FragmentAddVehicle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, covering slots 0 through 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the resolved view array, hands typed views to the superclass, clears their tags and
     * triggers the first full bind.
     */
    private FragmentAddVehicle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots (0 to 8) that onFieldChange and
        // updateLiveDataRegistration use. The views that follow are cast from fixed slots, and
        // slot 18 is wrapped in its own MaterialInfoCardBinding only when present.
        super(bindingComponent, root,9
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (bindings[18] != null) ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((android.view.View) bindings[18]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the views no longer
        // carry that marker.
        this.carMakeEditText.setTag(null);
        this.carMakeInput.setTag(null);
        this.carModelEditText.setTag(null);
        this.carModelInput.setTag(null);
        this.colorEditText.setTag(null);
        this.colorInput.setTag(null);
        this.infoLayout.setTag(null);
        this.licensePlateEditText.setTag(null);
        this.licensePlateInput.setTag(null);
        this.licensePlateShape.setTag(null);
        // The root and the progress bar are stored in this class because the superclass has no
        // fields for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar, like the other slots, is cast without a null check, so the layout must
        // contain a ProgressBar at slot 17.
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.nicknameEdit.setTag(null);
        this.nicknameInput.setTag(null);
        this.requiredTitleText.setTag(null);
        this.submitButton.setTag(null);
        this.yearEditText.setTag(null);
        this.yearInput.setTag(null);
        // Attaches this binding to the root view so the binding can be recovered from the view
        // later.
        setRootTag(root);
        // Must run last: bit 0x400 is the only trigger for installing the six text watchers, and
        // it also forces every value to be read once.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x400 alone. Because 0x400 is part of every mask in
     * executeBindings, this is enough to refresh all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are written under the lock because LiveData callbacks and setters may
                // run while a binding pass is reading them.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // close together collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit, including the initial 0x400, has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable assignment by its BR id; viewModel is the only variable this
     * layout declares.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so a caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 0x200. LiveData registrations are swapped to the new
     * instance's objects during the next executeBindings.
     */
    public void setViewModel(mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every mask except the watcher-only 0x400 test, so a new view
            // model refreshes every bound value but does not reinstall watchers.
            mDirtyFlags |= 0x200L;
        }
        // Notifies property listeners of this binding object, separately from the rebind request
        // that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives change events from the LiveData registered on slots 0 to 8 and maps each slot to
     * its dirty bit. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the first argument of each updateLiveDataRegistration call
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVehicleSettings((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleSettingsPlateNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSubmission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVehicleSettingsModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVehicleSettingsMake((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVehicleSettingsNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVehicleSettingsColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelVehicleSettingsYear((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    /**
     * Marks bit 0x1 when the VehicleSettings object changes. That bit is part of every field mask,
     * so all six inputs refresh their validation state.
     */
    private boolean onChangeViewModelVehicleSettings(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings> ViewModelVehicleSettings, int fieldId) {
        // Only a whole-value change (BR._all) counts, and a LiveData emission always reports that,
        // so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2. The plate text then updates through mask 0x602, and its validation updates
     * through mask 0x607.
     */
    private boolean onChangeViewModelVehicleSettingsPlateNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSettingsPlateNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4. That bit sits in every validation mask, so each input re-runs
     * bindFieldValidation with the new submission flag.
     */
    private boolean onChangeViewModelIsSubmission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSubmission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleSettingsModel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSettingsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleSettingsMake(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSettingsMake, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20. It is only in masks 0x620 and 0x7ff, so a loading change skips the
     * VehicleSettings block and touches only the progress bar, title and button.
     */
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleSettingsNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSettingsNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleSettingsColor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSettingsColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleSettingsYear(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleSettingsYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It reads the view model's values chosen by the dirty bits, registers
     * the LiveData behind them, then applies each view update whose mask intersects the bits.
     * Example: typing in the year field sets 0x100; that hits 0x7df, 0x705 and 0x700, so the year
     * state and text are read and yearInput is revalidated, while the other fields are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one step under the lock, so any change arriving during
        // this pass sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelVehicleSettingsMakeGetValue = null;
        String viewModelVehicleSettingsModelGetValue = null;
        String viewModelVehicleSettingsYearGetValue = null;
        String viewModelVehicleSettingsPlateNumGetValue = null;
        String viewModelVehicleSettingsNicknameGetValue = null;
        String viewModelVehicleSettingsColorGetValue = null;
        FieldState viewModelVehicleSettingsModelFieldState = null;
        FieldState viewModelVehicleSettingsColorFieldState = null;
        FieldState viewModelVehicleSettingsMakeFieldState = null;
        FieldState viewModelVehicleSettingsPlateNumFieldState = null;
        FieldState viewModelVehicleSettingsYearFieldState = null;
        FieldState viewModelVehicleSettingsNicknameFieldState = null;
        boolean safeUnboxViewModelIsSubmission = false;
        float carMakeInputEndGetDimension = 0;
        boolean viewModelShowLoadingValue = false;
        boolean notViewModelShowLoading = false;
        boolean safeUnboxNotViewModelShowLoading = false;
        // Read once into a local, so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        AddVehicleViewModel viewModel = mViewModel;

        // 0x7ff covers bits 0x1 through 0x400. If none of them is set, the read phase is skipped,
        // and every update below also fails its mask test.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x7df is every bit except 0x20, so vehicleSettings and isSubmission are reread for
            // any change other than a loading change alone.
            if ((dirtyFlags & 0x7dfL) != 0) {
                LiveData<VehicleSettings> viewModelVehicleSettings = null;
                MutableLiveData<Boolean> viewModelIsSubmission = null;
                if (viewModel != null) {
                    // read viewModel.vehicleSettings
                    viewModelVehicleSettings = viewModel.getVehicleSettings();
                    // read viewModel.isSubmission
                    viewModelIsSubmission = viewModel.isSubmission();
                }
                // Registering again on each pass moves the observer to whatever LiveData the
                // current view model returns; a null view model passes null for that slot.
                updateLiveDataRegistration(0, viewModelVehicleSettings);
                updateLiveDataRegistration(2, viewModelIsSubmission);

                // A missing settings value leaves every field state null and the model-visibility
                // flag false, so the make field gets zero end margin.
                VehicleSettings viewModelVehicleSettingsGetValue = null;
                if (viewModelVehicleSettings != null) {
                    // read viewModel.vehicleSettings.getValue()
                    viewModelVehicleSettingsGetValue = viewModelVehicleSettings.getValue();
                }
                Boolean viewModelIsSubmissionGetValue = null;
                if (viewModelIsSubmission != null) {
                    // read viewModel.isSubmission.getValue()
                    viewModelIsSubmissionGetValue = viewModelIsSubmission.getValue();
                }

                // Each field state is reread when that field's text bit changes as well, because
                // bindFieldValidation takes the state and the text together.
                if ((dirtyFlags & 0x60dL) != 0 && viewModelVehicleSettingsGetValue != null) {
                    viewModelVehicleSettingsModelFieldState = viewModelVehicleSettingsGetValue.getModelFieldState();
                }
                // Year uses mask 0x705, meaning bits 0x1, 0x4, 0x100, 0x200 and 0x400.
                if ((dirtyFlags & 0x705L) != 0 && viewModelVehicleSettingsGetValue != null) {
                    viewModelVehicleSettingsYearFieldState = viewModelVehicleSettingsGetValue.getYearFieldState();
                }
                if ((dirtyFlags & 0x645L) != 0 && viewModelVehicleSettingsGetValue != null) {
                    viewModelVehicleSettingsNicknameFieldState = viewModelVehicleSettingsGetValue.getNicknameFieldState();
                }
                if ((dirtyFlags & 0x615L) != 0 && viewModelVehicleSettingsGetValue != null) {
                    viewModelVehicleSettingsMakeFieldState = viewModelVehicleSettingsGetValue.getMakeFieldState();
                }
                if ((dirtyFlags & 0x607L) != 0 && viewModelVehicleSettingsGetValue != null) {
                    viewModelVehicleSettingsPlateNumFieldState = viewModelVehicleSettingsGetValue.getPlateNumFieldState();
                }
                // 0x601 means the settings value, the view model or full invalidation changed,
                // which are the only inputs to model-field visibility.
                if ((dirtyFlags & 0x601L) != 0) {
                    boolean viewModelVisibilityModelField = false;
                    if (viewModelVehicleSettingsGetValue != null) {
                        // read viewModel.vehicleSettings.getValue().isModelFieldVisible()
                        viewModelVisibilityModelField = viewModelVehicleSettingsGetValue.isModelFieldVisible();
                    }
                    if(viewModelVisibilityModelField) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }

                    // the make field keeps a gap at its end only while the model field is shown
                    carMakeInputEndGetDimension = carMakeInput.getResources().getDimension(viewModelVisibilityModelField ? R.dimen.padding_small : R.dimen.zero_padding);
                }
                if ((dirtyFlags & 0x685L) != 0 && viewModelVehicleSettingsGetValue != null) {
                    viewModelVehicleSettingsColorFieldState = viewModelVehicleSettingsGetValue.getColorFieldState();
                }
                // A null isSubmission value unboxes to false, so validation runs in non-submission
                // mode until the view model sets it.
                safeUnboxViewModelIsSubmission = ViewDataBinding.safeUnbox(viewModelIsSubmissionGetValue);
            }
            // Each text block below registers its own slot and reads its current value only when
            // one of its mask bits is set; otherwise its local stays null.
            if ((dirtyFlags & 0x607L) != 0) {
                MutableLiveData<String> viewModelVehicleSettingsPlateNum = null;
                if (viewModel != null) {
                    // read viewModel.vehicleSettingsPlateNum
                    viewModelVehicleSettingsPlateNum = viewModel.getVehicleSettingsPlateNum();
                }
                // Slot 1 must match case 1 in onFieldChange so that plate changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelVehicleSettingsPlateNum);
                if (viewModelVehicleSettingsPlateNum != null) {
                    viewModelVehicleSettingsPlateNumGetValue = viewModelVehicleSettingsPlateNum.getValue();
                }
            }
            if ((dirtyFlags & 0x60dL) != 0) {
                MutableLiveData<String> viewModelVehicleSettingsModel = null;
                if (viewModel != null) {
                    // read viewModel.vehicleSettingsModel
                    viewModelVehicleSettingsModel = viewModel.getVehicleSettingsModel();
                }
                updateLiveDataRegistration(3, viewModelVehicleSettingsModel);
                if (viewModelVehicleSettingsModel != null) {
                    viewModelVehicleSettingsModelGetValue = viewModelVehicleSettingsModel.getValue();
                }
            }
            if ((dirtyFlags & 0x615L) != 0) {
                MutableLiveData<String> viewModelVehicleSettingsMake = null;
                if (viewModel != null) {
                    // read viewModel.vehicleSettingsMake
                    viewModelVehicleSettingsMake = viewModel.getVehicleSettingsMake();
                }
                updateLiveDataRegistration(4, viewModelVehicleSettingsMake);
                if (viewModelVehicleSettingsMake != null) {
                    viewModelVehicleSettingsMakeGetValue = viewModelVehicleSettingsMake.getValue();
                }
            }
            // The loading block is separate from the settings block because its bit, 0x20, is
            // excluded from 0x7df.
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<Boolean> viewModelShowLoading = null;
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(5, viewModelShowLoading);
                Boolean viewModelShowLoadingGetValue = null;
                if (viewModelShowLoading != null) {
                    viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                }

                // viewModel.showLoading.getValue() != null ? viewModel.showLoading.getValue() : false
                viewModelShowLoadingValue = viewModelShowLoadingGetValue != null ? viewModelShowLoadingGetValue.booleanValue() : false;
                // A null loading value counts as not loading, which makes this true: the required
                // title stays visible and the submit button stays enabled.
                notViewModelShowLoading = !ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                // Boxing and then unboxing leaves the value unchanged; the result feeds setEnabled
                // below.
                safeUnboxNotViewModelShowLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(notViewModelShowLoading));
            }
            if ((dirtyFlags & 0x645L) != 0) {
                MutableLiveData<String> viewModelVehicleSettingsNickname = null;
                if (viewModel != null) {
                    // read viewModel.vehicleSettingsNickname
                    viewModelVehicleSettingsNickname = viewModel.getVehicleSettingsNickname();
                }
                updateLiveDataRegistration(6, viewModelVehicleSettingsNickname);
                if (viewModelVehicleSettingsNickname != null) {
                    viewModelVehicleSettingsNicknameGetValue = viewModelVehicleSettingsNickname.getValue();
                }
            }
            // Color reads and registers slot 7 under mask 0x685, the same mask its validation
            // update uses.
            if ((dirtyFlags & 0x685L) != 0) {
                MutableLiveData<String> viewModelVehicleSettingsColor = null;
                if (viewModel != null) {
                    // read viewModel.vehicleSettingsColor
                    viewModelVehicleSettingsColor = viewModel.getVehicleSettingsColor();
                }
                updateLiveDataRegistration(7, viewModelVehicleSettingsColor);
                if (viewModelVehicleSettingsColor != null) {
                    viewModelVehicleSettingsColorGetValue = viewModelVehicleSettingsColor.getValue();
                }
            }
            // Year reads and registers slot 8 under mask 0x705.
            if ((dirtyFlags & 0x705L) != 0) {
                MutableLiveData<String> viewModelVehicleSettingsYear = null;
                if (viewModel != null) {
                    // read viewModel.vehicleSettingsYear
                    viewModelVehicleSettingsYear = viewModel.getVehicleSettingsYear();
                }
                updateLiveDataRegistration(8, viewModelVehicleSettingsYear);
                if (viewModelVehicleSettingsYear != null) {
                    viewModelVehicleSettingsYearGetValue = viewModelVehicleSettingsYear.getValue();
                }
            }
        }

        // Text is pushed only for a make-text, view model or full change, not for settings or
        // submission changes. TextViewBindingAdapter.setText leaves the field alone when the text
        // is unchanged, so the echo from the inverse listener does not disturb typing.
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.carMakeEditText, viewModelVehicleSettingsMakeGetValue);
        }
        // Runs only on full invalidation, which is normally the constructor's call, so the six
        // watchers are attached once per invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carMakeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carMakeEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carModelEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carModelEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.colorEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, colorEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.licensePlateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licensePlateEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yearEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yearEditTextandroidTextAttrChanged);
        }
        // Example: when the settings say the model field is visible, the make input gets
        // padding_small as its end margin; otherwise it gets zero_padding.
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdaptersKt.setLayoutMarginEnd(this.carMakeInput, carMakeInputEndGetDimension);
            // The plate field state is always loaded here, because every bit in 0x601 is also in
            // 0x607.
            BindingUtilsKt.bindVisitViewVisibility(this.licensePlateShape, viewModelVehicleSettingsPlateNumFieldState);
        }
        // The make input's validation depends on its state, its current text and the submission
        // flag, which is why mask 0x615 includes bits 0x1, 0x4 and 0x10.
        if ((dirtyFlags & 0x615L) != 0) {
            BindingUtilsKt.bindFieldValidation(this.carMakeInput, viewModelVehicleSettingsMakeFieldState, viewModelVehicleSettingsMakeGetValue, safeUnboxViewModelIsSubmission, false);
        }
        // Model text uses 0x608: only its own LiveData, the view model, or full invalidation
        // rewrites the text.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.carModelEditText, viewModelVehicleSettingsModelGetValue);
        }
        if ((dirtyFlags & 0x60dL) != 0) {
            BindingUtilsKt.bindFieldValidation(this.carModelInput, viewModelVehicleSettingsModelFieldState, viewModelVehicleSettingsModelGetValue, safeUnboxViewModelIsSubmission, false);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.colorEditText, viewModelVehicleSettingsColorGetValue);
        }
        if ((dirtyFlags & 0x685L) != 0) {
            BindingUtilsKt.bindFieldValidation(this.colorInput, viewModelVehicleSettingsColorFieldState, viewModelVehicleSettingsColorGetValue, safeUnboxViewModelIsSubmission, false);
        }
        // Plate text uses 0x602, the plate LiveData bit plus the view model and invalidation bits.
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.licensePlateEditText, viewModelVehicleSettingsPlateNumGetValue);
        }
        if ((dirtyFlags & 0x607L) != 0) {
            BindingUtilsKt.bindFieldValidation(this.licensePlateInput, viewModelVehicleSettingsPlateNumFieldState, viewModelVehicleSettingsPlateNumGetValue, safeUnboxViewModelIsSubmission, false);
        }
        // All three updates follow the loading flag: the progress bar fades in while the title
        // fades out and the submit button is disabled.
        if ((dirtyFlags & 0x620L) != 0) {
            BindingAdaptersKt.setFadeVisible(this.mboundView17, viewModelShowLoadingValue);
            // Driven by the inverted loading value, so a null loading value leaves the title
            // shown.
            BindingAdaptersKt.setFadeVisible(this.requiredTitleText, notViewModelShowLoading);
            // With loading true this becomes false, so a second submit cannot start while one is
            // in progress.
            this.submitButton.setEnabled(safeUnboxNotViewModelShowLoading);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameEdit, viewModelVehicleSettingsNicknameGetValue);
        }
        if ((dirtyFlags & 0x645L) != 0) {
            BindingUtilsKt.bindFieldValidation(this.nicknameInput, viewModelVehicleSettingsNicknameFieldState, viewModelVehicleSettingsNicknameGetValue, safeUnboxViewModelIsSubmission, false);
        }
        // Year text uses 0x700, its LiveData bit 0x100 plus the view model and invalidation bits.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.yearEditText, viewModelVehicleSettingsYearGetValue);
        }
        // Year validation uses 0x705, adding the settings and submission bits to the year text
        // bit.
        if ((dirtyFlags & 0x705L) != 0) {
            BindingUtilsKt.bindFieldValidation(this.yearInput, viewModelVehicleSettingsYearFieldState, viewModelVehicleSettingsYearGetValue, safeUnboxViewModelIsSubmission, false);
        }
    }
}

/*
 * Keeps ten address text fields and a progress bar in step with a CompaniesViewModel in both
 * directions. At construction the layout's views are resolved into 28 slots and held in fields,
 * and invalidateAll marks everything for a first full pass. Each of the eleven LiveData values the
 * screen shows is observed under a local id from 0 to 10. A change to one sets its own bit in
 * mDirtyFlags, which is guarded by synchronized(this), and executeBindings later consumes those
 * bits, re-reads only the affected LiveData and pushes the values into the views. Typing in a
 * field runs the matching InverseBindingListener, which writes the text back into the view model's
 * LiveData.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel;

public class FragmentEditCompanyAddressBindingImpl extends FragmentEditCompanyAddressBinding  {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 to 27, for views that have an id but no binding
     * expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 11 are left out of this table because those views carry binding tags instead
        // of only an id; the highest slot here, 27, is why mapBindings is asked for 28 slots.
        sViewsWithIds = new SparseIntArray();
        // Each put fixes where a view lands in the bindings array, e.g. the toolbar goes to slot
        // 13 and is cast to MaterialToolbar in the private constructor; changing a number here
        // without changing that cast breaks construction.
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.address_image, 15);
        sViewsWithIds.put(R.id.address_name_input, 16);
        sViewsWithIds.put(R.id.map_image, 17);
        sViewsWithIds.put(R.id.map_input, 18);
        sViewsWithIds.put(R.id.country_image, 19);
        sViewsWithIds.put(R.id.country_input, 20);
        sViewsWithIds.put(R.id.country_state_input, 21);
        sViewsWithIds.put(R.id.city_input, 22);
        sViewsWithIds.put(R.id.street_input, 23);
        sViewsWithIds.put(R.id.building_input, 24);
        sViewsWithIds.put(R.id.floor_input, 25);
        sViewsWithIds.put(R.id.unit_input, 26);
        sViewsWithIds.put(R.id.zip_input, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar in slot 11, whose visibility is driven by the view model's showLoading
     * value.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    // Inverse Binding Event Handlers
    // each pushes the edited text back into the matching view model field
    private InverseBindingListener addressNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String at the moment of the change, not a cached
            // value.
            String text = TextViewBindingAdapter.getTextString(addressNameEdit);
            // Reading mViewModel once into a local means the null check and the write below use
            // the same object even if setViewModel swaps it meanwhile.
            CompaniesViewModel viewModel = mViewModel;
            // With no view model, or no LiveData behind it, the typed text is dropped and the view
            // keeps it without being stored anywhere.
            if (viewModel != null) {
                MutableLiveData<String> viewModelAddressName = viewModel.getAddressName();
                if (viewModelAddressName != null) {
                    // setValue is used rather than postValue, so this needs the main thread, where
                    // text-change callbacks run; observers see the new value at once.
                    viewModelAddressName.setValue(text);
                }
            }
        }
    };
    /**
     * Same route as the address-name listener: building field text goes into getBuilding(), and
     * nothing is written when either object is null.
     */
    private InverseBindingListener buildingEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(buildingEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBuilding = viewModel.getBuilding();
                if (viewModelBuilding != null) {
                    viewModelBuilding.setValue(text);
                }
            }
        }
    };
    /**
     * Same route: city field text goes into getCity().
     */
    private InverseBindingListener cityEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(cityEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCity = viewModel.getCity();
                if (viewModelCity != null) {
                    viewModelCity.setValue(text);
                }
            }
        }
    };
    /**
     * Same route: country field text goes into getCountry().
     */
    private InverseBindingListener countryEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(countryEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCountry = viewModel.getCountry();
                if (viewModelCountry != null) {
                    viewModelCountry.setValue(text);
                }
            }
        }
    };
    /**
     * Same route: state field text goes into getCountryState().
     */
    private InverseBindingListener countryStateEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(countryStateEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCountryState = viewModel.getCountryState();
                if (viewModelCountryState != null) {
                    viewModelCountryState.setValue(text);
                }
            }
        }
    };
    /**
     * Same route: floor field text goes into getFloor().
     */
    private InverseBindingListener floorEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(floorEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFloor = viewModel.getFloor();
                if (viewModelFloor != null) {
                    viewModelFloor.setValue(text);
                }
            }
        }
    };
    /**
     * The map field writes into getMapLocation(); this is the only listener whose LiveData getter
     * differs in name from its field.
     */
    private InverseBindingListener mapEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mapEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMapLocation = viewModel.getMapLocation();
                if (viewModelMapLocation != null) {
                    viewModelMapLocation.setValue(text);
                }
            }
        }
    };
    /**
     * Same route: street field text goes into getStreet().
     */
    private InverseBindingListener streetEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(streetEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelStreet = viewModel.getStreet();
                if (viewModelStreet != null) {
                    viewModelStreet.setValue(text);
                }
            }
        }
    };
    /**
     * Same route: unit field text goes into getUnit().
     */
    private InverseBindingListener unitEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(unitEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelUnit = viewModel.getUnit();
                if (viewModelUnit != null) {
                    viewModelUnit.setValue(text);
                }
            }
        }
    };
    /**
     * Same route: zip field text goes into getZip().
     */
    private InverseBindingListener zipEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(zipEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelZip = viewModel.getZip();
                if (viewModelZip != null) {
                    viewModelZip.setValue(text);
                }
            }
        }
    };

    public FragmentEditCompanyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 28 slots, enough for tagged views 0 to 11 plus the id-only views 12
        // to 27 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentEditCompanyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observed local fields, matching cases 0 to 10 in onFieldChange.
        // The casts after it must follow the parent constructor's parameter order, so a wrong slot
        // index surfaces as a ClassCastException here.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            );
        // Tags that were used to find the bound views are cleared once the views are held in
        // fields.
        this.addressNameEdit.setTag(null);
        this.buildingEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.countryStateEdit.setTag(null);
        this.floorEdit.setTag(null);
        this.mapEdit.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.streetEdit.setTag(null);
        this.unitEdit.setTag(null);
        this.zipEdit.setTag(null);
        // Links this binding to the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Must come last in the constructor, after every view field is set, because it schedules
        // the first executeBindings that touches all of them.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with only 0x1000 rather than OR-ing. Every mask in
     * executeBindings includes that bit, so the next pass re-reads every value and also reinstalls
     * the text watchers.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings takes its snapshot and zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable and returns false for any other id, so a caller can tell
     * the value was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets bit 0x800, which is part of every per-field mask, so all eleven
     * LiveData are re-read from the new model and re-registered. Bit 0x1000 is not set, so the
     * watchers are not reinstalled; they do not need to be, since they read mViewModel at event
     * time.
     */
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that viewModel changed, then asks for a rebind pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one passed to updateLiveDataRegistration in executeBindings, e.g. id
        // 4 is showLoading. Any id outside 0 to 10 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBuilding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMapLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFloor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStreet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAddressName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCountryState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the bit; any other fieldId returns false and nothing is redrawn.
     * Returning true tells the base class to schedule executeBindings.
     */
    private boolean onChangeViewModelZip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the next pass re-reads building and redraws only its field.
     */
    private boolean onChangeViewModelBuilding(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBuilding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for the map location field.
     */
    private boolean onChangeViewModelMapLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMapLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for the floor field.
     */
    private boolean onChangeViewModelFloor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFloor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which in executeBindings drives the progress bar instead of a text field.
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
     * Marks bit 0x20 for the country field.
     */
    private boolean onChangeViewModelCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for the street field.
     */
    private boolean onChangeViewModelStreet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 for the address name field.
     */
    private boolean onChangeViewModelAddressName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100 for the unit field.
     */
    private boolean onChangeViewModelUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200 for the state field.
     */
    private boolean onChangeViewModelCountryState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x400 for the city field, the highest LiveData bit below the viewModel bit 0x800.
     */
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them inside the lock, so a change that arrives
        // during this pass sets a fresh bit and is caught by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBuildingGetValue = null;
        java.lang.String viewModelMapLocationGetValue = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        java.lang.String viewModelAddressNameGetValue = null;
        // The view model is read once here so every section below works with the same object.
        mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel viewModel = mViewModel;
        java.lang.String viewModelFloorGetValue = null;
        java.lang.String viewModelCountryStateGetValue = null;
        java.lang.String viewModelUnitGetValue = null;
        java.lang.String viewModelStreetGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMapLocation = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.String viewModelCountryGetValue = null;
        java.lang.String viewModelZipGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBuilding = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryState = null;

        // 0x1fff covers all thirteen bits, 0x1 to 0x1000, so the read section is skipped only when
        // nothing at all is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is the field's own bit plus 0x800 and 0x1000. For example, a zip change
            // alone gives dirty 0x1, and 0x1 & 0x1801 is not zero, while 0x1 & 0x1802 is zero, so
            // only zip is re-read. After setViewModel, 0x800 matches every mask.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // With no view model the LiveData stays null, so the value stays null and null
                    // is what gets passed to the view below.
                    if (viewModel != null) {
                        // read viewModel.getZip()
                        viewModelZip = viewModel.getZip();
                    }
                    // Ties local id 0 to whichever zip LiveData is current, so after a model swap
                    // its changes still arrive in onFieldChange as case 0.
                    updateLiveDataRegistration(0, viewModelZip);


                    // The value is read only after registration, so the view gets the LiveData's
                    // current value at this point.
                    if (viewModelZip != null) {
                        // read viewModel.getZip().getValue()
                        viewModelZipGetValue = viewModelZip.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBuilding()
                        viewModelBuilding = viewModel.getBuilding();
                    }
                    updateLiveDataRegistration(1, viewModelBuilding);


                    if (viewModelBuilding != null) {
                        // read viewModel.getBuilding().getValue()
                        viewModelBuildingGetValue = viewModelBuilding.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMapLocation()
                        viewModelMapLocation = viewModel.getMapLocation();
                    }
                    updateLiveDataRegistration(2, viewModelMapLocation);


                    if (viewModelMapLocation != null) {
                        // read viewModel.getMapLocation().getValue()
                        viewModelMapLocationGetValue = viewModelMapLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFloor()
                        viewModelFloor = viewModel.getFloor();
                    }
                    updateLiveDataRegistration(3, viewModelFloor);


                    if (viewModelFloor != null) {
                        // read viewModel.getFloor().getValue()
                        viewModelFloorGetValue = viewModelFloor.getValue();
                    }
            }
            // The only Boolean value here; it may be null when there is no model or the LiveData
            // holds nothing, and it is passed on as is.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Ties local id 4 to showLoading, matching case 4 in onFieldChange.
                    updateLiveDataRegistration(4, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.getShowLoading().getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountry()
                        viewModelCountry = viewModel.getCountry();
                    }
                    updateLiveDataRegistration(5, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.getCountry().getValue()
                        viewModelCountryGetValue = viewModelCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStreet()
                        viewModelStreet = viewModel.getStreet();
                    }
                    updateLiveDataRegistration(6, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.getStreet().getValue()
                        viewModelStreetGetValue = viewModelStreet.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddressName()
                        viewModelAddressName = viewModel.getAddressName();
                    }
                    updateLiveDataRegistration(7, viewModelAddressName);


                    if (viewModelAddressName != null) {
                        // read viewModel.getAddressName().getValue()
                        viewModelAddressNameGetValue = viewModelAddressName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUnit()
                        viewModelUnit = viewModel.getUnit();
                    }
                    updateLiveDataRegistration(8, viewModelUnit);


                    if (viewModelUnit != null) {
                        // read viewModel.getUnit().getValue()
                        viewModelUnitGetValue = viewModelUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountryState()
                        viewModelCountryState = viewModel.getCountryState();
                    }
                    updateLiveDataRegistration(9, viewModelCountryState);


                    if (viewModelCountryState != null) {
                        // read viewModel.getCountryState().getValue()
                        viewModelCountryStateGetValue = viewModelCountryState.getValue();
                    }
            }
            // City uses 0x1c00, i.e. 0x400 plus 0x800 and 0x1000, the same pattern as the other
            // fields.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCity()
                        viewModelCity = viewModel.getCity();
                    }
                    updateLiveDataRegistration(10, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.getCity().getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a field is touched only when its value
        // was actually re-read. TextViewBindingAdapter.setText leaves the field alone when the
        // text already matches, which keeps a typed value from bouncing back through the watcher.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressNameEdit, viewModelAddressNameGetValue);
        }
        // Watchers are attached only on a pass that includes 0x1000, which is set only by
        // invalidateAll. Every listener reads mViewModel when it fires, so a later setViewModel
        // needs no reinstall.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressNameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buildingEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryStateEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryStateEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.floorEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, floorEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mapEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mapEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.unitEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipEditandroidTextAttrChanged);
        }
        // Redraws building for bit 0x2, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingEdit, viewModelBuildingGetValue);
        }
        // Redraws city for bit 0x400, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdit, viewModelCityGetValue);
        }
        // Redraws country for bit 0x20, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryEdit, viewModelCountryGetValue);
        }
        // Redraws state for bit 0x200, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryStateEdit, viewModelCountryStateGetValue);
        }
        // Redraws floor for bit 0x8, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorEdit, viewModelFloorGetValue);
        }
        // Redraws the map field for bit 0x4, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapEdit, viewModelMapLocationGetValue);
        }
        // The progress bar's visibility goes through the project's setFadeVisible adapter, with
        // the possibly null Boolean read above.
        if ((dirtyFlags & 0x1810L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView11, viewModelShowLoadingGetValue);
        }
        // Redraws street for bit 0x40, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetEdit, viewModelStreetGetValue);
        }
        // Redraws unit for bit 0x100, or when the model changes, or on a full refresh.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitEdit, viewModelUnitGetValue);
        }
        // Zip is written last but uses the lowest bit; the order of these writes does not matter
        // because each one touches a different view.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipEdit, viewModelZipGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.zip
        flag 1 (0x2L): viewModel.building
        flag 2 (0x4L): viewModel.mapLocation
        flag 3 (0x8L): viewModel.floor
        flag 4 (0x10L): viewModel.showLoading
        flag 5 (0x20L): viewModel.country
        flag 6 (0x40L): viewModel.street
        flag 7 (0x80L): viewModel.addressName
        flag 8 (0x100L): viewModel.unit
        flag 9 (0x200L): viewModel.countryState
        flag 10 (0x400L): viewModel.city
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}

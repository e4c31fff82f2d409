/*
 * Binds the billing-address form to a BillingAddressViewModel in both directions. The view model's
 * eight text LiveData fields and its loading flag each own one bit of mDirtyFlags. A LiveData
 * change sets that bit through onFieldChange, requestRebind schedules executeBindings, and
 * executeBindings re-reads only the flagged values and writes them to the views. In the other
 * direction, text watchers installed on the first full pass call the inverse listeners, which
 * store each edited string in the matching MutableLiveData, and that marks the field dirty again.
 * setViewModel and invalidateAll set higher bits that force every field to be re-read, and every
 * read or write of mDirtyFlags happens under the instance lock.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class AddBillingAddressBindingImpl extends AddBillingAddressBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 10 through 25 of the bindings array. Slots 0 to 9 (the root, the
        // eight edit texts and the progress bar) are not in this table; they are the views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scroll_layout, 11);
        sViewsWithIds.put(R.id.set_default_switch, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.entity_name_icon, 14);
        sViewsWithIds.put(R.id.entity_name_text_input_layout, 15);
        sViewsWithIds.put(R.id.location_icon, 16);
        sViewsWithIds.put(R.id.floor_building_layout, 17);
        sViewsWithIds.put(R.id.building_text_input_layout, 18);
        sViewsWithIds.put(R.id.floor_text_input_layout, 19);
        sViewsWithIds.put(R.id.street_text_input_layout, 20);
        sViewsWithIds.put(R.id.city_text_input_layout, 21);
        sViewsWithIds.put(R.id.state_text_input_layout, 22);
        sViewsWithIds.put(R.id.country_text_input_layout, 23);
        sViewsWithIds.put(R.id.tax_number_icon, 24);
        sViewsWithIds.put(R.id.tax_number_text_input_layout, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers: push edited text back into the view model
    private InverseBindingListener buildingEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and stores it in the view model's building LiveData.
        // mViewModel is read when the event fires, so after setViewModel the watcher writes to the
        // new model without being reinstalled. If the view model or the LiveData is null, the edit
        // is dropped without notice.
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(buildingEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> building = viewModel.getBuilding();
                if (building != null) {
                    // setValue notifies the observer held in slot 2, onChangeViewModelBuilding
                    // sets bit 0x4, and the next executeBindings passes the same text back through
                    // setText, which compares it with the current text so the round trip does not
                    // loop.
                    building.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern, feeding getCity(); that LiveData sits in slot 8, so an edit comes back as bit
     * 0x100.
     */
    private InverseBindingListener cityEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(cityEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> city = viewModel.getCity();
                if (city != null) {
                    city.setValue(text);
                }
            }
        }
    };
    /**
     * Feeds getCountry(); slot 7, bit 0x80.
     */
    private InverseBindingListener countryEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(countryEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> country = viewModel.getCountry();
                if (country != null) {
                    country.setValue(text);
                }
            }
        }
    };
    /**
     * Feeds getEntityName(); slot 0, bit 0x1.
     */
    private InverseBindingListener entityNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(entityNameEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> entityName = viewModel.getEntityName();
                if (entityName != null) {
                    entityName.setValue(text);
                }
            }
        }
    };
    /**
     * Feeds getFloor(); slot 4, bit 0x10.
     */
    private InverseBindingListener floorEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(floorEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> floor = viewModel.getFloor();
                if (floor != null) {
                    floor.setValue(text);
                }
            }
        }
    };
    /**
     * Feeds getState(); slot 1, bit 0x2.
     */
    private InverseBindingListener stateEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(stateEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> state = viewModel.getState();
                if (state != null) {
                    state.setValue(text);
                }
            }
        }
    };
    /**
     * Feeds getStreet(); slot 6, bit 0x40.
     */
    private InverseBindingListener streetEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(streetEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> street = viewModel.getStreet();
                if (street != null) {
                    street.setValue(text);
                }
            }
        }
    };
    /**
     * Feeds getTaxNumber(); slot 3, bit 0x8.
     */
    private InverseBindingListener taxNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(taxNumberEditText);
            mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> taxNumber = viewModel.getTaxNumber();
                if (taxNumber != null) {
                    taxNumber.setValue(text);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 26-slot array, indices 0 to 25, which
     * the private constructor unpacks.
     */
    public AddBillingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AddBillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, slots 0 to 8 in onFieldChange. Each cast
        // must match the view type at that index; for example bindings[2] is the building edit
        // text and bindings[18] is its input layout.
        super(bindingComponent, root, 9
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.divider.MaterialDivider) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[10]
            );
        // Clears the tags on slots 0 to 9, the views that are not located through sViewsWithIds.
        this.buildingEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.countryEditText.setTag(null);
        this.entityNameEditText.setTag(null);
        this.floorEditText.setTag(null);
        this.loadingProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateEditText.setTag(null);
        this.streetEditText.setTag(null);
        this.taxNumberEditText.setTag(null);
        // Tags the root with this binding so that later lookups on the root return this instance.
        setRootTag(root);
        // Marks every field pending. It must come after all view fields are assigned, because
        // executeBindings writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400 alone is enough because every block mask in
                // executeBindings, 0x601 through 0x700, includes 0x400, so all nine fields are
                // re-read and the text watchers are installed. It also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value. There are no
            // child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other ID returns false, which tells the caller the
        // variable is not part of this layout. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel ViewModel) {
        // Stored before the flag is set, so the executeBindings pass that follows copies the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every field mask, so a new or null view model makes all nine
            // LiveData slots re-register and all views refresh. It does not set 0x400, so the text
            // watchers stay as they were installed.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // slot n maps to dirty bit 1 << n; for example slot 8, city, maps to 0x100. The return
        // value tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBuilding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTaxNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFloor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelStreet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots are ignored and request no rebind.
        return false;
    }
    private boolean onChangeViewModelEntityName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEntityName, int fieldId) {
        // LiveData changes arrive as BR._all. Any other fieldId leaves the flags alone and reports
        // no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuilding(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBuilding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFloor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The loading flag is a SingleLiveEvent but is handled like the text fields, through slot 5
     * and bit 0x20.
     */
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them in one locked step. A change that arrives while the
        // views are being written then sets a fresh bit and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. A skipped block leaves its value null, but the matching
        // write below is skipped by the same mask, so null reaches a view only when the view model
        // or its LiveData is missing.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
        java.lang.String viewModelBuildingGetValue = null;
        java.lang.String viewModelState1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxNumber = null;
        java.lang.String viewModelTaxNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloor = null;
        java.lang.String viewModelStreetGetValue = null;
        // Read once, so every block works against the same view model even if setViewModel runs
        // during this pass.
        mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBuilding = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry = null;
        java.lang.String viewModelCountryGetValue = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.String viewModelEntityNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEntityName = null;
        java.lang.String viewModelFloorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;

        // 0x7ff covers all eleven bits: the nine field bits, 0x200 for a view model swap and 0x400
        // for full invalidation.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 = 0x400 | 0x200 | 0x1, so the entity name is re-read on full invalidation, on
            // a view model swap, or on its own change. The other blocks follow the same form with
            // their own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entityName
                        viewModelEntityName = viewModel.getEntityName();
                    }
                    // Points slot 0 at the current LiveData even when it is null, so the slot
                    // stops following a LiveData the view model no longer returns.
                    updateLiveDataRegistration(0, viewModelEntityName);


                    if (viewModelEntityName != null) {
                        // read viewModel.entityName.getValue()
                        viewModelEntityNameGetValue = viewModelEntityName.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelState1 = viewModelState.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.building
                        viewModelBuilding = viewModel.getBuilding();
                    }
                    updateLiveDataRegistration(2, viewModelBuilding);


                    if (viewModelBuilding != null) {
                        // read viewModel.building.getValue()
                        viewModelBuildingGetValue = viewModelBuilding.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxNumber
                        viewModelTaxNumber = viewModel.getTaxNumber();
                    }
                    updateLiveDataRegistration(3, viewModelTaxNumber);


                    if (viewModelTaxNumber != null) {
                        // read viewModel.taxNumber.getValue()
                        viewModelTaxNumberGetValue = viewModelTaxNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floor
                        viewModelFloor = viewModel.getFloor();
                    }
                    updateLiveDataRegistration(4, viewModelFloor);


                    if (viewModelFloor != null) {
                        // read viewModel.floor.getValue()
                        viewModelFloorGetValue = viewModelFloor.getValue();
                    }
            }
            // Reads the loading flag from slot 5. Its value can be null if the event holds
            // nothing.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(5, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.getStreet();
                    }
                    updateLiveDataRegistration(6, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.street.getValue()
                        viewModelStreetGetValue = viewModelStreet.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getCountry();
                    }
                    updateLiveDataRegistration(7, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.getValue()
                        viewModelCountryGetValue = viewModelCountry.getValue();
                    }
            }
            // City's mask is 0x700 = 0x400 | 0x200 | 0x100.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    updateLiveDataRegistration(8, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read block, so a view is set only when its value
        // was just read. For example, a city edit sets only 0x100, so cityEditText is the only
        // view rewritten.
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.buildingEditText, viewModelBuildingGetValue);
        }
        // Text watchers are installed only on full invalidation, bit 0x400, which the constructor
        // triggers. A view model swap does not need them again, because the inverse listeners look
        // up mViewModel when they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.buildingEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, buildingEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.countryEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, countryEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.entityNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, entityNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.floorEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, floorEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.stateEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, stateEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.streetEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, streetEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.taxNumberEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, taxNumberEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.cityEditText, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.countryEditText, viewModelCountryGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.entityNameEditText, viewModelEntityNameGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.floorEditText, viewModelFloorGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // Passes the Boolean as it is. It is null when there is no view model or no
                // showLoading LiveData, and setFadeVisible decides how null is shown.
                mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.stateEditText, viewModelState1);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.streetEditText, viewModelStreetGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Each of these writes touches a different view, so their order does not change the
            // result.
            TextViewBindingAdapter.setText(this.taxNumberEditText, viewModelTaxNumberGetValue);
        }
    }
}

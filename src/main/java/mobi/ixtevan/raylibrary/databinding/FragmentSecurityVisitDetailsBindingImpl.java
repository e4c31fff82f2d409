/*
 * Keeps a security-visit details screen in step with a SecurityVisitDetailsViewModel. Four of its
 * LiveData values (visit, showNoData, plateNumber, showLoading) are watched through local field
 * slots 0 to 3. Each change sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and pushes only the affected values into the views. The
 * plate-number field works both ways: a text listener, attached on a full rebind, writes each edit
 * back into plateNumber. The constructor maps the layout's views, hands them to the base class and
 * calls invalidateAll, so the first pass binds everything.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsViewModel;

public class FragmentSecurityVisitDetailsBindingImpl extends FragmentSecurityVisitDetailsBinding {

    /**
     * No include table is passed to mapBindings; the profile icon sub-binding is instead built
     * from the view found at slot 8 in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 8 to 39 of the 40-slot bindings array; slots 0 to 7 hold the
        // views whose tags the constructor clears, which are the ones this class writes values
        // into.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.visit_card, 10);
        sViewsWithIds.put(R.id.visit_layout, 11);
        sViewsWithIds.put(R.id.visit_start_label_text, 12);
        sViewsWithIds.put(R.id.visit_start_date_day_month_text, 13);
        sViewsWithIds.put(R.id.visit_start_date_hour_text, 14);
        sViewsWithIds.put(R.id.visit_end_label_text, 15);
        sViewsWithIds.put(R.id.visit_end_date_day_month_text, 16);
        sViewsWithIds.put(R.id.visit_end_date_hour_text, 17);
        sViewsWithIds.put(R.id.apptmt_with_label_text, 18);
        sViewsWithIds.put(R.id.agent_name_text, 19);
        sViewsWithIds.put(R.id.agent_phone_text, 20);
        sViewsWithIds.put(R.id.category_layout, 21);
        sViewsWithIds.put(R.id.category_title_text, 22);
        sViewsWithIds.put(R.id.visitor_card, 23);
        sViewsWithIds.put(R.id.visitor_label_text, 24);
        sViewsWithIds.put(R.id.user_name_text, 25);
        sViewsWithIds.put(R.id.visitor_type_text, 26);
        sViewsWithIds.put(R.id.visit_action_btn, 27);
        sViewsWithIds.put(R.id.visit_status_btn, 28);
        sViewsWithIds.put(R.id.vehicle_card, 29);
        sViewsWithIds.put(R.id.vehicle_layout, 30);
        sViewsWithIds.put(R.id.vehicle_label_text, 31);
        sViewsWithIds.put(R.id.plate_number_input, 32);
        sViewsWithIds.put(R.id.image_label_text, 33);
        sViewsWithIds.put(R.id.barrier, 34);
        sViewsWithIds.put(R.id.add_vehicle_image, 35);
        sViewsWithIds.put(R.id.thumbnail_image, 36);
        sViewsWithIds.put(R.id.save_btn, 37);
        sViewsWithIds.put(R.id.car_action_btn, 38);
        sViewsWithIds.put(R.id.car_status_btn, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar at slot 6, faded in or out from showLoading in executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener plateNumberEditandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and stores it in viewModel.plateNumber; if either the
        // view model or its LiveData is null, the edit is simply not recorded. Storing the value
        // fires onChangeViewModelPlateNumber, which sets bit 0x4, so the next pass writes the same
        // string back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPlateNumber()
            //         is viewModel.getPlateNumber().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(plateNumberEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPlateNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlateNumber = null;
            // viewModel
            SecurityVisitDetailsViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPlateNumber = viewModel.getPlateNumber();
                if (viewModelPlateNumber != null) {
                    // MutableLiveData.setValue must run on the main thread; the text listener is
                    // called there as the user types.
                    viewModelPlateNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 40-entry array, using sViewsWithIds to place
     * views by ID.
     */
    public FragmentSecurityVisitDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityVisitDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. The profile icon binding is only created
        // when slot 8 holds a view, otherwise null is passed.
        super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (android.widget.Button) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (bindings[8] != null) ? mobi.ixtevan.raylibrary.databinding.ProfileIconLayoutBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.Button) bindings[37]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView) bindings[36]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.Button) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tags on the views that were located by tag during mapping.
        this.categoryCard.setTag(null);
        this.categoryText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.noDataText.setTag(null);
        this.plateNumberEdit.setTag(null);
        this.statusChip.setTag(null);
        this.visitorLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view and installs
        // the text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone is enough: every mask in
                // executeBindings contains it, for example 0x20 & 0x31 = 0x20, which is non-zero.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a LiveData bit or the view model bit, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false. An object of the wrong type
        // fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SecurityVisitDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SecurityVisitDetailsViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new model. Bit
        // 0x10 is in all four LiveData masks, so every LiveData is fetched again from the new
        // model and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisit((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPlateNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisit(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem> ViewModelVisit, int fieldId) {
        // Only a change reported as BR._all, meaning a new LiveData value, sets the bit. Returning
        // true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlateNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlateNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and resets them under the lock, so a change that arrives
        // during this pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowNoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlateNumber = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem viewModelVisitValue = null;
        SecurityVisitDetailsViewModel viewModel = mViewModel;
        boolean viewModelIsVisitExpired = false;
        java.lang.String viewModelPlateNumberGetValue = null;
        boolean categoryCardVisibleViewModelVisitValueCategoryNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitCategory viewModelVisitValueCategory = null;
        java.lang.String viewModelVisitValueCategoryName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem> viewModelVisit = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;

        // 0x3f covers all six flag bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is visit (0x1) plus viewModel (0x10) plus full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visit
                        viewModelVisit = viewModel.getVisit();
                        // read viewModel.isVisitExpired()
                        viewModelIsVisitExpired = viewModel.isVisitExpired();
                    }
                    // Points slot 0 at the current visit LiveData, so later changes reach
                    // onChangeViewModelVisit. When there is no view model, null is passed here.
                    updateLiveDataRegistration(0, viewModelVisit);


                    if (viewModelVisit != null) {
                        // read viewModel.visit.getValue()
                        viewModelVisitValue = viewModelVisit.getValue();
                    }


                    if (viewModelVisitValue != null) {
                        // read viewModel.visit.getValue().getCategory()
                        viewModelVisitValueCategory = viewModelVisitValue.getCategory();
                    }


                    // read viewModel.visit.getValue().getCategory() == null
                    categoryCardVisibleViewModelVisitValueCategoryNull = (viewModelVisitValueCategory) == (null);
                    if (viewModelVisitValueCategory != null) {
                        // read viewModel.visit.getValue().getCategory().getName()
                        viewModelVisitValueCategoryName = viewModelVisitValueCategory.getName();
                    }
            }
            // 0x32 is showNoData (0x2) plus viewModel and full rebind.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showNoData
                        viewModelShowNoData = viewModel.getShowNoData();
                    }
                    updateLiveDataRegistration(1, viewModelShowNoData);


                    if (viewModelShowNoData != null) {
                        // read viewModel.showNoData.getValue()
                        viewModelShowNoDataGetValue = viewModelShowNoData.getValue();
                    }
            }
            // 0x34 is plateNumber (0x4) plus viewModel and full rebind.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.plateNumber
                        viewModelPlateNumber = viewModel.getPlateNumber();
                    }
                    updateLiveDataRegistration(2, viewModelPlateNumber);


                    if (viewModelPlateNumber != null) {
                        // read viewModel.plateNumber.getValue()
                        viewModelPlateNumberGetValue = viewModelPlateNumber.getValue();
                    }
            }
            // 0x38 is showLoading (0x8) plus viewModel and full rebind.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(3, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads above, so each view is only touched when its
        // inputs were read again. The status chip gets the visit value even when it is null.
        if ((dirtyFlags & 0x31L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.categoryCard, categoryCardVisibleViewModelVisitValueCategoryNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, viewModelVisitValueCategoryName);
            mobi.ixtevan.raylibrary.features.security.visits.utils.BindingUtilsKt.bindSecurityVisitStatus(this.statusChip, viewModelVisitValue, viewModelIsVisitExpired);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The Boolean can be null when there is no view model or the LiveData has no value
            // yet.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView6, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.noDataText, viewModelShowNoDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumberEdit, viewModelPlateNumberGetValue);
        }
        // The text listener is attached only on a full rebind, not each time the plate number
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.plateNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, plateNumberEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visit
        flag 1 (0x2L): viewModel.showNoData
        flag 2 (0x4L): viewModel.plateNumber
        flag 3 (0x8L): viewModel.showLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

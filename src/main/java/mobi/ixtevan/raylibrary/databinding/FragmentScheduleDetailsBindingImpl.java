/*
 * Binds the schedule details screen's views to a ScheduleDetailsViewModel. The constructor gathers
 * 37 views into slots, hands most of them to the base class, clears tags on the views it writes to
 * and schedules a first full bind. Each of the four LiveData sources (booking, loading flag,
 * selected visit, contact) owns one dirty bit and one observer slot; the view model owns bit 0x10,
 * and a full invalidation uses bit 0x20. setViewModel and onFieldChange only set bits and request
 * a rebind. executeBindings later takes and clears the bits under the lock, re-reads only the
 * sources whose bits are set, and pushes the values into the views through binding adapters.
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
 * Every view reference this class fills is declared in FragmentScheduleDetailsBinding. The
 * instance state added here is the two root-level layouts and the dirty bit mask.
 */
public class FragmentScheduleDetailsBindingImpl extends FragmentScheduleDetailsBinding  {

    /**
     * No included layouts are registered, so the profile icon at slot 14 is not bound as an
     * include; the constructor wraps it directly with ProfileIconLayoutBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot in the 37-entry bindings array. Only slots 14 to 36 are
     * found this way; slots 0 to 13 have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.visit_card, 16);
        sViewsWithIds.put(R.id.visit_layout, 17);
        sViewsWithIds.put(R.id.visit_start_title, 18);
        sViewsWithIds.put(R.id.visit_end_title, 19);
        sViewsWithIds.put(R.id.appointment_type_title_text, 20);
        sViewsWithIds.put(R.id.visitor_card, 21);
        sViewsWithIds.put(R.id.visitor_label_text, 22);
        sViewsWithIds.put(R.id.phone_email_barrier, 23);
        sViewsWithIds.put(R.id.visitor_type_text, 24);
        sViewsWithIds.put(R.id.visit_check_in_label_text, 25);
        sViewsWithIds.put(R.id.visitor_start_date_day_month_text, 26);
        sViewsWithIds.put(R.id.visitor_start_date_hour_text, 27);
        sViewsWithIds.put(R.id.visit_check_out_label_text, 28);
        sViewsWithIds.put(R.id.visitor_end_date_day_month_text, 29);
        sViewsWithIds.put(R.id.visitor_end_date_hour_text, 30);
        sViewsWithIds.put(R.id.vehicle_card, 31);
        sViewsWithIds.put(R.id.vehicle_text_label, 32);
        sViewsWithIds.put(R.id.vehicle_item_icon_image, 33);
        sViewsWithIds.put(R.id.vehicle_primary_info_text, 34);
        sViewsWithIds.put(R.id.vehicle_secondary_info_text, 35);
        sViewsWithIds.put(R.id.vehicle_status_barrier, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The layouts from slots 0 and 7 are kept only in this class and are not exposed as fields of
     * the base binding.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    /**
     * mapBindings fills an array of 37 slots (indexes 0 to 36) from root, using sViewsWithIds for
     * the id-found slots; the private constructor then unpacks it.
     */
    public FragmentScheduleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base matches local field ids 0 to 3 in onFieldChange. Slot 14 is
        // optional: when it is null, the profile icon binding is null; otherwise the view is
        // wrapped with ProfileIconLayoutBinding.bind. Every other slot is cast to the view type
        // its argument position expects.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , bindings[14] != null ? ProfileIconLayoutBinding.bind((View) bindings[14]) : null
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            );
        // Tags are cleared on exactly the views that executeBindings writes to, plus the two
        // layouts held in this class.
        this.appointmentTypeDataText.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.phoneNumberText.setTag(null);
        this.primaryInfoText.setTag(null);
        this.secondaryInfoText.setTag(null);
        this.statusTitle.setTag(null);
        this.vehicleStatusChip.setTag(null);
        this.visitEndDateDayMonthText.setTag(null);
        this.visitEndDateHourText.setTag(null);
        this.visitStartDateDayMonthText.setTag(null);
        this.visitStartDateHourText.setTag(null);
        this.workText.setTag(null);
        setRootTag(root);
        // Requested last, after every view field is assigned, so the first pending bind can reach
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than OR-ing into it, leaving only bit 0x20. Every
                // mask tested in executeBindings includes 0x20 (0x3f, 0x31, 0x32, 0x34, 0x38,
                // 0x30), so the next pass re-reads every source and rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, including the all-ones value the field starts
     * with.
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
     * Only BR.viewModel is accepted. For any other id nothing is stored and false is returned, so
     * the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.schedule.ui.details.ScheduleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x10, so the next executeBindings reads the new
     * one. Every mask in executeBindings includes 0x10, so replacing or clearing the view model
     * rebinds every view. A null view model leaves every LiveData local null and passes null
     * values to the adapters.
     */
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.schedule.ui.details.ScheduleDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners of the viewModel property are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the observer slot whose LiveData changed: 0 booking, 1 showLoading, 2
     * selected visit, 3 contact. It decides both the cast and which dirty bit is set; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedBookingLiveData((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.MyBooking>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedVisitLiveData((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem>) object, fieldId);
            case 3 :
                return onChangeViewModelContactLiveData((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers sets only its own bit (0x1, 0x2, 0x4, 0x8), and only for a BR._all
     * notification, then returns true. Any other field id changes nothing and returns false.
     */
    private boolean onChangeViewModelSelectedBookingLiveData(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.MyBooking> ViewModelSelectedBookingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 alone passes only the 0x3f and 0x32 tests in executeBindings, so a loading change
     * touches nothing but the loader.
     */
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 alone passes only the 0x3f and 0x34 tests, so it updates just the vehicle status
     * chip.
     */
    private boolean onChangeViewModelSelectedVisitLiveData(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem> ViewModelSelectedVisitLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 alone passes only the 0x3f and 0x38 tests, so it updates just the phone number view.
     */
    private boolean onChangeViewModelContactLiveData(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact> ViewModelContactLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is read and reset together inside the lock. A change that arrives while views are
     * being written therefore sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. A block whose bit is clear leaves its values null, and its
        // views untouched, because the write blocks below test the same masks.
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.MyBooking> viewModelSelectedBookingLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.String visitorName = null;
        java.lang.String viewModelGetContactLiveDataValuePhoneNumber = null;
        java.lang.String viewModelGetVisitorName = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem> viewModelSelectedVisitLiveData = null;
        java.lang.String viewModelSelectedBookingLiveDataValueEndTime = null;
        java.lang.String viewModelSelectedBookingLiveDataValueStartTime = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem viewModelSelectedVisitLiveDataValue = null;
        java.lang.String viewModelGetVisitorEmail = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact> viewModelContactLiveData = null;
        java.lang.String viewModelGetVisitorWork = null;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBooking viewModelSelectedBookingLiveDataValue = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact viewModelContactLiveDataValue = null;
        java.lang.String viewModelContactLiveDataValuePhoneNumber = null;
        java.lang.Boolean viewModelShowLoadingValue = null;
        // Read once into a local, so the whole pass works with one view model even if setViewModel
        // runs meanwhile.
        mobi.ixtevan.raylibrary.features.schedule.ui.details.ScheduleDetailsViewModel viewModel = mViewModel;

        // The outer guard covers all six bits (0x3f); with a zero mask nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the booking bit 0x1 plus 0x10 and 0x20, so a new view model or a full
            // invalidation also re-reads the booking.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedBookingLiveData
                        viewModelSelectedBookingLiveData = viewModel.getSelectedBookingLiveData();
                    }
                    // Moves observer slot 0 onto whatever LiveData was just read, even when it is
                    // null, so later booking changes come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelSelectedBookingLiveData);


                    // read viewModel.selectedBookingLiveData.getValue()
                    viewModelSelectedBookingLiveDataValue = viewModelSelectedBookingLiveData != null ? viewModelSelectedBookingLiveData.getValue() : null;


                // With no booking value, both times stay null, and the booking adapters below
                // still run with null arguments.
                if (viewModelSelectedBookingLiveDataValue != null) {
                    // read viewModel.selectedBookingLiveData.getValue().endTime
                    viewModelSelectedBookingLiveDataValueEndTime = viewModelSelectedBookingLiveDataValue.getEndTime();
                    // read viewModel.selectedBookingLiveData.getValue().startTime
                    viewModelSelectedBookingLiveDataValueStartTime = viewModelSelectedBookingLiveDataValue.getStartTime();
                }
            }
            // 0x32 is the loading bit 0x2 plus 0x10 and 0x20. For example, a showLoading change
            // alone gives mask 0x2, which passes this test and 0x3f but fails 0x31, 0x34, 0x38 and
            // 0x30.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(1, viewModelShowLoading);


                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingValue = viewModelShowLoading != null ? viewModelShowLoading.getValue() : null;
            }
            // The selected visit value is passed whole to the chip adapter, so no fields are read
            // from it here.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedVisitLiveData
                        viewModelSelectedVisitLiveData = viewModel.getSelectedVisitLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedVisitLiveData);


                    // read viewModel.selectedVisitLiveData.getValue()
                    viewModelSelectedVisitLiveDataValue = viewModelSelectedVisitLiveData != null ? viewModelSelectedVisitLiveData.getValue() : null;
            }
            // Only the phone number is taken from the contact value; it stays null when there is
            // no contact.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactLiveData
                        viewModelContactLiveData = viewModel.getContactLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelContactLiveData);


                    // read viewModel.contactLiveData.getValue()
                    viewModelContactLiveDataValue = viewModelContactLiveData != null ? viewModelContactLiveData.getValue() : null;


                if (viewModelContactLiveDataValue != null) {
                    // read viewModel.contactLiveData.getValue().phoneNumber
                    viewModelContactLiveDataValuePhoneNumber = viewModelContactLiveDataValue.getPhoneNumber();
                }
            }
            // These values come from plain getters rather than LiveData, so no observer tracks
            // them. They refresh only when the view model is replaced (0x10) or everything is
            // invalidated (0x20). Both visitorEmail reads feed secondaryInfoText, one for
            // visibility and one for text.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visitorName
                    visitorName = viewModel.getVisitorName();
                    // read viewModel.visitorEmail
                    viewModelGetVisitorEmail = viewModel.getVisitorEmail();
                    // read viewModel.visitorWork
                    viewModelGetVisitorWork = viewModel.getVisitorWork();
                    // read viewModel.visitorEmail
                    viewModelGetVisitorName = viewModel.getVisitorEmail();
                }
            }
        }
        // Writes run in a separate pass after all reads. Each is gated by the same mask as its
        // read block, so only views whose sources were re-read are rewritten.
        if ((dirtyFlags & 0x31L) != 0) {

            // The booking object itself drives the appointment text and the status; the start and
            // end times each feed one date view and one time view.
            mobi.ixtevan.raylibrary.features.schedule.utils.BindingUtilsKt.bindAppointmentText(this.appointmentTypeDataText, viewModelSelectedBookingLiveDataValue);
            mobi.ixtevan.raylibrary.features.schedule.utils.BindingUtilsKt.bindStatusDetails(this.statusTitle, viewModelSelectedBookingLiveDataValue);
            mobi.ixtevan.raylibrary.features.schedule.utils.BindingUtilsKt.bindScheduleDate(this.visitEndDateDayMonthText, viewModelSelectedBookingLiveDataValueEndTime);
            mobi.ixtevan.raylibrary.features.schedule.utils.BindingUtilsKt.bindScheduleTime(this.visitEndDateHourText, viewModelSelectedBookingLiveDataValueEndTime);
            mobi.ixtevan.raylibrary.features.schedule.utils.BindingUtilsKt.bindScheduleDate(this.visitStartDateDayMonthText, viewModelSelectedBookingLiveDataValueStartTime);
            mobi.ixtevan.raylibrary.features.schedule.utils.BindingUtilsKt.bindScheduleTime(this.visitStartDateHourText, viewModelSelectedBookingLiveDataValueStartTime);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The loader receives the Boolean as read, which is null when there is no view model
            // or no value yet.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.loader, viewModelShowLoadingValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // On each TextView, visibility is set before text, and both adapters receive the same
            // value.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.phoneNumberText, viewModelContactLiveDataValuePhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberText, viewModelContactLiveDataValuePhoneNumber);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.primaryInfoText, visitorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryInfoText, visitorName);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.secondaryInfoText, viewModelGetVisitorEmail);
            // viewModelGetVisitorName holds the visitorEmail value read above, so this text and
            // the visibility set just before come from the same getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryInfoText, viewModelGetVisitorName);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.workText, viewModelGetVisitorWork);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workText, viewModelGetVisitorWork);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The chip receives the whole VisitItem, or null when there is no view model or no
            // value.
            mobi.ixtevan.raylibrary.features.schedule.utils.BindingUtilsKt.bindVehicleStatusChip(this.vehicleStatusChip, viewModelSelectedVisitLiveDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedBookingLiveData
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel.selectedVisitLiveData
        flag 3 (0x8L): viewModel.contactLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

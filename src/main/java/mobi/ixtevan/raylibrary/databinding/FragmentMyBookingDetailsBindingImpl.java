/*
 * Implements the booking-details binding by locating 25 view slots under the root, tracking which
 * inputs changed in a bitmask, and pushing booking data and loading state into the views on each
 * rebind. setMyBooking sets bit 0x4 and setViewModel sets 0x8. The observers on the view model's
 * booking and showLoadingOverlay LiveData set 0x1 and 0x2, and invalidateAll sets 0x10.
 * executeBindings takes and clears the mask under the lock, then recomputes only the value groups
 * whose mask overlaps it. For example, a loading change touches the buttons, the progress bar and
 * the scroll view but not the texts.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentMyBookingDetailsBindingImpl extends FragmentMyBookingDetailsBinding {

    /**
     * Null because the layout registers no included-layout table; the info card is bound from its
     * slot directly in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slot numbers 16 to 24 to views that mapBindings locates by id; the lower slots are
     * located by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_card, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.my_booking_content_layout, 18);
        sViewsWithIds.put(R.id.my_coworking_card, 19);
        sViewsWithIds.put(R.id.start_time_title, 20);
        sViewsWithIds.put(R.id.end_time_title, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.my_booking_fields_recycler, 23);
        sViewsWithIds.put(R.id.bottom_view, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar that is faded with the showLoadingOverlay value.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView4;

    /**
     * mapBindings walks the hierarchy once and fills a 25-element array indexed by slot number,
     * which the private constructor then unpacks.
     */
    public FragmentMyBookingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in that constructor's parameter
     * order. Slot order differs from field order (cancelButton is slot 14, toolbar slot 17), so
     * changing either side misaligns the casts.
     */
    private FragmentMyBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (bindings[16] != null) ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.LinearLayout) bindings[18]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[17]
            );
        // The tags held slot indices for the lookup; clearing them once lookup is done leaves them
        // free for other code.
        this.cancelButton.setTag(null);
        this.endDateText.setTag(null);
        this.endDateTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.chip.Chip) bindings[4];
        this.mboundView4.setTag(null);
        this.myBookingLocationText.setTag(null);
        this.myBookingTitleText.setTag(null);
        this.myCoworkingImage.setTag(null);
        this.myNestedScrollView.setTag(null);
        this.showQrButton.setTag(null);
        this.startDateText.setTag(null);
        this.startDateTime.setTag(null);
        this.statusChip.setTag(null);
        this.titleValueText.setTag(null);
        // Stores this binding on the root view so it can be retrieved later from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some variable or LiveData changes.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x10 rather than OR-ing it in; this is enough because every group
     * mask in executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings, which resets the mask to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes generic variable ids to the typed setters and returns false for ids this layout does
     * not declare, so callers can tell the value was ignored. A value of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.myBooking == variableId) {
            setMyBooking((mobi.ixtevan.raylibrary.features.coworking.model.MyBooking) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 feeds only the 0x14 group, so a new booking refreshes the texts, image, dates and
     * status but not the buttons' enabled state.
     */
    public void setMyBooking(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.MyBooking MyBooking) {
        this.mMyBooking = MyBooking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myBooking);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model makes the next pass re-read
     * and re-observe both of its LiveData fields.
     */
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slot numbers match the updateLiveDataRegistration calls: 0 is viewModel.booking and 1 is
     * showLoadingOverlay. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBooking((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.MyBooking>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report BR._all, which is the only id treated as a change; returning true
     * asks the base class to schedule a rebind.
     */
    private boolean onChangeViewModelBooking(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.MyBooking> ViewModelBooking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the booking observer, but it sets 0x2, so only the loading-dependent views are
     * redone.
     */
    private boolean onChangeViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so a change that arrives during the pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMyBookingEndTime = null;
        java.lang.String mMyBookingStartTime = null;
        mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation mMyBookingResourceCategoryLocation = null;
        java.lang.String mMyBookingResourceName = null;
        // The variables are read once into locals so the whole pass works from one booking and one
        // view model.
        mobi.ixtevan.raylibrary.features.coworking.model.MyBooking mMyBooking = this.mMyBooking;
        java.lang.Boolean viewModelShowLoadingOverlayGetValue = null;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus mMyBookingBookingStatus = null;
        java.lang.String mMyBookingTitle = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;
        java.lang.String mMyBookingResourceCategoryLocationName = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.MyBooking> viewModelBooking = null;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBooking viewModelBookingGetValue = null;
        boolean viewModelBookingGetValueNull = false;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking mMyBookingResource = null;
        java.lang.String mMyBookingResourceImageUrl = null;
        boolean viewModelShowLoadingOverlayGetValueNot = false;
        boolean emptyTitleVal = false;
        mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory mMyBookingResourceCategory = null;
        // Starts at 0, which equals View.VISIBLE; it is only applied inside the 0x14 branch, where
        // it is always recomputed first.
        int mMyBookingTitleViewVISIBLEGONE = 0;

        // Mask 0x14 is bit 0x10 (invalidateAll) or bit 0x4 (setMyBooking).
        if ((dirtyFlags & 0x14L) != 0) {


                // Each link of myBooking.resource.category.location is null-checked. A null at any
                // step leaves the rest of the chain, and the strings read from it, null.
                if (mMyBooking != null) {
                    // read myBooking.endTime
                    mMyBookingEndTime = mMyBooking.getEndTime();
                    // read myBooking.resource
                    mMyBookingResource = mMyBooking.getResource();
                    // read myBooking.title
                    mMyBookingTitle = mMyBooking.getTitle();
                    // read myBooking.bookingStatus
                    mMyBookingBookingStatus = mMyBooking.getBookingStatus();
                    // read myBooking.startTime
                    mMyBookingStartTime = mMyBooking.getStartTime();
                }


                if (mMyBookingResource != null) {
                    // read myBooking.resource.category
                    mMyBookingResourceCategory = mMyBookingResource.getCategory();
                    // read myBooking.resource.name
                    mMyBookingResourceName = mMyBookingResource.getName();
                    // read myBooking.resource.imageUrl
                    mMyBookingResourceImageUrl = mMyBookingResource.getImageUrl();
                }


                // read TextUtils.isEmpty(myBooking.title)
                emptyTitleVal = android.text.TextUtils.isEmpty(mMyBookingTitle);
            // Records which branch of the empty-title choice was taken in the local copy of the
            // mask only; mDirtyFlags is not touched here.
            if ((dirtyFlags & 0x14L) != 0) {
                if (emptyTitleVal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                if (mMyBookingResourceCategory != null) {
                    // read myBooking.resource.category.location
                    mMyBookingResourceCategoryLocation = mMyBookingResourceCategory.getLocation();
                }
                // read TextUtils.isEmpty(myBooking.title) ? View.GONE : View.VISIBLE
                mMyBookingTitleViewVISIBLEGONE = emptyTitleVal ? android.view.View.GONE : android.view.View.VISIBLE;


                if (mMyBookingResourceCategoryLocation != null) {
                    // read myBooking.resource.category.location.name
                    mMyBookingResourceCategoryLocationName = mMyBookingResourceCategoryLocation.getName();
                }
        }
        // Mask 0x1b covers bits 0x10, 0x8, 0x2 and 0x1, which are all the changes that can affect
        // the view model's LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Mask 0x19 is invalidateAll, setViewModel or a booking LiveData change.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.booking
                            viewModelBooking = viewModel.getBooking();
                        }
                        // Observes this LiveData in slot 0 and drops any earlier observation
                        // there; passing null clears the slot, so the LiveData of a replaced view
                        // model stops being watched.
                        updateLiveDataRegistration(0, viewModelBooking);


                        if (viewModelBooking != null) {
                            // read viewModel.booking.getValue()
                            viewModelBookingGetValue = viewModelBooking.getValue();
                        }


                        // read viewModel.booking.getValue() == null
                        viewModelBookingGetValueNull = (viewModelBookingGetValue) == (null);
                }
                // Mask 0x1a is invalidateAll, setViewModel or a showLoadingOverlay change.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLoadingOverlay
                            viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
                        }
                        updateLiveDataRegistration(1, viewModelShowLoadingOverlay);


                        if (viewModelShowLoadingOverlay != null) {
                            // read viewModel.showLoadingOverlay.getValue()
                            viewModelShowLoadingOverlayGetValue = viewModelShowLoadingOverlay.getValue();
                        }


                        // read !viewModel.showLoadingOverlay.getValue()
                        viewModelShowLoadingOverlayGetValueNot = !ViewDataBinding.safeUnbox(viewModelShowLoadingOverlayGetValue);
                }
        }
        // When the overlay value is true, both buttons are disabled, the progress bar is given
        // true and the scroll view is given false.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.cancelButton.setEnabled(viewModelShowLoadingOverlayGetValueNot);
            // read BindingAdapters.setFadeVisible(this.mboundView15, viewModel.showLoadingOverlay.getValue())
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView15, viewModelShowLoadingOverlayGetValue);
            // read BindingAdapters.setFadeVisible(this.myNestedScrollView, !viewModel.showLoadingOverlay.getValue())
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.myNestedScrollView, viewModelShowLoadingOverlayGetValueNot);
            this.showQrButton.setEnabled(viewModelShowLoadingOverlayGetValueNot);
        }
        // Runs on changes to the booking LiveData, not on setMyBooking: the cancel button follows
        // the view model's booking, while the texts follow the myBooking variable.
        if ((dirtyFlags & 0x19L) != 0) {

            // read BindingAdapters.hideViewIf(this.cancelButton, viewModel.booking.getValue() == null)
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.cancelButton, viewModelBookingGetValueNull);
        }
        // Every value here comes from the myBooking variable; the day, time and status helpers
        // receive the booking or its status and pick their fields themselves.
        if ((dirtyFlags & 0x14L) != 0) {

            // read TextViewBindingAdapter.setText(this.myBookingLocationText, myBooking.resource.category.location.name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myBookingLocationText, mMyBookingResourceCategoryLocationName);
            // read TextViewBindingAdapter.setText(this.myBookingTitleText, myBooking.resource.name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myBookingTitleText, mMyBookingResourceName);
            // read BindingAdapters.bindImage(this.myCoworkingImage, myBooking.resource.imageUrl)
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.bindImage(this.myCoworkingImage, mMyBookingResourceImageUrl);
            // read BindingUtils.bindBookingDay(this.startDateText, myBooking)
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookingDay(this.startDateText, mMyBooking);
            // read BindingUtils.bindBookingTime(this.startDateTime, myBooking)
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookingTime(this.startDateTime, mMyBooking);
            // read BindingUtils.bindStatusChip(this.statusChip, myBooking.bookingStatus)
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindStatusChip(this.statusChip, mMyBookingBookingStatus);
            // read TextViewBindingAdapter.setText(this.titleValueText, myBooking.title)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleValueText, mMyBookingTitle);
            // hide the title when it is empty
            this.titleValueText.setVisibility(mMyBookingTitleViewVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Writes a MyBooking and a BookingDetailsViewModel into the booking details views and keeps the
 * views in step as either one changes. Setting a variable, or a change to the view model's
 * showLoading event, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the view groups whose bits are set. Booking bits drive
 * texts, images, status and the visibility of the note and title rows, and view model bits decide
 * which rows are shown. The loading bit swaps the content containers for the progress bar, and
 * mDirtyFlags is only read or written inside synchronized(this).
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt;
import mobi.ixtevan.raylibrary.utils.BindingAdaptersKt;

public class FragmentBookingDetailsBindingImpl extends FragmentBookingDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression. Their slots 25 to 34 follow slots 0 to 24 used by bound views, which is why
     * mapBindings is asked for 35 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot is filled from this layout alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.capacity_icon, 26);
        sViewsWithIds.put(R.id.location_icon, 27);
        sViewsWithIds.put(R.id.nested_scroll_view, 28);
        sViewsWithIds.put(R.id.dates_layout, 29);
        sViewsWithIds.put(R.id.date_label_text, 30);
        sViewsWithIds.put(R.id.total_price_label_text, 31);
        sViewsWithIds.put(R.id.note_label_text, 32);
        sViewsWithIds.put(R.id.confirm_layout, 33);
        sViewsWithIds.put(R.id.confirm_button, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 23 whose visibility follows the loading state; it has no public field, so
     * it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Container at slot 7, also hidden while loading and shown otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public FragmentBookingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 35-entry array. It places id-only views
        // by sViewsWithIds and the rest by their binding tags, and the private constructor then
        // casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable values watched, matching the single showLoading
        // registration in slot 0. Argument order must match the superclass parameters exactly; a
        // wrong slot would throw ClassCastException or bind the wrong widget.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to find these views, so the tags hold no binding
        // markers after setup.
        this.bookedByLabelText.setTag(null);
        this.bookedByValueText.setTag(null);
        this.capacity.setTag(null);
        this.coworkingLayout.setTag(null);
        this.dateValueText.setTag(null);
        this.icPaymentMethod.setTag(null);
        this.image.setTag(null);
        this.loadingProgress.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.notesLabelText.setTag(null);
        this.notesValueText.setTag(null);
        this.paymentMethodLayout.setTag(null);
        this.paymentMethodText.setTag(null);
        this.seatLabelText.setTag(null);
        this.seatValueText.setTag(null);
        this.status.setTag(null);
        this.timeLabelText.setTag(null);
        this.timeValueText.setTag(null);
        this.title.setTag(null);
        this.titleLabelText.setTag(null);
        this.titleValueText.setTag(null);
        this.totalPriceValueText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Forces the first executeBindings pass to update every view, replacing the all-ones
        // starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it overlaps every mask tested in executeBindings
                // (0xa, 0xc and 0xd), so every view group is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings are included, so only this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id and returns false for any id other than myBooking or viewModel.
     * A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.myBooking == variableId) {
            setMyBooking((mobi.ixtevan.raylibrary.features.coworking.model.MyBooking) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyBooking(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.MyBooking MyBooking) {
        this.mMyBooking = MyBooking;
        synchronized(this) {
            // 0x2 alone matches 0xa but not 0xc or 0xd (0x2 & 0xd is 0), so only the
            // booking-driven views are updated.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding for the myBooking property before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.myBooking);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches both 0xc and 0xd, so the row flags and the loading state are re-read,
            // the latter from the new model's showLoading.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showLoading registration made in executeBindings; it is the only
        // one, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Changes from the observed LiveData arrive as BR._all. Bit 0x1 matches only 0xd, so the
        // next pass refreshes the loading views without re-reading the booking or the other view
        // model flags, and returning true asks the base class for a rebind.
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
        // With nothing dirty, every branch below is skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the shared flags under the lock, so a setter called during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below hold defaults for a null booking or model: null strings, false booleans
        // and zero numbers.
        mobi.ixtevan.raylibrary.features.coworking.model.MyBooking myBooking = mMyBooking;
        boolean viewModelFree = false;
        boolean viewModelIsDailyBooking = false;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus myBookingBookingStatus = null;
        boolean textUtilsIsEmptyMyBookingNote = false;
        boolean textUtilsIsEmptyMyBookingTitle = false;
        int myBookingNoteIsEmptyViewGONEViewVISIBLE = 0;
        int myBookingTitleIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String myBookingResourceImageUrl = null;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking myBookingResource = null;
        java.lang.String myBookingTitle = null;
        boolean viewModelHasSubResource = false;
        int myBookingResourceCapacity = 0;
        java.lang.String stringValueOfMyBookingResourceCapacity = null;
        mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory myBookingResourceCategory = null;
        mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation myBookingResourceCategoryLocation = null;
        java.lang.String myBookingResourceCategoryLocationName = null;
        java.lang.String myBookingResourceName = null;
        boolean safeUnboxViewModelShowLoadingGetValue = false;
        boolean notSafeUnboxViewModelShowLoadingGetValue = false;
        mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel viewModel = mViewModel;
        boolean notViewModelFree = false;
        boolean notViewModelIsDailyBooking = false;
        int viewModelIsInvitedViewVISIBLEViewGONE = 0;
        java.lang.String myBookingUserFullName = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        boolean viewModelIsInvited = false;
        java.lang.String myBookingNote = null;

        // 0xa is the booking bit or full refresh. With a null booking every read stays null, and
        // TextUtils.isEmpty(null) is true, so the note and title rows become GONE; capacity stays
        // 0 and is shown as the text "0".
        if ((dirtyFlags & 0xaL) != 0) {

                if (myBooking != null) {
                    // read myBooking.note
                    myBookingNote = myBooking.getNote();
                    // read myBooking.resource
                    myBookingResource = myBooking.getResource();
                    // read myBooking.userFullName
                    myBookingUserFullName = myBooking.getUserFullName();
                    // read myBooking.title
                    myBookingTitle = myBooking.getTitle();
                    // read myBooking.bookingStatus
                    myBookingBookingStatus = myBooking.getBookingStatus();
                }

                // read TextUtils.isEmpty(myBooking.note)
                textUtilsIsEmptyMyBookingNote = android.text.TextUtils.isEmpty(myBookingNote);
                // read TextUtils.isEmpty(myBooking.title)
                textUtilsIsEmptyMyBookingTitle = android.text.TextUtils.isEmpty(myBookingTitle);
            if((dirtyFlags & 0xaL) != 0) {
                if(textUtilsIsEmptyMyBookingNote) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(textUtilsIsEmptyMyBookingTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // A booking without a resource leaves capacity 0 and the name and image URL null,
                // which are still passed to the views below.
                if (myBookingResource != null) {
                    // read myBooking.resource.capacity
                    myBookingResourceCapacity = myBookingResource.getCapacity();
                    // read myBooking.resource.category
                    myBookingResourceCategory = myBookingResource.getCategory();
                    // read myBooking.resource.name
                    myBookingResourceName = myBookingResource.getName();
                    // read myBooking.resource.imageUrl
                    myBookingResourceImageUrl = myBookingResource.getImageUrl();
                }

                // read TextUtils.isEmpty(myBooking.note) ? View.GONE : View.VISIBLE
                myBookingNoteIsEmptyViewGONEViewVISIBLE = textUtilsIsEmptyMyBookingNote
                        ? android.view.View.GONE
                        : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(myBooking.title) ? View.GONE : View.VISIBLE
                myBookingTitleIsEmptyViewGONEViewVISIBLE = textUtilsIsEmptyMyBookingTitle
                        ? android.view.View.GONE
                        : android.view.View.VISIBLE;
                // read String.valueOf(myBooking.resource.capacity)
                stringValueOfMyBookingResourceCapacity = java.lang.String.valueOf(myBookingResourceCapacity);
            // Each step of resource.category.location.name is null-checked, so a missing category
            // or location leaves the location text null instead of throwing.
            if(myBookingResourceCategory != null) {
                // read myBooking.resource.category.location
                myBookingResourceCategoryLocation = myBookingResourceCategory.getLocation();
            }
            if(myBookingResourceCategoryLocation != null) {
                // read myBooking.resource.category.location.name
                myBookingResourceCategoryLocationName = myBookingResourceCategoryLocation.getName();
            }
        }
        // 0xd adds the showLoading bit 0x1 to the view model bits. The inner 0xc test limits the
        // four row flags to a new model or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // A null model leaves all four flags false: invitation and seat rows are hidden,
                // while the time and payment rows are shown.
                if (viewModel != null) {
                    // read viewModel.isFree
                    viewModelFree = viewModel.isFree();
                    // read viewModel.isDailyBooking
                    viewModelIsDailyBooking = viewModel.isDailyBooking();
                    // read viewModel.isInvited
                    viewModelIsInvited = viewModel.isInvited();
                    // read viewModel.hasSubResource
                    viewModelHasSubResource = viewModel.hasSubResource();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsInvited) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read !viewModel.isFree
                notViewModelFree = !viewModelFree;
                // read !viewModel.isDailyBooking
                notViewModelIsDailyBooking = !viewModelIsDailyBooking;
                // read viewModel.isInvited ? View.VISIBLE : View.GONE
                viewModelIsInvitedViewVISIBLEViewGONE = viewModelIsInvited ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if(viewModel != null) {
                // read viewModel.showLoading
                viewModelShowLoading = viewModel.getShowLoading();
            }

            // Registers the current model's showLoading as local field 0 on every pass, so its
            // changes reach onFieldChange, including after the model is replaced.
            updateLiveDataRegistration(0, viewModelShowLoading);

            // safeUnbox turns a missing value into false, so before showLoading has a value the
            // progress bar is hidden and the content is shown.
            if (viewModelShowLoading != null) {
                // read viewModel.showLoading.getValue()
                viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
            }

            // read safeUnbox(viewModel.showLoading.getValue())
            safeUnboxViewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
            // read !safeUnbox(viewModel.showLoading.getValue())
            notSafeUnboxViewModelShowLoadingGetValue = !ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
        }

        // The invitation rows switch at once with setVisibility, while the others go through
        // setFadeVisible. For example, a free booking makes notViewModelFree false, which hides
        // the payment method row.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bookedByLabelText.setVisibility(viewModelIsInvitedViewVISIBLEViewGONE);
            this.bookedByValueText.setVisibility(viewModelIsInvitedViewVISIBLEViewGONE);
            BindingAdaptersKt.setFadeVisible(this.paymentMethodLayout, notViewModelFree);
            BindingAdaptersKt.setFadeVisible(this.seatLabelText, viewModelHasSubResource);
            BindingAdaptersKt.setFadeVisible(this.seatValueText, viewModelHasSubResource);
            BindingAdaptersKt.setFadeVisible(this.timeLabelText, notViewModelIsDailyBooking);
            BindingAdaptersKt.setFadeVisible(this.timeValueText, notViewModelIsDailyBooking);
        }
        // The custom binders receive the whole booking, possibly null, and derive the date, time,
        // payment, seat and price text from it.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookedByValueText, myBookingUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacity, stringValueOfMyBookingResourceCapacity);
            BindingUtilsKt.bindBookingDay(this.dateValueText, myBooking);
            BindingUtilsKt.bindPaymentMethodIcon(this.icPaymentMethod, myBooking);
            BindingUtilsKt.bindImage(this.image, myBookingResourceImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, myBookingResourceCategoryLocationName);
            this.notesLabelText.setVisibility(myBookingNoteIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesValueText, myBookingNote);
            this.notesValueText.setVisibility(myBookingNoteIsEmptyViewGONEViewVISIBLE);
            BindingUtilsKt.bindPaymentMethodType(this.paymentMethodText, myBooking);
            BindingUtilsKt.bindBookingSubResourceInfo(this.seatValueText, myBooking);
            BindingUtilsKt.bindStatus(this.status, myBookingBookingStatus);
            BindingUtilsKt.bindBookingTime(this.timeValueText, myBooking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, myBookingResourceName);
            this.titleLabelText.setVisibility(myBookingTitleIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleValueText, myBookingTitle);
            this.titleValueText.setVisibility(myBookingTitleIsEmptyViewGONEViewVISIBLE);
            BindingUtilsKt.bindPaymentInfo(this.totalPriceValueText, myBooking);
        }
        // The progress bar and the three content views always get opposite values, so only one of
        // them is meant to be visible for any showLoading value.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setFadeVisible(this.coworkingLayout, notSafeUnboxViewModelShowLoadingGetValue);
            BindingAdaptersKt.setFadeVisible(this.loadingProgress, safeUnboxViewModelShowLoadingGetValue);
            BindingAdaptersKt.setFadeVisible(this.mboundView23, notSafeUnboxViewModelShowLoadingGetValue);
            BindingAdaptersKt.setFadeVisible(this.mboundView7, notSafeUnboxViewModelShowLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): myBooking
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Keeps the views of a coworking booking layout in step with a BookViewModel: it reads the model's
 * LiveData values and pushes them into text, images, visibility and enabled state, and copies
 * edits from two text inputs back into the model's title and notes. Each observed LiveData, the
 * view model itself and the initial pass own one bit in mDirtyFlags. Change callbacks and
 * setViewModel set bits under the object's lock and then ask for a rebind. executeBindings later
 * takes a snapshot of the bits, re-reads only the values whose masks match, and calls the binding
 * adapters for the views those values feed. The first pass after invalidateAll also attaches the
 * text watchers that carry the two-way bindings.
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
 * Concrete binding for the layout; the superclass holds the public view fields and mViewModel,
 * which this class fills in the constructor and reads while binding.
 */
public class FragmentCoworkingBookBindingImpl extends FragmentCoworkingBookBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression; mapBindings finds these by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 26 to 47 are handed out here in order, which leaves 0 to 25 for views that carry
        // binding expressions and are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.nested_scroll_view, 27);
        sViewsWithIds.put(R.id.coworking_card, 28);
        sViewsWithIds.put(R.id.capacity_image, 29);
        sViewsWithIds.put(R.id.calendar_frame, 30);
        sViewsWithIds.put(R.id.coworking_title, 31);
        sViewsWithIds.put(R.id.title_input, 32);
        sViewsWithIds.put(R.id.workspaces_label_text, 33);
        sViewsWithIds.put(R.id.select_workplace_input, 34);
        sViewsWithIds.put(R.id.dates_layout, 35);
        sViewsWithIds.put(R.id.date_label_text, 36);
        sViewsWithIds.put(R.id.invitees_title, 37);
        sViewsWithIds.put(R.id.fab_add_invitees, 38);
        sViewsWithIds.put(R.id.add_invitees, 39);
        sViewsWithIds.put(R.id.recycler_invitees, 40);
        sViewsWithIds.put(R.id.notes_view, 41);
        sViewsWithIds.put(R.id.note_label_text, 42);
        sViewsWithIds.put(R.id.notes_input, 43);
        sViewsWithIds.put(R.id.recycler, 44);
        sViewsWithIds.put(R.id.payment_view, 45);
        sViewsWithIds.put(R.id.book_layout, 46);
        // The last slot given out is 47, one below the array size of 48 passed to mapBindings in
        // the public constructor.
        sViewsWithIds.put(R.id.book_text, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Title input at slot 10; the superclass has no public field for it, so it is kept here for
     * the forward title binding and for its inverse listener.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    /**
     * Notes input at slot 18, kept for the same two purposes as the title input, but tied to
     * viewModel.notes.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView18;

    /**
     * Entry point for an already inflated root; it resolves every indexed view into one array
     * before delegating to the private constructor.
     */
    public FragmentCoworkingBookBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the length of the resolved array, with one slot per indexed view, so every index
        // used in this class has to stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved views, passes the public ones to the superclass in its parameter
     * order, and keeps the three private views itself.
     */
    private FragmentCoworkingBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable slots, which matches the LiveData ids 0 to 9
        // handled in onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[47]
            , (mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.BookingModeView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.TextView) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[44]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Clearing each tag removes its binding marker once the view has been resolved, which
        // leaves the view's tag free for other use.
        this.bookMethodText.setTag(null);
        this.bookPriceText.setTag(null);
        this.bookingMode.setTag(null);
        this.bookmarkImage.setTag(null);
        this.capacityText.setTag(null);
        this.coworkingImage.setTag(null);
        this.inviteesLayout.setTag(null);
        this.loadingMaskLayout1.setTag(null);
        this.loadingMaskLayout2.setTag(null);
        this.loadingProgress.setTag(null);
        this.locationText.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView18 = (com.google.android.material.textfield.TextInputEditText) bindings[18];
        this.mboundView18.setTag(null);
        this.payDropDownIcon.setTag(null);
        this.paymentLayout.setTag(null);
        this.priceText.setTag(null);
        this.selectDateInput.setTag(null);
        this.selectDateText.setTag(null);
        this.selectTimeInput.setTag(null);
        this.selectTimeText.setTag(null);
        this.selectWorkspaceText.setTag(null);
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.unitText.setTag(null);
        this.workspacesLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; no model data reaches the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 11 still forces a full pass, because every mask tested in
        // executeBindings contains 0x800; that bit on its own also gates the text watcher setup.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings to run later instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is still unhandled; executeBindings resets the field to
        // zero when it takes its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable; any other id leaves the binding unchanged and returns
     * false, so the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object that is not a BookViewModel is
            // passed for this id.
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 is in every mask except the watcher one, so a new model, or null, re-reads
            // all values and re-registers observers on the LiveData instances of the new model.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own viewModel property that it has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot 5 routes to date
        // and sets 0x20, slot 8 to showLoading and sets 0x100, and so on per the flag map below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEvent((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedPaymentMethod((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalPrice((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 5 :
                return onChangeViewModelDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 6 :
                return onChangeViewModelNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCoworking((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking>) object, fieldId);
            case 8 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSubResource((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource>) object, fieldId);
        }
        // An unknown slot reports no change, so the base class does not schedule a rebind.
        return false;
    }
    /**
     * Marks endDate dirty only for BR._all, the field id with which LiveData changes arrive; any
     * other id returns false and leaves the flags alone. Each handler below follows the same
     * pattern with its own bit.
     */
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvent(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event> ViewModelEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPaymentMethod(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod> ViewModelSelectedPaymentMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(androidx.lifecycle.LiveData<java.lang.Double> ViewModelTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoworking(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> ViewModelCoworking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubResource(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource> ViewModelSubResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under one lock, so a change reported while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or zero, so when the view model or a LiveData is
        // missing, the adapters below receive these defaults.
        java.lang.String viewModelTitleLiveDataValue = null;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking viewModelCoworkingLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        mobi.ixtevan.raylibrary.features.coworking.model.BookingMode viewModelCoworkingValueBookingMode = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel viewModel = mViewModel;
        double viewModelTotalPriceLiveDataValueUnboxed = 0.0;
        java.util.Date viewModelEndDateLiveDataValue = null;
        mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod viewModelSelectedPaymentMethodLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelTotalPrice = null;
        boolean viewModelFreeInt0 = false;
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDate = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelDate = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource> viewModelSubResource = null;
        mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource viewModelSubResourceLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;
        java.lang.String viewModelNotesLiveDataValue = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> viewModelCoworking = null;
        java.lang.String viewModelCoworkingLiveDataValueImageUrl = null;
        boolean viewModelHideTitle = false;
        boolean viewModelShowPaymentSelection = false;
        boolean viewModelFreeInt1 = false;
        java.lang.String viewModelCoworkingLiveDataValueLocationDescription = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event> viewModelEvent = null;
        java.lang.Boolean viewModelShowLoadingLiveDataValue = null;
        boolean viewModelFree = false;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod> viewModelSelectedPaymentMethod = null;
        java.util.Date viewModelDateLiveDataValue = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event viewModelEventLiveDataValue = null;
        java.lang.String viewModelCoworkingLiveDataValueNameViewModelCapacity = null;
        boolean viewModelHideTitleNot = false;
        java.lang.String viewModelCoworkingLiveDataValueName = null;
        boolean viewModelShowInvitees = false;
        boolean viewModelIsShowLoading = false;
        boolean viewModelIsShowLoadingFalseTrue = false;
        java.lang.Boolean viewModelHasSubResources = null;
        java.lang.Double viewModelTotalPriceLiveDataValue = null;
        boolean viewModelIsDailyBooking = false;
        boolean viewModelIsNotDailyBooking = false;
        int viewModelCoworkingValueCapacity = 0;

        // 0xfff covers all twelve bits; when nothing is dirty the whole read phase is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


                // 0xc21 matches endDate, date, a new view model or the initial pass; both dates
                // are read together because bindBookDate takes both of them.
                if ((dirtyFlags & 0xc21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Registration happens even for a null LiveData, and passing null drops any
                    // observer still attached to an earlier instance in that slot.
                    updateLiveDataRegistration(0, viewModelEndDate);
                    updateLiveDataRegistration(5, viewModelDate);


                    // getValue returns null before the LiveData has been set, and that null goes
                    // straight to the date adapter.
                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateLiveDataValue = viewModelEndDate.getValue();
                    }
                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateLiveDataValue = viewModelDate.getValue();
                    }
                }
                // 0xc02 matches a title change or a full pass; the title feeds the editable title
                // field.
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleLiveDataValue = viewModelTitle.getValue();
                        }
                }
                // 0xc00 matches only a new view model or the initial pass; these plain method
                // results are not observed, so changes in them appear only after setViewModel or
                // invalidateAll.
                if ((dirtyFlags & 0xc00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasSubResources
                            viewModelHasSubResources = viewModel.hasSubResources();
                            // read viewModel.isFree()
                            viewModelFree = viewModel.isFree();
                            // read viewModel.isDailyBooking()
                            viewModelIsDailyBooking = viewModel.isDailyBooking();
                            // read viewModel.hideTitle
                            viewModelHideTitle = viewModel.hideTitle();
                            // read viewModel.showInvitees
                            viewModelShowInvitees = viewModel.showInvitees();
                        }


                        // read !viewModel.free
                        viewModelFreeInt1 = !viewModelFree;
                        // read !viewModel.isDailyBooking()
                        viewModelIsNotDailyBooking = !viewModelIsDailyBooking;
                        // read !viewModel.hideTitle
                        viewModelHideTitleNot = !viewModelHideTitle;
                }
                // 0xc04 matches an event change or a full pass; the event value drives the time
                // text.
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.event
                            viewModelEvent = viewModel.getEvent();
                        }
                        updateLiveDataRegistration(2, viewModelEvent);


                        if (viewModelEvent != null) {
                            // read viewModel.event.getValue()
                            viewModelEventLiveDataValue = viewModelEvent.getValue();
                        }
                }
                // 0xc98 joins payment method 0x8, total price 0x10 and coworking 0x80, because the
                // total price adapter takes all three along with isFree, so a change in any one of
                // them re-reads all of them.
                if ((dirtyFlags & 0xc98L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedPaymentMethod
                            viewModelSelectedPaymentMethod = viewModel.getSelectedPaymentMethod();
                            // read viewModel.isFree()
                            viewModelFreeInt0 = viewModel.isFree();
                            // read viewModel.totalPrice
                            viewModelTotalPrice = viewModel.getTotalPrice();
                            // read viewModel.coworking
                            viewModelCoworking = viewModel.getCoworking();
                        }
                        updateLiveDataRegistration(3, viewModelSelectedPaymentMethod);
                        updateLiveDataRegistration(4, viewModelTotalPrice);
                        updateLiveDataRegistration(7, viewModelCoworking);


                        if (viewModelSelectedPaymentMethod != null) {
                            // read viewModel.selectedPaymentMethod.getValue()
                            viewModelSelectedPaymentMethodLiveDataValue = viewModelSelectedPaymentMethod.getValue();
                        }
                        if (viewModelTotalPrice != null) {
                            // read viewModel.totalPrice.getValue()
                            viewModelTotalPriceLiveDataValue = viewModelTotalPrice.getValue();
                        }
                        if (viewModelCoworking != null) {
                            // read viewModel.coworking.getValue()
                            viewModelCoworkingLiveDataValue = viewModelCoworking.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalPrice.getValue())
                        viewModelTotalPriceLiveDataValueUnboxed = ViewDataBinding.safeUnbox(viewModelTotalPriceLiveDataValue);
                    // Within that block, only coworking 0x80 or a full pass refreshes the name,
                    // image, location, capacity and booking mode values.
                    if ((dirtyFlags & 0xc80L) != 0) {
                        // With no coworking value these fields keep their defaults, so capacity
                        // stays 0 and the capacity string becomes "0"; with a capacity of 12 it
                        // becomes "12".
                        if(viewModelCoworkingLiveDataValue != null) {
                            // read viewModel.coworking.getValue().name
                            viewModelCoworkingLiveDataValueName = viewModelCoworkingLiveDataValue.getName();
                            // read viewModel.coworking.getValue().imageUrl
                            viewModelCoworkingLiveDataValueImageUrl = viewModelCoworkingLiveDataValue.getImageUrl();
                            // read viewModel.coworking.getValue().locationDescription
                            viewModelCoworkingLiveDataValueLocationDescription = viewModelCoworkingLiveDataValue.getLocationDescription();
                            // read viewModel.coworking.getValue().capacity
                            viewModelCoworkingValueCapacity = viewModelCoworkingLiveDataValue.getCapacity();
                            // read viewModel.coworking.getValue().bookingMode
                            viewModelCoworkingValueBookingMode = viewModelCoworkingLiveDataValue.getBookingMode();
                        }


                        // read "" + viewModel.coworking.getValue().capacity
                        viewModelCoworkingLiveDataValueNameViewModelCapacity = "" + viewModelCoworkingValueCapacity;
                    }
                    // This is recomputed only when 0xc00 matches, the same mask that guards the
                    // visibility calls that use it, so its false default is never applied on
                    // narrower passes.
                    if ((dirtyFlags & 0xc00L) != 0) {
                        // read !viewModel.isFree()
                        viewModelShowPaymentSelection = !viewModelFreeInt0;
                    }
                }
                // 0xc40 matches a notes change or a full pass; the value fills the notes field.
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.notes
                            viewModelNotes = viewModel.getNotes();
                        }
                        updateLiveDataRegistration(6, viewModelNotes);


                        if (viewModelNotes != null) {
                            // read viewModel.notes.getValue()
                            viewModelNotesLiveDataValue = viewModelNotes.getValue();
                        }
                }
                // 0xd00 matches showLoading or a full pass; a null value counts as not loading, so
                // the enabled flag comes out true, while a true value yields false and disables
                // two inputs below.
                if ((dirtyFlags & 0xd00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.showLoading
                            viewModelShowLoading = viewModel.getShowLoading();
                        }
                        updateLiveDataRegistration(8, viewModelShowLoading);


                        if (viewModelShowLoading != null) {
                            // read viewModel.showLoading.getValue()
                            viewModelShowLoadingLiveDataValue = viewModelShowLoading.getValue();
                        }


                        // read viewModel.showLoading.getValue() ?? false
                        viewModelIsShowLoading = ((viewModelShowLoadingLiveDataValue == null) ? (false) : (viewModelShowLoadingLiveDataValue));


                    // read viewModel.showLoading.getValue() ?? false ? false : true
                    viewModelIsShowLoadingFalseTrue = ((viewModelIsShowLoading) ? (false) : (true));
                }
                // 0xe00 matches a subResource change or a full pass; the value labels the
                // workspace selection text.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subResource
                            viewModelSubResource = viewModel.getSubResource();
                        }
                        updateLiveDataRegistration(9, viewModelSubResource);




                        if (viewModelSubResource != null) {
                            // read viewModel.subResource.getValue()
                            viewModelSubResourceLiveDataValue = viewModelSubResource.getValue();
                        }
                }
            }
        // batch finished
        if ((dirtyFlags & 0xc21L) != 0) {

            // The date text is rewritten only when one of the two dates, the model or the initial
            // pass is dirty.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookDate(this.selectDateText, viewModelDateLiveDataValue, viewModelEndDateLiveDataValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Runs on 0xc08, a narrower mask than the 0xc98 read block, so changes to the total
            // price alone skip this call; the method value can be null when none is set or no
            // model exists.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindPaymentMethod(this.bookMethodText, viewModelSelectedPaymentMethodLiveDataValue, "---");
        }
        if ((dirtyFlags & 0xc98L) != 0) {

            // safeUnbox turns a null total into 0.0 before it reaches the adapter, so a missing
            // price never throws while unboxing.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindTotalBookPrice(this.bookPriceText, viewModelCoworkingLiveDataValue, viewModelTotalPriceLiveDataValueUnboxed, viewModelFreeInt0, viewModelSelectedPaymentMethodLiveDataValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Every value in this group comes from plain view model calls read under the same
            // 0xc00 mask, so these views refresh only for a new model or a full pass.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.inviteesLayout, viewModelShowInvitees);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.payDropDownIcon, viewModelShowPaymentSelection);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.paymentLayout, viewModelShowPaymentSelection);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.priceText, viewModelFreeInt1);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.selectTimeInput, viewModelIsNotDailyBooking);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.selectTimeText, viewModelIsNotDailyBooking);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.titleView, viewModelHideTitleNot);
            // The unit text depends on isFree and isDailyBooking, both of which are read in the
            // 0xc00 block.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindResourceUnit(this.unitText, viewModelFree, viewModelIsDailyBooking);
            // hasSubResources is passed boxed and is null when there is no view model.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.workspacesLayout, viewModelHasSubResources);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The placeholder string is loaded from resources on each call, so it follows the
            // current configuration of the view.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookTime(this.selectTimeText, viewModelEventLiveDataValue, this.selectTimeText.getResources().getString(R.string.select_time));
        }
        // Writes six coworking views from the values read under 0xc80; a null coworking leaves the
        // texts null and the capacity at "0".
        if ((dirtyFlags & 0xc80L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookingMode(this.bookingMode, viewModelCoworkingValueBookingMode);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookmarkStatusImage(this.bookmarkImage, viewModelCoworkingLiveDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityText, viewModelCoworkingLiveDataValueNameViewModelCapacity);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindImage(this.coworkingImage, viewModelCoworkingLiveDataValueImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelCoworkingLiveDataValueLocationDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCoworkingLiveDataValueName);
        }
        // The loading state drives both mask layouts and the progress view, and disables the
        // payment dropdown and the date input while loading is true.
        if ((dirtyFlags & 0xd00L) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.loadingMaskLayout1, viewModelIsShowLoading);
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisibleText(this.loadingMaskLayout2, viewModelIsShowLoading);
            // This call receives the boxed value, which may be null, rather than the null-safe
            // boolean used for the two masks.
            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingLiveDataValue);
            this.payDropDownIcon.setEnabled(viewModelIsShowLoadingFalseTrue);
            this.selectDateInput.setEnabled(viewModelIsShowLoadingFalseTrue);
        }
        // The workspace text is refreshed from the selected sub-resource, with a resource string
        // passed alongside it for the unselected case.
        if ((dirtyFlags & 0xe00L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookWorkspace(this.selectWorkspaceText, viewModelSubResourceLiveDataValue, this.selectWorkspaceText.getResources().getString(R.string.select_designated_spot));
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so a
        // title written back by the inverse listener does not reset the field or start a loop.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTitleLiveDataValue);
        }
        // Only the pass started by invalidateAll carries 0x800, so the watchers are attached then
        // and not again on each later rebind.
        if ((dirtyFlags & 0x800L) != 0) {

            // The three null arguments leave the before, on and after callbacks unset; only the
            // inverse listener is attached to each field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView18, null, null, null, mboundView18androidTextAttrChanged);
        }
        // 0xc88 ties the resource price text to coworking and payment method but not to the total
        // price, which only the booking price text uses.
        if ((dirtyFlags & 0xc88L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindResourcePrice(this.priceText, viewModelCoworkingLiveDataValue, viewModelFreeInt0, viewModelSelectedPaymentMethodLiveDataValue);
        }
        // Fills the notes field; as with the title, an unchanged text is not rewritten.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelNotesLiveDataValue);
        }
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the title field and copies the current text into
        // viewModel.title; when there is no model or no title LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.getValue()
            //         is viewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The title LiveData is fetched anew on each change, so edits go to whichever
                // instance the current model returns.
                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // setValue must run on the main thread, where text change callbacks arrive; it
                    // fires the title observer, which sets bit 0x2 and rebinds a field whose text
                    // already matches.
                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView18androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the title listener for the notes field, copying its text into viewModel.notes
        // and dropping the edit when either the model or its notes LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.notes.getValue()
            //         is viewModel.notes.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView18);
            // localize variables for thread safety
            // viewModel.notes != null
            boolean viewModelNotesJavaLangObjectNull = false;
            // viewModel
            mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // As with the title, the notes LiveData is looked up on each change rather than
                // cached.
                viewModelNotes = viewModel.getNotes();

                viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {




                    // The write triggers the notes observer, which sets bit 0x40; the following
                    // setText finds matching text and leaves the field alone.
                    viewModelNotes.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.event
        flag 3 (0x8L): viewModel.selectedPaymentMethod
        flag 4 (0x10L): viewModel.totalPrice
        flag 5 (0x20L): viewModel.date
        flag 6 (0x40L): viewModel.notes
        flag 7 (0x80L): viewModel.coworking
        flag 8 (0x100L): viewModel.showLoading
        flag 9 (0x200L): viewModel.subResource
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}

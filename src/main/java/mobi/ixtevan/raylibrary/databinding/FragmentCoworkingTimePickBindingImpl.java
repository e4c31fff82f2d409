/*
 * Concrete binding for the time-pick screen. Four LiveData values from a TimePickerViewModel
 * (coworking, showLoading, event and totalPrice) feed the info text, period, time, price, confirm
 * button and progress views through binding adapters. Bits 0x1 to 0x8 each stand for one LiveData,
 * 0x10 for a new model and 0x20 for full invalidation, all kept in mDirtyFlags under this object's
 * lock. executeBindings takes and clears the mask, then re-reads each group of LiveData whose bits
 * are set, re-registers observers under local ids 0 to 3, and calls only the adapters whose inputs
 * may have changed.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentCoworkingTimePickBindingImpl extends FragmentCoworkingTimePickBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views take slots 7 to 13; slot 0 is the root and slots 1 to 6 hold the six
        // views with binding expressions.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.slot_available_text, 8);
        sViewsWithIds.put(R.id.slot_not_available_text, 9);
        sViewsWithIds.put(R.id.add_slot_info_text, 10);
        sViewsWithIds.put(R.id.event_grid_view, 11);
        sViewsWithIds.put(R.id.confirm_view, 12);
        sViewsWithIds.put(R.id.payment_layout, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCoworkingTimePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCoworkingTimePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: coworking is id 0, showLoading 1, event 2 and totalPrice 3, matching
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.DraggableEventGridListView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[7]
            );
        // Clears the binding tags of the six views that receive values, now that mapBindings has
        // placed them.
        this.bookPeriodTotalText.setTag(null);
        this.bookPriceText.setTag(null);
        this.bookTimeText.setTag(null);
        this.confirmButton.setTag(null);
        this.infoText.setTag(null);
        this.loadingProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after all views are captured, because the pass it schedules writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask (0x39, 0x32, 0x34 and 0x31), so a full invalidation
                // runs every read and every adapter.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is likewise in every mask, so a new model refreshes all bindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result schedules a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoworking((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEvent((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalPrice((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoworking(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> ViewModelCoworking, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change marks bit 0x1; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEvent(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event> ViewModelEvent, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTotalPrice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so a change arriving mid-pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        // Stays 0 unless the price group below is read.
        int viewModelTotalPriceGetValueInt = 0;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking viewModelCoworkingGetValue = null;
        java.lang.Integer viewModelTotalPriceGetValue = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> viewModelCoworking = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalPrice = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event> viewModelEvent = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event viewModelEventGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 is 0x1, 0x8, 0x10 and 0x20. coworking and totalPrice are read together because
            // bindTotalBookPrice needs both. A dirty mask of 0x8 alone gives 0x8 & 0x39 = 0x8, so
            // coworking is re-read as well.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.coworking
                        viewModelCoworking = viewModel.getCoworking();
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.getTotalPrice();
                    }
                    // Registering even a null LiveData swaps out the observer on the previous
                    // model's LiveData for these ids.
                    updateLiveDataRegistration(0, viewModelCoworking);
                    updateLiveDataRegistration(3, viewModelTotalPrice);


                    if (viewModelCoworking != null) {
                        // read viewModel.coworking.getValue()
                        viewModelCoworkingGetValue = viewModelCoworking.getValue();
                    }
                    if (viewModelTotalPrice != null) {
                        // read viewModel.totalPrice.getValue()
                        viewModelTotalPriceGetValue = viewModelTotalPrice.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalPrice.getValue())
                    viewModelTotalPriceGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalPriceGetValue);
            }
            // 0x32 is 0x2, 0x10 and 0x20: the loading flag, a new model, or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(1, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading().getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            // 0x34 is 0x4, 0x10 and 0x20: the event changed, a new model, or full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.event
                        viewModelEvent = viewModel.getEvent();
                    }
                    updateLiveDataRegistration(2, viewModelEvent);


                    if (viewModelEvent != null) {
                        // read viewModel.event.getValue()
                        viewModelEventGetValue = viewModelEvent.getValue();
                    }
            }
        }
        // The period, time and confirm adapters all take the same event value, which is null when
        // there is no model or no event.
        if ((dirtyFlags & 0x34L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookPeriod(this.bookPeriodTotalText, viewModelEventGetValue);
            // The literal "-- : --" is passed to bindBookTime as its third argument, next to the
            // event.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookTime(this.bookTimeText, viewModelEventGetValue, "-- : --");
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindEnableConfirmTime(this.confirmButton, viewModelEventGetValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Passes the coworking and the unboxed price, plus the fixed arguments false and null.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindTotalBookPrice(this.bookPriceText, viewModelCoworkingGetValue, viewModelTotalPriceGetValueInt, false, null);
        }
        // 0x31 leaves out 0x8, so the info text depends on coworking only. A dirty mask of 0x8
        // gives 0x8 & 0x31 = 0, which skips this call while the price above still rebinds.
        if ((dirtyFlags & 0x31L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindTimePickerInfo(this.infoText, viewModelCoworkingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coworking
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel.event
        flag 3 (0x8L): viewModel.totalPrice
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

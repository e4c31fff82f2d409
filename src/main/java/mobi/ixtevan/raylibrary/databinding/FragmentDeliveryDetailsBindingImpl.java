/*
 * Binds a Delivery and a DeliveryDetailsViewModel to the delivery details layout. It keeps a bit
 * mask of which inputs changed, so a rebind touches only the views those inputs feed. The setters
 * and the observed loading-overlay LiveData set bits under the object lock and request a rebind.
 * executeBindings later takes and clears the mask and pushes values into the views: Delivery
 * fields fill the text views and helper binders, and the overlay flag fades the content out and
 * the progress bar in. The constructor must end with invalidateAll so the first pass binds
 * everything.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent;
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery;
import mobi.ixtevan.raylibrary.features.delivery.model.DeliveryDevice;
import mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel;
import mobi.ixtevan.raylibrary.features.delivery.utils.BindingUtilsKt;

public class FragmentDeliveryDetailsBindingImpl extends FragmentDeliveryDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.payment_title_text, 16);
        sViewsWithIds.put(R.id.from_title_text, 17);
        sViewsWithIds.put(R.id.details_title_text, 18);
        sViewsWithIds.put(R.id.location_title_text, 19);
        sViewsWithIds.put(R.id.received_on_title_text, 20);
        sViewsWithIds.put(R.id.button_show_qr, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView14;

    public FragmentDeliveryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each view index 0 to 21; mapBindings
        // walks the root and fills it before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only viewModel.showLoadingOverlay,
        // registered under local id 0 in executeBindings. The casts must follow the order in which
        // the base constructor takes its views.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (mobi.ixtevan.raylibrary.utils.RoundedImageView) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[15]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // do not linger on the live views.
        this.contentLayout.setTag(null);
        this.deliveryImage.setTag(null);
        this.deliveryStatusChip.setTag(null);
        this.deliveryTitleText.setTag(null);
        this.detailsValueText.setTag(null);
        this.fromValueText.setTag(null);
        this.handoverMessageTitleText.setTag(null);
        this.handoverMessageValueText.setTag(null);
        this.locationValueText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.paymentValueText.setTag(null);
        this.pickedUpOnTitleText.setTag(null);
        this.pickedUpOnValueText.setTag(null);
        this.receivedOnValueText.setTag(null);
        // Tags the root so the binding can later be looked up from the view itself.
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows this to 0x8,
        // which still matches both the 0xa and 0xd masks, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; this layout has no included bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.delivery == variableId) {
            setDelivery((mobi.ixtevan.raylibrary.features.delivery.model.Delivery) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelivery(@Nullable mobi.ixtevan.raylibrary.features.delivery.model.Delivery Delivery) {
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings reads the field after taking the flags.
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.delivery);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field, matching the registration in
                // executeBindings; any other id reports no change.
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoadingOverlay, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id sets bit 0x1 and returns true to
        // schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means changes that arrive during this pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Delivery delivery = mDelivery;
        DeliveryDetailsViewModel viewModel = mViewModel;
        DeliveryDevice deliveryDevice = null;
        String deliveryDeviceAddress = null;
        String deliveryHandoverMessage = null;
        String deliveryPickedUpOnFormatted = null;
        String deliveryDeliveryCode = null;
        String deliveryDetails = null;
        String deliveryCompanyName = null;
        String deliveryReceivedOnFormatted = null;
        SingleLiveEvent<Boolean> viewModelShowLoadingOverlay = null;
        Boolean viewModelShowLoadingOverlayValue = null;
        boolean viewModelShowLoadingOverlayValueNot = false;

        // 0xa is delivery (0x2) or full invalidate (0x8). A null delivery leaves every string
        // null, so the text views are cleared.
        if ((dirtyFlags & 0xaL) != 0) {
            if (delivery != null) {
                deliveryDevice = delivery.getDevice();
                deliveryHandoverMessage = delivery.getHandoverMessage();
                deliveryPickedUpOnFormatted = delivery.getPickedUpOnFormatted();
                deliveryDeliveryCode = delivery.getDeliveryCode();
                deliveryDetails = delivery.getDetails();
                deliveryCompanyName = delivery.getCompanyName();
                deliveryReceivedOnFormatted = delivery.getReceivedOnFormatted();
            }
            if (deliveryDevice != null) {
                deliveryDeviceAddress = deliveryDevice.getAddress();
            }
        }
        // 0xd is overlay value (0x1), viewModel (0x4) or full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
            }
            // Re-registers local id 0 on the current event object; with a null viewModel it passes
            // null and stops observing the previous one.
            updateLiveDataRegistration(0, viewModelShowLoadingOverlay);
            if (viewModelShowLoadingOverlay != null) {
                viewModelShowLoadingOverlayValue = viewModelShowLoadingOverlay.getValue();
            }
            // safeUnbox turns null into false, so a missing value keeps the content shown.
            // Example: value true gives contentLayout false and the progress bar true.
            viewModelShowLoadingOverlayValueNot = !ViewDataBinding.safeUnbox(viewModelShowLoadingOverlayValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setFadeVisible(this.contentLayout, viewModelShowLoadingOverlayValueNot);
            // The progress bar gets the boxed value itself, which may be null, while the content
            // gets the negated primitive.
            BindingAdaptersKt.setFadeVisible(this.mboundView14, viewModelShowLoadingOverlayValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // These helpers take the whole Delivery, possibly null, rather than one extracted
            // field.
            BindingUtilsKt.bindImage(this.deliveryImage, delivery);
            BindingUtilsKt.bindDeliveryStatus(this.deliveryStatusChip, delivery);
            TextViewBindingAdapter.setText(this.deliveryTitleText, deliveryDeliveryCode);
            TextViewBindingAdapter.setText(this.detailsValueText, deliveryDetails);
            TextViewBindingAdapter.setText(this.fromValueText, deliveryCompanyName);
            // The handover title and value go through the same helper so the pair is treated
            // alike; the picked-up-on pair below works the same way.
            BindingUtilsKt.bindDeliveryHideHandoverMessage(this.handoverMessageTitleText, delivery);
            TextViewBindingAdapter.setText(this.handoverMessageValueText, deliveryHandoverMessage);
            BindingUtilsKt.bindDeliveryHideHandoverMessage(this.handoverMessageValueText, delivery);
            TextViewBindingAdapter.setText(this.locationValueText, deliveryDeviceAddress);
            BindingUtilsKt.bindDeliveryTotalAmount(this.paymentValueText, delivery);
            BindingUtilsKt.bindDeliveryHidePickedUpOn(this.pickedUpOnTitleText, delivery);
            TextViewBindingAdapter.setText(this.pickedUpOnValueText, deliveryPickedUpOnFormatted);
            BindingUtilsKt.bindDeliveryHidePickedUpOn(this.pickedUpOnValueText, delivery);
            TextViewBindingAdapter.setText(this.receivedOnValueText, deliveryReceivedOnFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoadingOverlay
        flag 1 (0x2L): delivery
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

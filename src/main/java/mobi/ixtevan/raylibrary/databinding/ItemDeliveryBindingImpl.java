/*
 * Fills an item_delivery row from a Delivery. setDelivery stores the object, sets dirty bit 0x1
 * and asks for a rebind; invalidateAll sets bit 0x2 to force the same pass. executeBindings reads
 * the delivery's code, company name and formatted received date into three text views. It also
 * hands the whole object to two helpers that set the image and the status chip. sIncludes and
 * sViewsWithIds are both null, so mapBindings resolves the six views without an id table.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemDeliveryBindingImpl extends ItemDeliveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots, one per view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card at the root. Slots 1 to 5 hold the image, title, sender, date and
        // chip, so the chip, third in the parameter list, comes from slot 5.
        super(bindingComponent, root, 0
            , (mobi.ixtevan.raylibrary.utils.RoundedImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each view's binding tag once mapBindings has read it.
        this.deliveryImage.setTag(null);
        this.deliveryLayout.setTag(null);
        this.deliveryStatusChip.setTag(null);
        this.deliveryTitleText.setTag(null);
        this.fromValueText.setTag(null);
        this.receivedOnValueText.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views are set, with null values, even if setDelivery is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable. The 0x3 mask in executeBindings includes it, so
                // this forces all five views to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, or the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the delivery id is handled; any other id returns false. A value that is not a
        // Delivery throws ClassCastException in the cast.
        if (BR.delivery == variableId) {
            setDelivery((mobi.ixtevan.raylibrary.features.delivery.model.Delivery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDelivery(@Nullable mobi.ixtevan.raylibrary.features.delivery.model.Delivery Delivery) {
        // Stored without comparing to the old value; every call sets bit 0x1 and schedules a
        // rebind.
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delivery);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setDelivery that runs
            // during the pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when delivery is null, so the three text views are given null instead of
        // keeping a previous row's text.
        java.lang.String deliveryDeliveryCode = null;
        java.lang.String deliveryCompanyName = null;
        java.lang.String deliveryReceivedOnFormatted = null;
        mobi.ixtevan.raylibrary.features.delivery.model.Delivery delivery = mDelivery;

        // Mask 0x3 covers bit 0x1 (delivery) and bit 0x2 (invalidateAll). For example, after only
        // setDelivery the flags are 0x1, 0x1 & 0x3 is nonzero, and all five bound views are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                if (delivery != null) {
                    // read delivery.deliveryCode
                    deliveryDeliveryCode = delivery.getDeliveryCode();
                    // read delivery.companyName
                    deliveryCompanyName = delivery.getCompanyName();
                    // read delivery.getReceivedOnFormatted()
                    deliveryReceivedOnFormatted = delivery.getReceivedOnFormatted();
                }
            // Both helpers receive the delivery itself, including when it is null.
            mobi.ixtevan.raylibrary.features.delivery.utils.BindingUtilsKt.bindImage(this.deliveryImage, delivery);
            mobi.ixtevan.raylibrary.features.delivery.utils.BindingUtilsKt.bindDeliveryStatus(this.deliveryStatusChip, delivery);
            // TextViewBindingAdapter.setText compares against the current text first, so an
            // unchanged value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTitleText, deliveryDeliveryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromValueText, deliveryCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receivedOnValueText, deliveryReceivedOnFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delivery
        flag 1 (0x2L): null
    flag mapping end*/
}

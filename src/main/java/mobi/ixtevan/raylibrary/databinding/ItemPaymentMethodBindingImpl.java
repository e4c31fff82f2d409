/*
 * Keeps a payment-method item view in step with a single PaymentMethod variable through the data
 * binding framework. Setting the variable, or calling invalidateAll, records a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the instance
 * lock. If bit 0x1 or 0x2 was set, it reads the title, display info, enabled and change-button
 * values from the model and pushes them into the views. After construction, each read and write of
 * mDirtyFlags is synchronized, since it is the state shared between the setters and the binding
 * pass.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemPaymentMethodBindingImpl extends ItemPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no bound expression. Their ids map to slots 5 and 6 of the
        // seven-slot array that mapBindings fills; slots 0 to 4 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator_view, 5);
        sViewsWithIds.put(R.id.selected_image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns seven views, indexed by the
        // layout's tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: 4 is the change text, 1 the icon, 3
        // the info text, 2 the title, 6 the selected image and 5 the divider.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[5]
            );
        // Clears the tags the layout used to mark bound views, now that those views are held in
        // fields.
        this.cardChangeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentImage.setTag(null);
        this.paymentInfoText.setTag(null);
        this.paymentTitleText.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any PaymentMethod
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x2 alone already passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only the paymentMethod variable is recognised. Any other id returns false so the caller
        // knows it was ignored. A value of the wrong type fails the cast with ClassCastException.
        if (BR.paymentMethod == variableId) {
            setPaymentMethod((mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethod(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod PaymentMethod) {
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            // Bit 0x1 marks the model as replaced. The rebind request that follows is what later
            // runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentMethod);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a PaymentMethod changed in place shows up only
        // after it is set again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. Flags set while this pass runs are
            // kept, and their own rebind request starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean paymentMethodShowChangeBtn = false;
        java.lang.String paymentMethodTitle = null;
        java.lang.String paymentMethodDisplayInfo = null;
        int paymentMethodDisplayInfoIsEmptyViewGONEViewVISIBLE = 0;
        mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod paymentMethod = mPaymentMethod;
        boolean paymentMethodDisplayInfoIsEmpty = false;
        boolean paymentMethodEnabled = false;

        // The 0x3 mask covers both a new model (0x1) and full invalidation (0x2). With a null
        // model every value keeps its default: no change button, null texts, not clickable, and
        // the info text hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (paymentMethod != null) {
                    // read paymentMethod.showChangeBtn
                    paymentMethodShowChangeBtn = paymentMethod.getShowChangeBtn();
                    // read paymentMethod.title
                    paymentMethodTitle = paymentMethod.getTitle();
                    // read paymentMethod.displayInfo
                    paymentMethodDisplayInfo = paymentMethod.getDisplayInfo();
                    // read paymentMethod.enabled
                    paymentMethodEnabled = paymentMethod.getEnabled();
                }


                // read TextUtils.isEmpty(paymentMethod.displayInfo)
                paymentMethodDisplayInfoIsEmpty = TextUtils.isEmpty(paymentMethodDisplayInfo);
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentMethodDisplayInfoIsEmpty) {
                        // Bits 0x8 and 0x4 only record, in this local copy, which visibility
                        // branch was taken; nothing below reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(paymentMethod.displayInfo) ? View.GONE : View.VISIBLE
                paymentMethodDisplayInfoIsEmptyViewGONEViewVISIBLE = ((paymentMethodDisplayInfoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.cardChangeText, paymentMethodShowChangeBtn);
            // The whole item accepts clicks only while the model is enabled.
            this.mboundView0.setClickable(paymentMethodEnabled);
            // The icon adapter receives the whole model, which may be null.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.setPaymentTypeIcon(this.paymentImage, paymentMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentInfoText, paymentMethodDisplayInfo);
            this.paymentInfoText.setVisibility(paymentMethodDisplayInfoIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTitleText, paymentMethodTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethod
        flag 1 (0x2L): null
        flag 2 (0x4L): displayInfo not empty ? View.VISIBLE
        flag 3 (0x8L): displayInfo empty ? View.GONE
    flag mapping end*/
}

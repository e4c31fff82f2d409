/*
 * Keeps the item_invoice_details_item views in step with a LineItem and a currency string. Each
 * setter sets its own dirty bit and requests a rebind. executeBindings takes and clears the flags,
 * rebinds the two price views when anything changed, and rebinds the title only when the line-item
 * or invalidate-all bit is set. The constructor maps four views and starts with everything dirty.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem;

public class ItemInvoiceDetailsItemBindingImpl extends ItemInvoiceDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 lineItem, 0x2 currency, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ItemInvoiceDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 binding slots: index 0 is the root layout, 1 the title, 2 the item count and
        // 3 the amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.amountText.setTag(null);
        this.invoiceLayout.setTag(null);
        this.invoiceTitleText.setTag(null);
        this.itemCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // A value of the wrong type for either variable throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.lineItem == variableId) {
            setLineItem((LineItem) variable);
        }
        else if (BR.currency == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineItem(@Nullable LineItem LineItem) {
        this.mLineItem = LineItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lineItem);
        super.requestRebind();
    }
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currency);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineItemName = null;
        mobi.ixtevan.raylibrary.features.invoices.model.LineItem lineItem = mLineItem;
        java.lang.String currency = mCurrency;
        // Both price adapters take the line item and the currency, so the mask 0x7 runs them when
        // either variable changed or everything was invalidated.
        if ((dirtyFlags & 0x7L) != 0) {

            // lineItemName is read only when the title will be written, since the title depends on
            // the line item alone.
            if (((dirtyFlags & 0x5L) != 0) && (lineItem != null)) {
                // read lineItem.name
                lineItemName = lineItem.getName();
            }
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindLineItemTotalPrice(this.amountText, lineItem, currency);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindLineItemPrice(this.itemCountText, lineItem, currency);
        }
        // The mask 0x5 matches the line-item bit or invalidate-all. For example, after only
        // setCurrency the flags are 0x2: 0x2 & 0x7 is nonzero, so the prices rebind, but 0x2 & 0x5
        // is zero, so the title keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTitleText, lineItemName);
        }
    }
}

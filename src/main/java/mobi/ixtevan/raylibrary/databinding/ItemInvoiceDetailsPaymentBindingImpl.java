/*
 * Keeps the item_invoice_details_payment views in step with an InvoicePayment. setInvoicePayment
 * or setVariable stores the value, sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the flags and, when anything is dirty, passes the payment, its receivedOn string and
 * its paymentMethod code to four binding adapters. The divider is reachable as a field, but no
 * data is bound to it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment;

public class ItemInvoiceDetailsPaymentBindingImpl extends ItemInvoiceDetailsPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider is found by its ID rather than by a binding tag, and this map puts it at
        // slot 5 of the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
    }

    // dirty bits: 0x1 invoicePayment, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemInvoiceDetailsPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots, indices 0 to 5: 0 root layout, 1 title, 2 date, 3 amount, 4 chip, 5
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceDetailsPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The divider is left out of this list because it was found by ID and has no binding tag
        // to clear.
        this.amountText.setTag(null);
        this.dateInfoText.setTag(null);
        this.invoiceLayout.setTag(null);
        this.paymentInfoChip.setTag(null);
        this.paymentTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with invalidate-all, which executeBindings handles the
            // same way as a changed payment.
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
        if (BR.invoicePayment == variableId) {
            setInvoicePayment((InvoicePayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvoicePayment(@Nullable InvoicePayment InvoicePayment) {
        this.mInvoicePayment = InvoicePayment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invoicePayment);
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
            // Clearing under the lock lets a concurrent setter set a new bit that the next pass
            // will still see.
            mDirtyFlags = 0;
        }
        int invoicePaymentPaymentMethod = 0;
        java.lang.String invoicePaymentReceivedOn = null;
        mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment invoicePayment = mInvoicePayment;

        // The mask 0x3 covers the payment bit and invalidate-all. For example, right after
        // construction the flags are 0x2, so all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null payment the date adapter receives null and the title adapter receives
            // method 0, while the amount and chip adapters receive null.
            if (invoicePayment != null) {
                // read invoicePayment.paymentMethod
                invoicePaymentPaymentMethod = invoicePayment.getPaymentMethod();
                // read invoicePayment.receivedOn
                invoicePaymentReceivedOn = invoicePayment.getReceivedOn();
            }
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoicePaymentAmount(this.amountText, invoicePayment);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoicePayDate(this.dateInfoText, invoicePaymentReceivedOn);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindPaymentBadgeStatus(this.paymentInfoChip, invoicePayment);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoicePaymentTitle(this.paymentTitleText, invoicePaymentPaymentMethod);
        }
    }
}

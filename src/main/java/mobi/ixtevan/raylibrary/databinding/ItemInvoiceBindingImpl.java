/*
 * Keeps the item_invoice views in step with an InvoiceNew value through a dirty-flag scheme.
 * setInvoice or setVariable stores the value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and, if anything is dirty,
 * passes the invoice through binding adapters to each of the six bound views. The constructor
 * finds the views with mapBindings and marks everything dirty, so the first pass fills every view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;

public class ItemInvoiceBindingImpl extends ItemInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 invoice, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 binding slots; the next constructor reads indices 0 to 6, and index 0 is the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.amountText.setTag(null);
        this.arrowRight.setTag(null);
        this.dateInfoText.setTag(null);
        this.invoiceLayout.setTag(null);
        this.invoiceTitleText.setTag(null);
        this.paymentInfoChip.setTag(null);
        this.reviewText.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: any pending bit is replaced by the invalidate-all
            // bit, which still dirties every view.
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
        if (BR.invoice == variableId) {
            setInvoice((InvoiceNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvoice(@Nullable InvoiceNew Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invoice);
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
            // Reading and clearing under the lock means a setInvoice that races with this pass
            // sets a fresh bit and triggers its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int invoiceInvoiceTypeId = 0;
        int invoiceIdInvoiceTypeId = 0;
        mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew invoice = mInvoice;

        // The mask 0x3 covers both bits. For example, after setInvoice the flags are 0x1, and 0x1
        // & 0x3 is nonzero, so all six adapters run.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null invoice the title adapter receives 0 for both the id and the type, and
            // the other adapters receive null.
            if (invoice != null) {
                // read invoice.invoiceType
                invoiceInvoiceTypeId = invoice.getInvoiceType();
                // read invoice.id
                invoiceIdInvoiceTypeId = invoice.getId();
            }
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceAmount(this.amountText, invoice);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceArrow(this.arrowRight, invoice);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceDueDate(this.dateInfoText, invoice);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceTitle(this.invoiceTitleText, invoiceIdInvoiceTypeId, invoiceInvoiceTypeId);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindPaymentStatus(this.paymentInfoChip, invoice);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindPaymentReview(this.reviewText, invoice);
        }
    }
}

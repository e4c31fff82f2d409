/*
 * Concrete binding that maps the row's three views, then copies the bound job's title and status
 * into the two TextViews whenever the job is set or all bindings are invalidated. setPrinterJob
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and writes the text. Bit 0x1 marks a new job
 * and 0x2 a full refresh; either one causes both texts to be written.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemPendingPrinterJobBindingImpl extends ItemPendingPrinterJobBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-to-slot table is given; mapBindings still fills the three slots, with the root at
        // 0, the title at 1 and the status at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPendingPrinterJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are mapped before the private constructor runs, because the superclass
        // constructor needs the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPendingPrinterJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to jobStatusText and slot 1 to jobTitleText, matching the superclass
        // parameter order, which puts status before title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are reset to null after mapping, and setRootTag then records
        // this binding on the root view.
        this.jobStatusText.setTag(null);
        this.jobTitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call replaces it with 0x2, so the first pass
        // writes both texts even before any job is set, leaving them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x2 alone already makes executeBindings
                // rewrite every view, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag remains set, that is, from construction or a set call
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.printerJob is accepted, and any other id returns false with nothing changed. The
        // cast throws ClassCastException if the object is of another type.
        if (BR.printerJob == variableId) {
            setPrinterJob((mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrinterJob(@Nullable mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob PrinterJob) {
        this.mPrinterJob = PrinterJob;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable printerJob property are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.printerJob);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a set call that arrives mid-pass
        // raises its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String printerJobTitle = null;
        java.lang.String printerJobStatus = null;
        mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob printerJob = mPrinterJob;

        // The mask 0x3 covers both bits. For example, after setPrinterJob alone dirtyFlags is 0x1;
        // 0x1 & 0x3 is 1, so both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null job leaves both strings null, so both TextViews get null text.
                if (printerJob != null) {
                    // read printerJob.title
                    printerJobTitle = printerJob.getTitle();
                    // read printerJob.status
                    printerJobStatus = printerJob.getStatus();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobStatusText, printerJobStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitleText, printerJobTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): printerJob
        flag 1 (0x2L): null
    flag mapping end*/
}

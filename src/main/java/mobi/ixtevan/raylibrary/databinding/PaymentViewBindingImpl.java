/*
 * Keeps the visibility of the payment view container in step with a nullable showView flag.
 * setShowView stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings later takes and clears the flags under the instance lock; if
 * either bit is set, it passes the resolved flag to setFadeVisible, with null treated as true. The
 * constructor maps the inflated hierarchy into an eight-slot array, hands the typed views to the
 * superclass and schedules the first binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;

public class PaymentViewBindingImpl extends PaymentViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 2 to 7. Slot 0 holds the root frame layout and slot 1
        // holds the container; these two are found by binding tag rather than by id, and their
        // tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_layout, 2);
        sViewsWithIds.put(R.id.payment_info_title, 3);
        sViewsWithIds.put(R.id.payment_image, 4);
        sViewsWithIds.put(R.id.payment_method_text, 5);
        sViewsWithIds.put(R.id.pay_drop_down_icon, 6);
        sViewsWithIds.put(R.id.pay_btn, 7);
    }

    public PaymentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index from 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tags that were used to locate these two views during mapping, now that they
        // are held in fields.
        this.paymentView.setTag(null);
        this.paymentViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; bit 0x2 on its own is enough for the 0x3 mask in
                // executeBindings to refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showView == variableId) {
            setShowView((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowView(@Nullable Boolean ShowView) {
        this.mShowView = ShowView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showView);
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
        java.lang.Boolean showView = mShowView;
        boolean showViewJavaLangObjectNull = false;
        java.lang.Boolean showViewJavaLangObjectNullBooleanTrueShowView = null;

        // Example: setShowView(null) sets bit 0x1, so 0x1 & 0x3 is nonzero, showView is null and
        // the adapter receives true. After setShowView(false), the adapter receives false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read showView == null
                showViewJavaLangObjectNull = (showView) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (showViewJavaLangObjectNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read showView == null ? true : showView
                showViewJavaLangObjectNullBooleanTrueShowView = ((showViewJavaLangObjectNull) ? (true) : (showView));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setFadeVisible(this.paymentViewContainer, showViewJavaLangObjectNullBooleanTrueShowView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the expandable booking-field item from a BookingField, tracking pending work in a bit
 * mask. The constructor maps the layout's views into an 8-slot array, clears their binding tags
 * and calls invalidateAll. Setting the model raises bit 0x1, invalidateAll raises 0x2, and each
 * asks for a rebind. executeBindings later snapshots and clears the mask under a lock, then copies
 * title, info, icon and icon title into four views. No observable fields are tracked, so only a
 * new model or a full invalidate triggers an update.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;
import mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ItemBookingFieldTextExpandBindingImpl extends ItemBookingFieldTextExpandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions get fixed slots 5–7. Slots 0–4 are the tagged,
     * expression-bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expand_layout, 5);
        sViewsWithIds.put(R.id.expand_icon_image, 6);
        sViewsWithIds.put(R.id.booking_field_expandable, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;

    public ItemBookingFieldTextExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 slots, one per view listed in the
        // super call below and the two private bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBookingFieldTextExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes match the map above and the layout's binding tags. For example, slot 7
        // is the ExpandableLayout and slot 1 is the title text.
        super(bindingComponent, root, 0
            , (ExpandableLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings relied on, so the views' tags are free once
        // mapping is done.
        this.contentIconImage.setTag(null);
        this.expandTitleText.setTag(null);
        this.iconTitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views show the initial (possibly null) model on first
        // execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough, because executeBindings treats
                // either bit as "rebind everything".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setBookingField and executeBindings use, so a concurrent
        // flag change is not half-seen.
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
        // Only the bookingField variable is known. Any other id leaves the state unchanged and
        // returns false.
        if (BR.bookingField == variableId) {
            setBookingField((BookingField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookingField(@Nullable BookingField BookingField) {
        this.mBookingField = BookingField;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The field is stored before the flag, so a rebind
            // that sees the flag also sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookingField);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields, no change notifications need handling, so this always
        // reports no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then zeroes the flags atomically. A setBookingField call that lands after this
        // point raises the bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingField bookingField = mBookingField;
        String bookingFieldInfoIconTitle = null;
        String bookingFieldTitle = null;
        int bookingFieldInfoIcon = 0;
        Spannable bookingFieldInfo = null;

        // Mask 0x3 covers both bits. For example, flags 0x1 from a new model give 0x1 & 0x3 = 1,
        // so every view is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the strings null and the icon 0, so the views are cleared
                // rather than keeping old values.
                if (bookingField != null) {
                    // read bookingField.info
                    bookingFieldInfo = bookingField.getInfo();
                    // read bookingField.infoIconTitle
                    bookingFieldInfoIconTitle = bookingField.getInfoIconTitle();
                    // read bookingField.title
                    bookingFieldTitle = bookingField.getTitle();
                    // read bookingField.infoIcon
                    bookingFieldInfoIcon = bookingField.getInfoIcon();
                }
        }
        // The model-derived values are applied together. Icon and icon title go through the
        // BindingUtilsKt helpers; the title and info texts go through TextViewBindingAdapter.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtilsKt.bindBookingInfoImage(this.contentIconImage, bookingFieldInfoIcon);
            TextViewBindingAdapter.setText(this.expandTitleText, bookingFieldTitle);
            BindingUtilsKt.bindBookingInfoIconTitle(this.iconTitleText, bookingFieldInfoIconTitle);
            TextViewBindingAdapter.setText(this.mboundView4, bookingFieldInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingField
        flag 1 (0x2L): null
    flag mapping end*/
}

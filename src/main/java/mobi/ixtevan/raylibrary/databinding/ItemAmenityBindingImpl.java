/*
 * Pushes an Amenity into the row's icon and label. setAmenity stores the value, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes the bits and, when
 * either is set and an amenity is present, calls the two binding helpers on the image and the
 * text. Nothing is observed, so the row changes only when setAmenity or invalidateAll is called.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding implementation for item_amenity; mDirtyFlags records which variables changed since the last
 * executeBindings.
 */
public class ItemAmenityBindingImpl extends ItemAmenityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Left empty: all three views are reached through bindings indices rather than by id
        // lookup.
        sViewsWithIds = new android.util.SparseIntArray();

    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAmenityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: the LinearLayout root at 0, the image at 1 and the text
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAmenityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on both bound views and the root are cleared once the views are held in fields.
        this.amenityImage.setTag(null);
        this.amenityText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs before any amenity is set, so the first pass finds mAmenity null and leaves both
        // views as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 check in executeBindings, which then binds whatever amenity
            // is current.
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.amenity == variableId) {
            setAmenity((mobi.ixtevan.raylibrary.features.coworking.model.Amenity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmenity(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.Amenity Amenity) {
        this.mAmenity = Amenity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amenity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so there is no field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setAmenity during binding sets
            // a bit for the next pass.
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.coworking.model.Amenity amenity = mAmenity;
        // Example: after setAmenity(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // helpers receive a. With a null amenity neither view is touched.
        if ((dirtyFlags & 0x3L) != 0 && amenity != null) {
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindAmenityIconToImage(this.amenityImage, amenity);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindAmenityToText(this.amenityText, amenity);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings clears
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

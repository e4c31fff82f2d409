/*
 * Implements the action sheet row's binding: it keeps one bindable NotificationActionItem and
 * copies its label into contentText. Setting the item raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock and writes the label, or
 * null when no item is set, into the text view. No observable fields are tracked, so only setItem,
 * setVariable and invalidateAll lead to an update.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.ixtevan.raylibrary.BR;

/**
 * Binding implementation for item_notification_action_sheet: contentText shows the action's label.
 */
public class ItemNotificationActionSheetBindingImpl extends ItemNotificationActionSheetBinding {

    /**
     * Both null: the layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemNotificationActionSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array, with index 0 the root FrameLayout and index
        // 1 the text view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNotificationActionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes contentText even if setItem
        // is never called; in that case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the catch-all bit 0x2 by plain assignment. Earlier bits need not survive,
            // because the mask 0x3 in executeBindings covers both bits anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled; any other id returns false, so the caller can tell
        // the value was not applied. A value of the wrong type throws a ClassCastException at the
        // cast.
        if (BR.item == variableId) {
            setItem((mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem Item) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mItem = Item;
        synchronized(this) {
            // ORs in bit 0, so a pending 0x2 from invalidateAll survives until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item property changed, then schedules a rebind
        // instead of writing the view right away.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a setItem arriving during binding sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        // Reads mItem once into a local, so the null check and getLabel see the same object.
        mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem item = mItem;

        // 0x3 covers the item bit and the catch-all bit. Example: after setItem on a new binding,
        // the flags are 0x2 | 0x1 = 0x3, so the label is read and set; with flags 0, contentText
        // is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemLabel null, and that null is what the text view receives.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.contentText, itemLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

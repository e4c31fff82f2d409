/*
 * Connects an Event object to a small card layout. setEvent sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and both request a rebind. executeBindings then takes and clears those bits under the
 * object lock. If either bit is set, it copies the event's text and its text, border and
 * background colors onto the text view, card and inner layout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ViewEventBindingImpl extends ViewEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_adjust, 3);
        sViewsWithIds.put(R.id.delete_icon_image, 4);
        sViewsWithIds.put(R.id.bottom_adjust, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ViewEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per bound view; the private constructor then unpacks the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableImageView) bindings[3]
            );
        // Clears the tags through which mapBindings located the views without ids, freeing the tag
        // for other use.
        this.cardView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, so it replaces that all-ones
        // start value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the event variable is accepted; any other id returns false, and a non-Event value
        // for BR.event throws ClassCastException.
        if (BR.event == variableId) {
            setEvent((mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so edits made inside an Event after setEvent do not
     * refresh the views until setEvent or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared inside the lock, a setEvent arriving during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String eventText = null;
        int eventBorderColor = 0;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event event = mEvent;
        int eventBackgroundColor = 0;
        int eventTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null event the defaults stay: the text is null and all three colors are
                // 0, which is fully transparent in Android's ARGB encoding.
                if (event != null) {
                    // read event.textColor
                    eventTextColor = event.getTextColor();
                    // read event.borderColor
                    eventBorderColor = event.getBorderColor();
                    // read event.text
                    eventText = event.getText();
                    // read event.backgroundColor
                    eventBackgroundColor = event.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView.setCardBackgroundColor(eventBorderColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(eventBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, eventText);
            this.textView.setTextColor(eventTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}

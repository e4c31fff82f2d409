/*
 * Keeps two bound variables in sync with the view_scale_list views: isMinutesScale picks the
 * LinearLayout root's height, and hour fills the TextView as "HH:00". Each setter stores its
 * value, sets a dirty bit under the instance lock and requests a rebind. executeBindings later
 * takes and clears the bits, then updates only the views whose inputs changed. invalidateAll sets
 * a separate bit that makes both updates run, which the constructor relies on for the first pass.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt;

/**
 * Bit 0x1 is isMinutesScale, 0x2 is hour and 0x4 is a full refresh; masks 0x5 and 0x6 combine each
 * variable's bit with the refresh bit.
 */
public class ViewScaleListBindingImpl extends ViewScaleListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewScaleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root LinearLayout at index 0 and the TextView at index 1, and
        // both are cast by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewScaleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step reads, so the views no longer carry it; setRootTag
        // then links this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only the refresh bit set, so the first executeBindings applies both the height
        // and the label even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: any pending variable bits are replaced, and the
                // refresh bit alone still covers both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isMinutesScale == variableId) {
            setIsMinutesScale((java.lang.Boolean) variable);
        }
        else if (BR.hour == variableId) {
            // The Integer is unboxed into setHour's int parameter, so a null value throws
            // NullPointerException here.
            setHour((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsMinutesScale(@Nullable java.lang.Boolean IsMinutesScale) {
        this.mIsMinutesScale = IsMinutesScale;
        synchronized(this) {
            // OR keeps the bits of other pending changes, so two setters called before one rebind
            // both take effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isMinutesScale);
        super.requestRebind();
    }
    public void setHour(int Hour) {
        this.mHour = Hour;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hour);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, which matches the 0 passed to the superclass
        // constructor, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMinutesScale = mIsMinutesScale;
        java.lang.String mboundView1Int0201Mjava_langObjectObjectInt = null;
        float boundViewXdimenGridScaleMinutesXdimenGridScaleHours = 0f;
        int hour = mHour;

        if ((dirtyFlags & 0x5L) != 0) {
            // read isMinutesScale
            boolean isMinutesScaleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isMinutesScale);
            // 0x10 or 0x8 records which dimension branch was chosen; these bits live only in the
            // local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(isMinutesScaleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isMinutesScale ? @dimen/grid_scale_minutes : @dimen/grid_scale_hours
                boundViewXdimenGridScaleMinutesXdimenGridScaleHours = isMinutesScaleBoolean ? mboundView0.getResources().getDimension(R.dimen.grid_scale_minutes) : mboundView0.getResources().getDimension(R.dimen.grid_scale_hours);
        }
        // Runs when hour or the refresh bit is set. For example, hour 7 gives "07:00" and hour 13
        // gives "13:00". Values of three digits are not padded or cut, and the default locale
        // formats the digits.
        if ((dirtyFlags & 0x6L) != 0) {
            // read %02d:00
            mboundView1Int0201Mjava_langObjectObjectInt = java.lang.String.format("%02d:00", hour);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // getDimension returns pixels as a float for the current display, and this value is
            // what goes to setLayoutHeight.
            BindingUtilsKt.setLayoutHeight(this.mboundView0, boundViewXdimenGridScaleMinutesXdimenGridScaleHours);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Int0201Mjava_langObjectObjectInt);
        }
    }
    /**
     * This starting value is overwritten by the constructor's invalidateAll before any pass reads
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMinutesScale
        flag 1 (0x2L): hour
        flag 2 (0x4L): null
        flag 3 (0x8L): isMinutesScale ? @dimen/grid_scale_minutes : @dimen/grid_scale_hours (false)
        flag 4 (0x10L): isMinutesScale ? @dimen/grid_scale_minutes : @dimen/grid_scale_hours (true)
    flag mapping end*/
}

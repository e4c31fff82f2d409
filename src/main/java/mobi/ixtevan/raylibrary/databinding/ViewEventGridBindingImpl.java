/*
 * Binds three variables, scaleTo, scaleFrom and isMinutesScale, onto the views of an event grid
 * layout. Each setter stores its value, sets its own bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. The two integers become hour labels, and the
 * Boolean picks one dimension resource that is applied as padding and height. mDirtyFlags is
 * shared between the setters and the binding pass, so every read and write of it is synchronized.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.NonScrollListView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TouchableRecyclerView;
import mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt;

public class ViewEventGridBindingImpl extends ViewEventGridBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slots 6 to 8 hold the views with ids,
        // which go to the superclass; slots 0 to 5 hold the tagged views kept in the boundView
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scale_list_view, 6);
        sViewsWithIds.put(R.id.grid_views, 7);
        sViewsWithIds.put(R.id.event_grid_recycler_view, 8);
    }
    /**
     * Bit mask of pending changes: 0x1 is scaleTo, 0x2 is scaleFrom, 0x4 is isMinutesScale and 0x8
     * is everything. Starting at -1 leaves every bit set until the constructor's invalidateAll
     * replaces the value.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout boundView0;
    private final LinearLayout boundView1;
    private final LinearLayout boundView2;
    private final TextView boundView3;
    private final LinearLayout boundView4;
    private final TextView boundView5;

    public ViewEventGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 views, indexed as sViewsWithIds and
        // the layout tags direct.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewEventGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable local fields, which matches onFieldChange never
        // reacting to anything.
        super(bindingComponent, root, 0, (TouchableRecyclerView) bindings[8], (LinearLayout) bindings[7], (NonScrollListView) bindings[6]);
        this.boundView0 = (FrameLayout) bindings[0];
        // Clears the tag each view carried for mapBindings once the view is held in a field.
        this.boundView0.setTag(null);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag(null);
        // setRootTag links this binding to the root, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside each of the masks 0x9, 0xa and 0xc used by executeBindings, so a full
            // invalidation runs every block. For example, 0x8 & 0xa = 0x8, which is non-zero.
            // Assigning instead of OR-ing is enough because 0x8 already covers the other bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change, including a full invalidation, has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id and returns false for ids this layout does not use. A null
        // passed for scaleTo or scaleFrom throws NullPointerException when the Integer is unboxed
        // for the int setter, while a null isMinutesScale is accepted.
        boolean variableSet = true;
        if (BR.scaleTo == variableId) {
            setScaleTo((Integer) variable);
        } else if (BR.scaleFrom == variableId) {
            setScaleFrom((Integer) variable);
        } else if (BR.isMinutesScale == variableId) {
            setIsMinutesScale((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScaleTo(int ScaleTo) {
        // Stored before the dirty bit is set, so a binding pass that sees the bit also sees the
        // new value.
        this.mScaleTo = ScaleTo;
        synchronized (this) {
            // Bit 0x1 falls only in mask 0x9, so this change rewrites just the boundView5 text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scaleTo);
        super.requestRebind();
    }

    @Override
    public void setScaleFrom(int ScaleFrom) {
        this.mScaleFrom = ScaleFrom;
        synchronized (this) {
            // Bit 0x2 falls only in mask 0xa, so only the boundView3 text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scaleFrom);
        super.requestRebind();
    }

    @Override
    public void setIsMinutesScale(@Nullable Boolean IsMinutesScale) {
        this.mIsMinutesScale = IsMinutesScale;
        synchronized (this) {
            // Bit 0x4 falls in mask 0xc, which drives the padding of boundView1 and the heights of
            // boundView2 and boundView4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isMinutesScale);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one step. A setter that runs while the views are being
        // updated sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a pass may pick up a value newer than its
        // flags. The later pass requested by that setter then applies it again.
        int scaleTo = mScaleTo;
        java.lang.String javaLangStringFormatScaleToI0D00 = null;
        int scaleFrom = mScaleFrom;
        java.lang.String javaLangStringFormatScaleFromI0D001 = null;
        java.lang.Boolean isMinutesScale = mIsMinutesScale;
        float isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours = 0;
        float isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours1 = 0;
        float isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours2 = 0;

        // Formats an hour as two digits followed by ":00" in the default locale. For example, 9
        // gives "09:00" and 14 gives "14:00".
        if ((dirtyFlags & 0x9L) != 0) {



                // read java.lang.String.format("%02d:00", scaleTo)
                javaLangStringFormatScaleToI0D00 = java.lang.String.format("%02d:00", scaleTo);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read java.lang.String.format("%02d:00", scaleFrom)
                javaLangStringFormatScaleFromI0D001 = java.lang.String.format("%02d:00", scaleFrom);
        }
        // safeUnbox maps a null Boolean to false, so an unset isMinutesScale picks the hours
        // dimension.
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(IsMinutesScale)
                boolean isMinutesScaleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isMinutesScale);
            // Records the chosen branch only in the local copy of the flags; mDirtyFlags itself is
            // unchanged.
            if((dirtyFlags & 0xcL) != 0) {
                if(isMinutesScaleSafeUnbox) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // getDimension returns the resource converted to pixels as a float. All three
                // views read the same resource: grid_scale_minutes when true and grid_scale_hours
                // when false.
                if (isMinutesScaleSafeUnbox) {
                    isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours = this.boundView2.getResources().getDimension(R.dimen.grid_scale_minutes);
                }
                else {
                    isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours = this.boundView2.getResources().getDimension(R.dimen.grid_scale_hours);
                }
                if (isMinutesScaleSafeUnbox) {
                    isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours1 = this.boundView4.getResources().getDimension(R.dimen.grid_scale_minutes);
                }
                else {
                    isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours1 = this.boundView4.getResources().getDimension(R.dimen.grid_scale_hours);
                }
                if (isMinutesScaleSafeUnbox) {
                    isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours2 = this.boundView1.getResources().getDimension(R.dimen.grid_scale_minutes);
                }
                else {
                    isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours2 = this.boundView1.getResources().getDimension(R.dimen.grid_scale_hours);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // boundView1 gets the same value as both top and bottom padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.boundView1, isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours2);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.boundView1, isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours2);
            BindingUtilsKt.setLayoutHeight(this.boundView2, isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours);
            BindingUtilsKt.setLayoutHeight(this.boundView4, isMinutesScaleViewBoundViewResourcesGetDimensionIsMinutesScaleGridScaleMinutesGridScaleHours1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The from label goes to boundView3, and below, the to label goes to boundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView3, javaLangStringFormatScaleFromI0D001);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, javaLangStringFormatScaleToI0D00);
        }
    }
}

/*
 * Implements the past-booking item binding: it maps the layout's views into a slot array, tracks
 * pending work in a dirty-flag bitmask, and writes booking data into the views when bindings
 * execute. setMyBooking sets bit 0 and invalidateAll sets bit 1, and each then requests a rebind.
 * executeBindings takes and clears the mask under the object's lock, then reads the booking and
 * its resource with null guards and passes the values to text and custom binding adapters. The
 * mask field starts with every bit set, and the constructor's invalidateAll then resets it to 0x2.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemCoworkingPastBindingImpl extends ItemCoworkingPastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions are mapped to slots 6 and 7. The
        // expression-bound views fill slots 0 to 5.
        sViewsWithIds.put(R.id.capacity_icon, 6);
        sViewsWithIds.put(R.id.date_time_icon, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCoworkingPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, so valid indexes are 0 to 7, matching the highest entry, 7,
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCoworkingPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false. The slot order fixes which view each parameter receives: for
        // example, slot 2 is capacity and slot 3 is title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags of the mapped views to null once they have been collected into fields.
        this.capacity.setTag(null);
        this.dateTimeText.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first binding pass, so the views get values even if setMyBooking is never
        // called. In that case the texts and adapters receive null, and capacity shows "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Since executeBindings treats either bit as a
                // reason to bind everything, dropping a pending bit 0 loses no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the myBooking variable id is accepted, and any other id returns false. A
        // non-MyBooking value for that id throws ClassCastException.
        if (BR.myBooking == variableId) {
            setMyBooking((mobi.ixtevan.raylibrary.features.coworking.model.MyBooking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyBooking(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.MyBooking MyBooking) {
        // The field is written before the flag is set, so a bind pass triggered by the flag sees
        // the new booking.
        this.mMyBooking = MyBooking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that myBooking changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(BR.myBooking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myBookingResourceCapacity = null;
        int myBookingResourceCapacityInt = 0;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBooking myBooking = mMyBooking;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking myBookingResource = null;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus myBookingBookingStatus = null;
        java.lang.String myBookingResourceName = null;
        java.lang.String myBookingResourceImageUrl = null;

        // 0x3 covers both flags. After the constructor, mask 0x2 passes this test; after a later
        // setMyBooking, mask 0x1 passes too.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null booking leaves status and resource null, and the rest of the chain falls
                // back to defaults.
                if (myBooking != null) {
                    // read myBooking.bookingStatus
                    myBookingBookingStatus = myBooking.getBookingStatus();
                    // read myBooking.resource
                    myBookingResource = myBooking.getResource();
                }


                // A null resource leaves capacity at 0 and name and image URL null, so
                // String.valueOf yields the text "0".
                if (myBookingResource != null) {
                    // read myBooking.resource.capacity
                    myBookingResourceCapacityInt = myBookingResource.getCapacity();
                    // read myBooking.resource.name
                    myBookingResourceName = myBookingResource.getName();
                    // read myBooking.resource.imageUrl
                    myBookingResourceImageUrl = myBookingResource.getImageUrl();
                }


                // read String.valueOf(myBooking.resource.capacity)
                myBookingResourceCapacity = java.lang.String.valueOf(myBookingResourceCapacityInt);
        }
        // Every view is refreshed whenever either flag is set. There is no per-field skipping.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacity, myBookingResourceCapacity);
            // Unlike the other adapters, this one receives the whole booking, which may be null.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookingPastDayTime(this.dateTimeText, myBooking);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindImage(this.image, myBookingResourceImageUrl);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindStatus(this.status, myBookingBookingStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, myBookingResourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myBooking
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the map location binding, whose views take no values from the bound BookingField. The
 * constructor fetches the root LinearLayout and three views by id, tags the root with this binding
 * and marks everything dirty. executeBindings then only clears the dirty bits, so a rebind leaves
 * the views as inflated. setBookingField only records the value for getBookingField; it sets no
 * flag and requests no rebind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

public class ItemBookingFieldMapLocationBindingImpl extends ItemBookingFieldMapLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array: the card to 1, the container to 2 and the
    // button to 3. Slot 0 is the root.
    sViewsWithIds.put(R.id.map_top_container, 1);
    sViewsWithIds.put(R.id.map_container, 2);
    sViewsWithIds.put(R.id.open_google_map_btn, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemBookingFieldMapLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots in total: the root plus the three views listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemBookingFieldMapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order, so slot 2 comes first as
    // mapContainer.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the views found by id keep theirs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the invalidate-all bit so that hasPendingBindings reports true until executeBindings
      // clears it.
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
    // Returns true only for the bookingField id; any other id is reported as not handled.
    if (BR.bookingField == variableId) {
      setBookingField((BookingField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBookingField(@Nullable BookingField BookingField) {
    this.mBookingField = BookingField;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write, so the pass only resets the flags, which makes hasPendingBindings
    // return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bookingField
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the list row binding by copying the bound Instruction's icon and description into the
 * row's image and title views. Setters and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits in one
 * locked step. If a relevant bit is set, it reads the instruction outside the lock and pushes both
 * values through the project's binding adapters. The constructor ends with invalidateAll, so the
 * first pass writes the views even if no instruction is ever set.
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
import mobi.ixtevan.raylibrary.features.coworking.model.Instruction;
import mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt;

public class ItemBookingFieldListViewItemBindingImpl extends ItemBookingFieldListViewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the divider is looked up by id, at slot 3 of the bindings array. The icon and title,
    // which executeBindings writes, fill slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemBookingFieldListViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the inflated tree into an array of 4 views: slot 0 is the root
    // ConstraintLayout, followed by the icon, the title and the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemBookingFieldListViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags on the root and on the two views that executeBindings writes. The divider is
    // never written and keeps its tag.
    this.contentIconImage.setTag(null);
    this.iconTitleText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind(view) on the same root can find
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are replaced with the invalidate-all bit 0x2.
      // The 0x3 mask in executeBindings still treats that bit as dirty.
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
    // Only the instruction id is accepted. Any other id returns false, so a caller that sets
    // variables by id can tell the variable was not handled. A value of another type fails the
    // cast with ClassCastException.
    if (BR.instruction == variableId) {
      setInstruction((Instruction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInstruction(@Nullable Instruction Instruction) {
    this.mInstruction = Instruction;
    synchronized(this) {
      // Bit 0x1 marks the instruction as changed. If the constructor's 0x2 is still pending, the
      // flags read 0x3, and executeBindings handles both bits the same way.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.instruction);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding registers no observed fields; the super constructor
    // receives a count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during the pass sets fresh bits
    // for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String iconGet = null;
    java.lang.String descriptionGet = null;
    mobi.ixtevan.raylibrary.features.coworking.model.Instruction instruction = mInstruction;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null instruction leaves both strings null, and the adapters below still run and
        // receive null.
        if (instruction != null) {
          // read Instruction.icon
          iconGet = instruction.getIcon();
          // read Instruction.description
          descriptionGet = instruction.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passes a null drawable and 0 as the remaining adapter arguments.
        BindingUtilsKt.bindDirectionInfoImage(this.contentIconImage, iconGet, (android.graphics.drawable.Drawable) null, 0);
        BindingUtilsKt.bindBookingInfoIconTitle(this.iconTitleText, descriptionGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): instruction
      flag 1 (0x2L): null
    flag mapping end*/
}

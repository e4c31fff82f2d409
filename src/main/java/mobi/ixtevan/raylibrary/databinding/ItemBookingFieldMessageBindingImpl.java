/*
 * Implements the message binding. It writes a BookingField's title into one text view, and writes
 * its text, or its info when the text is null, into a second. Setters and invalidateAll set bits
 * in mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears
 * the bits in one locked step, computes the values, calls the text adapters, and finally hands the
 * second view's string to a project adapter. Because the constructor ends with invalidateAll, the
 * first pass writes both views, with nulls if no field was set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

public class ItemBookingFieldMessageBindingImpl extends ItemBookingFieldMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; mapBindings finds the three bound views and places them in slots
    // 0 to 2.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemBookingFieldMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root LinearLayout, slot 1 the title view and slot 2 the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBookingFieldMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2. The 0x3 mask in executeBindings treats this bit like a
      // field change.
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
    // Accepts only the bookingField id and reports false for any other, so callers that set
    // variables by id can detect an unhandled one.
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
    synchronized(this) {
      // Bit 0x1 records the field change. notifyPropertyChanged then tells listeners about the
      // bookingField property before the rebind is requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bookingField);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing together means a setter that runs during the pass sets new bits for the
    // next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bookingFieldInfoToString = null;
    android.text.Spannable bookingFieldInfo = null;
    android.text.Spannable bookingFieldText = null;
    android.text.Spannable bookingFieldTextJavaLangObjectNullBookingFieldInfoBookingFieldText = null;
    java.lang.String bookingFieldTitle = null;
    mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField = mBookingField;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null field, the title, text and info all stay null, so the fallback below also
        // yields null.
        if (bookingField != null) {
          // read BookingField.info
          bookingFieldInfo = bookingField.getInfo();
          // read BookingField.title
          bookingFieldTitle = bookingField.getTitle();
          // read BookingField.text
          bookingFieldText = bookingField.getText();
        }
        // read BookingField.text ?? BookingField.info (a booking's details rows carry their text)
        bookingFieldTextJavaLangObjectNullBookingFieldInfoBookingFieldText = ((bookingFieldText) == (null)) ? (bookingFieldInfo) : (bookingFieldText);


        // Worked case: with a null text and an info of "Desk 4", the info is picked and the second
        // view shows "Desk 4". A text of "Quiet room" wins even when info is set. Only a non-null
        // pick is converted, so the string stays null when both are null.
        if (bookingFieldTextJavaLangObjectNullBookingFieldInfoBookingFieldText != null) {
          // read (BookingField.text ?? BookingField.info).toString()
          bookingFieldInfoToString = bookingFieldTextJavaLangObjectNullBookingFieldInfoBookingFieldText.toString();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The title is passed as its String. The chosen Spannable goes to the second view as a
        // CharSequence, so its spans are kept.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookingFieldTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookingFieldTextJavaLangObjectNullBookingFieldInfoBookingFieldText);
        // Runs after setText and receives the plain string form of the chosen value, which is null
        // when neither text nor info is set.
        mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.mboundView2, bookingFieldInfoToString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bookingField
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a BookingField onto the payment row. Each pass reads the field's title and its first
 * payment, then writes the icon, label, method name and amount into four of the seven views. The
 * views are located once by mapBindings into an eight-slot array through sViewsWithIds and passed
 * to the superclass, with slot 0 holding the root. setBookingField and invalidateAll mark dirty
 * flags under the instance lock and request a rebind; executeBindings later takes and clears those
 * flags before reading the field.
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
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingPayment;

/**
 * The payment row of a booking's details: its title, and the first payment's method (icon and
 * name: 1 subscription credits, 2 card, 5 postpaid) and amount, as the booking's payment texts
 * give them.
 */
public class ItemBookingFieldPaymentBindingImpl extends ItemBookingFieldPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and the superclass constructor reads
    // the slots in this order; slot 0 is kept for the root, so indexes start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_payment_method, 1);
    sViewsWithIds.put(R.id.invoices_card, 2);
    sViewsWithIds.put(R.id.invoices_recycler, 3);
    sViewsWithIds.put(R.id.payment_label, 4);
    sViewsWithIds.put(R.id.payment_method_text, 5);
    sViewsWithIds.put(R.id.payment_type, 6);
    sViewsWithIds.put(R.id.payment_value, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemBookingFieldPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots hold the root plus the seven views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemBookingFieldPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root tag and calling setRootTag record this binding on the root, and
    // invalidateAll schedules the first full bind.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR, replaces the constructor-time all-ones value; bit 0x2 falls inside the
      // 0x3 mask, so the next pass rebinds every view even before any field is set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is still owed.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.bookingField is the only variable this binding accepts; any other id returns false and
    // the value is ignored.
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
      // Bit 0x1 marks the booking field as changed; the lock keeps this write from racing with the
      // read-and-clear in executeBindings.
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
    synchronized(this) {
      // Flags are copied and cleared together under the lock, so a setter that runs during this
      // pass sets new bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BookingField bookingField = mBookingField;
    java.lang.String bookingFieldTitle = null;
    CoworkingPayment bookingFieldPayments0 = null;
    int bookingFieldPayments0PaymentMethod = 0;
    java.lang.String paymentMethodText = null;
    java.lang.String paymentValue = null;
    android.graphics.drawable.Drawable paymentMethodIcon = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null booking field the title stays null and no payment is read, so the row shows
        // no title, no amount and the free text with no icon.
        if (bookingField != null) {
            // read bookingField.title
            bookingFieldTitle = bookingField.getTitle();
            // read bookingField.payments[0]
            bookingFieldPayments0 = bookingField.getPayments() == null ? null : getFromList(bookingField.getPayments(), 0);
        }
        if (bookingFieldPayments0 != null) {
            // read bookingField.payments[0].paymentMethod
            bookingFieldPayments0PaymentMethod = safeUnbox(bookingFieldPayments0.getPaymentMethod());
            // read bookingField.payments[0].paymentMethod == 1 ? @string/resource_price_total(amount, currency) : @string/resource_price_total(currency, amount)
            paymentValue = bookingFieldPayments0PaymentMethod == 1
                    ? paymentValue(R.string.resource_price_total, String.valueOf(bookingFieldPayments0.getAmount()), bookingFieldPayments0.getCurrency())
                    : paymentValue(R.string.resource_price_total, bookingFieldPayments0.getCurrency(), String.valueOf(bookingFieldPayments0.getAmount()));
        }
        // read the method's name and icon
        paymentMethodText = bookingFieldPayments0PaymentMethod == 5 ? paymentValue(R.string.postpaid)
                : bookingFieldPayments0PaymentMethod == 2 ? paymentValue(R.string.credit_card)
                : bookingFieldPayments0PaymentMethod == 1 ? paymentValue(R.string.subscription_credits) : paymentValue(R.string.free);
        // Icons follow the same cases as the text, but unmatched methods get null and the image is
        // cleared.
        paymentMethodIcon = bookingFieldPayments0PaymentMethod == 5 ? getDrawableFromResource(this.icPaymentMethod, R.drawable.ic_billling_outlined)
                : bookingFieldPayments0PaymentMethod == 2 ? getDrawableFromResource(this.icPaymentMethod, R.drawable.ic_card_payment)
                : bookingFieldPayments0PaymentMethod == 1 ? getDrawableFromResource(this.icPaymentMethod, R.drawable.icon_credits) : null;
    }
    // Both conditions test the same 0x3 mask, so all four views are written together on any
    // change.
    if ((dirtyFlags & 0x3L) != 0) {
        // Passing null removes a previously shown drawable when a reused row has no matching
        // method.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icPaymentMethod, paymentMethodIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLabel, bookingFieldTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodText, paymentMethodText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentValue, paymentValue);
    }
  }

  private java.lang.String paymentValue(int id, java.lang.Object... args) {
    // Format strings are resolved through the amount view's resources; the args fill the
    // placeholders in order.
    return this.paymentValue.getResources().getString(id, args);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bookingField
      flag 1 (0x2L): null
    flag mapping end*/
}

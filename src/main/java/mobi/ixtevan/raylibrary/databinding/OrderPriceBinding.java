/*
 * Provides typed access to the eight required views of the order_price layout, whose root is a
 * ConstraintLayout. A caller gets a binding either from inflate, which creates the tree and
 * optionally adds it to a parent before binding, or from bind on an existing tree. bind checks the
 * ids one after another and builds the binding in a single constructor call only if all of them
 * resolve. Any miss ends the search and throws. Each lookup result is cast to the field's declared
 * type, so a view of the wrong class fails at the assignment.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class OrderPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView textViewDeliveryFeeText;

  @NonNull
  public final FFTextView textViewDeliveryFeeValue;

  @NonNull
  public final FFTextView textViewSubtotal;

  @NonNull
  public final FFTextView textViewTotalPrice;

  /**
   * Declared as plain View, so its lookup accepts any widget type.
   */
  @NonNull
  public final View topOrderPriceSeparator;

  /**
   * Declared as TextView, so the assignment in bind accepts TextView and its subclasses.
   */
  @NonNull
  public final TextView totalCreditsLabelText;

  @NonNull
  public final TextView totalCreditsText;

  @NonNull
  public final FFTextView totalText;

  private OrderPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView textViewDeliveryFeeText, @NonNull FFTextView textViewDeliveryFeeValue,
      @NonNull FFTextView textViewSubtotal, @NonNull FFTextView textViewTotalPrice,
      @NonNull View topOrderPriceSeparator, @NonNull TextView totalCreditsLabelText,
      @NonNull TextView totalCreditsText, @NonNull FFTextView totalText) {
    this.rootView = rootView;
    this.textViewDeliveryFeeText = textViewDeliveryFeeText;
    this.textViewDeliveryFeeValue = textViewDeliveryFeeValue;
    this.textViewSubtotal = textViewSubtotal;
    this.textViewTotalPrice = textViewTotalPrice;
    this.topOrderPriceSeparator = topOrderPriceSeparator;
    this.totalCreditsLabelText = totalCreditsLabelText;
    this.totalCreditsText = totalCreditsText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.order_price, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight checks; each later one runs only if all earlier ones passed, so a tree missing only
    // total_text fails at the last lookup.
    missingId: {
      id = R.id.textView_delivery_fee_text;
      FFTextView textViewDeliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFeeText == null) {
        break missingId;
      }

      id = R.id.textView_delivery_fee_value;
      FFTextView textViewDeliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.textView_subtotal;
      FFTextView textViewSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtotal == null) {
        break missingId;
      }

      id = R.id.textView_total_price;
      FFTextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.top_order_price_separator;
      View topOrderPriceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topOrderPriceSeparator == null) {
        break missingId;
      }

      id = R.id.total_credits_label_text;
      // A view with this id that is not a TextView fails at this assignment with
      // ClassCastException rather than reaching the missing-view path.
      TextView totalCreditsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditsLabelText == null) {
        break missingId;
      }

      id = R.id.total_credits_text;
      TextView totalCreditsText = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditsText == null) {
        break missingId;
      }

      id = R.id.total_text;
      FFTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups have succeeded.
      return new OrderPriceBinding((ConstraintLayout) rootView, textViewDeliveryFeeText,
          textViewDeliveryFeeValue, textViewSubtotal, textViewTotalPrice, topOrderPriceSeparator,
          totalCreditsLabelText, totalCreditsText, totalText);
    }
    // Example: with textView_subtotal absent, the first two lookups pass, id is
    // R.id.textView_subtotal, and the message ends in id/textView_subtotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an item view inflated from item_partially_payment and keeps direct references to its
 * separator and its two FFTextView children, so callers do not have to search for them again.
 * Either inflate overload builds the hierarchy and hands its root to bind. bind can also be used
 * on a view that is already inflated. It resolves the children in a fixed order and builds the
 * instance through the private constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemPartiallyPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View seperator;

  @NonNull
  public final FFTextView textViewPartialPaymentAmount;

  @NonNull
  public final FFTextView textViewPartialPaymentTime;

  private ItemPartiallyPaymentBinding(@NonNull RelativeLayout rootView, @NonNull View seperator,
      @NonNull FFTextView textViewPartialPaymentAmount,
      @NonNull FFTextView textViewPartialPaymentTime) {
    this.rootView = rootView;
    this.seperator = seperator;
    this.textViewPartialPaymentAmount = textViewPartialPaymentAmount;
    this.textViewPartialPaymentTime = textViewPartialPaymentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartiallyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartiallyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, which is what
    // bind expects. Attaching happens next and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_partially_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartiallyPaymentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the resource
    // id whose lookup just failed.
    int id;
    missingId: {
      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.textView_partial_payment_amount;
      FFTextView textViewPartialPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPartialPaymentAmount == null) {
        break missingId;
      }

      id = R.id.textView_partial_payment_time;
      FFTextView textViewPartialPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPartialPaymentTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemPartiallyPaymentBinding((RelativeLayout) rootView, seperator,
          textViewPartialPaymentAmount, textViewPartialPaymentTime);
    }
    // getResourceName turns the failing id into its full package:type/entry name. For example, a
    // missing time text gives a message ending in id/textView_partial_payment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

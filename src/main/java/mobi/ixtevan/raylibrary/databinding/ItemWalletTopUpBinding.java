/*
 * Holds typed handles for the item_wallet_top_up layout, a LinearLayout root with seven required
 * children. These are two RelativeLayout containers, two image views, a plain View and two text
 * views. Callers either inflate, which creates the tree and then binds it, or call bind on a tree
 * they already have. bind searches the ids in declaration order and builds the binding only if
 * every one resolves; the first missing id ends the search and is named in the thrown
 * NullPointerException. All fields are final and set once in the private constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemWalletTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonCashTopUp;

  @NonNull
  public final RelativeLayout buttonCreditCardTopUp;

  @NonNull
  public final CustomImageView imageViewCash;

  @NonNull
  public final CustomImageView imageViewVisa;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView textViewChange;

  @NonNull
  public final FFTextView textViewCreditType;

  private ItemWalletTopUpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonCashTopUp, @NonNull RelativeLayout buttonCreditCardTopUp,
      @NonNull CustomImageView imageViewCash, @NonNull CustomImageView imageViewVisa,
      @NonNull View separator, @NonNull FFTextView textViewChange,
      @NonNull FFTextView textViewCreditType) {
    this.rootView = rootView;
    this.buttonCashTopUp = buttonCashTopUp;
    this.buttonCreditCardTopUp = buttonCreditCardTopUp;
    this.imageViewCash = imageViewCash;
    this.imageViewVisa = imageViewVisa;
    this.separator = separator;
    this.textViewChange = textViewChange;
    this.textViewCreditType = textViewCreditType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root is returned and can be passed
    // to bind, whether or not it is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_wallet_top_up, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in a row; each break skips the constructor call and falls through to the error
    // path after the block.
    missingId: {
      id = R.id.button_cash_top_up;
      RelativeLayout buttonCashTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashTopUp == null) {
        break missingId;
      }

      id = R.id.button_credit_card_top_up;
      RelativeLayout buttonCreditCardTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreditCardTopUp == null) {
        break missingId;
      }

      id = R.id.imageView_cash;
      CustomImageView imageViewCash = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCash == null) {
        break missingId;
      }

      id = R.id.imageView_visa;
      CustomImageView imageViewVisa = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVisa == null) {
        break missingId;
      }

      id = R.id.separator;
      // The result is still checked for null even though any View type is accepted, so a missing
      // separator fails like any other child.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_change;
      FFTextView textViewChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewChange == null) {
        break missingId;
      }

      id = R.id.textView_credit_type;
      FFTextView textViewCreditType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditType == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all seven children are found.
      return new ItemWalletTopUpBinding((LinearLayout) rootView, buttonCashTopUp,
          buttonCreditCardTopUp, imageViewCash, imageViewVisa, separator, textViewChange,
          textViewCreditType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without textView_credit_type passes the first six checks and throws with a
    // message ending in id/textView_credit_type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

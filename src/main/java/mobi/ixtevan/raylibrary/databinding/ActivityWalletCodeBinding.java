/*
 * Gives typed access to the activity_wallet_code layout: a close image, a CustomImageView, five
 * text views and three plain separator views under a ConstraintLayout root. inflate builds the
 * tree from the layout and hands its root to bind, and bind can also wrap a tree that already
 * exists. bind finds the ten children by id in a fixed order. It either returns a binding with
 * every field non-null or throws naming the first id it could not find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityWalletCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View because bind asks for nothing more specific, so no subclass methods are
   * reachable through it; the same holds for secondSeparator and thirdSeparator.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final CustomImageView imageViewQrCode;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final FFTextView textViewAmount;

  @NonNull
  public final FFTextView textViewCurrency;

  @NonNull
  public final FFTextView textViewInformation;

  @NonNull
  public final FFTextView textViewQrCode;

  @NonNull
  public final FFTextView textViewTitle;

  @NonNull
  public final View thirdSeparator;

  /**
   * Private, so instances come only from bind after all ten lookups succeed.
   */
  private ActivityWalletCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstSeparator, @NonNull AppCompatImageView imageViewClose,
      @NonNull CustomImageView imageViewQrCode, @NonNull View secondSeparator,
      @NonNull FFTextView textViewAmount, @NonNull FFTextView textViewCurrency,
      @NonNull FFTextView textViewInformation, @NonNull FFTextView textViewQrCode,
      @NonNull FFTextView textViewTitle, @NonNull View thirdSeparator) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.imageViewClose = imageViewClose;
    this.imageViewQrCode = imageViewQrCode;
    this.secondSeparator = secondSeparator;
    this.textViewAmount = textViewAmount;
    this.textViewCurrency = textViewCurrency;
    this.textViewInformation = textViewInformation;
    this.textViewQrCode = textViewQrCode;
    this.textViewTitle = textViewTitle;
    this.thirdSeparator = thirdSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityWalletCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only shapes the root's layout params. addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed check breaks out with id holding the missing id. For example, if textView_amount
    // and third_separator are both absent, the search stops at textView_amount, so only that id is
    // reported and the remaining lookups never run.
    missingId: {
      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageView_qr_code;
      CustomImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.textView_amount;
      FFTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textView_currency;
      FFTextView textViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrency == null) {
        break missingId;
      }

      id = R.id.textView_information;
      FFTextView textViewInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformation == null) {
        break missingId;
      }

      id = R.id.textView_qr_code;
      FFTextView textViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewQrCode == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.third_separator;
      View thirdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeparator == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root cast comes last, so a root that
      // is not a ConstraintLayout fails here with ClassCastException rather than the missing-view
      // message.
      return new ActivityWalletCodeBinding((ConstraintLayout) rootView, firstSeparator, imageViewClose,
          imageViewQrCode, secondSeparator, textViewAmount, textViewCurrency, textViewInformation,
          textViewQrCode, textViewTitle, thirdSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the toolbar, card image, three text fields, QR image, loader and error
 * text of fragment_id_card. The inflate overloads build the layout and call bind. bind resolves
 * all eight children by id and constructs the binding only when each is present. getRoot returns
 * the ConstraintLayout that holds them.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_id_card.
 */
public final class FragmentIdCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView cardImage;

  @NonNull
  public final android.widget.TextView cardName;

  @NonNull
  public final android.widget.TextView currentTime;

  @NonNull
  public final android.widget.TextView cardId;

  @NonNull
  public final android.widget.ImageView qrCode;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.TextView errorText;

  /**
   * Parameters follow the same order as the lookups in bind, which passes them positionally.
   */
  private FragmentIdCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar, @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView cardImage, @NonNull android.widget.TextView cardName, @NonNull android.widget.TextView currentTime, @NonNull android.widget.TextView cardId, @NonNull android.widget.ImageView qrCode, @NonNull android.widget.ProgressBar loader, @NonNull android.widget.TextView errorText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.currentTime = currentTime;
    this.cardId = cardId;
    this.qrCode = qrCode;
    this.loader = loader;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply LayoutParams without adding the
    // view. That keeps attaching under the explicit check below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.fragment_id_card, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, card_image, card_name, current_time, card_id, qr_code, loader,
    // error_text. For example, if both qr_code and error_text are absent, the exception names
    // qr_code because it is checked first.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.card_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      android.widget.TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.current_time;
      android.widget.TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.card_id;
      android.widget.TextView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      // qrCode is looked up as a plain ImageView; any ImageView subclass with this id also
      // matches.
      id = R.id.qr_code;
      android.widget.ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.loader;
      android.widget.ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.error_text;
      android.widget.TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new FragmentIdCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, cardImage, cardName, currentTime, cardId, qrCode, loader, errorText);
    }
    // getResourceName gives the readable name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

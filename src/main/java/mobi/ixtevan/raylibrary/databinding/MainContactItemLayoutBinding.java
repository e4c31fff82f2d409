/*
 * Binds main_contact_item_layout, whose root must be a CardView holding a compat text view and a
 * rounded image view. inflate creates the tree and hands it to bind. bind looks both ids up under
 * the root and returns the binding, or throws naming the first missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class MainContactItemLayoutBinding implements ViewBinding {
  /**
   * Same instance the caller passed to bind or that inflate created.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView inviteeFullName;

  @NonNull
  public final RoundedImageView inviteeProfileImageContainer;

  private MainContactItemLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView inviteeFullName,
      @NonNull RoundedImageView inviteeProfileImageContainer) {
    this.rootView = rootView;
    this.inviteeFullName = inviteeFullName;
    this.inviteeProfileImageContainer = inviteeProfileImageContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.main_contact_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContactItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The name view is checked before the image view, so if both are absent the error names
      // invitee_full_name.
      id = R.id.invitee_full_name;
      AppCompatTextView inviteeFullName = ViewBindings.findChildViewById(rootView, id);
      if (inviteeFullName == null) {
        break missingId;
      }

      id = R.id.invitee_profile_image_container;
      RoundedImageView inviteeProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteeProfileImageContainer == null) {
        break missingId;
      }

      // The CardView cast runs only after both children are found.
      return new MainContactItemLayoutBinding((CardView) rootView, inviteeFullName,
          inviteeProfileImageContainer);
    }
    // id is definitely assigned here, since every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

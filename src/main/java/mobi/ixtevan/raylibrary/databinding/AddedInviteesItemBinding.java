/*
 * Holds the views of one added-invitee card (a cancel icon, a name text and a rounded profile
 * image) inside a CardView root. The binding is built either by inflating the added_invitees_item
 * layout or by binding an already inflated root. Both inflate paths end in bind, which checks each
 * required view and fails with the missing view's resource name.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class AddedInviteesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView profileImage;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private AddedInviteesItemBinding(@NonNull CardView rootView, @NonNull ImageView cancel,
      @NonNull TextView name, @NonNull RoundedImageView profileImage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedInviteesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedInviteesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.added_invitees_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedInviteesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new AddedInviteesItemBinding((CardView) rootView, cancel, name, profileImage);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

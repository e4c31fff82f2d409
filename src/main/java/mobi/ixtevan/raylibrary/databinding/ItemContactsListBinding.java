/*
 * Resolves the six child views of the item_contacts_list row once and keeps them as public fields,
 * so a list row can set its header, picture, name, admin and checked-in labels and dot without
 * repeated lookups. inflate builds the row detached, adds it to the parent on request and then
 * calls bind, which searches for the views in a fixed order and stops at the first one absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for item_contacts_list.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItemContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is non-null once the binding exists, because bind returns only after finding
   * all six.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final CustomImageView participantImage;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView textViewAdmin;

  @NonNull
  public final TextView textViewCheckedIn;

  @NonNull
  public final ImageView imageViewBlueDot;

  private ItemContactsListBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull CustomImageView participantImage, @NonNull TextView participantName, @NonNull TextView textViewAdmin, @NonNull TextView textViewCheckedIn, @NonNull ImageView imageViewBlueDot) {
    this.rootView = rootView;
    this.header = header;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.textViewAdmin = textViewAdmin;
    this.textViewCheckedIn = textViewCheckedIn;
    this.imageViewBlueDot = imageViewBlueDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the row and its layout params
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the row itself, and the optional addView below attaches it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so whichever one fails leaves its own id for the exception after
    // the block.
    missingId: {
      // The order is header, participantImage, participantName, textView_admin,
      // textView_checked_in, imageView_blue_dot; if both textView_admin and imageView_blue_dot are
      // missing, the message names textView_admin, because the search stops there.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.participantImage;
      // The view found under this id must be a CustomImageView for the assignment to succeed.
      CustomImageView participantImage = ViewBindings.findChildViewById(rootView, id);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.participantName;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.textView_admin;
      TextView textViewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdmin == null) {
        break missingId;
      }

      id = R.id.textView_checked_in;
      TextView textViewCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckedIn == null) {
        break missingId;
      }

      id = R.id.imageView_blue_dot;
      ImageView imageViewBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlueDot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemContactsListBinding((LinearLayout) rootView, header, participantImage, participantName, textViewAdmin, textViewCheckedIn, imageViewBlueDot);
    }
    // The id is turned into its full resource name for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the material_info_card layout, whose root must be a MaterialCardView, and exposes its
 * container, icon and text views. Both inflate paths end in bind, which looks up each child by id
 * and throws a NullPointerException naming the first id it cannot find.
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

import com.google.android.material.card.MaterialCardView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

public final class MaterialInfoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout infoCardContainer;

  @NonNull
  public final CustomImageView infoIcon;

  @NonNull
  public final TextView infoText;

  private MaterialInfoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout infoCardContainer, @NonNull CustomImageView infoIcon,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoCardContainer = infoCardContainer;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself; the three child fields sit beneath it.
    return rootView;
  }

  @NonNull
  public static MaterialInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the card and
    // not the parent, and bind receives the right root; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.material_info_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoCardBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.info_card_container;
      ConstraintLayout infoCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoCardContainer == null) {
        break missingId;
      }

      id = R.id.info_icon;
      CustomImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView.
      return new MaterialInfoCardBinding((MaterialCardView) rootView, infoCardContainer, infoIcon,
          infoText);
    }
    // Turns the numeric id of the missing view into its resource name, for example
    // mobi.ixtevan.raylibrary:id/info_icon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

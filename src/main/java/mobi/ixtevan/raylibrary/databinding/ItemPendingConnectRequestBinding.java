/*
 * Inflates or wraps the pending connect request row and gives callers typed references to its
 * image, username text and approve and ignore cards. Both inflate overloads end in bind. bind
 * looks the four views up by id in a fixed order and calls the private constructor only after all
 * of them are found, so an instance never holds a missing view. getRoot returns the
 * ConstraintLayout that callers attach to a parent or hand to a list.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for item_pending_connect_request.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItemPendingConnectRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView connectRequestImage;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final CardView approveCard;

  @NonNull
  public final CardView ignoreCard;

  /**
   * The constructor only stores references. It is private so that bind, which has already checked
   * each view, is the only way to build an instance.
   */
  private ItemPendingConnectRequestBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView connectRequestImage, @NonNull TextView usernameText, @NonNull CardView approveCard, @NonNull CardView ignoreCard) {
    this.rootView = rootView;
    this.connectRequestImage = connectRequestImage;
    this.usernameText = usernameText;
    this.approveCard = approveCard;
    this.ignoreCard = ignoreCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingConnectRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingConnectRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent resolve the root's layout
    // params. It also returns the row's own root rather than the parent, which is the view bind
    // needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_pending_connect_request, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingConnectRequestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id being searched. For example, a missing username_text leaves id equal to
    // R.id.username_text, and the cards are not searched.
    missingId: {
      id = R.id.connect_request_image;
      CustomImageView connectRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (connectRequestImage == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.approve_card;
      CardView approveCard = ViewBindings.findChildViewById(rootView, id);
      if (approveCard == null) {
        break missingId;
      }

      id = R.id.ignore_card;
      CardView ignoreCard = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPendingConnectRequestBinding((ConstraintLayout) rootView, connectRequestImage, usernameText, approveCard, ignoreCard);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

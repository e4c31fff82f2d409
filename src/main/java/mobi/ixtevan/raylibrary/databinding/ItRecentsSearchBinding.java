/*
 * Binds one recent-search row: an image, a hashtag icon, a title text and a hashtag text on a
 * ConstraintLayout root. inflate creates the row unattached, adds it to parent when asked, and
 * passes the root to bind. bind looks up the four children by id and constructs the binding once
 * all are found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for it_recents_search.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItRecentsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView searchImage;

  @NonNull
  public final ImageView hashtagImage;

  @NonNull
  public final TextView searchItemTitleText;

  @NonNull
  public final TextView hashtagText;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ItRecentsSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView searchImage, @NonNull ImageView hashtagImage, @NonNull TextView searchItemTitleText, @NonNull TextView hashtagText) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.hashtagImage = hashtagImage;
    this.searchItemTitleText = searchItemTitleText;
    this.hashtagText = hashtagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItRecentsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItRecentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the row's own root, not parent.
    View root = inflater.inflate(R.layout.it_recents_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItRecentsSearchBinding bind(@NonNull View rootView) {
    // Example: if search_image and hashtag_image are found but search_item_title_text is not, id
    // is R.id.search_item_title_text when the block is left, and that name goes into the
    // exception.
    int id;
    missingId: {
      id = R.id.search_image;
      CustomImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.hashtag_image;
      ImageView hashtagImage = ViewBindings.findChildViewById(rootView, id);
      if (hashtagImage == null) {
        break missingId;
      }

      id = R.id.search_item_title_text;
      TextView searchItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitleText == null) {
        break missingId;
      }

      id = R.id.hashtag_text;
      TextView hashtagText = ViewBindings.findChildViewById(rootView, id);
      if (hashtagText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, as getRoot declares.
      return new ItRecentsSearchBinding((ConstraintLayout) rootView, searchImage, hashtagImage, searchItemTitleText, hashtagText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the header image and header title of the item_news_list_header layout,
 * whose root is a ConstraintLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up both children and builds the binding only when both are found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemNewsListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderImageView headerImage;

  @NonNull
  public final FFTextView headerTitle;

  private ItemNewsListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderImageView headerImage, @NonNull FFTextView headerTitle) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true, the view is added to
    // the parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The image is checked first, so if both views are absent the exception names header_image.
      id = R.id.header_image;
      HeaderImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      FFTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemNewsListHeaderBinding((ConstraintLayout) rootView, headerImage, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_news layout to typed fields, so callers reach the author, time,
 * title, description, image, separator and card views without repeated lookups. Instances come
 * only from bind, either called directly on an already inflated view or reached through the
 * inflate overloads, which inflate R.layout.item_news and then hand its root to bind. bind
 * resolves each child by id and fails on the first one that is absent. Only after every lookup
 * succeeds does it call the private constructor, so every field of a returned binding is non-null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as itemNewsTopLayout, because
   * bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView author;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout itemNewsTopLayout;

  @NonNull
  public final RoundedImageView newsImage;

  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView shortDescription;

  @NonNull
  public final FFTextView time;

  @NonNull
  public final FFTextView title;

  private ItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull FFTextView author,
      @NonNull CardView cardView, @NonNull ConstraintLayout itemNewsTopLayout,
      @NonNull RoundedImageView newsImage, @NonNull View separator,
      @NonNull FFTextView shortDescription, @NonNull FFTextView time, @NonNull FFTextView title) {
    this.rootView = rootView;
    this.author = author;
    this.cardView = cardView;
    this.itemNewsTopLayout = itemNewsTopLayout;
    this.newsImage = newsImage;
    this.separator = separator;
    this.shortDescription = shortDescription;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the item is inflated without any container's layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters. Attaching is always
    // false here and is done by hand below, so passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.author;
      // The generic lookup result is cast to FFTextView on assignment, so a view of another type
      // under this id raises ClassCastException instead of taking the missingId path.
      FFTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup is needed because the top layout is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemNewsTopLayout = (ConstraintLayout) rootView;

      id = R.id.news_image;
      RoundedImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.short_description;
      FFTextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.time;
      FFTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      FFTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNewsBinding((ConstraintLayout) rootView, author, cardView, itemNewsTopLayout,
          newsImage, separator, shortDescription, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

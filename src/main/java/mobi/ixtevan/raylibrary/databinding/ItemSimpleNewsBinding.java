/*
 * Inflates or wraps the item_simple_news layout and holds typed references to its views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which resolves
 * each required child by id in a fixed order. It returns a binding only when all six children are
 * found, and otherwise throws naming the first absent id. The root must be a ConstraintLayout, and
 * itemNewsTopLayout is that same root object, not a separate child.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemSimpleNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView author;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ConstraintLayout itemNewsTopLayout;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RoundedImageView newsImage;

  @NonNull
  public final FFTextView shortDescription;

  @NonNull
  public final FFTextView time;

  private ItemSimpleNewsBinding(@NonNull ConstraintLayout rootView, @NonNull FFTextView author,
      @NonNull CardView cardImage, @NonNull ConstraintLayout itemNewsTopLayout,
      @NonNull LinearLayout layoutTime, @NonNull RoundedImageView newsImage,
      @NonNull FFTextView shortDescription, @NonNull FFTextView time) {
    this.rootView = rootView;
    this.author = author;
    this.cardImage = cardImage;
    this.itemNewsTopLayout = itemNewsTopLayout;
    this.layoutTime = layoutTime;
    this.newsImage = newsImage;
    this.shortDescription = shortDescription;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to build layout params and
    // returns the layout's own root; attaching, when requested, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so on a break id holds the id that was not found;
    // for example, if author exists but card_image does not, id is R.id.card_image when control
    // leaves the block.
    missingId: {
      id = R.id.author;
      FFTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it cannot be missing, though a root
      // of another type fails the cast with ClassCastException.
      ConstraintLayout itemNewsTopLayout = (ConstraintLayout) rootView;

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.news_image;
      RoundedImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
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

      return new ItemSimpleNewsBinding((ConstraintLayout) rootView, author, cardImage,
          itemNewsTopLayout, layoutTime, newsImage, shortDescription, time);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/card_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

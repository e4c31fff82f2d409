/*
 * Gives typed access to the views of an item_polls item inside a RelativeLayout root: a card, an
 * arrow image, a survey image, a separator, and title and description texts. The inflate overloads
 * create the hierarchy and pass it to bind. bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find, naming it in a NullPointerException. layoutMain is never
 * searched for; it is the root itself, so both getRoot and that field return the same object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemPollsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final RoundedImageView imageViewSurvey;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView textViewDescription;

  @NonNull
  public final FFTextView textViewTitle;

  private ItemPollsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageViewArrow, @NonNull RoundedImageView imageViewSurvey,
      @NonNull RelativeLayout layoutMain, @NonNull View separator,
      @NonNull FFTextView textViewDescription, @NonNull FFTextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewSurvey = imageViewSurvey;
    this.layoutMain = layoutMain;
    this.separator = separator;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, so bind always
    // receives the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id naming the view that was not found.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches only below rootView and returns null when nothing matches. Its
      // result is cast to the declared type, so a child of another class fails with
      // ClassCastException instead of breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView_arrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageView_survey;
      RoundedImageView imageViewSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSurvey == null) {
        break missingId;
      }

      // findChildViewById does not look at the root itself, so the root is taken by a cast
      // instead. This step cannot break the block.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_description;
      FFTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemPollsBinding((RelativeLayout) rootView, cardView, imageViewArrow,
          imageViewSurvey, layoutMain, separator, textViewDescription, textViewTitle);
    }
    // Only the first missing view in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

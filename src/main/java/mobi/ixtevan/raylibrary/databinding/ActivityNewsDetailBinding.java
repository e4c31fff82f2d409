/*
 * Holds typed references to the views of the news detail layout so callers can reach them without
 * repeated lookups. An instance comes from inflate, which inflates the layout and hands its root
 * to bind, or from bind on an already inflated view; the private constructor is reached only from
 * bind. bind resolves all nine child views before constructing and throws a NullPointerException
 * naming the first one it cannot find, so every public field of an existing instance is non-null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.tag.TagFlowLayout;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to ConstraintLayout, so a
   * layout whose root is another kind of view fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentsView attachmentsView;

  @NonNull
  public final FFTextView author;

  @NonNull
  public final FFTextView date;

  @NonNull
  public final View dateSeparator;

  @NonNull
  public final TagFlowLayout idTagFlowLayout;

  @NonNull
  public final FFTextView newsDescription;

  @NonNull
  public final HeaderImageView newsImage;

  @NonNull
  public final FFTextView newsTitle;

  @NonNull
  public final ScrollView scrollView;

  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentsView attachmentsView, @NonNull FFTextView author,
      @NonNull FFTextView date, @NonNull View dateSeparator, @NonNull TagFlowLayout idTagFlowLayout,
      @NonNull FFTextView newsDescription, @NonNull HeaderImageView newsImage,
      @NonNull FFTextView newsTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.attachmentsView = attachmentsView;
    this.author = author;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.idTagFlowLayout = idTagFlowLayout;
    this.newsDescription = newsDescription;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root has no container to build layout parameters
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attachment is
    // left to the next step because attaching here would make inflate return the parent rather
    // than the layout root that bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this block with id still naming that view, so later views are never searched. For example,
    // if both author and date are absent, the search stops at author and the message names author.
    missingId: {
      id = R.id.attachmentsView;
      AttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.author;
      FFTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      FFTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_separator;
      View dateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.id_tagFlowLayout;
      TagFlowLayout idTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.news_description;
      FFTextView newsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDescription == null) {
        break missingId;
      }

      id = R.id.news_image;
      HeaderImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_title;
      FFTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, attachmentsView, author,
          date, dateSeparator, idTagFlowLayout, newsDescription, newsImage, newsTitle, scrollView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one slide of an image slider: a CustomImageView, an error text, a loading progress bar and
 * a play icon inside a ConstraintLayout root. inflate builds the view tree and passes it to bind.
 * bind checks that all four ids exist before any field is set, so a binding object exists only
 * when every view was found. A missing view ends in a NullPointerException that names its resource
 * id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for {@link mobi.ixtevan.raylibrary.R.layout#item_image_slider_view}.
 */
@SuppressWarnings("all")
public final class ItemImageSliderViewBinding implements ViewBinding {
  
  public final CustomImageView imageView;
  public final TextView mediaErrorText;
  public final ContentLoadingProgressBar progressBar;
  public final ImageView videoViewPlay;
  /**
   * Returned by getRoot. The cast in bind requires the inflated root to be a ConstraintLayout, or
   * a ClassCastException is thrown there.
   */
  private final ConstraintLayout rootView;
  
  private ItemImageSliderViewBinding(ConstraintLayout rootView, CustomImageView imageView, TextView mediaErrorText, ContentLoadingProgressBar progressBar, ImageView videoViewPlay) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mediaErrorText = mediaErrorText;
    this.progressBar = progressBar;
    this.videoViewPlay = videoViewPlay;
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  /**
   * No parent is given, so the inflated root gets no layout params from a container until someone
   * adds it to one.
   */
  public static ItemImageSliderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ItemImageSliderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so that the item root itself is returned for bind; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ItemImageSliderViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so on a break id names exactly the view
      // that failed. With both the image and the play icon absent, only the image id is reported.
      id = R.id.imageView;
      CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.media_error_text;
      TextView mediaErrorText = ViewBindings.findChildViewById(rootView, id);
      if (mediaErrorText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view_play;
      ImageView videoViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPlay == null) {
        break missingId;
      }

      return new ItemImageSliderViewBinding((ConstraintLayout) rootView, imageView, mediaErrorText, progressBar, videoViewPlay);
    }
    // Converts the id into its resource name, so the message shows the view's name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


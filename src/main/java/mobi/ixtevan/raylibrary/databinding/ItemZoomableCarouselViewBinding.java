/*
 * Holds typed references to the item_zoomable_carousel_view layout: a FrameLayout root containing
 * an error TextView, a ContentLoadingProgressBar, a TouchImageView, a StyledPlayerView and an
 * ImageView named videoViewPlay. inflate builds the view tree and passes its root to bind. bind
 * looks up the five children by id in a fixed order and throws NullPointerException naming the
 * first one it cannot find. A returned binding therefore has every field set, and callers reach
 * the views through these fields.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.TouchImageView;

/**
 * View binding for layout item_zoomable_carousel_view: the root and every child view with an id.
 */
public final class ItemZoomableCarouselViewBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mediaErrorText;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls follow a minimum delay and a minimum
   * show time rather than toggling at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TouchImageView touchImageView;

  /**
   * A StyledPlayerView from ExoPlayer, which shows no media until a player is set on it.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final ImageView videoViewPlay;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemZoomableCarouselViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mediaErrorText,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TouchImageView touchImageView,
      @NonNull StyledPlayerView videoView,
      @NonNull ImageView videoViewPlay) {
    this.rootView = rootView;
    this.mediaErrorText = mediaErrorText;
    this.progressBar = progressBar;
    this.touchImageView = touchImageView;
    this.videoView = videoView;
    this.videoViewPlay = videoViewPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoomableCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoomableCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root and not the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_zoomable_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoomableCarouselViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order mediaErrorText, progressBar, touchImageView, videoView,
      // videoViewPlay. If progressBar and videoView are both absent, the message names
      // progressBar.
      id = R.id.mediaErrorText;
      TextView mediaErrorText = ViewBindings.findChildViewById(rootView, id);
      if (mediaErrorText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.touchImageView;
      TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewPlay;
      ImageView videoViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ItemZoomableCarouselViewBinding((FrameLayout) rootView, mediaErrorText, progressBar, touchImageView, videoView, videoViewPlay);
    }
    // For a missing videoView, for example, the message ends with package:id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

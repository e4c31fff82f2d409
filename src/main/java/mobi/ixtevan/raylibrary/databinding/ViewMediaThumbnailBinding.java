/*
 * Holds final references to the child views of the view_media_thumbnail layout: a ConstraintLayout
 * root with an image, a remove icon and a video tag icon. Both inflate overloads end in bind, and
 * bind can also be given a view that is already inflated. bind looks up each child by id, then
 * either builds the holder or throws an exception naming the first id it could not find. The
 * instance keeps no state beyond these references.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

public final class ViewMediaThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView image;

  @NonNull
  public final AppCompatImageView removeMedia;

  @NonNull
  public final AppCompatImageView videoTagImage;

  private ViewMediaThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView image, @NonNull AppCompatImageView removeMedia,
      @NonNull AppCompatImageView videoTagImage) {
    this.rootView = rootView;
    this.image = image;
    this.removeMedia = removeMedia;
    this.videoTagImage = videoTagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // and leaves attaching to the explicit addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_media_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaThumbnailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.image;
      CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remove_media;
      AppCompatImageView removeMedia = ViewBindings.findChildViewById(rootView, id);
      if (removeMedia == null) {
        break missingId;
      }

      id = R.id.video_tag_image;
      AppCompatImageView videoTagImage = ViewBindings.findChildViewById(rootView, id);
      if (videoTagImage == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new ViewMediaThumbnailBinding((ConstraintLayout) rootView, image, removeMedia,
          videoTagImage);
    }
    // Each break leaves id set to the lookup that failed, so a missing remove_media reports that
    // id and not image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

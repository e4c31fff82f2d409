/*
 * Gives typed access to the three views of the photo layout: a custom image view and two text
 * views beneath it. Inflating goes through R.layout.fragment_photo into bind, which fails if any
 * of the three is absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class FragmentPhotoBinding implements ViewBinding {
  /**
   * The root element of the layout must be a RelativeLayout, because bind casts the given view to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView personPhoto;

  @NonNull
  public final FFTextView underImageText;

  @NonNull
  public final FFTextView underTextText;

  private FragmentPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView personPhoto, @NonNull FFTextView underImageText,
      @NonNull FFTextView underTextText) {
    this.rootView = rootView;
    this.personPhoto = personPhoto;
    this.underImageText = underImageText;
    this.underTextText = underTextText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating with false, so a null parent combined with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception after the block names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.personPhoto;
      CustomImageView personPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personPhoto == null) {
        break missingId;
      }

      id = R.id.underImageText;
      FFTextView underImageText = ViewBindings.findChildViewById(rootView, id);
      if (underImageText == null) {
        break missingId;
      }

      id = R.id.underTextText;
      FFTextView underTextText = ViewBindings.findChildViewById(rootView, id);
      if (underTextText == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException when bind is called on a view of
      // another type.
      return new FragmentPhotoBinding((RelativeLayout) rootView, personPhoto, underImageText,
          underTextText);
    }
    // The missing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

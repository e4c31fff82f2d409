/*
 * Gives typed access to the views of the fragment_add_visitor layout, a form with a
 * ConstraintLayout root that holds text-input fields, an image picker area, a message, a loader
 * and a toolbar. inflate builds the layout, attaches it to a parent only if asked, and passes the
 * root to bind. bind looks up each child by ID in a fixed order and creates the binding only when
 * every lookup succeeds; the first missing view ends the search with a NullPointerException naming
 * that ID. The toolbar child is wrapped in a nested RayToolbarBinding instead of being stored as a
 * view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;

public final class FragmentAddVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final TextView addImageText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final ScrollView formContainer;

  @NonNull
  public final TextInputLayout idInputLayout;

  @NonNull
  public final ConstraintLayout idPhotoLayout;

  @NonNull
  public final MediaThumbnailView imageThumbnail;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputLayout nationalityInputLayout;

  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LoaderView vLoader;

  private FragmentAddVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addImage, @NonNull TextView addImageText,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull ScrollView formContainer, @NonNull TextInputLayout idInputLayout,
      @NonNull ConstraintLayout idPhotoLayout, @NonNull MediaThumbnailView imageThumbnail,
      @NonNull TextInputLayout lastNameInputLayout,
      @NonNull TextInputLayout nationalityInputLayout, @NonNull RayToolbarBinding toolbar,
      @NonNull TextView tvMessage, @NonNull LoaderView vLoader) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addImageText = addImageText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInputLayout = firstNameInputLayout;
    this.formContainer = formContainer;
    this.idInputLayout = idInputLayout;
    this.idPhotoLayout = idPhotoLayout;
    this.imageThumbnail = imageThumbnail;
    this.lastNameInputLayout = lastNameInputLayout;
    this.nationalityInputLayout = nationalityInputLayout;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVisitorBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, which is what the error message reports after a
    // break.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the exception.
    missingId: {
      id = R.id.add_image;
      // Field names are the layout IDs in camel case, so the ID add_image fills addImage and
      // id_photo_layout fills idPhotoLayout.
      AppCompatImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_image_text;
      TextView addImageText = ViewBindings.findChildViewById(rootView, id);
      if (addImageText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ScrollView formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.idInputLayout;
      TextInputLayout idInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (idInputLayout == null) {
        break missingId;
      }

      id = R.id.id_photo_layout;
      ConstraintLayout idPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoLayout == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      MediaThumbnailView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.nationalityInputLayout;
      TextInputLayout nationalityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalityInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The plain toolbar view found above is passed to RayToolbarBinding.bind, which builds the
      // nested binding from it.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vLoader;
      LoaderView vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all the children have already been found.
      return new FragmentAddVisitorBinding((ConstraintLayout) rootView, addImage, addImageText,
          emailInputLayout, firstNameInputLayout, formContainer, idInputLayout, idPhotoLayout,
          imageThumbnail, lastNameInputLayout, nationalityInputLayout, binding_toolbar, tvMessage,
          vLoader);
    }
    // For example, if tvMessage is absent, id still equals R.id.tvMessage, and getResourceName
    // turns it into a readable name of the form package:id/tvMessage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fragment_profile_edit_view in one object with typed references to its
 * FrameLayout root and ten required children. The children are a container, an image with a
 * floating add button, five TextInputLayout fields, a DynamicFieldLayout and a loader. The inflate
 * overloads inflate the layout and pass the root to bind, which resolves each child by id and
 * throws if one is missing. The private constructor sets every reference once, and each is final.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldLayout;

/**
 * View binding for fragment_profile_edit_view.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class FragmentProfileEditViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomImageView profileImage;

  @NonNull
  public final FloatingActionButton fabAddImage;

  /**
   * fname, lname, email, phone and about are Material wrappers around edit fields; the typed text
   * is reached through each one's getEditText().
   */
  @NonNull
  public final TextInputLayout fname;

  @NonNull
  public final TextInputLayout lname;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputLayout about;

  @NonNull
  public final DynamicFieldLayout dynamicFieldLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * verified that no argument is null.
   */
  private FragmentProfileEditViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull CustomImageView profileImage, @NonNull FloatingActionButton fabAddImage, @NonNull TextInputLayout fname, @NonNull TextInputLayout lname, @NonNull TextInputLayout email, @NonNull TextInputLayout phone, @NonNull TextInputLayout about, @NonNull DynamicFieldLayout dynamicFieldLayout, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.container = container;
    this.profileImage = profileImage;
    this.fabAddImage = fabAddImage;
    this.fname = fname;
    this.lname = lname;
    this.email = email;
    this.phone = phone;
    this.about = about;
    this.dynamicFieldLayout = dynamicFieldLayout;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params. addView below attaches the root when requested,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // Lookups run in this order: container, image, add button, the five text fields, dynamic
      // fields, loader. The first missing view in that order is the one reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CustomImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.fab_add_image;
      FloatingActionButton fabAddImage = ViewBindings.findChildViewById(rootView, id);
      if (fabAddImage == null) {
        break missingId;
      }

      id = R.id.fname;
      TextInputLayout fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.lname;
      TextInputLayout lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.about;
      TextInputLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.dynamic_field_layout;
      DynamicFieldLayout dynamicFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFieldLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProfileEditViewBinding((FrameLayout) rootView, container, profileImage, fabAddImage, fname, lname, email, phone, about, dynamicFieldLayout, loader);
    }
    // getResourceName gives a name of the form package:id/entry, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with phone and loader both missing, the message ends in id/phone, because phone is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the upload documents layout to typed fields. inflate builds the tree from
 * R.layout.fragment_upload_documents, and bind looks up five child views by id, stopping at the
 * first absent one and throwing with its resource name. The toolbar is held directly as a
 * RayToolbar view, with no nested binding. Instances come only from bind, through the private
 * constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentUploadDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout documentsContainer;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final View separator;

  /**
   * Held as the RayToolbar view itself, so its methods are called on it directly.
   */
  @NonNull
  public final RayToolbar toolbar;

  private FragmentUploadDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView content, @NonNull LinearLayout documentsContainer,
      @NonNull LoaderView loader, @NonNull View separator, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.documentsContainer = documentsContainer;
    this.loader = loader;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failing lookup survives the break.
    int id;
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.documentsContainer;
      LinearLayout documentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentsContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view with this id is not a RayToolbar, the assignment fails with ClassCastException
      // instead of yielding null.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must also be a ConstraintLayout for
      // the cast to hold.
      return new FragmentUploadDocumentsBinding((ConstraintLayout) rootView, content,
          documentsContainer, loader, separator, toolbar);
    }
    // For example, if loader is missing, id still equals R.id.loader and the message names that
    // resource; separator and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

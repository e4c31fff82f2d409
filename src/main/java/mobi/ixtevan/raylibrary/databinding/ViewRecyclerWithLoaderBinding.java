/*
 * Gives typed access to the view_recycler_with_loader layout: a FrameLayout root containing a
 * RecyclerView, a LoaderView, and an error container with an image and text. Both inflate
 * overloads build the tree and pass it to bind. bind resolves the five children in declaration
 * order and constructs the binding only when all of them exist.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;

/**
 * View binding for layout view_recycler_with_loader: the root and every child view with an id.
 */
public final class ViewRecyclerWithLoaderBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewRecyclerWithLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorContainer,
      @NonNull ImageView errorImage,
      @NonNull TextView errorText,
      @NonNull LoaderView loader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerWithLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot create layout params for the root, so its layout
    // attributes from XML are dropped and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerWithLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView below does the attaching, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_recycler_with_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerWithLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorContainer;
      // errorContainer is found like any other child, and errorImage and errorText are searched
      // from the root, not from inside errorContainer.
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, matching the @NonNull fields.
      return new ViewRecyclerWithLoaderBinding((FrameLayout) rootView, errorContainer, errorImage, errorText, loader, recyclerView);
    }
    // Converts the last assigned id to its name for the message; for example, a missing loader
    // yields one ending id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

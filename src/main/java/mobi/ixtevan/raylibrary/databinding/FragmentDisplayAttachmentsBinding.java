/*
 * Binds the attachments fragment layout. inflate loads the layout and passes its root to bind.
 * bind finds each required child by ID and builds a holder of the layout root, an AttachmentsView,
 * a ScrollView, a LoaderView and a separator. If bind cannot find a child, it throws instead of
 * returning a partly filled binding.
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
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;

public final class FragmentDisplayAttachmentsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed ConstraintLayout because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentsView attachmentsView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final View separator;

  private FragmentDisplayAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentsView attachmentsView, @NonNull ScrollView content,
      @NonNull LoaderView loader, @NonNull View separator) {
    this.rootView = rootView;
    this.attachmentsView = attachmentsView;
    this.content = content;
    this.loader = loader;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root itself and
    // not the parent; passing parent still lets the inflater build layout params from it. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_display_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayAttachmentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID being looked up, so a break leaves the first missing one in it. For
    // example, with attachmentsView found but content absent, id is R.id.content, the message
    // names content, and loader and separator are never searched.
    missingId: {
      id = R.id.attachmentsView;
      AttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentDisplayAttachmentsBinding((ConstraintLayout) rootView, attachmentsView,
          content, loader, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

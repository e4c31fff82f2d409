/*
 * Gives typed access to the views of the item_corporate_tags layout: a RelativeLayout root
 * containing an inner RelativeLayout, a tag text view and an info view. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then delegate to bind. bind checks the
 * three children in order and returns a binding only when all exist. Otherwise it throws with the
 * first missing id's resource name.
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
import mobi.ixtevan.rayui.FFTextView;

public final class ItemCorporateTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutTags;

  @NonNull
  public final FFTextView textViewTag;

  @NonNull
  public final View viewLayoutInfo;

  private ItemCorporateTagsBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RelativeLayout relativeLayoutTags,
                                   @NonNull FFTextView textViewTag, @NonNull View viewLayoutInfo) {
    this.rootView = rootView;
    this.relativeLayoutTags = relativeLayoutTags;
    this.textViewTag = textViewTag;
    this.viewLayoutInfo = viewLayoutInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured at bind time.
    return rootView;
  }

  @NonNull
  public static ItemCorporateTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateTagsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment, if requested, is a separate addView. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_corporate_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateTagsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path, with id naming the
    // view that was not found.
    missingId:
    {
      id = R.id.relativeLayout_tags;
      RelativeLayout relativeLayoutTags = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTags == null) {
        break missingId;
      }

      id = R.id.textView_tag;
      FFTextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      id = R.id.view_layout_info;
      View viewLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutInfo == null) {
        break missingId;
      }

      // The cast to RelativeLayout must match the layout's root element, or a ClassCastException
      // is thrown here.
      return new ItemCorporateTagsBinding((RelativeLayout) rootView, relativeLayoutTags, textViewTag,
          viewLayoutInfo);
    }
    // Builds the message from the resource name of the id that failed, so the first absent view is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

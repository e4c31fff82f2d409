/*
 * Binds the HTML text fragment layout. inflate loads it unattached and passes the root to bind,
 * which resolves a TextView, a separator and an included toolbar. The toolbar's view is wrapped in
 * its own RayToolbarBinding. A missing child stops the lookup and raises an exception that names
 * that child's ID.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class FragmentDisplayHtmlTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View separator;

  /**
   * Holds the nested binding of the included toolbar layout, not the toolbar view; that view is
   * available through the nested binding's getRoot.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private FragmentDisplayHtmlTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull View separator, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayHtmlTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayHtmlTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_display_html_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayHtmlTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and handed to RayToolbarBinding.bind, so the field
      // exposes that nested binding rather than the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      return new FragmentDisplayHtmlTextBinding((ConstraintLayout) rootView, content, separator,
          binding_toolbar);
    }
    // This line is reached only through a break, so id is the first of content, separator and
    // toolbar that was absent; getResourceName turns it into a readable package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

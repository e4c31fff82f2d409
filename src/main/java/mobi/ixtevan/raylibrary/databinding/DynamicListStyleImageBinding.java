/*
 * Holds typed references to the title text and grid RecyclerView of the dynamic_list_style_image
 * layout so callers need no id lookups of their own. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind finds each required child before building the holder. The root
 * LinearLayout is stored twice, as the private rootView returned by getRoot and as the public
 * mainLayout, so both refer to one object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#dynamic_list_style_image}.
 */
public final class DynamicListStyleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerGridLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked that every child exists
   * before calling it.
   */
  private DynamicListStyleImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerGridLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerGridLayout = recyclerGridLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicListStyleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicListStyleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only supplies
    // layout params, and attaching is done by the next step; with attachToParent true the parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dynamic_list_style_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicListStyleImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found; if
    // recycler_grid_layout is present but title_text is not, the message names title_text.
    missingId: {
      id = R.id.recycler_grid_layout;
      RecyclerView recyclerGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGridLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same root fills both the rootView and mainLayout slots, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DynamicListStyleImageBinding((LinearLayout) rootView, (LinearLayout) rootView, recyclerGridLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

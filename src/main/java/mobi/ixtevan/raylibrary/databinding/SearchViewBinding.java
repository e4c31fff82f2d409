/*
 * Binds a search bar layout with a ConstraintLayout root: back and close icons, a plain View
 * marker, a filter FrameLayout and the EditText. inflate passes the tree to bind, which looks up
 * the five children in a fixed order. bind stops at the first one absent and throws with its
 * resource name, so only a complete set produces a binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for {@link mobi.ixtevan.raylibrary.R.layout#search_view}.
 */
@SuppressWarnings("all")
public final class SearchViewBinding implements ViewBinding {
  
  /**
   * The fields are unannotated, but bind never constructs the holder with any of them null.
   */
  public final ImageView backIcon;
  /**
   * Typed as a plain View, so any widget carrying the blue_dot id satisfies the lookup.
   */
  public final View blueDot;
  public final ImageView closeIcon;
  public final FrameLayout filterContainer;
  public final EditText searchEditText;
  private final ConstraintLayout rootView;
  
  private SearchViewBinding(ConstraintLayout rootView, ImageView backIcon, View blueDot, ImageView closeIcon, FrameLayout filterContainer, EditText searchEditText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.blueDot = blueDot;
    this.closeIcon = closeIcon;
    this.filterContainer = filterContainer;
    this.searchEditText = searchEditText;
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  public static SearchViewBinding inflate(LayoutInflater inflater) {
    // Standalone inflate: no parent, not attached.
    return inflate(inflater, null, false);
  }
  
  public static SearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is handled below by hand; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static SearchViewBinding bind(View rootView) {
    int id;
    // Lookup order is back_icon, blue_dot, close_icon, filter_container, search_edit_text. E.g.
    // with filter_container missing, the first three succeed and the error names filter_container,
    // never search_edit_text even if it is also absent.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.blue_dot;
      View blueDot = ViewBindings.findChildViewById(rootView, id);
      if (blueDot == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.filter_container;
      FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new SearchViewBinding((ConstraintLayout) rootView, backIcon, blueDot, closeIcon, filterContainer, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


/*
 * Gives typed access to the no-data text, subcategories recycler and toolbar of
 * fragment_forms_subcategories. inflate produces the view tree and passes it to bind. bind looks
 * the three children up in order and throws on the first absent one. The ConstraintLayout root is
 * returned by getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for layout fragment_forms_subcategories: the root and every child view with an id.
 */
public final class FragmentFormsSubcategoriesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView subcategoriesRecycler;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentFormsSubcategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataText, @NonNull RecyclerView subcategoriesRecycler,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.noDataText = noDataText;
    this.subcategoriesRecycler = subcategoriesRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent only supplies LayoutParams, and the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.fragment_forms_subcategories, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormsSubcategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order no_data_text, subcategories_recycler, toolbar. id is assigned before
    // each lookup, so after a break it names the first view not found.
    missingId: {
      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.subcategories_recycler;
      RecyclerView subcategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subcategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new FragmentFormsSubcategoriesBinding((ConstraintLayout) rootView, noDataText,
          subcategoriesRecycler, toolbar);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_search_filter layout, rooted at a ConstraintLayout, to a holder with four
 * child views: an apply button, a filters container, a separator and a toolbar. Both inflate
 * overloads inflate the layout and then call bind. bind resolves the children by id in order and
 * either returns a complete holder or throws, naming the first id that is missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilters;

  @NonNull
  public final LinearLayout filtersContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyFilters, @NonNull LinearLayout filtersContainer,
      @NonNull View separator, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.filtersContainer = filtersContainer;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so bind always receives the inflated layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. For example, if only separator is absent,
    // the exception names R.id.separator after btnApplyFilters and filtersContainer were already
    // found.
    missingId: {
      id = R.id.btnApplyFilters;
      Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.filtersContainer;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any widget class with this id satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is checked only after all four children are
      // found.
      return new FragmentSearchFilterBinding((ConstraintLayout) rootView, btnApplyFilters,
          filtersContainer, separator, toolbar);
    }
    // Reached only through a break; it turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

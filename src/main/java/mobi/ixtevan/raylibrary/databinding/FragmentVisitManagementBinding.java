/*
 * Binds the visit management layout. inflate builds R.layout.fragment_visit_management, and bind
 * looks up the add button, the recycler view and the toolbar, wrapping the toolbar's subtree in a
 * nested RayToolbarBinding. A missing id stops the lookups and raises a NullPointerException
 * naming it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;

public final class FragmentVisitManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddVisit;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  /**
   * Nested binding for the toolbar; its child views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private FragmentVisitManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddVisit, @NonNull RecyclerWithLoaderView recycler,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fabAddVisit = fabAddVisit;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_visit_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitManagementBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failed id is still available after a break.
    int id;
    missingId: {
      id = R.id.fabAddVisit;
      FloatingActionButton fabAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisit == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, since it is only passed on to RayToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so this path never hands null to
      // RayToolbarBinding.bind.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      return new FragmentVisitManagementBinding((ConstraintLayout) rootView, fabAddVisit, recycler,
          binding_toolbar);
    }
    // For example, with recycler missing, id equals R.id.recycler when the break happens, and the
    // toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_visit_request_companies layout, which holds a toolbar, a
 * RecyclerView and a text view under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind finds the three children by id and either returns a binding holding them plus the
 * root, or throws naming the first one that is absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityVisitRequestCompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView noResultsFound;

  @NonNull
  public final RecyclerView recyclerViewVisitCompany;

  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityVisitRequestCompaniesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView noResultsFound, @NonNull RecyclerView recyclerViewVisitCompany,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.noResultsFound = noResultsFound;
    this.recyclerViewVisitCompany = recyclerViewVisitCompany;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRequestCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRequestCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The add happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visit_request_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitRequestCompaniesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in the order no_results_found, recycler_view_visit_company, toolbar. If the list
    // and the toolbar were both absent, the message would name recycler_view_visit_company,
    // because the search stops there.
    missingId: {
      id = R.id.no_results_found;
      FFTextView noResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFound == null) {
        break missingId;
      }

      id = R.id.recycler_view_visit_company;
      RecyclerView recyclerViewVisitCompany = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVisitCompany == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar subtree in its own binding, which is what the toolbar field stores
      // instead of the raw view.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // The root cast comes only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new ActivityVisitRequestCompaniesBinding((ConstraintLayout) rootView, noResultsFound,
          recyclerViewVisitCompany, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the companies bottom sheet layout through view binding,
 * without data binding expressions. inflate builds the view tree and then bind looks up each
 * required child by id. If any child is absent, bind fails at once with the resource name of the
 * missing id. The root ConstraintLayout is exposed both through getRoot and as modalBottomSheet.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetCompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseCompanyText;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout modalBottomSheet;

  @NonNull
  public final RecyclerView sheetCompaniesRecycler;

  private BottomSheetCompaniesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseCompanyText, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull ProgressBar loadingProgress, @NonNull ConstraintLayout modalBottomSheet,
      @NonNull RecyclerView sheetCompaniesRecycler) {
    this.rootView = rootView;
    this.chooseCompanyText = chooseCompanyText;
    this.dragHandle = dragHandle;
    this.loadingProgress = loadingProgress;
    this.modalBottomSheet = modalBottomSheet;
    this.sheetCompaniesRecycler = sheetCompaniesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated sheet rather than the parent,
    // and the view is attached by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCompaniesBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the error after the block can name the view that
    // was not found.
    int id;
    // Each break skips the return and falls through to the error, so the constructor is reached
    // only when every lookup succeeds.
    missingId: {
      id = R.id.choose_company_text;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      TextView chooseCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (chooseCompanyText == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is the sheet itself, so no lookup is needed; a root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout modalBottomSheet = (ConstraintLayout) rootView;

      id = R.id.sheet_companies_recycler;
      RecyclerView sheetCompaniesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sheetCompaniesRecycler == null) {
        break missingId;
      }

      return new BottomSheetCompaniesBinding((ConstraintLayout) rootView, chooseCompanyText,
          dragHandle, loadingProgress, modalBottomSheet, sheetCompaniesRecycler);
    }
    // getResourceName turns the int id into its full resource name, so a missing recycler produces
    // a message ending in id/sheet_companies_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_my_sub_resource, whose root is a CoordinatorLayout, to fields for toolbar, the
 * fragmentView container, bottomPanel and bottomSheetSpotsHeader. Both inflate paths build the
 * tree without attaching it, attach it by hand when asked, and pass it to bind. bind looks up each
 * of the four children by id and builds the holder only when all of them are found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_my_sub_resource.
 */
public final class FragmentMySubResourceBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout fragmentView;

  @NonNull
  public final android.widget.LinearLayout bottomPanel;

  @NonNull
  public final android.widget.LinearLayout bottomSheetSpotsHeader;

  /**
   * The constructor is private, so instances come only from bind, and every field is non-null
   * because bind checked it first.
   */
  private FragmentMySubResourceBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar, @NonNull android.widget.FrameLayout fragmentView, @NonNull android.widget.LinearLayout bottomPanel, @NonNull android.widget.LinearLayout bottomSheetSpotsHeader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentView = fragmentView;
    this.bottomPanel = bottomPanel;
    this.bottomSheetSpotsHeader = bottomSheetSpotsHeader;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params. The addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_sub_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubResourceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order toolbar, fragment_view, bottom_panel,
    // bottom_sheet_spots_header, and the first absent view ends the block with id naming it. For
    // example, a layout missing only bottom_panel reports bottom_panel, and the header is never
    // searched.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_view;
      android.widget.FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      android.widget.LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_spots_header;
      android.widget.LinearLayout bottomSheetSpotsHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSpotsHeader == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentMySubResourceBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, toolbar, fragmentView, bottomPanel, bottomSheetSpotsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a notification actions sheet made of a drag handle, a loading progress bar and a recycler
 * under a ConstraintLayout root. Control goes from inflate to bind to the private constructor.
 * bind checks the three children in a fixed order and stops at the first absent one, naming its
 * id. The fields are final and set once, so a binding matches one inflated view tree and must be
 * rebuilt if that tree is inflated again.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetNotificationActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * A second name for the root returned by getRoot, not a child view.
   */
  @NonNull
  public final ConstraintLayout modalBottomSheet;

  @NonNull
  public final RecyclerView notificationActionsRecycler;

  private BottomSheetNotificationActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull ProgressBar loadingProgress,
      @NonNull ConstraintLayout modalBottomSheet,
      @NonNull RecyclerView notificationActionsRecycler) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.loadingProgress = loadingProgress;
    this.modalBottomSheet = modalBottomSheet;
    this.notificationActionsRecycler = notificationActionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads the layout resource on each call, so each inflate yields a fresh view tree and a fresh
    // binding.
    View root = inflater.inflate(R.layout.bottom_sheet_notification_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationActionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // Example: if loading_progress is absent, id holds its value when the break fires, so the
    // exception names loading_progress and notification_actions_recycler is never searched.
    missingId: {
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

      // Taken from the root with no lookup, so it cannot reach the missing-id path; a root of
      // another type fails here with ClassCastException.
      ConstraintLayout modalBottomSheet = (ConstraintLayout) rootView;

      id = R.id.notification_actions_recycler;
      RecyclerView notificationActionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionsRecycler == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already cast for
      // modalBottomSheet.
      return new BottomSheetNotificationActionsBinding((ConstraintLayout) rootView, dragHandle,
          loadingProgress, modalBottomSheet, notificationActionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

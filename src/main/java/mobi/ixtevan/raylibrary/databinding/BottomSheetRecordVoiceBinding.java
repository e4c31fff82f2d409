/*
 * Binds the bottom_sheet_record_voice layout. It exposes an ImageView, two TextViews and a plain
 * View under a LinearLayout root. The inflate overloads create the view tree and end in bind,
 * which resolves each id in a fixed order and builds the binding only when all four are present.
 * recordingDot is typed as View, so callers get only View methods on it without a cast.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout bottom_sheet_record_voice: the root and every child view with an id.
 */
public final class BottomSheetRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView recordedTime;

  /**
   * Declared as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View recordingDot;

  @NonNull
  public final TextView recordingTitle;

  private BottomSheetRecordVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recordIcon,
      @NonNull TextView recordedTime,
      @NonNull View recordingDot,
      @NonNull TextView recordingTitle) {
    this.rootView = rootView;
    this.recordIcon = recordIcon;
    this.recordedTime = recordedTime;
    this.recordingDot = recordingDot;
    this.recordingTitle = recordingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. The root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecordVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids are camel-case names in the layout, unlike the underscore ids of the other
      // sheets. Each assignment runs before its lookup so the failing id survives a break.
      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recordedTime;
      TextView recordedTime = ViewBindings.findChildViewById(rootView, id);
      if (recordedTime == null) {
        break missingId;
      }

      id = R.id.recordingDot;
      View recordingDot = ViewBindings.findChildViewById(rootView, id);
      if (recordingDot == null) {
        break missingId;
      }

      id = R.id.recordingTitle;
      TextView recordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new BottomSheetRecordVoiceBinding((LinearLayout) rootView, recordIcon, recordedTime, recordingDot, recordingTitle);
    }
    // Builds the exception message from the resource name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_recorded_audio layout, a LinearLayout root holding playback controls: delete and
 * main action icons, duration text, a progress bar and a seek bar. inflate builds the tree and
 * delegates to bind. bind treats the root itself as the container and checks each remaining child
 * in turn; the first one missing ends binding with an exception naming it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout view_recorded_audio: the root and every child view with an id.
 */
public final class ViewRecordedAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView mainActionIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbar;

  private ViewRecordedAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ImageView deleteIcon,
      @NonNull TextView duration,
      @NonNull ImageView mainActionIcon,
      @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.container = container;
    this.deleteIcon = deleteIcon;
    this.duration = duration;
    this.mainActionIcon = mainActionIcon;
    this.progressBar = progressBar;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recorded_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordedAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is taken as the root rather than looked up, since findChildViewById searches
      // only the root's descendants; a root that is not a LinearLayout throws ClassCastException
      // here, before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      // From here on, id tracks the current lookup; if no break occurs, it is never read.
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.mainActionIcon;
      ImageView mainActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainActionIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new ViewRecordedAudioBinding((LinearLayout) rootView, container, deleteIcon, duration, mainActionIcon, progressBar, seekbar);
    }
    // Example: a layout lacking the seek bar passes the first four checks and breaks with id set
    // to R.id.seekbar, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

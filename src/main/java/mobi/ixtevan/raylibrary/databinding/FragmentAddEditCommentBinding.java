/*
 * Binds fragment_add_edit_comment, a ConstraintLayout screen with a toolbar, a comment edit text,
 * an audio record control, a recorded audio view, a content Group and a loader. inflate produces
 * the tree and passes the root to bind, which finds six required views in order and builds a final
 * holder. getRoot returns the ConstraintLayout for attaching.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.postaction.PostActionView;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_add_edit_comment.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class FragmentAddEditCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final PostActionView recordAudio;

  @NonNull
  public final RecordedAudioView recordedAudioView;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references, so
   * hiding it hides those views as a set without adding a container.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ProgressBar loader;

  /**
   * Only bind calls this, in the same order as the fields, once all six views are found.
   */
  private FragmentAddEditCommentBinding(@NonNull ConstraintLayout rootView, @NonNull RayToolbar toolbar, @NonNull EditText commentEditText, @NonNull PostActionView recordAudio, @NonNull RecordedAudioView recordedAudioView, @NonNull Group contentGroup, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.commentEditText = commentEditText;
    this.recordAudio = recordAudio;
    this.recordedAudioView = recordedAudioView;
    this.contentGroup = contentGroup;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating; with attachToParent true it must be
    // non-null, since addView is called on it afterwards.
    View root = inflater.inflate(R.layout.fragment_add_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditCommentBinding bind(@NonNull View rootView) {
    int id;
    // Order of the checks decides which id is reported: the toolbar is tried first and the loader
    // last.
    missingId: {
      id = R.id.toolbar;
      // RayToolbar is this library's own class; the generic result is cast to it, so a view of
      // another class with this id throws ClassCastException.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.record_audio;
      PostActionView recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.recorded_audio_view;
      RecordedAudioView recordedAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioView == null) {
        break missingId;
      }

      id = R.id.content_group;
      // The Group has an id in the view tree like any other view, so the same lookup finds it; a
      // layout without it fails here.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a ConstraintLayout.
      return new FragmentAddEditCommentBinding((ConstraintLayout) rootView, toolbar, commentEditText, recordAudio, recordedAudioView, contentGroup, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a discussion-composing screen typed access to ten views of fragment_add_discussion:
 * containers, a progress bar, user and topic labels, a custom image, two edit texts, a post action
 * view and a recorded audio view. inflate creates the view tree and bind walks the ten ids in a
 * fixed order before building the holder. The root must be a ConstraintLayout, which getRoot
 * returns for attaching to the screen. All fields are final and fixed once bind succeeds.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.postaction.PostActionView;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView;

/**
 * View binding for fragment_add_discussion.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class FragmentAddDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout selectedTopicContainer;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final EditText discussionTitle;

  @NonNull
  public final EditText discussionBody;

  @NonNull
  public final PostActionView recordAudio;

  @NonNull
  public final RecordedAudioView recordedAudioView;

  /**
   * Private, so the argument order here must match the single call in bind; both list the views in
   * the same order as the field declarations.
   */
  private FragmentAddDiscussionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentContainer, @NonNull ProgressBar loader, @NonNull TextView userName, @NonNull LinearLayout selectedTopicContainer, @NonNull CustomImageView icon, @NonNull TextView topicTitle, @NonNull EditText discussionTitle, @NonNull EditText discussionBody, @NonNull PostActionView recordAudio, @NonNull RecordedAudioView recordedAudioView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.loader = loader;
    this.userName = userName;
    this.selectedTopicContainer = selectedTopicContainer;
    this.icon = icon;
    this.topicTitle = topicTitle;
    this.discussionTitle = discussionTitle;
    this.discussionBody = discussionBody;
    this.recordAudio = recordAudio;
    this.recordedAudioView = recordedAudioView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload attaches to nothing, so the root gets layout params only when something later
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params during inflation, and addView attaches
    // it afterwards; requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDiscussionBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order, each one after the last succeeds, so a failure stops the
    // search and later ids are never checked.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.selected_topic_container;
      LinearLayout selectedTopicContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedTopicContainer == null) {
        break missingId;
      }

      // CustomImageView is a custom class; the generic lookup casts to it, so a view with this id
      // of another class throws ClassCastException rather than the missing-view error.
      id = R.id.icon;
      CustomImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.discussion_title;
      // Both text fields are plain EditText; a subclass with the same id would also satisfy these
      // lookups.
      EditText discussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussionTitle == null) {
        break missingId;
      }

      id = R.id.discussion_body;
      EditText discussionBody = ViewBindings.findChildViewById(rootView, id);
      if (discussionBody == null) {
        break missingId;
      }

      id = R.id.record_audio;
      // PostActionView and RecordedAudioView are custom views too, so the same cast rule applies
      // to these two lookups.
      PostActionView recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.recorded_audio_view;
      RecordedAudioView recordedAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentAddDiscussionBinding((ConstraintLayout) rootView, contentContainer, loader, userName, selectedTopicContainer, icon, topicTitle, discussionTitle, discussionBody, recordAudio, recordedAudioView);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

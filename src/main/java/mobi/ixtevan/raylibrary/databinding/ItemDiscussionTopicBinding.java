/*
 * Holds typed references to the item_discussion_topic views: the ConstraintLayout root, a
 * CustomImageView with id icon and a TextView with id topic_title. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id in a fixed order and either returns a new
 * binding or throws.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for item_discussion_topic.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItemDiscussionTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final TextView topicTitle;

  private ItemDiscussionTopicBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView icon, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root, then adds
    // it to the parent separately. parent must be non-null when attachToParent is true, or the
    // addView call fails.
    View root = inflater.inflate(R.layout.item_discussion_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussionTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the shared error code with id still naming the view not found.
    // For example, if icon is found and topic_title is not, the message names topic_title.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemDiscussionTopicBinding((ConstraintLayout) rootView, icon, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

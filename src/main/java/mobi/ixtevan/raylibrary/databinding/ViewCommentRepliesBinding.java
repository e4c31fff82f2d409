/*
 * Binds an inflated view_comment_replies layout: a ConstraintLayout root holding a View, a
 * TextView and a ProgressBar, each exposed as a final field. Both inflate overloads route the
 * inflated root through bind. bind resolves colored_tag, replies_count and loader in that order
 * and throws, naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for view_comment_replies.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ViewCommentRepliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coloredTag;

  @NonNull
  public final TextView repliesCount;

  @NonNull
  public final ProgressBar loader;

  private ViewCommentRepliesBinding(@NonNull ConstraintLayout rootView, @NonNull View coloredTag, @NonNull TextView repliesCount, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.coloredTag = coloredTag;
    this.repliesCount = repliesCount;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself, while passing the parent still
    // gives the root layout params from it.
    View root = inflater.inflate(R.layout.view_comment_replies, parent, false);
    if (attachToParent) {
      // This call dereferences parent, so attachToParent true is only valid with a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentRepliesBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the shared error path while id still holds the id that was not
    // found. For example, a layout without loader gets past the first two lookups and reports
    // R.id.loader.
    missingId: {
      id = R.id.colored_tag;
      View coloredTag = ViewBindings.findChildViewById(rootView, id);
      if (coloredTag == null) {
        break missingId;
      }

      id = R.id.replies_count;
      TextView repliesCount = ViewBindings.findChildViewById(rootView, id);
      if (repliesCount == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewCommentRepliesBinding((ConstraintLayout) rootView, coloredTag, repliesCount, loader);
    }
    // The id is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated selected_chat_message_layout, whose ConstraintLayout root holds a LinearLayout
 * and two AppCompatImageViews, and exposes those children as final fields. Both inflate overloads
 * end in bind, and an already inflated root can also be passed to bind directly. bind looks each
 * child up by id in a fixed order and throws on the first one it cannot find, so a returned
 * binding always has every field set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for selected_chat_message_layout.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class SelectedChatMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imageViewSelectedMessageBack;

  @NonNull
  public final AppCompatImageView imageViewCopy;

  @NonNull
  public final AppCompatImageView imageViewDelete;

  private SelectedChatMessageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout imageViewSelectedMessageBack, @NonNull AppCompatImageView imageViewCopy, @NonNull AppCompatImageView imageViewDelete) {
    this.rootView = rootView;
    this.imageViewSelectedMessageBack = imageViewSelectedMessageBack;
    this.imageViewCopy = imageViewCopy;
    this.imageViewDelete = imageViewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedChatMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedChatMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the new root itself rather than the parent, which means
    // bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.selected_chat_message_layout, parent, false);
    if (attachToParent) {
      // Attaching with attachToParent true needs a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedChatMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight out of this block while id still holds the id being
    // searched for. For example, if imageView_copy is absent, id equals R.id.imageView_copy and
    // the imageView_delete lookup never runs.
    missingId: {
      id = R.id.imageView_selected_message_back;
      LinearLayout imageViewSelectedMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedMessageBack == null) {
        break missingId;
      }

      id = R.id.imageView_copy;
      AppCompatImageView imageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopy == null) {
        break missingId;
      }

      id = R.id.imageView_delete;
      AppCompatImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The cast expects the root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new SelectedChatMessageLayoutBinding((ConstraintLayout) rootView, imageViewSelectedMessageBack, imageViewCopy, imageViewDelete);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

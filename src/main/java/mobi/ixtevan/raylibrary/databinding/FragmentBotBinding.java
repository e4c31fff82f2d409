/*
 * Gives typed access to the bot fragment's views. The inflate overloads build
 * R.layout.fragment_bot and hand its root to bind, which resolves each required child by id and
 * wraps the included selected-message layout in its own binding. Only after that does bind
 * construct the holder. The root is a FrameLayout and is exposed twice, through getRoot and as
 * mainLayout. A missing child stops binding at the first absent id with a NullPointerException
 * that names it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.AnswersView;
import mobi.ixtevan.raylibrary.view.StarsView;

public final class FragmentBotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actions;

  @NonNull
  public final AnswersView answersView;

  @NonNull
  public final SelectedChatMessageLayoutBinding layoutSelectedMessageOptions;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ListView messageList;

  @NonNull
  public final StarsView starsView;

  @NonNull
  public final TextView vConnecting;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final ConstraintLayout vDetails;

  @NonNull
  public final View vFadeBackground;

  private FragmentBotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actions,
      @NonNull AnswersView answersView,
      @NonNull SelectedChatMessageLayoutBinding layoutSelectedMessageOptions,
      @NonNull FrameLayout mainLayout, @NonNull ListView messageList,
      @NonNull StarsView starsView, @NonNull TextView vConnecting,
      @NonNull FrameLayout vContainer, @NonNull ConstraintLayout vDetails,
      @NonNull View vFadeBackground) {
    this.rootView = rootView;
    this.actions = actions;
    this.answersView = answersView;
    this.layoutSelectedMessageOptions = layoutSelectedMessageOptions;
    this.mainLayout = mainLayout;
    this.messageList = messageList;
    this.starsView = starsView;
    this.vConnecting = vConnecting;
    this.vContainer = vContainer;
    this.vDetails = vDetails;
    this.vFadeBackground = vFadeBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: parent only supplies layout params for the root, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_bot, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the order below, so when two views are absent, the error names the earlier
    // one. For instance, if both answersView and starsView are missing, answersView is reported.
    missingId: {
      id = R.id.actions;
      FrameLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.answersView;
      AnswersView answersView = ViewBindings.findChildViewById(rootView, id);
      if (answersView == null) {
        break missingId;
      }

      id = R.id.layout_selected_message_options;
      View layoutSelectedMessageOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedMessageOptions == null) {
        break missingId;
      }
      // The included view is bound through SelectedChatMessageLayoutBinding, so its own children
      // are checked before any later view here.
      SelectedChatMessageLayoutBinding binding_layoutSelectedMessageOptions = SelectedChatMessageLayoutBinding.bind(layoutSelectedMessageOptions);

      // The main layout gets no lookup and no null check: the root itself fills this field, and id
      // is left untouched. A root that is not a FrameLayout fails here with ClassCastException
      // before the remaining lookups run.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.messageList;
      ListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.starsView;
      StarsView starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.vConnecting;
      TextView vConnecting = ViewBindings.findChildViewById(rootView, id);
      if (vConnecting == null) {
        break missingId;
      }

      id = R.id.vContainer;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.vDetails;
      ConstraintLayout vDetails = ViewBindings.findChildViewById(rootView, id);
      if (vDetails == null) {
        break missingId;
      }

      id = R.id.vFadeBackground;
      View vFadeBackground = ViewBindings.findChildViewById(rootView, id);
      if (vFadeBackground == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root argument and mainLayout
      // are the same FrameLayout.
      return new FragmentBotBinding((FrameLayout) rootView, actions, answersView,
          binding_layoutSelectedMessageOptions, mainLayout, messageList, starsView, vConnecting,
          vContainer, vDetails, vFadeBackground);
    }
    // Resolves the last id tried to its resource name for the message. That id is always one of
    // the looked-up children, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

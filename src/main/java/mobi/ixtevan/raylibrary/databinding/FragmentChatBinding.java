/*
 * Holds typed references to the chat fragment's views after checking that they exist. The inflate
 * overloads inflate R.layout.fragment_chat and pass the root to bind. bind looks up each child by
 * id and wraps the included selected-message options layout in its own binding. It throws a
 * NullPointerException naming the first id it cannot find. The root ConstraintLayout is stored
 * both as rootView and as the public parent field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectedChatMessageLayoutBinding layoutSelectedMessageOptions;

  @NonNull
  public final ListView messageList;

  /**
   * Same object as the root: bind casts the root view rather than searching its children.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView textViewNotAMember;

  @NonNull
  public final TextView vConnecting;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectedChatMessageLayoutBinding layoutSelectedMessageOptions,
      @NonNull ListView messageList, @NonNull ConstraintLayout parent, @NonNull View separator,
      @NonNull FFTextView textViewNotAMember, @NonNull TextView vConnecting) {
    this.rootView = rootView;
    this.layoutSelectedMessageOptions = layoutSelectedMessageOptions;
    this.messageList = messageList;
    this.parent = parent;
    this.separator = separator;
    this.textViewNotAMember = textViewNotAMember;
    this.vConnecting = vConnecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A null parent combined with attachToParent true fails at this addView call, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The search order is the include first, then messageList, separator, textView_not_a_member
    // and vConnecting; the first null ends the search and decides the message.
    missingId: {
      id = R.id.layout_selected_message_options;
      View layoutSelectedMessageOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedMessageOptions == null) {
        break missingId;
      }
      // Wrapping the include here means its own required children are checked before messageList
      // is looked up.
      SelectedChatMessageLayoutBinding binding_layoutSelectedMessageOptions = SelectedChatMessageLayoutBinding.bind(layoutSelectedMessageOptions);

      id = R.id.messageList;
      ListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for a root that is not a ConstraintLayout. That
      // happens before separator and the views after it are looked up, and id keeps the
      // messageList value.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_not_a_member;
      FFTextView textViewNotAMember = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotAMember == null) {
        break missingId;
      }

      id = R.id.vConnecting;
      TextView vConnecting = ViewBindings.findChildViewById(rootView, id);
      if (vConnecting == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView,
          binding_layoutSelectedMessageOptions, messageList, parent, separator, textViewNotAMember,
          vConnecting);
    }
    // Only ids assigned inside the block can reach this point, so the name always belongs to a
    // looked-up child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

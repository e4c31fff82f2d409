/*
 * Binds a dialog layout whose root is a LinearLayout holding a message TextView and a RadioGroup.
 * Callers either inflate the layout through inflate, which funnels into bind, or hand an already
 * inflated root straight to bind. bind looks up both children and builds the holder only when both
 * exist.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class LayoutRadioWithMessageCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final RadioGroup radioGroup;

  private LayoutRadioWithMessageCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessageText, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.dialogMessageText = dialogMessageText;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioWithMessageCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioWithMessageCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; a given parent still supplies
    // layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_radio_with_message_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioWithMessageCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the exception names the first child not
    // found; e.g. with the message text present and the radio group absent, it reports
    // radio_group.
    missingId: {
      id = R.id.dialog_message_text;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRadioWithMessageCustomDialogBinding((LinearLayout) rootView,
          dialogMessageText, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

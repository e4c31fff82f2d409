/*
 * Gives typed access to the activity_visitor_code layout, whose ConstraintLayout root is exposed
 * twice, as getRoot() and as mainLayout. inflate builds the tree and calls bind. bind finds five
 * children by id in a fixed order and takes mainLayout from the root itself. It then either
 * returns a filled binding or throws naming the first id it did not find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityVisitorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView btnShareCode;

  @NonNull
  public final ImageView imageViewEnterCode;

  @NonNull
  public final AppCompatImageView imageViewEx;

  /**
   * The same object as getRoot(): bind fills it with the root view, not with a child lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FFTextView textViewCode;

  @NonNull
  public final FFTextView textViewFirstText;

  private ActivityVisitorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView btnShareCode, @NonNull ImageView imageViewEnterCode,
      @NonNull AppCompatImageView imageViewEx, @NonNull ConstraintLayout mainLayout,
      @NonNull FFTextView textViewCode, @NonNull FFTextView textViewFirstText) {
    this.rootView = rootView;
    this.btnShareCode = btnShareCode;
    this.imageViewEnterCode = imageViewEnterCode;
    this.imageViewEx = imageViewEx;
    this.mainLayout = mainLayout;
    this.textViewCode = textViewCode;
    this.textViewFirstText = textViewFirstText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out with id still set to the missing id. For example, with
    // imageView_ex absent, the lookups after it never run and the message names imageView_ex.
    missingId: {
      id = R.id.btn_share_code;
      FFTextView btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.imageView_enter_code;
      ImageView imageViewEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnterCode == null) {
        break missingId;
      }

      id = R.id.imageView_ex;
      AppCompatImageView imageViewEx = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEx == null) {
        break missingId;
      }

      // There is no id lookup or null check here, because the root itself becomes mainLayout. id
      // still holds imageView_ex at this point, and a root that is not a ConstraintLayout fails at
      // this cast with ClassCastException rather than the missing-view message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textView_code;
      FFTextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textView_first_text;
      FFTextView textViewFirstText = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstText == null) {
        break missingId;
      }

      return new ActivityVisitorCodeBinding((ConstraintLayout) rootView, btnShareCode,
          imageViewEnterCode, imageViewEx, mainLayout, textViewCode, textViewFirstText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

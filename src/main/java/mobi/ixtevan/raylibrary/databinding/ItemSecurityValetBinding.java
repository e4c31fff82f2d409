/*
 * Binds a valet list row, exposing its primary and tonal action buttons plus the bullet, plate,
 * user name and view-image texts. Both inflate overloads end in bind, which looks the six ids up
 * in declaration order. It creates the binding only when each one is present, so callers can use
 * every field without a null check. getRoot returns the ConstraintLayout row.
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
import com.google.android.material.button.MaterialButton;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding of a vehicle row of the valet list: the visitor or plate, the image link and the status action.
 */
public final class ItemSecurityValetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final TextView bulletText;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final MaterialButton tonalActionBtn;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView viewImageText;

  /**
   * The constructor is private; callers get instances only through inflate or bind.
   */
  private ItemSecurityValetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionBtn, @NonNull TextView bulletText, @NonNull TextView plateText, @NonNull MaterialButton tonalActionBtn, @NonNull TextView userNameText, @NonNull TextView viewImageText) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bulletText = bulletText;
    this.plateText = plateText;
    this.tonalActionBtn = tonalActionBtn;
    this.userNameText = userNameText;
    this.viewImageText = viewImageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityValetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated row rather than the parent, so bind gets the view it
    // expects. The parent still lets the root's layout parameters be resolved.
    View root = inflater.inflate(R.layout.item_security_valet, parent, false);
    // With attachToParent true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityValetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break the message names the first missing view.
    // For example, a row without tonal_action_btn fails with that id even if user_name_text is
    // also absent.
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.bullet_text;
      TextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      id = R.id.plate_text;
      TextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.tonal_action_btn;
      MaterialButton tonalActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tonalActionBtn == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_image_text;
      TextView viewImageText = ViewBindings.findChildViewById(rootView, id);
      if (viewImageText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ItemSecurityValetBinding((ConstraintLayout) rootView, actionBtn, bulletText, plateText, tonalActionBtn, userNameText, viewImageText);
    }
    // getResourceName turns the id into package:id/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

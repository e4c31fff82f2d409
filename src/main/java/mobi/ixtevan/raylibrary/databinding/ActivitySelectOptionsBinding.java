/*
 * Binds the activity_select_options layout, whose views include an apply button, a ListView and a
 * RayToolbar. inflate builds the layout and calls bind, which resolves seven required children in
 * a fixed order. bind throws a NullPointerException naming the first missing id, so a returned
 * binding always has every field set. getRoot returns the RelativeLayout root.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivitySelectOptionsBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FFButton btnApply;

  @NonNull
  public final FFButton buttonX;

  @NonNull
  public final FFTextView labelTitleBig;

  @NonNull
  public final ListView listViewAmenities;

  /**
   * Kept as a plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView textViewLabel;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Private, so bind is the only path to an instance. Fields are assigned once and then fixed.
   */
  private ActivitySelectOptionsBinding(@NonNull RelativeLayout rootView, @NonNull FFButton btnApply,
      @NonNull FFButton buttonX, @NonNull FFTextView labelTitleBig,
      @NonNull ListView listViewAmenities, @NonNull View separator,
      @NonNull FFTextView textViewLabel, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.buttonX = buttonX;
    this.labelTitleBig = labelTitleBig;
    this.listViewAmenities = listViewAmenities;
    this.separator = separator;
    this.textViewLabel = textViewLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than the parent.
    // Attaching happens separately, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so the value left after a break identifies the failed
    // view. If btn_apply is present but button_x is missing, id is R.id.button_x when control
    // reaches the throw below. Only the first missing view is ever reported.
    missingId: {
      id = R.id.btn_apply;
      FFButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.button_x;
      FFButton buttonX = ViewBindings.findChildViewById(rootView, id);
      if (buttonX == null) {
        break missingId;
      }

      id = R.id.label_title_big;
      FFTextView labelTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleBig == null) {
        break missingId;
      }

      id = R.id.listView_amenities;
      ListView listViewAmenities = ViewBindings.findChildViewById(rootView, id);
      if (listViewAmenities == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_label;
      FFTextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new ActivitySelectOptionsBinding((RelativeLayout) rootView, btnApply, buttonX,
          labelTitleBig, listViewAmenities, separator, textViewLabel, toolbar);
    }
    // Converts the failing numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

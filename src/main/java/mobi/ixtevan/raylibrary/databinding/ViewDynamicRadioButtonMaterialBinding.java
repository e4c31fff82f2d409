/*
 * Binds an inflated view_dynamic_radio_button_material layout, a RelativeLayout root holding a
 * RecyclerView and an FFTextView. bind resolves recycler_view and then textView_title by id,
 * throwing on the first one missing. relativeLayoutRadioGroup is taken from the root itself rather
 * than looked up, so it is the same object getRoot returns. Both inflate overloads inflate the
 * layout and end in bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.rayui.FFTextView;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#view_dynamic_radio_button_material}.
 */
public final class ViewDynamicRadioButtonMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is the root RelativeLayout again. bind assigns it by casting rootView, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRadioGroup;

  @NonNull
  public final FFTextView textViewTitle;

  private ViewDynamicRadioButtonMaterialBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayoutRadioGroup, @NonNull FFTextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.relativeLayoutRadioGroup = relativeLayoutRadioGroup;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicRadioButtonMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicRadioButtonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new RelativeLayout root rather than the parent, while the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.view_dynamic_radio_button_material, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this addView call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicRadioButtonMaterialBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out with id set to it. If recycler_view is absent, the message
    // names it and no cast or title lookup happens.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after recycler_view has been found. A root of
      // another type therefore throws ClassCastException before textView_title is searched.
      RelativeLayout relativeLayoutRadioGroup_ = (RelativeLayout) rootView;

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView and relativeLayoutRadioGroup_ are the same object, cast twice, so both fields of
      // the binding point to the root.
      return new ViewDynamicRadioButtonMaterialBinding((RelativeLayout) rootView, recyclerView, relativeLayoutRadioGroup_, textViewTitle);
    }
    // The id is rendered as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a LinearLayout to a submit button, a scroll view, a nested
 * UpperTabBinding, a title input layout and its edit text, a toolbar, and the root itself under a
 * second field name. inflate and bind follow the same sequence as the settings binding. Lookups
 * run in order, and the first missing id ends bind with a NullPointerException naming it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

/**
 * A view binding for activity_submit_dynamic_layout.xml
 */
public final class ActivitySubmitDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton buttonSubmit;

  @NonNull
  public final ScrollView fieldScrollView;

  /**
   * Holds a nested binding rather than a view. The tab's own children are reached through its
   * fields, and its root view through its getRoot.
   */
  @NonNull
  public final UpperTabBinding layoutUpperTab;

  /**
   * This is the same object as rootView, so changes through this field and through getRoot affect
   * one view.
   */
  @NonNull
  public final LinearLayout relativeLayoutSubmitFormLayout;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final TextInputEditText titleTextview;

  @NonNull
  public final RayToolbar toolbar;

  private ActivitySubmitDynamicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton buttonSubmit, @NonNull ScrollView fieldScrollView,
      @NonNull UpperTabBinding layoutUpperTab,
      @NonNull LinearLayout relativeLayoutSubmitFormLayout,
      @NonNull TextInputLayout titleInputLayout, @NonNull TextInputEditText titleTextview,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.fieldScrollView = fieldScrollView;
    this.layoutUpperTab = layoutUpperTab;
    this.relativeLayoutSubmitFormLayout = relativeLayoutSubmitFormLayout;
    this.titleInputLayout = titleInputLayout;
    this.titleTextview = titleTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_submit_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitDynamicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_submit;
      FFButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.fieldScrollView;
      ScrollView fieldScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fieldScrollView == null) {
        break missingId;
      }

      id = R.id.layout_upper_tab;
      View layoutUpperTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpperTab == null) {
        break missingId;
      }
      // Binding the included tab at this point means any failure inside UpperTabBinding.bind comes
      // before the title and toolbar lookups.
      UpperTabBinding binding_layoutUpperTab = UpperTabBinding.bind(layoutUpperTab);

      // The root carries this id itself, and findChildViewById skips the root, so it is cast
      // directly. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout relativeLayoutSubmitFormLayout = (LinearLayout) rootView;

      id = R.id.title_input_layout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextInputEditText titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySubmitDynamicLayoutBinding((LinearLayout) rootView, buttonSubmit,
          fieldScrollView, binding_layoutUpperTab, relativeLayoutSubmitFormLayout, titleInputLayout,
          titleTextview, toolbar);
    }
    // id still holds the lookup that broke out of the block, and that id is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

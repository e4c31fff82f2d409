/*
 * Wraps the add-lease-member layout: inflate creates the view tree, and bind looks up each
 * required child by id and returns one object holding them all, with the root cast to
 * ConstraintLayout. The lookups run in a fixed order inside a labelled block. The first view not
 * found stops the search and raises a NullPointerException naming that view's resource id. Both
 * inflate overloads funnel into bind, so the check runs on every creation path.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentAddLeaseMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFButton btnAddMember;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final RadioButton radioOwnerMember;

  @NonNull
  public final RadioButton radioRegularMember;

  @NonNull
  public final LinearLayout regularContainer;

  @NonNull
  public final RadioGroup roleRadioGroup;

  /**
   * Declared as a plain View, so any view type under that id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private FragmentAddLeaseMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFButton btnAddMember, @NonNull ScrollView content,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull LoaderView loader,
      @NonNull LinearLayout ownerContainer, @NonNull RadioButton radioOwnerMember,
      @NonNull RadioButton radioRegularMember, @NonNull LinearLayout regularContainer,
      @NonNull RadioGroup roleRadioGroup, @NonNull View separator) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.content = content;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInputLayout = lastNameInputLayout;
    this.loader = loader;
    this.ownerContainer = ownerContainer;
    this.radioOwnerMember = radioOwnerMember;
    this.radioRegularMember = radioRegularMember;
    this.regularContainer = regularContainer;
    this.roleRadioGroup = roleRadioGroup;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLeaseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLeaseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attachment is always false here, so this
    // returns the layout's own root rather than the parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_add_lease_member, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLeaseMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing,
      // and btnAddMember is checked first.
      id = R.id.btnAddMember;
      FFButton btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.ownerContainer;
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.radioOwnerMember;
      RadioButton radioOwnerMember = ViewBindings.findChildViewById(rootView, id);
      if (radioOwnerMember == null) {
        break missingId;
      }

      id = R.id.radioRegularMember;
      RadioButton radioRegularMember = ViewBindings.findChildViewById(rootView, id);
      if (radioRegularMember == null) {
        break missingId;
      }

      id = R.id.regularContainer;
      LinearLayout regularContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularContainer == null) {
        break missingId;
      }

      id = R.id.roleRadioGroup;
      RadioGroup roleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (roleRadioGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentAddLeaseMemberBinding((ConstraintLayout) rootView, btnAddMember, content,
          emailInputLayout, firstNameInputLayout, lastNameInputLayout, loader, ownerContainer,
          radioOwnerMember, radioRegularMember, regularContainer, roleRadioGroup, separator);
    }
    // getResourceName gives the name in package:type/entry form, for example ending in
    // id/separator, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

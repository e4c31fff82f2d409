/*
 * Gives typed access to the fragment_sign_lease layout: a ConstraintLayout root with a terms check
 * box, a sign button, a scrolling content area, a full-name input, lease title and terms text, a
 * loader, a separator and a toolbar. Creation always ends in bind, which looks up each child by id
 * in order and throws on the first one that is missing. The toolbar is handled differently from
 * the other children. Its view is found by id and then bound through RayToolbarBinding.bind, so
 * the field holds a nested binding for that view rather than the view itself.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentSignLeaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acceptTermsCheckBox;

  @NonNull
  public final FFButton btnSign;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextInputLayout fullNameInputLayout;

  @NonNull
  public final TextView leaseTerms;

  @NonNull
  public final TextView leaseTitle;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final View separator;

  /**
   * A nested binding object rather than a view; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private FragmentSignLeaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acceptTermsCheckBox, @NonNull FFButton btnSign, @NonNull ScrollView content,
      @NonNull TextInputLayout fullNameInputLayout, @NonNull TextView leaseTerms,
      @NonNull TextView leaseTitle, @NonNull LoaderView loader, @NonNull View separator,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.acceptTermsCheckBox = acceptTermsCheckBox;
    this.btnSign = btnSign;
    this.content = content;
    this.fullNameInputLayout = fullNameInputLayout;
    this.leaseTerms = leaseTerms;
    this.leaseTitle = leaseTitle;
    this.loader = loader;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by addView below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_sign_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignLeaseBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed. For example, a layout without
    // fullNameInputLayout fails after acceptTermsCheckBox, btnSign and content were found, and the
    // message names fullNameInputLayout.
    missingId: {
      id = R.id.acceptTermsCheckBox;
      CheckBox acceptTermsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsCheckBox == null) {
        break missingId;
      }

      id = R.id.btnSign;
      FFButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fullNameInputLayout;
      TextInputLayout fullNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputLayout == null) {
        break missingId;
      }

      id = R.id.leaseTerms;
      TextView leaseTerms = ViewBindings.findChildViewById(rootView, id);
      if (leaseTerms == null) {
        break missingId;
      }

      id = R.id.leaseTitle;
      TextView leaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaseTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because only its presence is checked here; its inner views are
      // resolved next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar view into its own holder before the outer holder is built, so the
      // constructor receives the nested binding.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // The cast requires the bound root to be a ConstraintLayout.
      return new FragmentSignLeaseBinding((ConstraintLayout) rootView, acceptTermsCheckBox, btnSign,
          content, fullNameInputLayout, leaseTerms, leaseTitle, loader, separator, binding_toolbar);
    }
    // Reached only through a break; otherwise the return above exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

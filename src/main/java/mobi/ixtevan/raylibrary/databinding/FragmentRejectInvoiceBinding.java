/*
 * Binds the reject-invoice layout: a toolbar, a radio group with four reason buttons, and a text
 * field with its input layout for another reason. The static inflate methods build the tree and
 * hand it to bind. bind resolves every child by id in one fixed order and returns the holder only
 * when all eight are found. None of its parameters or fields carry nullness annotations, though
 * bind never produces a null field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Holds typed references to the children of fragment_reject_invoice. Any required view that is
 * absent makes bind throw rather than leave a field null.
 */
public final class FragmentRejectInvoiceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast there to LinearLayout; a root of any other type fails with a
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextInputEditText otherReasonEdittext;

  public final TextInputLayout otherReasonTextLayout;

  public final RadioButton reason1Radio;

  public final RadioButton reason2Radio;

  public final RadioButton reason3Radio;

  public final RadioButton reason4Radio;

  public final RadioGroup reasonsRadioGroup;

  public final RayToolbar toolbar;

  private FragmentRejectInvoiceBinding(LinearLayout rootView, TextInputEditText otherReasonEdittext,
      TextInputLayout otherReasonTextLayout, RadioButton reason1Radio, RadioButton reason2Radio,
      RadioButton reason3Radio, RadioButton reason4Radio, RadioGroup reasonsRadioGroup,
      RayToolbar toolbar) {
    this.rootView = rootView;
    this.otherReasonEdittext = otherReasonEdittext;
    this.otherReasonTextLayout = otherReasonTextLayout;
    this.reason1Radio = reason1Radio;
    this.reason2Radio = reason2Radio;
    this.reason3Radio = reason3Radio;
    this.reason4Radio = reason4Radio;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRejectInvoiceBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentRejectInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout's root, not the parent. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_reject_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in a fixed order; the first missing one is reported.
   */
  public static FragmentRejectInvoiceBinding bind(View rootView) {
    int id;
    // The order of lookups decides which id is reported. The edit text is checked before its
    // TextInputLayout, so if both are absent the message names other_reason_edittext.
    missingId: {
      id = R.id.other_reason_edittext;
      TextInputEditText otherReasonEdittext = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEdittext == null) {
        break missingId;
      }

      id = R.id.other_reason_text_layout;
      TextInputLayout otherReasonTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonTextLayout == null) {
        break missingId;
      }

      id = R.id.reason1_radio;
      RadioButton reason1Radio = ViewBindings.findChildViewById(rootView, id);
      if (reason1Radio == null) {
        break missingId;
      }

      id = R.id.reason2_radio;
      RadioButton reason2Radio = ViewBindings.findChildViewById(rootView, id);
      if (reason2Radio == null) {
        break missingId;
      }

      id = R.id.reason3_radio;
      RadioButton reason3Radio = ViewBindings.findChildViewById(rootView, id);
      if (reason3Radio == null) {
        break missingId;
      }

      id = R.id.reason4_radio;
      RadioButton reason4Radio = ViewBindings.findChildViewById(rootView, id);
      if (reason4Radio == null) {
        break missingId;
      }

      id = R.id.reasons_radio_group;
      RadioGroup reasonsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRadioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRejectInvoiceBinding((LinearLayout) rootView, otherReasonEdittext,
          otherReasonTextLayout, reason1Radio, reason2Radio, reason3Radio, reason4Radio,
          reasonsRadioGroup, toolbar);
    }
    // Only a break reaches here, and id still holds the failed lookup. getResourceName turns it
    // into a readable package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the donation form in the activity_donate layout: a payment button, a checkbox, two
 * FFEditText fields, an image, two radio buttons, a currency RecyclerView and a nested toolbar
 * binding. inflate builds the tree without attaching it, attaches it by hand if asked, and passes
 * the root to bind. bind resolves nine views in order and fails on the first absent one, naming
 * its ID. Views are shared by reference, so changes made through the fields show on screen.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public final class ActivityDonateBinding implements ViewBinding {
  /**
   * Same object bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFButton buttonContinueToPayment;

  @NonNull
  public final CheckBox checkBoxDonateAnonymously;

  @NonNull
  public final FFEditText editTextDonationAmount;

  @NonNull
  public final FFEditText editTextPatientName;

  @NonNull
  public final CustomImageView imageViewDonateImage;

  @NonNull
  public final RadioButton radioButtonMonthly;

  @NonNull
  public final RadioButton radioButtonOneTime;

  @NonNull
  public final RecyclerView recyclerViewCurrency;

  /**
   * Nested binding for the toolbar, which lets its inner views be reached without another lookup.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  /**
   * Only bind builds instances, and only once every view it needs has been found.
   */
  private ActivityDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFButton buttonContinueToPayment, @NonNull CheckBox checkBoxDonateAnonymously,
      @NonNull FFEditText editTextDonationAmount, @NonNull FFEditText editTextPatientName,
      @NonNull CustomImageView imageViewDonateImage, @NonNull RadioButton radioButtonMonthly,
      @NonNull RadioButton radioButtonOneTime, @NonNull RecyclerView recyclerViewCurrency,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonContinueToPayment = buttonContinueToPayment;
    this.checkBoxDonateAnonymously = checkBoxDonateAnonymously;
    this.editTextDonationAmount = editTextDonationAmount;
    this.editTextPatientName = editTextPatientName;
    this.imageViewDonateImage = imageViewDonateImage;
    this.radioButtonMonthly = radioButtonMonthly;
    this.radioButtonOneTime = radioButtonOneTime;
    this.recyclerViewCurrency = recyclerViewCurrency;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no layout params come from a container; suited to roots a caller places
   * itself.
   */
  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // then searches; attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order from button_continue_to_payment to toolbar, so when several views
   * are absent, only the first is reported.
   */
  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check exits the block with id left at that view's ID; if only radioButton_one_time
    // is absent, six lookups pass and id ends as R.id.radioButton_one_time.
    missingId: {
      id = R.id.button_continue_to_payment;
      FFButton buttonContinueToPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueToPayment == null) {
        break missingId;
      }

      id = R.id.checkBox_donate_anonymously;
      CheckBox checkBoxDonateAnonymously = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDonateAnonymously == null) {
        break missingId;
      }

      id = R.id.edit_text_donation_amount;
      FFEditText editTextDonationAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextDonationAmount == null) {
        break missingId;
      }

      id = R.id.edit_text_patient_name;
      FFEditText editTextPatientName = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatientName == null) {
        break missingId;
      }

      id = R.id.image_view_donate_image;
      CustomImageView imageViewDonateImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDonateImage == null) {
        break missingId;
      }

      id = R.id.radioButton_monthly;
      RadioButton radioButtonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMonthly == null) {
        break missingId;
      }

      id = R.id.radioButton_one_time;
      RadioButton radioButtonOneTime = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOneTime == null) {
        break missingId;
      }

      id = R.id.recyclerView_currency;
      RecyclerView recyclerViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrency == null) {
        break missingId;
      }

      // Looked up as a plain View and null-checked before being wrapped, so a missing toolbar is
      // reported like any other view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // rootView must really be a ConstraintLayout; otherwise this cast throws after every lookup
      // has passed.
      return new ActivityDonateBinding((ConstraintLayout) rootView, buttonContinueToPayment,
          checkBoxDonateAnonymously, editTextDonationAmount, editTextPatientName,
          imageViewDonateImage, radioButtonMonthly, radioButtonOneTime, recyclerViewCurrency,
          binding_toolbar);
    }
    // Converts the numeric ID into its resource name, so the message reads
    // ":id/radioButton_one_time" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_trip_booking_submit_document layout, so
 * callers need no findViewById calls of their own. The two inflate methods build the view tree
 * from that layout and pass its root to bind, and bind can also be called directly on a tree that
 * already exists. bind looks up each required child by id in a fixed order. It then either returns
 * a fully filled binding or throws an exception naming the first id it could not find. After
 * construction every field is final and non-null, and getRoot returns the same LinearLayout that
 * bind received.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.AspectRatioImageView;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityTripBookingSubmitDocumentBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; bind throws ClassCastException when the layout's
   * root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnSubmit;

  @NonNull
  public final AppCompatEditText etDocumentType;

  @NonNull
  public final AppCompatEditText etExpiryDate;

  @NonNull
  public final AppCompatEditText etIssueDate;

  @NonNull
  public final AppCompatEditText etIssuingCountry;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AspectRatioImageView ivImage;

  /**
   * Holds the binding that RayToolbarBinding.bind returned for the toolbar subtree, not a bare
   * View, so the toolbar's own views are reached through this object.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final FFTextView tvDocumentType;

  @NonNull
  public final FFTextView tvExpiryDate;

  @NonNull
  public final FFTextView tvImageHint;

  @NonNull
  public final FFTextView tvIssueDate;

  @NonNull
  public final FFTextView tvIssuingCountry;

  @NonNull
  public final FFTextView tvName;

  @NonNull
  public final FFTextView tvNumber;

  @NonNull
  public final ConstraintLayout vSelectImage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityTripBookingSubmitDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton btnSubmit, @NonNull AppCompatEditText etDocumentType,
      @NonNull AppCompatEditText etExpiryDate, @NonNull AppCompatEditText etIssueDate,
      @NonNull AppCompatEditText etIssuingCountry, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etNumber, @NonNull AspectRatioImageView ivImage,
      @NonNull RayToolbarBinding toolbar, @NonNull FFTextView tvDocumentType,
      @NonNull FFTextView tvExpiryDate, @NonNull FFTextView tvImageHint,
      @NonNull FFTextView tvIssueDate, @NonNull FFTextView tvIssuingCountry,
      @NonNull FFTextView tvName, @NonNull FFTextView tvNumber,
      @NonNull ConstraintLayout vSelectImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDocumentType = etDocumentType;
    this.etExpiryDate = etExpiryDate;
    this.etIssueDate = etIssueDate;
    this.etIssuingCountry = etIssuingCountry;
    this.etName = etName;
    this.etNumber = etNumber;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
    this.tvDocumentType = tvDocumentType;
    this.tvExpiryDate = tvExpiryDate;
    this.tvImageHint = tvImageHint;
    this.tvIssueDate = tvIssueDate;
    this.tvIssuingCountry = tvIssuingCountry;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.vSelectImage = vSelectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached; the caller must add getRoot() to a container or set it as content.
   */
  @NonNull
  public static ActivityTripBookingSubmitDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripBookingSubmitDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the inflater can build the root's layout params from the
    // parent while attaching happens below only on request; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_booking_submit_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripBookingSubmitDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, and reaching the return inside means every lookup succeeded. For example, if both
    // etName and tvName were missing, the search would stop at etName, so only that id appears in
    // the message.
    missingId: {
      id = R.id.btnSubmit;
      FFButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDocumentType;
      AppCompatEditText etDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentType == null) {
        break missingId;
      }

      id = R.id.etExpiryDate;
      AppCompatEditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.etIssueDate;
      AppCompatEditText etIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (etIssueDate == null) {
        break missingId;
      }

      id = R.id.etIssuingCountry;
      AppCompatEditText etIssuingCountry = ViewBindings.findChildViewById(rootView, id);
      if (etIssuingCountry == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AspectRatioImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, and the null check runs before the nested bind so that a missing
      // toolbar is reported through the same message as the other views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.tvDocumentType;
      FFTextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      FFTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvImageHint;
      FFTextView tvImageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHint == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      FFTextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tvIssuingCountry;
      FFTextView tvIssuingCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuingCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      FFTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      FFTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vSelectImage;
      ConstraintLayout vSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (vSelectImage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrongly typed root surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ActivityTripBookingSubmitDocumentBinding((LinearLayout) rootView, btnSubmit,
          etDocumentType, etExpiryDate, etIssueDate, etIssuingCountry, etName, etNumber, ivImage,
          binding_toolbar, tvDocumentType, tvExpiryDate, tvImageHint, tvIssueDate, tvIssuingCountry,
          tvName, tvNumber, vSelectImage);
    }
    // Turns the numeric id into its resource name, in the package:id/name form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

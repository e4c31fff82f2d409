/*
 * Binds the item_reported_form view to nineteen public fields: a ConstraintLayout root with texts,
 * images, two rating bars, a status chip and a divider. bind checks each child in a fixed order,
 * from category name first to sub-category text last, and stops at the first id it cannot find,
 * naming it in a NullPointerException. When every lookup succeeds, the views go to the private
 * constructor. layoutParent is the root itself, cast rather than searched, so it always matches
 * getRoot. The inflate overloads only build the hierarchy, optionally add it to a parent, and then
 * call bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemReportedFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView categoryNameTextview;

  @NonNull
  public final TextView dateSeperatorTextview;

  @NonNull
  public final AppCompatImageView forwardArrowImage;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final FFTextView rateDescText;

  @NonNull
  public final FFTextView reporterTextview;

  @NonNull
  public final RatingBar starRatingBar;

  /**
   * starRatingBar and starRatingBarFilled are separate RatingBar views, each found under its own
   * id. Nothing here ties one to the other.
   */
  @NonNull
  public final RatingBar starRatingBarFilled;

  @NonNull
  public final FFTextView textViewFormCase;

  @NonNull
  public final FFTextView textViewFormStatus;

  @NonNull
  public final FFTextView textViewFormTitle;

  @NonNull
  public final FFTextView textViewFormType;

  @NonNull
  public final FFTextView textViewReportedDate;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final Chip formStatusChip;

  @NonNull
  public final TextView locationLabelText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final MaterialDivider ratingDivider;

  @NonNull
  public final TextView subCategoryText;

  /**
   * Many parameters share a type: eight FFTextView, four TextView, two RatingBar and two
   * AppCompatImageView. bind must pass arguments in exactly this order, because a swap would
   * compile yet put the wrong view in a field.
   */
  private ItemReportedFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView categoryNameTextview, @NonNull TextView dateSeperatorTextview,
      @NonNull AppCompatImageView forwardArrowImage, @NonNull ConstraintLayout layoutParent,
      @NonNull FFTextView rateDescText, @NonNull FFTextView reporterTextview,
      @NonNull RatingBar starRatingBar, @NonNull RatingBar starRatingBarFilled,
      @NonNull FFTextView textViewFormCase, @NonNull FFTextView textViewFormStatus,
      @NonNull FFTextView textViewFormTitle, @NonNull FFTextView textViewFormType,
      @NonNull FFTextView textViewReportedDate, @NonNull AppCompatImageView categoryImage, @NonNull Chip formStatusChip, @NonNull TextView locationLabelText,
      @NonNull TextView locationText, @NonNull MaterialDivider ratingDivider, @NonNull TextView subCategoryText) {
    this.rootView = rootView;
    this.categoryNameTextview = categoryNameTextview;
    this.dateSeperatorTextview = dateSeperatorTextview;
    this.forwardArrowImage = forwardArrowImage;
    this.layoutParent = layoutParent;
    this.rateDescText = rateDescText;
    this.reporterTextview = reporterTextview;
    this.starRatingBar = starRatingBar;
    this.starRatingBarFilled = starRatingBarFilled;
    this.textViewFormCase = textViewFormCase;
    this.textViewFormStatus = textViewFormStatus;
    this.textViewFormTitle = textViewFormTitle;
    this.textViewFormType = textViewFormType;
    this.textViewReportedDate = textViewReportedDate;
    this.categoryImage = categoryImage;
    this.formStatusChip = formStatusChip;
    this.locationLabelText = locationLabelText;
    this.locationText = locationText;
    this.ratingDivider = ratingDivider;
    this.subCategoryText = subCategoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportedFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root rather than the parent. The addView
    // below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reported_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportedFormBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the view that
    // failed.
    missingId: {
      id = R.id.category_name_textview;
      // Each lookup searches only below the root and casts its result to the declared class. An id
      // that belongs to a different widget class throws ClassCastException rather than breaking
      // out of the block.
      FFTextView categoryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextview == null) {
        break missingId;
      }

      id = R.id.date_seperator_textview;
      TextView dateSeperatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateSeperatorTextview == null) {
        break missingId;
      }

      id = R.id.forward_arrow_image;
      AppCompatImageView forwardArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrowImage == null) {
        break missingId;
      }

      // findChildViewById never returns the root, so the root is cast directly. This step can
      // never break the block.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.rate_desc_text;
      FFTextView rateDescText = ViewBindings.findChildViewById(rootView, id);
      if (rateDescText == null) {
        break missingId;
      }

      id = R.id.reporter_textview;
      FFTextView reporterTextview = ViewBindings.findChildViewById(rootView, id);
      if (reporterTextview == null) {
        break missingId;
      }

      // The two rating bars are checked one after the other. A layout lacking both reports
      // star_rating_bar, because it comes first.
      id = R.id.star_rating_bar;
      RatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.star_rating_bar_filled;
      RatingBar starRatingBarFilled = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBarFilled == null) {
        break missingId;
      }

      id = R.id.textView_form_case;
      FFTextView textViewFormCase = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormCase == null) {
        break missingId;
      }

      id = R.id.textView_form_status;
      FFTextView textViewFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormStatus == null) {
        break missingId;
      }

      id = R.id.textView_form_title;
      FFTextView textViewFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormTitle == null) {
        break missingId;
      }

      id = R.id.textView_form_type;
      FFTextView textViewFormType = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormType == null) {
        break missingId;
      }

      id = R.id.textView_reported_date;
      FFTextView textViewReportedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportedDate == null) {
        break missingId;
      }

      // The category image, status chip, location texts, divider and sub-category text are checked
      // after all the form texts. A missing one among them is reported only when every earlier
      // view exists.
      id = R.id.category_image;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.form_status_chip;
      // The view under form_status_chip must be a Material Components Chip or a subclass, or the
      // cast fails.
      Chip formStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (formStatusChip == null) {
        break missingId;
      }

      id = R.id.location_label_text;
      TextView locationLabelText = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.rating_divider;
      MaterialDivider ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.sub_category_text;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root must be a ConstraintLayout, as
      // already required by the layoutParent cast.
      return new ItemReportedFormBinding((ConstraintLayout) rootView, categoryNameTextview,
          dateSeperatorTextview, forwardArrowImage, layoutParent, rateDescText, reporterTextview,
          starRatingBar, starRatingBarFilled, textViewFormCase, textViewFormStatus, textViewFormTitle,
          textViewFormType, textViewReportedDate, categoryImage, formStatusChip, locationLabelText,
          locationText, ratingDivider, subCategoryText);
    }
    // Example: if only location_text is missing, fifteen lookups pass, the sixteenth breaks, and
    // the message ends in id/location_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

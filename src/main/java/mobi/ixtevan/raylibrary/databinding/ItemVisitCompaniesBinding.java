/*
 * Binds the item_visit_companies layout: a ConstraintLayout root holding an image view and a text
 * view. inflate builds the view tree and passes it to bind. bind finds both children by id, in
 * that order, and fails with a NullPointerException naming the first id it could not find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemVisitCompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView imageViewCompanyPic;

  @NonNull
  public final FFTextView textViewCompanyName;

  private ItemVisitCompaniesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView imageViewCompanyPic, @NonNull FFTextView textViewCompanyName) {
    this.rootView = rootView;
    this.imageViewCompanyPic = imageViewCompanyPic;
    this.textViewCompanyName = textViewCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes the layout params, and
    // addView does the attaching when asked.
    View root = inflater.inflate(R.layout.item_visit_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitCompaniesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is checked first, so a layout lacking both children reports
      // image_view_company_pic.
      id = R.id.image_view_company_pic;
      CustomImageView imageViewCompanyPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompanyPic == null) {
        break missingId;
      }

      id = R.id.text_view_company_name;
      FFTextView textViewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyName == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrongly typed root with a
      // missing child reports the missing id, not a cast failure.
      return new ItemVisitCompaniesBinding((ConstraintLayout) rootView, imageViewCompanyPic,
          textViewCompanyName);
    }
    // id is the value from the last assignment before the break, which is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

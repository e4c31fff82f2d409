/*
 * Binds the bottom_sheet_star_rating layout, giving typed access to a ProgressBar, a RatingBar, a
 * MaterialButton and a TextView under a LinearLayout root. inflate creates the view tree and
 * passes its root to bind. bind looks the ids up in a fixed order and either returns a binding
 * with all four views or throws NullPointerException naming the first absent one. The field types
 * must match the view classes in the layout, because findChildViewById returns whatever type the
 * caller's variable asks for.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout bottom_sheet_star_rating: the root and every child view with an id.
 */
public final class BottomSheetStarRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RatingBar serviceStarRating;

  /**
   * Typed as MaterialButton, so the layout must use that class or a subclass for submit_button.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  private BottomSheetStarRatingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull RatingBar serviceStarRating,
      @NonNull MaterialButton submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.serviceStarRating = serviceStarRating;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets layout params suited to the
    // parent, then attaches only on request. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.bottom_sheet_star_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStarRatingBinding bind(@NonNull View rootView) {
    int id;
    // Exits this block with the id of the first view that cannot be found. Success returns from
    // inside.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.service_star_rating;
      RatingBar serviceStarRating = ViewBindings.findChildViewById(rootView, id);
      if (serviceStarRating == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // The generic lookup casts to the variable's type, so a different widget class under this id
      // would throw ClassCastException here.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a LinearLayout for the cast.
      return new BottomSheetStarRatingBinding((LinearLayout) rootView, loadingProgress,
          serviceStarRating, submitButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

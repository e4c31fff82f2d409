/*
 * Holds typed references to the four child views of an inflated tab layout whose root is a
 * ConstraintLayout. inflate builds the view tree and delegates to bind. bind either returns a
 * fully populated instance or throws naming the first absent child, so every public field is
 * non-null once an instance exists.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class UpperTabBinding implements ViewBinding {
  /**
   * Returned by getRoot and not otherwise exposed; this class has no alias field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final FFTextView textViewCount;

  @NonNull
  public final FFTextView textViewUpperTab;

  @NonNull
  public final View upperSeparator;

  private UpperTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRight, @NonNull FFTextView textViewCount,
      @NonNull FFTextView textViewUpperTab, @NonNull View upperSeparator) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.textViewCount = textViewCount;
    this.textViewUpperTab = textViewUpperTab;
    this.upperSeparator = upperSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpperTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only for layout params, then attaches by hand when asked;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static UpperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upper_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpperTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run arrow_right, textView_count, textView_upper_tab, upper_separator; the first null
    // ends the block with id naming that view, so a layout missing both count and separator
    // reports textView_count.
    missingId: {
      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.textView_count;
      FFTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textView_upper_tab;
      FFTextView textViewUpperTab = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpperTab == null) {
        break missingId;
      }

      id = R.id.upper_separator;
      View upperSeparator = ViewBindings.findChildViewById(rootView, id);
      if (upperSeparator == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all four lookups succeed.
      return new UpperTabBinding((ConstraintLayout) rootView, arrowRight, textViewCount,
          textViewUpperTab, upperSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

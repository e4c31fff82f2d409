/*
 * Gives typed access to the nine child views of the item_event_occurrence layout, whose root is a
 * ConstraintLayout. The children include date, time, location and direction texts, two icons, a
 * nested location ConstraintLayout and two separators. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind resolves each child by id in a fixed
 * sequence and constructs the binding only if all nine are found. The first missing one stops the
 * sequence and is reported in a NullPointerException.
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

public final class ItemEventOccurrenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the name suggests an edit field, this is typed as FFTextView, matching the lookup in
   * bind.
   */
  @NonNull
  public final FFTextView editTextLocation;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final AppCompatImageView imageViewLocation;

  @NonNull
  public final AppCompatImageView imageViewTime;

  /**
   * A nested ConstraintLayout found by id below the root. It is distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final FFTextView textViewDate;

  @NonNull
  public final FFTextView textViewDirection;

  @NonNull
  public final FFTextView textViewTime;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemEventOccurrenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView editTextLocation, @NonNull View firstSeparator,
      @NonNull AppCompatImageView imageViewLocation, @NonNull AppCompatImageView imageViewTime,
      @NonNull ConstraintLayout layoutLocation, @NonNull View secondSeparator,
      @NonNull FFTextView textViewDate, @NonNull FFTextView textViewDirection,
      @NonNull FFTextView textViewTime) {
    this.rootView = rootView;
    this.editTextLocation = editTextLocation;
    this.firstSeparator = firstSeparator;
    this.imageViewLocation = imageViewLocation;
    this.imageViewTime = imageViewTime;
    this.layoutLocation = layoutLocation;
    this.secondSeparator = secondSeparator;
    this.textViewDate = textViewDate;
    this.textViewDirection = textViewDirection;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned root is the layout's own
    // root, which bind needs. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_event_occurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventOccurrenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the nine failed lookups jump straight to the error path. id
    // always holds the most recent lookup, so the first missing view is the one reported.
    missingId: {
      // Searched first. If both this and textView_time are absent, only editText_location appears
      // in the message.
      id = R.id.editText_location;
      FFTextView editTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocation == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.imageView_location;
      AppCompatImageView imageViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.imageView_time;
      AppCompatImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      // This lookup must return a ConstraintLayout. A view of another type under this id fails
      // with a cast error rather than a null result.
      id = R.id.layout_location;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.textView_date;
      FFTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_direction;
      FFTextView textViewDirection = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirection == null) {
        break missingId;
      }

      id = R.id.textView_time;
      FFTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ItemEventOccurrenceBinding((ConstraintLayout) rootView, editTextLocation,
          firstSeparator, imageViewLocation, imageViewTime, layoutLocation, secondSeparator,
          textViewDate, textViewDirection, textViewTime);
    }
    // Converts the failed id into its resource name, for example package:id/textView_direction, to
    // make the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

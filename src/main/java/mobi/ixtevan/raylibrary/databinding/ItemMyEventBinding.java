/*
 * Gives typed access to the views of the item_my_event layout. Each inflate overload inflates the
 * layout and delegates to bind. bind looks up each required child by id and stops at the first one
 * that is missing. The root ConstraintLayout fills both rootView and layoutMain. The fields are
 * final and set once in the private constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemMyEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewEventIcon;

  /**
   * Typed as plain View, so any widget with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imageViewEventIcon;

  /**
   * Same instance as rootView, because bind assigns it from the root cast rather than searching by
   * id.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final FFTextView textViewDateBar;

  @NonNull
  public final FFTextView textViewEndingHour;

  @NonNull
  public final FFTextView textViewEventLocation;

  @NonNull
  public final FFTextView textViewEventTitle;

  @NonNull
  public final FFTextView textViewStartingHour;

  /**
   * Private, so only bind creates instances, once every child lookup has returned non-null.
   */
  private ItemMyEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewEventIcon, @NonNull View divider,
      @NonNull RoundedImageView imageViewEventIcon, @NonNull ConstraintLayout layoutMain,
      @NonNull FFTextView textViewDateBar, @NonNull FFTextView textViewEndingHour,
      @NonNull FFTextView textViewEventLocation, @NonNull FFTextView textViewEventTitle,
      @NonNull FFTextView textViewStartingHour) {
    this.rootView = rootView;
    this.cardViewEventIcon = cardViewEventIcon;
    this.divider = divider;
    this.imageViewEventIcon = imageViewEventIcon;
    this.layoutMain = layoutMain;
    this.textViewDateBar = textViewDateBar;
    this.textViewEndingHour = textViewEndingHour;
    this.textViewEventLocation = textViewEventLocation;
    this.textViewEventTitle = textViewEventTitle;
    this.textViewStartingHour = textViewStartingHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added manually, so that bind always receives the root itself.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEventBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order. If cardView_event_icon exists but divider does not, id holds
      // R.id.divider at the break, and the exception names it.
      id = R.id.cardView_event_icon;
      CardView cardViewEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEventIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView_event_icon;
      RoundedImageView imageViewEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEventIcon == null) {
        break missingId;
      }

      // findChildViewById searches only under the root, so the root is cast directly, and id is
      // left unchanged because this step cannot miss.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.textView_date_bar;
      FFTextView textViewDateBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateBar == null) {
        break missingId;
      }

      id = R.id.textView_ending_hour;
      FFTextView textViewEndingHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndingHour == null) {
        break missingId;
      }

      id = R.id.textView_event_location;
      FFTextView textViewEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventLocation == null) {
        break missingId;
      }

      id = R.id.textView_event_title;
      FFTextView textViewEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTitle == null) {
        break missingId;
      }

      id = R.id.textView_starting_hour;
      FFTextView textViewStartingHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartingHour == null) {
        break missingId;
      }

      // The cast repeats the one used for layoutMain and returns the same ConstraintLayout. A root
      // of another type would already have thrown ClassCastException.
      return new ItemMyEventBinding((ConstraintLayout) rootView, cardViewEventIcon, divider,
          imageViewEventIcon, layoutMain, textViewDateBar, textViewEndingHour,
          textViewEventLocation, textViewEventTitle, textViewStartingHour);
    }
    // Expands the numeric id into its package:type/name form so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_coworking card layout to typed fields for its fifteen public views plus the root.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * view to bind, and every path ends in bind. bind resolves fourteen views by id in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that names that id. The
 * container field is the root CardView itself rather than a looked-up child, so container and
 * getRoot return the same object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.BookingModeView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

/**
 * Holds references only: its state is the views captured when bind succeeds, so the fields are
 * final and never reassigned.
 */
public final class ViewCoworkingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BookingModeView bookingMode;

  @NonNull
  public final RoundedImageView bookmarkImage;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final ImageView capacityIcon;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView coworkingImage;

  @NonNull
  public final AppCompatImageView dateTimeIcon;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView location;

  /**
   * A second BookingModeView, separate from bookingMode; both must be present in the layout for
   * bind to succeed.
   */
  @NonNull
  public final BookingModeView myBookingBookingModeView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ExpandableBadgeView status;

  @NonNull
  public final TextView subresourceTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  private ViewCoworkingBinding(@NonNull CardView rootView, @NonNull BookingModeView bookingMode,
      @NonNull RoundedImageView bookmarkImage, @NonNull TextView capacity,
      @NonNull ImageView capacityIcon, @NonNull CardView container, @NonNull ImageView coworkingImage,
      @NonNull AppCompatImageView dateTimeIcon, @NonNull TextView dateTimeText,
      @NonNull TextView location, @NonNull BookingModeView myBookingBookingModeView,
      @NonNull TextView price, @NonNull ExpandableBadgeView status,
      @NonNull TextView subresourceTitle, @NonNull TextView title, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bookingMode = bookingMode;
    this.bookmarkImage = bookmarkImage;
    this.capacity = capacity;
    this.capacityIcon = capacityIcon;
    this.container = container;
    this.coworkingImage = coworkingImage;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeText = dateTimeText;
    this.location = location;
    this.myBookingBookingModeView = myBookingBookingModeView;
    this.price = price;
    this.status = status;
    this.subresourceTitle = subresourceTitle;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworkingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the parent only supplies layout parameters, because
    // attaching is handled by hand below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_coworking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewCoworkingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Every lookup breaks out of this block on null, and only the final return leaves it with a
    // binding, so reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.booking_mode;
      BookingModeView bookingMode = ViewBindings.findChildViewById(rootView, id);
      if (bookingMode == null) {
        break missingId;
      }

      id = R.id.bookmark_image;
      RoundedImageView bookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_icon;
      ImageView capacityIcon = ViewBindings.findChildViewById(rootView, id);
      if (capacityIcon == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a wrong root type surfaces as
      // ClassCastException only once the first four views were found.
      CardView container = (CardView) rootView;

      id = R.id.coworking_image;
      ImageView coworkingImage = ViewBindings.findChildViewById(rootView, id);
      if (coworkingImage == null) {
        break missingId;
      }

      id = R.id.date_time_icon;
      AppCompatImageView dateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeIcon == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.my_booking_booking_mode_view;
      BookingModeView myBookingBookingModeView = ViewBindings.findChildViewById(rootView, id);
      if (myBookingBookingModeView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      ExpandableBadgeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subresource_title;
      TextView subresourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (subresourceTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new ViewCoworkingBinding((CardView) rootView, bookingMode, bookmarkImage, capacity,
          capacityIcon, container, coworkingImage, dateTimeIcon, dateTimeText, location,
          myBookingBookingModeView, price, status, subresourceTitle, title, unit);
    }
    // Example: if status is absent but every view checked before it exists, the checks stop at
    // R.id.status and this line resolves that id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

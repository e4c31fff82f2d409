/*
 * Binds an inflated view_coworking_2 layout, a CardView root with seventeen child fields,
 * including two ComposeViews, an ExpandableBadgeView and a Material Chip. The inflate overloads
 * hand the new root to bind. bind looks up each child id in alphabetical field order and throws on
 * the first one it cannot find. The container field is not looked up: bind takes it from the root,
 * so container and getRoot return the same CardView.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView;

/**
 * View binding of view_coworking_2, the other version's space card; view_coworking holds this
 * program's own card.
 */
public final class ViewCoworking2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookedPrice;

  @NonNull
  public final ComposeView bookingTypesPills;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final ImageView capacityIcon;

  /**
   * This field holds the same object as rootView. bind assigns it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ConstraintLayout coworkingContainer;

  @NonNull
  public final ImageView coworkingImage;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView location;

  @NonNull
  public final ExpandableBadgeView myBookingStatus;

  @NonNull
  public final ComposeView priceLayout;

  @NonNull
  public final ImageView pricingSchemeImage;

  @NonNull
  public final TextView pricingSchemeTag;

  @NonNull
  public final Chip spaceStatus;

  @NonNull
  public final TextView subresourceTitle;

  @NonNull
  public final TextView title;

  private ViewCoworking2Binding(@NonNull CardView rootView,
      @NonNull TextView bookedPrice,
      @NonNull ComposeView bookingTypesPills,
      @NonNull ImageView bookmarkImage,
      @NonNull TextView capacity,
      @NonNull ImageView capacityIcon,
      @NonNull CardView container,
      @NonNull ConstraintLayout coworkingContainer,
      @NonNull ImageView coworkingImage,
      @NonNull TextView dateTimeText,
      @NonNull TextView location,
      @NonNull ExpandableBadgeView myBookingStatus,
      @NonNull ComposeView priceLayout,
      @NonNull ImageView pricingSchemeImage,
      @NonNull TextView pricingSchemeTag,
      @NonNull Chip spaceStatus,
      @NonNull TextView subresourceTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookedPrice = bookedPrice;
    this.bookingTypesPills = bookingTypesPills;
    this.bookmarkImage = bookmarkImage;
    this.capacity = capacity;
    this.capacityIcon = capacityIcon;
    this.container = container;
    this.coworkingContainer = coworkingContainer;
    this.coworkingImage = coworkingImage;
    this.dateTimeText = dateTimeText;
    this.location = location;
    this.myBookingStatus = myBookingStatus;
    this.priceLayout = priceLayout;
    this.pricingSchemeImage = pricingSchemeImage;
    this.pricingSchemeTag = pricingSchemeTag;
    this.spaceStatus = spaceStatus;
    this.subresourceTitle = subresourceTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworking2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworking2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot false keeps the inflated CardView as
    // the return value passed to bind.
    View root = inflater.inflate(R.layout.view_coworking_2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoworking2Binding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id holding that view's id, so only one missing view
    // is reported per call. For example, if capacity and title are both absent, the message names
    // capacity, the fourth lookup.
    missingId: {
      id = R.id.booked_price;
      TextView bookedPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookedPrice == null) {
        break missingId;
      }

      id = R.id.booking_types_pills;
      ComposeView bookingTypesPills = ViewBindings.findChildViewById(rootView, id);
      if (bookingTypesPills == null) {
        break missingId;
      }

      id = R.id.bookmark_image;
      ImageView bookmarkImage = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to CardView here, midway through the lookups. A root of another type
      // therefore throws ClassCastException only after booked_price through capacity_icon have
      // been found, and before coworking_container is searched.
      CardView container = (CardView) rootView;

      id = R.id.coworking_container;
      // coworking_container is resolved by id, so it is a separate ConstraintLayout inside the
      // card rather than the root.
      ConstraintLayout coworkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (coworkingContainer == null) {
        break missingId;
      }

      id = R.id.coworking_image;
      ImageView coworkingImage = ViewBindings.findChildViewById(rootView, id);
      if (coworkingImage == null) {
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

      id = R.id.my_booking_status;
      ExpandableBadgeView myBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (myBookingStatus == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ComposeView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.pricing_scheme_image;
      ImageView pricingSchemeImage = ViewBindings.findChildViewById(rootView, id);
      if (pricingSchemeImage == null) {
        break missingId;
      }

      id = R.id.pricing_scheme_tag;
      TextView pricingSchemeTag = ViewBindings.findChildViewById(rootView, id);
      if (pricingSchemeTag == null) {
        break missingId;
      }

      id = R.id.space_status;
      Chip spaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatus == null) {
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

      // The root is cast to CardView a second time. It is the same object already held in
      // container, so the binding's rootView and container fields end up identical.
      return new ViewCoworking2Binding((CardView) rootView, bookedPrice, bookingTypesPills, bookmarkImage, capacity, capacityIcon, container, coworkingContainer, coworkingImage, dateTimeText, location, myBookingStatus, priceLayout, pricingSchemeImage, pricingSchemeTag, spaceStatus, subresourceTitle, title);
    }
    // The id from the failed lookup is rendered as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

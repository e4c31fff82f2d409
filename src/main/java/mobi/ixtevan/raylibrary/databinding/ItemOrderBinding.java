/*
 * Binds the item_order layout to typed fields: the restaurant image, status texts, totals, rating
 * stars, separators and an included price section. The inflate overloads inflate
 * R.layout.item_order and pass its root to bind. bind resolves each child by id, in alphabetical
 * order of the field names, and stops at the first one that is absent by leaving the labeled block
 * and throwing with that id's resource name. The price section is not stored as a single view: its
 * root is found like the others, then bound through OrderPriceBinding, and the resulting nested
 * binding is stored.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.view.SmallStarsDisplay;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. No public field is assigned from it in bind,
   * so getRoot is the way to reach the whole row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewRestaurantIcon;

  /**
   * Found by id like any child rather than taken from the root, so the layout must contain a
   * ConstraintLayout with this id.
   */
  @NonNull
  public final ConstraintLayout expandableLayout1;

  @NonNull
  public final View fifthSeparator;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View fourthSeparator;

  @NonNull
  public final ImageView imageViewOrder;

  @NonNull
  public final ImageView imageViewOrderArrow;

  @NonNull
  public final RoundedImageView imageViewRestaurant;

  @NonNull
  public final ConstraintLayout layoutOrderInformation;

  /**
   * Typed as LinearLayout, so code can add child rows to it with addView. Nothing in this binding
   * adds or removes its children.
   */
  @NonNull
  public final LinearLayout layoutOrderItems;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final ConstraintLayout layoutViewOrder;

  /**
   * Holds the binding built from the view found under order_price rather than that view itself, so
   * callers reach the price section's children through this object.
   */
  @NonNull
  public final OrderPriceBinding orderPrice;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View sixthSeparator;

  @NonNull
  public final SmallStarsDisplay starsRating;

  @NonNull
  public final FFTextView textViewConfirmed;

  @NonNull
  public final FFTextView textViewDelivered;

  @NonNull
  public final FFTextView textViewDeliveringTo;

  @NonNull
  public final FFTextView textViewOnTheWay;

  @NonNull
  public final FFTextView textViewOrder;

  @NonNull
  public final FFTextView textViewOrderNumber;

  @NonNull
  public final FFTextView textViewOrderNumberValue;

  @NonNull
  public final FFTextView textViewOrderStatus;

  @NonNull
  public final FFTextView textViewOrderedOn;

  @NonNull
  public final FFTextView textViewPickupConfirmed;

  @NonNull
  public final FFTextView textViewPickupReady;

  @NonNull
  public final FFTextView textViewReasonForCancelation;

  @NonNull
  public final FFTextView textViewTime;

  @NonNull
  public final FFTextView textViewTitle;

  @NonNull
  public final FFTextView textViewTotalToPay;

  @NonNull
  public final FFTextView textViewTotalToPayCount;

  @NonNull
  public final FFTextView textViewUserInfo;

  @NonNull
  public final FFTextView textViewUserLocation;

  @NonNull
  public final View thirdSeparator;

  /**
   * Private, so the only instances are the ones bind returns after every lookup has succeeded.
   * Each argument is stored unchanged in the field of the same name.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewRestaurantIcon, @NonNull ConstraintLayout expandableLayout1,
      @NonNull View fifthSeparator, @NonNull View firstSeparator, @NonNull View fourthSeparator,
      @NonNull ImageView imageViewOrder, @NonNull ImageView imageViewOrderArrow,
      @NonNull RoundedImageView imageViewRestaurant,
      @NonNull ConstraintLayout layoutOrderInformation, @NonNull LinearLayout layoutOrderItems,
      @NonNull LinearLayout layoutStatus, @NonNull ConstraintLayout layoutViewOrder,
      @NonNull OrderPriceBinding orderPrice, @NonNull View secondSeparator,
      @NonNull View sixthSeparator, @NonNull SmallStarsDisplay starsRating,
      @NonNull FFTextView textViewConfirmed, @NonNull FFTextView textViewDelivered,
      @NonNull FFTextView textViewDeliveringTo, @NonNull FFTextView textViewOnTheWay,
      @NonNull FFTextView textViewOrder, @NonNull FFTextView textViewOrderNumber,
      @NonNull FFTextView textViewOrderNumberValue, @NonNull FFTextView textViewOrderStatus,
      @NonNull FFTextView textViewOrderedOn, @NonNull FFTextView textViewPickupConfirmed,
      @NonNull FFTextView textViewPickupReady, @NonNull FFTextView textViewReasonForCancelation,
      @NonNull FFTextView textViewTime, @NonNull FFTextView textViewTitle,
      @NonNull FFTextView textViewTotalToPay, @NonNull FFTextView textViewTotalToPayCount,
      @NonNull FFTextView textViewUserInfo, @NonNull FFTextView textViewUserLocation,
      @NonNull View thirdSeparator) {
    this.rootView = rootView;
    this.cardViewRestaurantIcon = cardViewRestaurantIcon;
    this.expandableLayout1 = expandableLayout1;
    this.fifthSeparator = fifthSeparator;
    this.firstSeparator = firstSeparator;
    this.fourthSeparator = fourthSeparator;
    this.imageViewOrder = imageViewOrder;
    this.imageViewOrderArrow = imageViewOrderArrow;
    this.imageViewRestaurant = imageViewRestaurant;
    this.layoutOrderInformation = layoutOrderInformation;
    this.layoutOrderItems = layoutOrderItems;
    this.layoutStatus = layoutStatus;
    this.layoutViewOrder = layoutViewOrder;
    this.orderPrice = orderPrice;
    this.secondSeparator = secondSeparator;
    this.sixthSeparator = sixthSeparator;
    this.starsRating = starsRating;
    this.textViewConfirmed = textViewConfirmed;
    this.textViewDelivered = textViewDelivered;
    this.textViewDeliveringTo = textViewDeliveringTo;
    this.textViewOnTheWay = textViewOnTheWay;
    this.textViewOrder = textViewOrder;
    this.textViewOrderNumber = textViewOrderNumber;
    this.textViewOrderNumberValue = textViewOrderNumberValue;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewOrderedOn = textViewOrderedOn;
    this.textViewPickupConfirmed = textViewPickupConfirmed;
    this.textViewPickupReady = textViewPickupReady;
    this.textViewReasonForCancelation = textViewReasonForCancelation;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.textViewTotalToPay = textViewTotalToPay;
    this.textViewTotalToPayCount = textViewTotalToPayCount;
    this.textViewUserInfo = textViewUserInfo;
    this.textViewUserLocation = textViewUserLocation;
    this.thirdSeparator = thirdSeparator;
  }

  /**
   * Returns the object bind received: the same view that inflate created and, when requested,
   * added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned row carries no layout parameters
    // from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater. The parent is used only to create layout
    // parameters for the root, and attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so attaching cannot change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return inside it, so reaching the code after the
    // block means some lookup found null.
    missingId: {
      id = R.id.cardView_restaurant_icon;
      // The lookup is generic, so the assignment casts its result to CardView. A view of another
      // type under this id throws ClassCastException instead of reaching the missing-view
      // exception.
      CardView cardViewRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRestaurantIcon == null) {
        break missingId;
      }

      id = R.id.expandableLayout1;
      ConstraintLayout expandableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout1 == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, not screen order, so fifth_separator is checked
      // before first_separator. When several views are missing, only the earliest in this order is
      // reported.
      id = R.id.fifth_separator;
      View fifthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fifthSeparator == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.fourth_separator;
      View fourthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fourthSeparator == null) {
        break missingId;
      }

      // imageView_order and imageView_order_arrow are typed only as ImageView, so any ImageView
      // subclass satisfies their casts.
      id = R.id.imageView_order;
      ImageView imageViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrder == null) {
        break missingId;
      }

      id = R.id.imageView_order_arrow;
      ImageView imageViewOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderArrow == null) {
        break missingId;
      }

      id = R.id.imageView_restaurant;
      // The cast requires the layout to use RoundedImageView, or a subclass of it, for this id; a
      // plain ImageView here would throw ClassCastException.
      RoundedImageView imageViewRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRestaurant == null) {
        break missingId;
      }

      id = R.id.layout_order_information;
      ConstraintLayout layoutOrderInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInformation == null) {
        break missingId;
      }

      id = R.id.layout_order_items;
      LinearLayout layoutOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItems == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_view_order;
      ConstraintLayout layoutViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewOrder == null) {
        break missingId;
      }

      id = R.id.order_price;
      // Looked up as a plain View because only its presence is checked here. Typing of its
      // contents is left to OrderPriceBinding.bind.
      View orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the price section surfaces before any
      // later missing view. Whatever OrderPriceBinding.bind throws is not caught and does not pass
      // through the missingId path.
      OrderPriceBinding binding_orderPrice = OrderPriceBinding.bind(orderPrice);

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.sixth_separator;
      View sixthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sixthSeparator == null) {
        break missingId;
      }

      id = R.id.stars_rating;
      // The assignment cast ties this id to SmallStarsDisplay or a subclass of it.
      SmallStarsDisplay starsRating = ViewBindings.findChildViewById(rootView, id);
      if (starsRating == null) {
        break missingId;
      }

      // Each status text from here on is required. A layout variant lacking any one of them, even
      // one never shown, makes bind throw.
      id = R.id.textView_confirmed;
      FFTextView textViewConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirmed == null) {
        break missingId;
      }

      id = R.id.textView_delivered;
      FFTextView textViewDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelivered == null) {
        break missingId;
      }

      id = R.id.textView_delivering_to;
      FFTextView textViewDeliveringTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveringTo == null) {
        break missingId;
      }

      id = R.id.textView_on_the_way;
      FFTextView textViewOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnTheWay == null) {
        break missingId;
      }

      id = R.id.textView_order;
      FFTextView textViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrder == null) {
        break missingId;
      }

      id = R.id.textView_order_number;
      FFTextView textViewOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNumber == null) {
        break missingId;
      }

      id = R.id.textView_order_number_value;
      FFTextView textViewOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.textView_order_status;
      FFTextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.textView_ordered_on;
      FFTextView textViewOrderedOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderedOn == null) {
        break missingId;
      }

      id = R.id.textView_pickup_confirmed;
      FFTextView textViewPickupConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupConfirmed == null) {
        break missingId;
      }

      id = R.id.textView_pickup_ready;
      FFTextView textViewPickupReady = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupReady == null) {
        break missingId;
      }

      id = R.id.textView_reason_for_cancelation;
      FFTextView textViewReasonForCancelation = ViewBindings.findChildViewById(rootView, id);
      if (textViewReasonForCancelation == null) {
        break missingId;
      }

      id = R.id.textView_time;
      FFTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_total_to_pay;
      FFTextView textViewTotalToPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalToPay == null) {
        break missingId;
      }

      id = R.id.textView_total_to_pay_count;
      FFTextView textViewTotalToPayCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalToPayCount == null) {
        break missingId;
      }

      id = R.id.textView_user_info;
      FFTextView textViewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserInfo == null) {
        break missingId;
      }

      id = R.id.textView_user_location;
      FFTextView textViewUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserLocation == null) {
        break missingId;
      }

      // third_separator sorts after every textView_ id, so it is checked last and is named only
      // when every earlier lookup has succeeded.
      id = R.id.third_separator;
      View thirdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, and the nested price
      // binding is passed in place of the raw order_price view.
      return new ItemOrderBinding((ConstraintLayout) rootView, cardViewRestaurantIcon,
          expandableLayout1, fifthSeparator, firstSeparator, fourthSeparator, imageViewOrder,
          imageViewOrderArrow, imageViewRestaurant, layoutOrderInformation, layoutOrderItems,
          layoutStatus, layoutViewOrder, binding_orderPrice, secondSeparator, sixthSeparator,
          starsRating, textViewConfirmed, textViewDelivered, textViewDeliveringTo, textViewOnTheWay,
          textViewOrder, textViewOrderNumber, textViewOrderNumberValue, textViewOrderStatus,
          textViewOrderedOn, textViewPickupConfirmed, textViewPickupReady,
          textViewReasonForCancelation, textViewTime, textViewTitle, textViewTotalToPay,
          textViewTotalToPayCount, textViewUserInfo, textViewUserLocation, thirdSeparator);
    }
    // getResourceName turns the recorded integer id into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Nothing in this class catches it, so
    // callers of the inflate overloads receive it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the checkout layout to typed fields for its buttons, notes field, delivery and pickup
 * texts, item list and two included layouts. inflate inflates detached, optionally adds the root
 * to the parent, then calls bind. bind looks up each id in a fixed order and stops at the first
 * missing view, naming it in a NullPointerException. The included order_price and toolbar layouts
 * are found as plain Views and wrapped by their own binding classes' bind before the root is cast
 * to LinearLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#activity_check_out}.
 */
public final class ActivityCheckOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFTextView addNote;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final FFButton btnConfirm;

  @NonNull
  public final AppCompatEditText editTextNotes;

  @NonNull
  public final ConstraintLayout layoutDeliveringToInfo;

  /**
   * A nested binding for the included price layout, not a View; reach its children through it.
   */
  @NonNull
  public final OrderPriceBinding orderPrice;

  @NonNull
  public final RecyclerView recyclerViewCheckoutItems;

  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView textViewDelivery;

  @NonNull
  public final FFTextView textViewDeliveryTo;

  @NonNull
  public final FFTextView textViewEditLocation;

  @NonNull
  public final FFTextView textViewPickup;

  @NonNull
  public final FFTextView textViewUserLocation;

  @NonNull
  public final FFTextView textViewUserName;

  /**
   * Also a nested binding (RayToolbarBinding), unlike screens that bind the toolbar directly as a
   * RayToolbar view.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityCheckOutBinding(@NonNull LinearLayout rootView, @NonNull FFTextView addNote,
      @NonNull AppCompatButton btnCancel, @NonNull FFButton btnConfirm,
      @NonNull AppCompatEditText editTextNotes, @NonNull ConstraintLayout layoutDeliveringToInfo,
      @NonNull OrderPriceBinding orderPrice, @NonNull RecyclerView recyclerViewCheckoutItems,
      @NonNull View separator, @NonNull FFTextView textViewDelivery,
      @NonNull FFTextView textViewDeliveryTo, @NonNull FFTextView textViewEditLocation,
      @NonNull FFTextView textViewPickup, @NonNull FFTextView textViewUserLocation,
      @NonNull FFTextView textViewUserName, @NonNull RayToolbarBinding toolbar,
      @NonNull ConstraintLayout topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editTextNotes = editTextNotes;
    this.layoutDeliveringToInfo = layoutDeliveringToInfo;
    this.orderPrice = orderPrice;
    this.recyclerViewCheckoutItems = recyclerViewCheckoutItems;
    this.separator = separator;
    this.textViewDelivery = textViewDelivery;
    this.textViewDeliveryTo = textViewDeliveryTo;
    this.textViewEditLocation = textViewEditLocation;
    this.textViewPickup = textViewPickup;
    this.textViewUserLocation = textViewUserLocation;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is created with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own LinearLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves the id of the first missing view for the
    // error message below.
    missingId: {
      id = R.id.addNote;
      FFTextView addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FFButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.editText_notes;
      AppCompatEditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.layout_delivering_to_info;
      ConstraintLayout layoutDeliveringToInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveringToInfo == null) {
        break missingId;
      }

      id = R.id.order_price;
      // Looked up as a plain View because it is an included layout that gets its own binding next.
      View orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so any failure inside the nested bind occurs
      // before later views are checked.
      OrderPriceBinding binding_orderPrice = OrderPriceBinding.bind(orderPrice);

      id = R.id.recyclerView_checkout_items;
      RecyclerView recyclerViewCheckoutItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckoutItems == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_delivery;
      FFTextView textViewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelivery == null) {
        break missingId;
      }

      id = R.id.textView_delivery_to;
      FFTextView textViewDeliveryTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTo == null) {
        break missingId;
      }

      id = R.id.textView_edit_location;
      FFTextView textViewEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditLocation == null) {
        break missingId;
      }

      id = R.id.textView_pickup;
      FFTextView textViewPickup = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickup == null) {
        break missingId;
      }

      id = R.id.textView_user_location;
      FFTextView textViewUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserLocation == null) {
        break missingId;
      }

      id = R.id.textView_user_name;
      FFTextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with order_price, the included toolbar is found as a View and wrapped below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding, not the raw View, is what the toolbar field stores.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCheckOutBinding((LinearLayout) rootView, addNote, btnCancel, btnConfirm,
          editTextNotes, layoutDeliveringToInfo, binding_orderPrice, recyclerViewCheckoutItems,
          separator, textViewDelivery, textViewDeliveryTo, textViewEditLocation, textViewPickup,
          textViewUserLocation, textViewUserName, binding_toolbar, topLayout, view);
    }
    // Converts the int id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

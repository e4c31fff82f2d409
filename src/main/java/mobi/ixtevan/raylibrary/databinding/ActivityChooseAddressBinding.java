/*
 * Binds the choose-address layout to typed fields for two add-address buttons, an address list, a
 * separator and the toolbar. inflate inflates detached, optionally attaches to the parent, and
 * passes the root to bind. bind looks up each id in order, throws a NullPointerException naming
 * the first missing one, and otherwise casts the root to RelativeLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#activity_choose_address}.
 */
public final class ActivityChooseAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate required button from btnAddAddress, looked up by its own id; both must exist in the
   * layout.
   */
  @NonNull
  public final FFButton bddAddAddress;

  @NonNull
  public final FFButton btnAddAddress;

  @NonNull
  public final RecyclerView recyclerViewAddresses;

  @NonNull
  public final View separator;

  /**
   * Bound directly as the RayToolbar view rather than through a nested binding.
   */
  @NonNull
  public final RayToolbar toolbar;

  private ActivityChooseAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull FFButton bddAddAddress, @NonNull FFButton btnAddAddress,
      @NonNull RecyclerView recyclerViewAddresses, @NonNull View separator,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.bddAddAddress = bddAddAddress;
    this.btnAddAddress = btnAddAddress;
    this.recyclerViewAddresses = recyclerViewAddresses;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so a break leaves the id of the view not found.
    missingId: {
      id = R.id.bdd_add_address;
      FFButton bddAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (bddAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_add_address;
      FFButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.recyclerView_addresses;
      RecyclerView recyclerViewAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddresses == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityChooseAddressBinding((RelativeLayout) rootView, bddAddAddress,
          btnAddAddress, recyclerViewAddresses, separator, toolbar);
    }
    // The int id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

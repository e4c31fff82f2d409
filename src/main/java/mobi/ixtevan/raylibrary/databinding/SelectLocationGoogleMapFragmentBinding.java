/*
 * Binds a location-picking screen with a ConstraintLayout root. It holds two
 * FragmentContainerViews for autocomplete and the map, a confirm MaterialButton, a ProgressBar, a
 * snapshot card with its ImageView, and a RayToolbar. inflate passes the tree to bind, which
 * resolves the seven children in alphabetical order of field name. bind stops at the first absent
 * one and throws with its resource name; otherwise it returns a holder whose fields are all set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#select_location_google_map_fragment}.
 */
public final class SelectLocationGoogleMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * autocompleteContainer and mapContainer share the FragmentContainerView type and differ only by
   * id, so ids and fields must stay paired in bind.
   */
  @NonNull
  public final FragmentContainerView autocompleteContainer;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final MaterialCardView mapSnapshotCard;

  @NonNull
  public final ImageView snapshotImage;

  /**
   * The same RayToolbar type that RayToolbarBinding uses as its root, found here as a child by id.
   */
  @NonNull
  public final RayToolbar toolbar;

  /**
   * Parameters follow the order of bind's final call; the two FragmentContainerView parameters
   * could be swapped with no compile error.
   */
  private SelectLocationGoogleMapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView autocompleteContainer, @NonNull MaterialButton confirmButton, @NonNull ProgressBar loader, @NonNull FragmentContainerView mapContainer, @NonNull MaterialCardView mapSnapshotCard, @NonNull ImageView snapshotImage, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.autocompleteContainer = autocompleteContainer;
    this.confirmButton = confirmButton;
    this.loader = loader;
    this.mapContainer = mapContainer;
    this.mapSnapshotCard = mapSnapshotCard;
    this.snapshotImage = snapshotImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLocationGoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLocationGoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachment is done below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.select_location_google_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLocationGoogleMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is autocomplete_container, confirm_button, loader, map_container,
    // map_snapshot_card, snapshot_image, toolbar. E.g. with only the toolbar missing, six lookups
    // succeed before the throw names toolbar.
    missingId: {
      id = R.id.autocomplete_container;
      FragmentContainerView autocompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteContainer == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.map_container;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_snapshot_card;
      MaterialCardView mapSnapshotCard = ViewBindings.findChildViewById(rootView, id);
      if (mapSnapshotCard == null) {
        break missingId;
      }

      id = R.id.snapshot_image;
      ImageView snapshotImage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SelectLocationGoogleMapFragmentBinding((ConstraintLayout) rootView, autocompleteContainer, confirmButton, loader, mapContainer, mapSnapshotCard, snapshotImage, toolbar);
    }
    // Turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

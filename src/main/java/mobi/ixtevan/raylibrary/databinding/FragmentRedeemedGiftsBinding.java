/*
 * Binds the redeemed-gifts layout, keeping typed references to its recycler and its empty-state
 * container. inflate builds the tree and passes it to bind. bind finds both children by id and
 * builds the holder only when both exist; otherwise it throws with the name of the first missing
 * id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_redeemed_gifts.
 */
public final class FragmentRedeemedGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final LinearLayout emptyRedeemedGiftsState;

  private FragmentRedeemedGiftsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerWithLoaderView recycler, @NonNull LinearLayout emptyRedeemedGiftsState) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.emptyRedeemedGiftsState = emptyRedeemedGiftsState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemedGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemedGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back for bind. Passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_redeemed_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemedGiftsBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked first, so when both views are absent the error names recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.empty_redeemed_gifts_state;
      LinearLayout emptyRedeemedGiftsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyRedeemedGiftsState == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentRedeemedGiftsBinding((ConstraintLayout) rootView, recycler, emptyRedeemedGiftsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

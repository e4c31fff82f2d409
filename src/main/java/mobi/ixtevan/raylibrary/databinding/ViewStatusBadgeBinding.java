/*
 * Binds view_status_badge, a CardView root with a single status text. inflate builds the tree and
 * passes it to bind, which uses the root itself as the badge and looks up only the text child.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout view_status_badge: the root and every child view with an id.
 */
public final class ViewStatusBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView; bind sets both from the single root.
   */
  @NonNull
  public final CardView statusBadge;

  @NonNull
  public final TextView statusText;

  private ViewStatusBadgeBinding(@NonNull CardView rootView,
      @NonNull CardView statusBadge,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusBadge = statusBadge;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; with attachToParent true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.view_status_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root instead of by id because findChildViewById looks only below the root;
      // a root that is not a CardView throws ClassCastException.
      CardView statusBadge = (CardView) rootView;

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ViewStatusBadgeBinding((CardView) rootView, statusBadge, statusText);
    }
    // Only statusText can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

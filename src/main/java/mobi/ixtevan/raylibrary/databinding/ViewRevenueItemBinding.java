/*
 * Binds view_revenue_item, a LinearLayout root with title, dot image, description and count views.
 * inflate creates the tree and defers to bind. bind searches for the four ids in order and either
 * returns a binding holding all of them or throws for the first one it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for view_revenue_item.
 */
public final class ViewRevenueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as ImageView; a view with id dot of any other type fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView count;

  private ViewRevenueItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView dot, @NonNull TextView description, @NonNull TextView count) {
    this.rootView = rootView;
    this.title = title;
    this.dot = dot;
    this.description = description;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRevenueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRevenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.view_revenue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRevenueItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      return new ViewRevenueItemBinding((LinearLayout) rootView, title, dot, description, count);
    }
    // With title found but dot absent, id is R.id.dot here and the message names the dot entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

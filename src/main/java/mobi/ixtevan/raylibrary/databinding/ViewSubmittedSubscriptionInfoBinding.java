/*
 * Wraps the view_submitted_subscription_info layout, a LinearLayout root with lease status, id and
 * subscriber texts, a subscriber frame and a separator. The inflate overloads produce the tree and
 * pass it to bind, which can also take a view that already exists. bind resolves five children in
 * a fixed order and returns the holder, or throws naming the first missing id. The holder only
 * stores references.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ViewSubmittedSubscriptionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leaseStatus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSubscriber;

  /**
   * A FrameLayout found by the vSubscriber id, distinct from the tvSubscriber text view.
   */
  @NonNull
  public final FrameLayout vSubscriber;

  /**
   * Typed as View, so any view with this id is accepted.
   */
  @NonNull
  public final View vSubscriberSeperator;

  private ViewSubmittedSubscriptionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leaseStatus, @NonNull TextView tvId, @NonNull TextView tvSubscriber,
      @NonNull FrameLayout vSubscriber, @NonNull View vSubscriberSeperator) {
    this.rootView = rootView;
    this.leaseStatus = leaseStatus;
    this.tvId = tvId;
    this.tvSubscriber = tvSubscriber;
    this.vSubscriber = vSubscriber;
    this.vSubscriberSeperator = vSubscriberSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmittedSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmittedSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params while attachToRoot stays false; attaching happens
    // only in the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_submitted_subscription_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmittedSubscriptionInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks run in the order leaseStatus, tvId, tvSubscriber, vSubscriber, vSubscriberSeperator.
    // A view that breaks out of the block leaves id on the failing lookup.
    missingId: {
      id = R.id.leaseStatus;
      TextView leaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaseStatus == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvSubscriber;
      TextView tvSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriber == null) {
        break missingId;
      }

      id = R.id.vSubscriber;
      FrameLayout vSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriber == null) {
        break missingId;
      }

      id = R.id.vSubscriberSeperator;
      View vSubscriberSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriberSeperator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException at this
      // cast.
      return new ViewSubmittedSubscriptionInfoBinding((LinearLayout) rootView, leaseStatus, tvId,
          tvSubscriber, vSubscriber, vSubscriberSeperator);
    }
    // The message uses the id's resource name, for example the vSubscriber entry when only the
    // frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

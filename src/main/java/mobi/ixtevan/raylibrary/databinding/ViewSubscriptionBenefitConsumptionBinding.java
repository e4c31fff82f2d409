/*
 * Binds the view_subscription_benefit_consumption layout: a LinearLayout root with an inner
 * consumption row, benefit and two count texts, and a separator. inflate creates the tree and
 * calls bind, which also works on an existing view. bind looks up the five children in order and
 * returns them together, or throws with the first id that returned null. References never change
 * after construction.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ViewSubscriptionBenefitConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout under the root, separate from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout llConsumption;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvConsumptionCount;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as View, so any view carrying vBenefitSeparator satisfies the lookup.
   */
  @NonNull
  public final View vBenefitSeparator;

  private ViewSubscriptionBenefitConsumptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConsumption, @NonNull TextView tvBenefit,
      @NonNull TextView tvConsumptionCount, @NonNull TextView tvCount,
      @NonNull View vBenefitSeparator) {
    this.rootView = rootView;
    this.llConsumption = llConsumption;
    this.tvBenefit = tvBenefit;
    this.tvConsumptionCount = tvConsumptionCount;
    this.tvCount = tvCount;
    this.vBenefitSeparator = vBenefitSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionBenefitConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionBenefitConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_subscription_benefit_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionBenefitConsumptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order: llConsumption, tvBenefit, tvConsumptionCount, tvCount, vBenefitSeparator. For
    // example, if both count views are missing, only tvConsumptionCount is reported.
    missingId: {
      id = R.id.llConsumption;
      LinearLayout llConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llConsumption == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvConsumptionCount;
      TextView tvConsumptionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.vBenefitSeparator;
      View vBenefitSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vBenefitSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child lookup
      // has succeeded.
      return new ViewSubscriptionBenefitConsumptionBinding((LinearLayout) rootView, llConsumption,
          tvBenefit, tvConsumptionCount, tvCount, vBenefitSeparator);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

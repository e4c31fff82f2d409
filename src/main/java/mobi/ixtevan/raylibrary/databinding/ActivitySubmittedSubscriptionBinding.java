/*
 * Wraps the views of the activity_submitted_subscription layout in one object with a typed final
 * field per view, so callers reach them without their own lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up every required child by resource id in a
 * fixed order and returns a fully filled instance, or throws naming the first id it could not
 * find. The toolbar entry is wrapped in its own binding rather than kept as a raw view, and
 * getRoot hands back the root cast to FrameLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionSelectUserView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionBillingInfoView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionInfoView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionPaymentInfoView;

/**
 * Instances are immutable: every field is set once in the private constructor, and only bind
 * reaches that constructor, after every lookup has succeeded, so no field is null on a returned
 * object.
 */
public final class ActivitySubmittedSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its FrameLayout type comes from the cast in bind, so
   * a layout whose root is some other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final LinearLayout llExpire;

  /**
   * Holds the result of RayToolbarBinding.bind on the view found under R.id.toolbar, not that view
   * itself.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final TextView tvBenefitTitle;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final LinearLayout vDetails;

  @NonNull
  public final ScrollView vDetailsContent;

  @NonNull
  public final TextView vError;

  @NonNull
  public final View vExpireSeparator;

  @NonNull
  public final LoaderView vLoader;

  @NonNull
  public final SubmittedSubscriptionBillingInfoView vSubmittedBillingInfo;

  @NonNull
  public final LinearLayout vSubscriptionConsumption;

  @NonNull
  public final SubmittedSubscriptionInfoView vSubscriptionInfo;

  @NonNull
  public final SubscriptionModelView vSubscriptionModel;

  @NonNull
  public final SubmittedSubscriptionPaymentInfoView vSubscriptionPaymentInfo;

  @NonNull
  public final SubscriptionSelectUserView vSubscriptionSelectUsers;

  private ActivitySubmittedSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnProceed, @NonNull LinearLayout llExpire, @NonNull RayToolbarBinding toolbar,
      @NonNull TextView tvBenefitTitle, @NonNull TextView tvExpireDate, @NonNull TextView tvType,
      @NonNull FrameLayout vContainer, @NonNull LinearLayout vDetails,
      @NonNull ScrollView vDetailsContent, @NonNull TextView vError, @NonNull View vExpireSeparator,
      @NonNull LoaderView vLoader,
      @NonNull SubmittedSubscriptionBillingInfoView vSubmittedBillingInfo,
      @NonNull LinearLayout vSubscriptionConsumption,
      @NonNull SubmittedSubscriptionInfoView vSubscriptionInfo,
      @NonNull SubscriptionModelView vSubscriptionModel,
      @NonNull SubmittedSubscriptionPaymentInfoView vSubscriptionPaymentInfo,
      @NonNull SubscriptionSelectUserView vSubscriptionSelectUsers) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.llExpire = llExpire;
    this.toolbar = toolbar;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvExpireDate = tvExpireDate;
    this.tvType = tvType;
    this.vContainer = vContainer;
    this.vDetails = vDetails;
    this.vDetailsContent = vDetailsContent;
    this.vError = vError;
    this.vExpireSeparator = vExpireSeparator;
    this.vLoader = vLoader;
    this.vSubmittedBillingInfo = vSubmittedBillingInfo;
    this.vSubscriptionConsumption = vSubscriptionConsumption;
    this.vSubscriptionInfo = vSubscriptionInfo;
    this.vSubscriptionModel = vSubscriptionModel;
    this.vSubscriptionPaymentInfo = vSubscriptionPaymentInfo;
    this.vSubscriptionSelectUsers = vSubscriptionSelectUsers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmittedSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no ViewGroup to build the root's layout params from,
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmittedSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the layout root; bind must receive the layout root
    // to find its children and cast it.
    View root = inflater.inflate(R.layout.activity_submitted_subscription, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; attachToParent true with a null parent fails
      // here with NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmittedSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it; only a run
    // with all lookups non-null reaches the return inside.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id of the missing
      // view; when several are missing, the one reported is whichever comes first in this order.
      id = R.id.btnProceed;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view of an
      // unrelated class under this id throws ClassCastException rather than breaking out.
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.llExpire;
      LinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so RayToolbarBinding.bind always receives a non-null
      // view; any exception it throws propagates straight out of this method.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.tvBenefitTitle;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vContainer;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.vDetails;
      LinearLayout vDetails = ViewBindings.findChildViewById(rootView, id);
      if (vDetails == null) {
        break missingId;
      }

      id = R.id.vDetailsContent;
      ScrollView vDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (vDetailsContent == null) {
        break missingId;
      }

      id = R.id.vError;
      TextView vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }

      id = R.id.vExpireSeparator;
      View vExpireSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vExpireSeparator == null) {
        break missingId;
      }

      id = R.id.vLoader;
      LoaderView vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      id = R.id.vSubmittedBillingInfo;
      SubmittedSubscriptionBillingInfoView vSubmittedBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (vSubmittedBillingInfo == null) {
        break missingId;
      }

      id = R.id.vSubscriptionConsumption;
      LinearLayout vSubscriptionConsumption = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionConsumption == null) {
        break missingId;
      }

      id = R.id.vSubscriptionInfo;
      SubmittedSubscriptionInfoView vSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.vSubscriptionModel;
      SubscriptionModelView vSubscriptionModel = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionModel == null) {
        break missingId;
      }

      id = R.id.vSubscriptionPaymentInfo;
      SubmittedSubscriptionPaymentInfoView vSubscriptionPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionPaymentInfo == null) {
        break missingId;
      }

      id = R.id.vSubscriptionSelectUsers;
      SubscriptionSelectUserView vSubscriptionSelectUsers = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionSelectUsers == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found, so a wrong root type surfaces
      // only once every child lookup has already passed.
      return new ActivitySubmittedSubscriptionBinding((FrameLayout) rootView, btnProceed, llExpire,
          binding_toolbar, tvBenefitTitle, tvExpireDate, tvType, vContainer, vDetails,
          vDetailsContent, vError, vExpireSeparator, vLoader, vSubmittedBillingInfo,
          vSubscriptionConsumption, vSubscriptionInfo, vSubscriptionModel, vSubscriptionPaymentInfo,
          vSubscriptionSelectUsers);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

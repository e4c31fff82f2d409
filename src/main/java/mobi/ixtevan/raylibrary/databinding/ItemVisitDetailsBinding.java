/*
 * Declares the typed view references and the bindable visit for the visit-details row layout. The
 * static inflate and bind factories pass the layout id to ViewDataBinding, using the default
 * binding component when none is given. A subclass supplies the views through the constructor and
 * implements setVisit. getVisit returns whatever setVisit last stored.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem;

/**
 * Subclasses fill every view field through the protected constructor and implement setVisit.
 */
public abstract class ItemVisitDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView denialReasonLabelText;

  @NonNull
  public final TextView denialReasonText;

  @NonNull
  public final TextView hostLabelText;

  @NonNull
  public final TextView hostText;

  /**
   * A chip that shows the visit's request status.
   */
  @NonNull
  public final Chip statusTitle;

  @NonNull
  public final MaterialCardView visitCard;

  @NonNull
  public final TextView visitEndDateDayMonthText;

  @NonNull
  public final TextView visitEndDateHourText;

  @NonNull
  public final TextView visitEndTitle;

  @NonNull
  public final ConstraintLayout visitLayout;

  @NonNull
  public final TextView visitStartDateDayMonthText;

  @NonNull
  public final TextView visitStartDateHourText;

  @NonNull
  public final TextView visitStartTitle;

  /**
   * The last visit given to setVisit, or null. Marked bindable so it can be announced with
   * notifyPropertyChanged.
   */
  @Bindable
  protected VisitItem mVisit;

  /**
   * Each view argument is stored as it is; the constructor does not check any of them for null.
   */
  protected ItemVisitDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView denialReasonLabelText, TextView denialReasonText, TextView hostLabelText,
      TextView hostText, Chip statusTitle, MaterialCardView visitCard,
      TextView visitEndDateDayMonthText, TextView visitEndDateHourText, TextView visitEndTitle,
      ConstraintLayout visitLayout, TextView visitStartDateDayMonthText,
      TextView visitStartDateHourText, TextView visitStartTitle) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.denialReasonLabelText = denialReasonLabelText;
    this.denialReasonText = denialReasonText;
    this.hostLabelText = hostLabelText;
    this.hostText = hostText;
    this.statusTitle = statusTitle;
    this.visitCard = visitCard;
    this.visitEndDateDayMonthText = visitEndDateDayMonthText;
    this.visitEndDateHourText = visitEndDateHourText;
    this.visitEndTitle = visitEndTitle;
    this.visitLayout = visitLayout;
    this.visitStartDateDayMonthText = visitStartDateDayMonthText;
    this.visitStartDateHourText = visitStartDateHourText;
    this.visitStartTitle = visitStartTitle;
  }

  /**
   * Implementations store the visit and schedule the views to be rebound.
   */
  public abstract void setVisit(@Nullable VisitItem visit);

  @Nullable
  public VisitItem getVisit() {
    // Returns the stored reference only; reading it does not cause a rebind.
    return mVisit;
  }

  @NonNull
  public static ItemVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so custom adapters apply only if one has been set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_visit_details under root, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemVisitDetailsBinding>inflateInternal(inflater, R.layout.item_visit_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is used with no parent, so the view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout parameters from the layout's root element are not resolved
    // against any parent.
    return ViewDataBinding.<ItemVisitDetailsBinding>inflateInternal(inflater, R.layout.item_visit_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ItemVisitDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemVisitDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_visit_details and casts it to
    // this type.
    return (ItemVisitDetailsBinding)bind(component, view, R.layout.item_visit_details);
  }
}

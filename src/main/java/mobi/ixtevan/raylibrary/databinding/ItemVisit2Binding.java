/*
 * Declares the data-binding base for the item_visit_2 layout, holding final references to its
 * views and the VisitItem variable. All views arrive through the constructor, so a subclass must
 * supply all fifteen in the declared order, and the public fields then stay fixed for the
 * binding's life. The static inflate and bind methods go through ViewDataBinding, using either the
 * default component or a given one, and return a concrete subclass. setVisit is abstract and left
 * to that subclass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem;

public abstract class ItemVisit2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView hostLabelText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final ConstraintLayout shareButtonLayout;

  /**
   * A Material Chip, which is a TextView subclass, so the same text setters used on the other
   * labels work on it.
   */
  @NonNull
  public final Chip statusTitle;

  /**
   * The card and the two ConstraintLayouts are exposed as fields, so callers reach the row's
   * containers without an id lookup.
   */
  @NonNull
  public final MaterialCardView visitCard;

  @NonNull
  public final TextView visitCodeText;

  /**
   * The start and end each have separate day-month and hour text views, so one time value is
   * written to two views.
   */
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
   * A RecyclerView nested in the row; it needs an adapter and a layout manager before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView visitorRecycler;

  /**
   * Null until setVisit is called.
   */
  @Bindable
  protected VisitItem mVisit;

  /**
   * _localFieldCount tells the base how many observable fields the subclass watches. The view
   * arguments follow the field order and are stored unchanged.
   */
  protected ItemVisit2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider divider,
      TextView hostLabelText,
      TextView hostText,
      ConstraintLayout shareButtonLayout,
      Chip statusTitle,
      MaterialCardView visitCard,
      TextView visitCodeText,
      TextView visitEndDateDayMonthText,
      TextView visitEndDateHourText,
      TextView visitEndTitle,
      ConstraintLayout visitLayout,
      TextView visitStartDateDayMonthText,
      TextView visitStartDateHourText,
      TextView visitStartTitle,
      RecyclerView visitorRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.hostLabelText = hostLabelText;
    this.hostText = hostText;
    this.shareButtonLayout = shareButtonLayout;
    this.statusTitle = statusTitle;
    this.visitCard = visitCard;
    this.visitCodeText = visitCodeText;
    this.visitEndDateDayMonthText = visitEndDateDayMonthText;
    this.visitEndDateHourText = visitEndDateHourText;
    this.visitEndTitle = visitEndTitle;
    this.visitLayout = visitLayout;
    this.visitStartDateDayMonthText = visitStartDateDayMonthText;
    this.visitStartDateHourText = visitStartDateHourText;
    this.visitStartTitle = visitStartTitle;
    this.visitorRecycler = visitorRecycler;
  }

  public abstract void setVisit(@Nullable VisitItem visit);

  /**
   * Returns null until setVisit runs.
   */
  public VisitItem getVisit() {
    return mVisit;
  }

  @NonNull
  public static ItemVisit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_visit_2 and binds it. When attachToRoot is true, the new tree is
    // added to root.
    return ViewDataBinding.<ItemVisit2Binding>inflateInternal(inflater, R.layout.item_visit_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemVisit2Binding>inflateInternal(inflater, R.layout.item_visit_2, null, false, component);
  }

  public static ItemVisit2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisit2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_visit_2.
    return (ItemVisit2Binding)bind(component, view, R.layout.item_visit_2);
  }
}

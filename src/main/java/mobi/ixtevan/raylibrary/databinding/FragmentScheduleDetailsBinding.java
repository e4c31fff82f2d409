/*
 * Declares the typed view fields for the schedule details layout and the bindable
 * ScheduleDetailsViewModel slot that a concrete subclass fills through setViewModel. The
 * constructor gets every view already resolved from the layout, passes the root and local field
 * count to ViewDataBinding, and stores each reference in a final field. The static inflate and
 * bind methods are the entry points: they either inflate R.layout.fragment_schedule_details or
 * bind an existing view from it. In both cases ViewDataBinding returns an instance of this type,
 * so callers reach views by field and never need findViewById.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.schedule.ui.details.ScheduleDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentScheduleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointmentTypeDataText;

  @NonNull
  public final TextView appointmentTypeTitleText;

  @NonNull
  public final ProgressBar loader;

  /**
   * A ConstraintLayout Barrier places no content of its own; it is held so code can reach the
   * constraint helper that separates the phone and email area.
   */
  @NonNull
  public final Barrier phoneEmailBarrier;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView primaryInfoText;

  /**
   * Unlike the other fields this is a nested binding for an included layout, not a view, so its
   * own views are reached through its fields.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  @NonNull
  public final TextView secondaryInfoText;

  @NonNull
  public final Chip statusTitle;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final MaterialCardView vehicleCard;

  @NonNull
  public final ShapeableImageView vehicleItemIconImage;

  @NonNull
  public final AppCompatTextView vehiclePrimaryInfoText;

  @NonNull
  public final TextView vehicleSecondaryInfoText;

  @NonNull
  public final Barrier vehicleStatusBarrier;

  @NonNull
  public final Chip vehicleStatusChip;

  @NonNull
  public final TextView vehicleTextLabel;

  @NonNull
  public final MaterialCardView visitCard;

  @NonNull
  public final TextView visitCheckInLabelText;

  @NonNull
  public final TextView visitCheckOutLabelText;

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

  @NonNull
  public final MaterialCardView visitorCard;

  @NonNull
  public final TextView visitorEndDateDayMonthText;

  @NonNull
  public final TextView visitorEndDateHourText;

  @NonNull
  public final TextView visitorLabelText;

  @NonNull
  public final TextView visitorStartDateDayMonthText;

  @NonNull
  public final TextView visitorStartDateHourText;

  @NonNull
  public final TextView visitorTypeText;

  @NonNull
  public final TextView workText;

  /**
   * Marked Bindable so notifyPropertyChanged with the viewModel id can refresh expressions that
   * read it; it stays null until setViewModel is called.
   */
  @Bindable
  protected ScheduleDetailsViewModel mViewModel;

  protected FragmentScheduleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appointmentTypeDataText, TextView appointmentTypeTitleText,
      ProgressBar loader, Barrier phoneEmailBarrier, TextView phoneNumberText,
      TextView primaryInfoText, ProfileIconLayoutBinding profileIcon, TextView secondaryInfoText,
      Chip statusTitle, RayToolbar toolbar, MaterialCardView vehicleCard,
      ShapeableImageView vehicleItemIconImage, AppCompatTextView vehiclePrimaryInfoText,
      TextView vehicleSecondaryInfoText, Barrier vehicleStatusBarrier, Chip vehicleStatusChip,
      TextView vehicleTextLabel, MaterialCardView visitCard, TextView visitCheckInLabelText,
      TextView visitCheckOutLabelText, TextView visitEndDateDayMonthText,
      TextView visitEndDateHourText, TextView visitEndTitle, ConstraintLayout visitLayout,
      TextView visitStartDateDayMonthText, TextView visitStartDateHourText,
      TextView visitStartTitle, MaterialCardView visitorCard, TextView visitorEndDateDayMonthText,
      TextView visitorEndDateHourText, TextView visitorLabelText,
      TextView visitorStartDateDayMonthText, TextView visitorStartDateHourText,
      TextView visitorTypeText, TextView workText) {
    // The local field count tells the base class how many observable fields the subclass tracks by
    // local id, which sizes its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentTypeDataText = appointmentTypeDataText;
    this.appointmentTypeTitleText = appointmentTypeTitleText;
    this.loader = loader;
    this.phoneEmailBarrier = phoneEmailBarrier;
    this.phoneNumberText = phoneNumberText;
    this.primaryInfoText = primaryInfoText;
    // The included binding is stored as given, so the parent and the nested binding share the same
    // child views rather than copies.
    this.profileIcon = profileIcon;
    this.secondaryInfoText = secondaryInfoText;
    this.statusTitle = statusTitle;
    this.toolbar = toolbar;
    this.vehicleCard = vehicleCard;
    this.vehicleItemIconImage = vehicleItemIconImage;
    this.vehiclePrimaryInfoText = vehiclePrimaryInfoText;
    this.vehicleSecondaryInfoText = vehicleSecondaryInfoText;
    this.vehicleStatusBarrier = vehicleStatusBarrier;
    this.vehicleStatusChip = vehicleStatusChip;
    this.vehicleTextLabel = vehicleTextLabel;
    this.visitCard = visitCard;
    this.visitCheckInLabelText = visitCheckInLabelText;
    this.visitCheckOutLabelText = visitCheckOutLabelText;
    this.visitEndDateDayMonthText = visitEndDateDayMonthText;
    this.visitEndDateHourText = visitEndDateHourText;
    this.visitEndTitle = visitEndTitle;
    this.visitLayout = visitLayout;
    this.visitStartDateDayMonthText = visitStartDateDayMonthText;
    this.visitStartDateHourText = visitStartDateHourText;
    this.visitStartTitle = visitStartTitle;
    this.visitorCard = visitorCard;
    this.visitorEndDateDayMonthText = visitorEndDateDayMonthText;
    this.visitorEndDateHourText = visitorEndDateHourText;
    this.visitorLabelText = visitorLabelText;
    this.visitorStartDateDayMonthText = visitorStartDateDayMonthText;
    this.visitorStartDateHourText = visitorStartDateHourText;
    this.visitorTypeText = visitorTypeText;
    this.workText = workText;
  }

  @Nullable
  public ScheduleDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract because the subclass has to store the model, mark its dirty bits and request a
   * rebind, not only assign the field.
   */
  public abstract void setViewModel(@Nullable ScheduleDetailsViewModel viewModel);

  @NonNull
  public static FragmentScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; attachToRoot true adds the inflated view to
    // root, false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id, so the returned binding always
    // matches fragment_schedule_details.
    return ViewDataBinding.<FragmentScheduleDetailsBinding>inflateInternal(inflater, R.layout.fragment_schedule_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and its root layout params from the XML are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentScheduleDetailsBinding>inflateInternal(inflater, R.layout.fragment_schedule_details, null, false, component);
  }

  @NonNull
  public static FragmentScheduleDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one made by a Fragment without data
    // binding, this wraps it in a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type, so the concrete class for the layout is hidden from
    // callers; the layout id is checked against the view's tag by the base class.
    return (FragmentScheduleDetailsBinding)bind(component, view, R.layout.fragment_schedule_details);
  }
}

/*
 * Holds typed references to the views of the fragment_security_visit_details layout and to the
 * SecurityVisitDetailsViewModel shown there, and creates such holders by inflating that layout or
 * binding to an existing view. The layout groups its content into MaterialCardViews, each with an
 * inner ConstraintLayout, for category, vehicle, visit and visitor details, alongside buttons, a
 * plate-number text field, a chip, a thumbnail and a nested ProfileIconLayoutBinding for an
 * included layout. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate, so each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_security_visit_details. A subclass resolves the views and implements
 * setViewModel.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Abstract: view lookup, LiveData observers and rebinding belong to a subclass, while this type
 * fixes the public fields and factory methods the fragment uses.
 */
public abstract class FragmentSecurityVisitDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView addVehicleImage;

  @NonNull
  public final TextView agentNameText;

  @NonNull
  public final TextView agentPhoneText;

  @NonNull
  public final TextView apptmtWithLabelText;

  /**
   * Constraint helper that positions other views against the edge of a group of views; it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button carActionBtn;

  @NonNull
  public final MaterialButton carStatusBtn;

  @NonNull
  public final MaterialCardView categoryCard;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final TextView imageLabelText;

  @NonNull
  public final TextView noDataText;

  /**
   * The editable field sits inside plateNumberInput; entered text is read from this view, while
   * hint and error display are features of the enclosing TextInputLayout.
   */
  @NonNull
  public final TextInputEditText plateNumberEdit;

  @NonNull
  public final TextInputLayout plateNumberInput;

  /**
   * A binding of the included profile icon layout rather than a view; its own fields give access
   * to the views inside that layout.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final MediaThumbnailView thumbnailImage;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final MaterialCardView vehicleCard;

  @NonNull
  public final TextView vehicleLabelText;

  @NonNull
  public final ConstraintLayout vehicleLayout;

  @NonNull
  public final Button visitActionBtn;

  @NonNull
  public final MaterialCardView visitCard;

  @NonNull
  public final TextView visitEndDateDayMonthText;

  @NonNull
  public final TextView visitEndDateHourText;

  @NonNull
  public final TextView visitEndLabelText;

  @NonNull
  public final ConstraintLayout visitLayout;

  @NonNull
  public final TextView visitStartDateDayMonthText;

  @NonNull
  public final TextView visitStartDateHourText;

  @NonNull
  public final TextView visitStartLabelText;

  @NonNull
  public final MaterialButton visitStatusBtn;

  @NonNull
  public final MaterialCardView visitorCard;

  @NonNull
  public final TextView visitorLabelText;

  @NonNull
  public final ConstraintLayout visitorLayout;

  @NonNull
  public final TextView visitorTypeText;

  /**
   * Current view model, written by the subclass's setViewModel and returned by getViewModel; null
   * until one is set.
   */
  @Bindable
  protected SecurityVisitDetailsViewModel mViewModel;

  /**
   * Receives every view in the fixed order of this parameter list; many parameters share the
   * TextView, Button, MaterialCardView or ConstraintLayout types, so only the caller's argument
   * order decides which view each field ends up holding.
   */
  protected FragmentSecurityVisitDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView addVehicleImage, TextView agentNameText,
      TextView agentPhoneText, TextView apptmtWithLabelText, Barrier barrier, Button carActionBtn,
      MaterialButton carStatusBtn, MaterialCardView categoryCard, ConstraintLayout categoryLayout,
      TextView categoryText, TextView categoryTitleText, TextView imageLabelText,
      TextView noDataText, TextInputEditText plateNumberEdit, TextInputLayout plateNumberInput,
      ProfileIconLayoutBinding profileIcon, Button saveBtn, Chip statusChip,
      MediaThumbnailView thumbnailImage, RayToolbar toolbar, TextView userNameText,
      MaterialCardView vehicleCard, TextView vehicleLabelText, ConstraintLayout vehicleLayout,
      Button visitActionBtn, MaterialCardView visitCard, TextView visitEndDateDayMonthText,
      TextView visitEndDateHourText, TextView visitEndLabelText, ConstraintLayout visitLayout,
      TextView visitStartDateDayMonthText, TextView visitStartDateHourText,
      TextView visitStartLabelText, MaterialButton visitStatusBtn, MaterialCardView visitorCard,
      TextView visitorLabelText, ConstraintLayout visitorLayout, TextView visitorTypeText) {
    // _localFieldCount is the number of observable slots the subclass reserves for its LiveData
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleImage = addVehicleImage;
    this.agentNameText = agentNameText;
    this.agentPhoneText = agentPhoneText;
    this.apptmtWithLabelText = apptmtWithLabelText;
    this.barrier = barrier;
    this.carActionBtn = carActionBtn;
    this.carStatusBtn = carStatusBtn;
    this.categoryCard = categoryCard;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.categoryTitleText = categoryTitleText;
    this.imageLabelText = imageLabelText;
    this.noDataText = noDataText;
    this.plateNumberEdit = plateNumberEdit;
    this.plateNumberInput = plateNumberInput;
    this.profileIcon = profileIcon;
    this.saveBtn = saveBtn;
    this.statusChip = statusChip;
    this.thumbnailImage = thumbnailImage;
    this.toolbar = toolbar;
    this.userNameText = userNameText;
    this.vehicleCard = vehicleCard;
    this.vehicleLabelText = vehicleLabelText;
    this.vehicleLayout = vehicleLayout;
    this.visitActionBtn = visitActionBtn;
    this.visitCard = visitCard;
    this.visitEndDateDayMonthText = visitEndDateDayMonthText;
    this.visitEndDateHourText = visitEndDateHourText;
    this.visitEndLabelText = visitEndLabelText;
    this.visitLayout = visitLayout;
    this.visitStartDateDayMonthText = visitStartDateDayMonthText;
    this.visitStartDateHourText = visitStartDateHourText;
    this.visitStartLabelText = visitStartLabelText;
    this.visitStatusBtn = visitStatusBtn;
    this.visitorCard = visitorCard;
    this.visitorLabelText = visitorLabelText;
    this.visitorLayout = visitorLayout;
    this.visitorTypeText = visitorTypeText;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel and schedules a rebind so
   * the views reflect it.
   */
  public abstract void setViewModel(@Nullable SecurityVisitDetailsViewModel viewModel);

  @Nullable
  public SecurityVisitDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSecurityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSecurityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // parameters for the inflated root view.
    return ViewDataBinding.<FragmentSecurityVisitDetailsBinding>inflateInternal(inflater, R.layout.fragment_security_visit_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<FragmentSecurityVisitDetailsBinding>inflateInternal(inflater, R.layout.fragment_security_visit_details, null, false, component);
  }

  public static FragmentSecurityVisitDetailsBinding bind(@NonNull View view) {
    // Attaches to a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecurityVisitDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view; the result
    // is cast to this abstract type.
    return (FragmentSecurityVisitDetailsBinding)bind(component, view, R.layout.fragment_security_visit_details);
  }
}

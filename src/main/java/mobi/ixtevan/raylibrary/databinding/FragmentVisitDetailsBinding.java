/*
 * Gives typed references to the views of the fragment_visit_details layout. One of those
 * references is a nested ItemVisitDetailsBinding rather than a view. The class also holds a slot
 * for a VisitDetailsViewModel. The static factories inflate that layout or attach to a view
 * already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Writing the view model is
 * left to a subclass's setViewModel, and getViewModel only returns the protected field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentVisitDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adminLayout;

  @NonNull
  public final MaterialButton approveVisitBtn;

  /**
   * A binding rather than a view, so the item's own views are reached through its fields, for
   * example itemVisit.getRoot().
   */
  @NonNull
  public final ItemVisitDetailsBinding itemVisit;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final TextView qrcodeText;

  @NonNull
  public final MaterialButton rejectVisitBtn;

  @NonNull
  public final ExtendedFloatingActionButton shareButton;

  @NonNull
  public final TextView shareButtonHelperText;

  @NonNull
  public final TextView termsDescriptionText;

  @NonNull
  public final TextView termsTitleText;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView vehiclesCountText;

  @NonNull
  public final MaterialDivider vehiclesDivider;

  @NonNull
  public final RecyclerView vehiclesRecycler;

  @NonNull
  public final MaterialDivider visitCategoryDivider;

  @NonNull
  public final TextView visitCategoryText;

  @NonNull
  public final TextView visitCategoryTitleText;

  @NonNull
  public final MaterialDivider visitDivider;

  @NonNull
  public final LinearLayout visitItemLayout;

  @NonNull
  public final MaterialDivider visitPurposeDivider;

  @NonNull
  public final TextView visitPurposeText;

  @NonNull
  public final TextView visitPurposeTitleText;

  @NonNull
  public final TextView visitorsCountText;

  @NonNull
  public final MaterialDivider visitorsDivider;

  @NonNull
  public final RecyclerView visitorsRecycler;

  @Bindable
  protected VisitDetailsViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the field names. A subclass passing views by
   * position must keep that order, because swapping two parameters of the same type, such as two
   * TextViews or two MaterialDividers, still compiles but wires the wrong view.
   */
  protected FragmentVisitDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adminLayout, MaterialButton approveVisitBtn,
      ItemVisitDetailsBinding itemVisit, ImageView qrcodeImage, ConstraintLayout qrcodeLayout,
      TextView qrcodeText, MaterialButton rejectVisitBtn, ExtendedFloatingActionButton shareButton,
      TextView shareButtonHelperText, TextView termsDescriptionText, TextView termsTitleText,
      RayToolbar toolbar, TextView vehiclesCountText, MaterialDivider vehiclesDivider,
      RecyclerView vehiclesRecycler, MaterialDivider visitCategoryDivider,
      TextView visitCategoryText, TextView visitCategoryTitleText, MaterialDivider visitDivider,
      LinearLayout visitItemLayout, MaterialDivider visitPurposeDivider,
      TextView visitPurposeText, TextView visitPurposeTitleText, TextView visitorsCountText,
      MaterialDivider visitorsDivider, RecyclerView visitorsRecycler) {
    // _localFieldCount is the number of observable slots the subclass tracks, and it is handed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminLayout = adminLayout;
    this.approveVisitBtn = approveVisitBtn;
    this.itemVisit = itemVisit;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeText = qrcodeText;
    this.rejectVisitBtn = rejectVisitBtn;
    this.shareButton = shareButton;
    this.shareButtonHelperText = shareButtonHelperText;
    this.termsDescriptionText = termsDescriptionText;
    this.termsTitleText = termsTitleText;
    this.toolbar = toolbar;
    this.vehiclesCountText = vehiclesCountText;
    this.vehiclesDivider = vehiclesDivider;
    this.vehiclesRecycler = vehiclesRecycler;
    this.visitCategoryDivider = visitCategoryDivider;
    this.visitCategoryText = visitCategoryText;
    this.visitCategoryTitleText = visitCategoryTitleText;
    this.visitDivider = visitDivider;
    this.visitItemLayout = visitItemLayout;
    this.visitPurposeDivider = visitPurposeDivider;
    this.visitPurposeText = visitPurposeText;
    this.visitPurposeTitleText = visitPurposeTitleText;
    this.visitorsCountText = visitorsCountText;
    this.visitorsDivider = visitorsDivider;
    this.visitorsRecycler = visitorsRecycler;
  }

  /**
   * Abstract here, so the subclass decides which view-model fields it reads and observes.
   */
  public abstract void setViewModel(@Nullable VisitDetailsViewModel viewModel);

  @Nullable
  public VisitDetailsViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always a binding for fragment_visit_details, and
    // root and attachToRoot are passed on as given.
    return ViewDataBinding.<FragmentVisitDetailsBinding>inflateInternal(inflater, R.layout.fragment_visit_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container until the caller adds it.
    return ViewDataBinding.<FragmentVisitDetailsBinding>inflateInternal(inflater, R.layout.fragment_visit_details, null, false, component);
  }

  public static FragmentVisitDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate factories do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_visit_details, because bind looks the
    // binding up by that layout id.
    return (FragmentVisitDetailsBinding)bind(component, view, R.layout.fragment_visit_details);
  }
}

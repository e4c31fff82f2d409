/*
 * Typed view references for the printers layout, plus a bindable PrintersViewModel variable and
 * static inflate and bind factories. The factories without a component pass DataBindingUtil's
 * default component to the @Deprecated overloads, which use R.layout.fragment_printers. The view
 * model lives in mViewModel and getViewModel reads it. setViewModel is abstract, so the concrete
 * subclass can mark its dirty expressions and request a rebind. infoCard is a nested binding for
 * an included layout and, unlike the view fields, may be null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentPrintersBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyCreditsAmountText;

  @NonNull
  public final TextView companyCreditsLabel;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView errorDataText;

  /**
   * Binding for the included info card. The concrete subclass passes null when the mapped view at
   * that slot is absent, so callers must null-check it.
   */
  @Nullable
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final MaterialDivider pendingJobsDivider;

  @NonNull
  public final TextView pendingJobsLabelText;

  @NonNull
  public final RecyclerWithLoaderView pendingJobsRecycler;

  @NonNull
  public final TextInputLayout pinInput;

  @NonNull
  public final MaterialCardView printerLogoCard;

  @NonNull
  public final ImageView printerLogoImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextInputEditText usernameEdit;

  @NonNull
  public final TextInputLayout usernameInput;

  @Bindable
  protected PrintersViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
   * 2, one for each LiveData it watches. The arguments are assigned in parameter order.
   */
  protected FragmentPrintersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyCreditsAmountText, TextView companyCreditsLabel, MaterialDivider divider,
      TextView errorDataText, MaterialInfoCardBinding infoCard, ConstraintLayout mainLayout,
      TextInputEditText passwordEdit, MaterialDivider pendingJobsDivider, TextView pendingJobsLabelText,
      RecyclerWithLoaderView pendingJobsRecycler, TextInputLayout pinInput,
      MaterialCardView printerLogoCard, ImageView printerLogoImage,
      SwipeRefreshLayout swipeRefreshLayout, RayToolbar toolbar, TextInputEditText usernameEdit,
      TextInputLayout usernameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyCreditsAmountText = companyCreditsAmountText;
    this.companyCreditsLabel = companyCreditsLabel;
    this.divider = divider;
    this.errorDataText = errorDataText;
    this.infoCard = infoCard;
    this.mainLayout = mainLayout;
    this.passwordEdit = passwordEdit;
    this.pendingJobsDivider = pendingJobsDivider;
    this.pendingJobsLabelText = pendingJobsLabelText;
    this.pendingJobsRecycler = pendingJobsRecycler;
    this.pinInput = pinInput;
    this.printerLogoCard = printerLogoCard;
    this.printerLogoImage = printerLogoImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.usernameEdit = usernameEdit;
    this.usernameInput = usernameInput;
  }

  /**
   * An implementation must store the value in mViewModel so getViewModel returns it, and must
   * schedule a rebind for the views that depend on it. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable PrintersViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public PrintersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. Root may be null.
   */
  @NonNull
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_printers through inflateInternal and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintersBinding>inflateInternal(inflater, R.layout.fragment_printers, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach.
   */
  @NonNull
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintersBinding>inflateInternal(inflater, R.layout.fragment_printers, null, false, component);
  }

  /**
   * The view should be the root of a fragment_printers layout, because bind resolves the binding
   * class from that layout id.
   */
  public static FragmentPrintersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding's bind to this type.
   */
  @Deprecated
  public static FragmentPrintersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrintersBinding)bind(component, view, R.layout.fragment_printers);
  }
}

/*
 * Declares the typed view holder for the fragment_control_center layout. It holds public final
 * fields for eleven views, from the drag handle and Lottie ripple to the action button and the
 * loading ProgressBar, plus a bindable ControlCenterViewModel. A concrete subclass pulls the views
 * out of the inflated hierarchy and passes them to the protected constructor, which only stores
 * them. Static inflate and bind methods hand the layout id to ViewDataBinding, and the overloads
 * without a component argument use DataBindingUtil's default one.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel;

public abstract class FragmentControlCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView accessControlLabelText;

  @NonNull
  public final ShapeableImageView actionImage;

  /**
   * In the subclass this is slot 0, the root of the hierarchy.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final TextView infoDescText;

  @NonNull
  public final TextView infoTitleText;

  /**
   * This is the only view the subclass binds to data, driven by showLoading.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final LottieAnimationView rippleLottie;

  @NonNull
  public final MaterialButton saltoActionBtn;

  @NonNull
  public final ConstraintLayout saltoContainerLayout;

  @Bindable
  protected ControlCenterViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical field order and are assigned one-to-one, so the subclass
   * must cast each array slot to the type at the matching position.
   */
  protected FragmentControlCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accessControlLabelText, ShapeableImageView actionImage,
      CoordinatorLayout contentLayout, BottomSheetDragHandleView handle, TextView infoDescText,
      TextView infoTitleText, ProgressBar loadingProgress, ConstraintLayout mainContent,
      LottieAnimationView rippleLottie, MaterialButton saltoActionBtn,
      ConstraintLayout saltoContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessControlLabelText = accessControlLabelText;
    this.actionImage = actionImage;
    this.contentLayout = contentLayout;
    this.handle = handle;
    this.infoDescText = infoDescText;
    this.infoTitleText = infoTitleText;
    this.loadingProgress = loadingProgress;
    this.mainContent = mainContent;
    this.rippleLottie = rippleLottie;
    this.saltoActionBtn = saltoActionBtn;
    this.saltoContainerLayout = saltoContainerLayout;
  }

  /**
   * The subclass implements this, and besides storing the model it sets its dirty flag and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable ControlCenterViewModel viewModel);

  @Nullable
  public ControlCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path ends in inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentControlCenterBinding>inflateInternal(inflater, R.layout.fragment_control_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentControlCenterBinding>inflateInternal(inflater, R.layout.fragment_control_center, null, false, component);
  }

  @NonNull
  public static FragmentControlCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_control_center.
    return (FragmentControlCenterBinding)bind(component, view, R.layout.fragment_control_center);
  }
}

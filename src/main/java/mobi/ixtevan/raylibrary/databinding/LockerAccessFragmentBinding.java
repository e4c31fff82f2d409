/*
 * Exposes the views of the locker_access_fragment layout as final fields, plus a bindable
 * LockerAccessViewModel, to the code that shows that screen. Callers get an instance from inflate,
 * which builds the view tree from the layout, or from bind, which wraps a view already inflated
 * from it. Both pass the layout id to ViewDataBinding, which returns the concrete subclass, and
 * that subclass fills the fields through the protected constructor. After that, the subclass's
 * setViewModel stores the model in mViewModel and schedules a rebind, and getViewModel reads it
 * back.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel;
import mobi.ixtevan.raylibrary.features.reusable_components.swipeable_seekbar.SwipeToUnlockView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Abstract because setViewModel and the rebinding logic are supplied by
 * LockerAccessFragmentBindingImpl, which the layout id resolves to.
 */
public abstract class LockerAccessFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the slot the subclass maps to it, so
   * these references are fixed for the life of this binding.
   */
  @NonNull
  public final ImageView bgCircleImage;

  @NonNull
  public final ImageView bgCircleImageTopIcon;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final MaterialButton errorBottomButton;

  @NonNull
  public final TextView infoDescText;

  @NonNull
  public final TextView infoTitleText;

  @NonNull
  public final MaterialButton lockBackButton;

  @NonNull
  public final ImageView lockerAreaIcon;

  @NonNull
  public final TextView lockerAreaText;

  @NonNull
  public final TextView lockerIdleText;

  @NonNull
  public final LottieAnimationView lockerLoader;

  @NonNull
  public final TextView lockerNumberDescription;

  @NonNull
  public final TextView lockerNumberText;

  @NonNull
  public final TextView lockerText;

  /**
   * lottieProgressBar is the one view here that the subclass changes on each rebind, driven by
   * showLoading; the other views are only exposed for calling code to use directly.
   */
  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final ConstraintLayout ringOverScan;

  @NonNull
  public final LottieAnimationView rippleLottie;

  @NonNull
  public final ConstraintLayout saltoContainerLayout;

  @NonNull
  public final ConstraintLayout saltoContainerMarginLayout;

  @NonNull
  public final ImageView startScanImage;

  @NonNull
  public final SwipeToUnlockView swipeToRelease;

  @NonNull
  public final TextView swipeToReleaseText;

  @NonNull
  public final TextView textAboveButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final MaterialButton unlockButtonSceiner;

  @Bindable
  protected LockerAccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks by slot;
   * LockerAccessFragmentBindingImpl passes 1, for the showLoading LiveData.
   */
  protected LockerAccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgCircleImage, ImageView bgCircleImageTopIcon, MaterialButton bottomButton,
      MaterialButton errorBottomButton, TextView infoDescText, TextView infoTitleText,
      MaterialButton lockBackButton, ImageView lockerAreaIcon, TextView lockerAreaText,
      TextView lockerIdleText, LottieAnimationView lockerLoader, TextView lockerNumberDescription,
      TextView lockerNumberText, TextView lockerText, LottieAnimationView lottieProgressBar,
      ConstraintLayout ringOverScan, LottieAnimationView rippleLottie,
      ConstraintLayout saltoContainerLayout, ConstraintLayout saltoContainerMarginLayout,
      ImageView startScanImage, SwipeToUnlockView swipeToRelease, TextView swipeToReleaseText,
      TextView textAboveButton, RayToolbar toolbar, ImageView topIcon,
      MaterialButton unlockButtonSceiner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCircleImage = bgCircleImage;
    this.bgCircleImageTopIcon = bgCircleImageTopIcon;
    this.bottomButton = bottomButton;
    this.errorBottomButton = errorBottomButton;
    this.infoDescText = infoDescText;
    this.infoTitleText = infoTitleText;
    this.lockBackButton = lockBackButton;
    this.lockerAreaIcon = lockerAreaIcon;
    this.lockerAreaText = lockerAreaText;
    this.lockerIdleText = lockerIdleText;
    this.lockerLoader = lockerLoader;
    this.lockerNumberDescription = lockerNumberDescription;
    this.lockerNumberText = lockerNumberText;
    this.lockerText = lockerText;
    this.lottieProgressBar = lottieProgressBar;
    this.ringOverScan = ringOverScan;
    this.rippleLottie = rippleLottie;
    this.saltoContainerLayout = saltoContainerLayout;
    this.saltoContainerMarginLayout = saltoContainerMarginLayout;
    this.startScanImage = startScanImage;
    this.swipeToRelease = swipeToRelease;
    this.swipeToReleaseText = swipeToReleaseText;
    this.textAboveButton = textAboveButton;
    this.toolbar = toolbar;
    this.topIcon = topIcon;
    this.unlockButtonSceiner = unlockButtonSceiner;
  }

  /**
   * The subclass implementation also marks the binding dirty, so views refresh on the next rebind
   * rather than at once.
   */
  public abstract void setViewModel(@Nullable LockerAccessViewModel viewModel);

  @Nullable
  public LockerAccessViewModel getViewModel() {
    // Returns whatever was last set, or null if no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.locker_access_fragment and adds it to root only when attachToRoot is true;
    // with a null root the layout gets no parent layout params.
    return ViewDataBinding.<LockerAccessFragmentBinding>inflateInternal(inflater, R.layout.locker_access_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller must
    // add it to a hierarchy itself, for example by returning it from a Fragment's onCreateView.
    return ViewDataBinding.<LockerAccessFragmentBinding>inflateInternal(inflater, R.layout.locker_access_fragment, null, false, component);
  }

  @NonNull
  public static LockerAccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerAccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.locker_access_fragment; the layout id tells the
    // mapper which binding class to build, which is why the cast to this type holds.
    return (LockerAccessFragmentBinding)bind(component, view, R.layout.locker_access_fragment);
  }
}

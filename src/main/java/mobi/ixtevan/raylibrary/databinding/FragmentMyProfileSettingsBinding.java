/*
 * Gives typed access to the views of the fragment_my_profile_settings layout and holds a bindable
 * MyProfileViewModel, the same view model type the my-profile layout uses. A subclass passes each
 * view to the constructor and supplies setViewModel. The static inflate and bind methods hand the
 * settings layout id to the ViewDataBinding base class.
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

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentMyProfileSettingsBinding extends ViewDataBinding {
  /**
   * Each public final field holds one view with an id from the settings layout. It is set once in
   * the constructor.
   */
  @NonNull
  public final TextView accountDataText;

  @NonNull
  public final TextView accountSettingsLabelText;

  @NonNull
  public final TextView blockedUsersText;

  @NonNull
  public final TextView changePasswordText;

  @NonNull
  public final MaterialDivider generalDivider;

  @NonNull
  public final TextView generalLabelText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout nightModeLayout;

  @NonNull
  public final TextView nightModeText;

  @NonNull
  public final TextView notificationsLabelText;

  @NonNull
  public final MaterialSwitch notificationsSwitch;

  @NonNull
  public final ConstraintLayout selectLanguageLayout;

  @NonNull
  public final TextView selectLanguageText;

  @NonNull
  public final TextView selectedLanguageText;

  @NonNull
  public final TextView selectedNightModeText;

  @NonNull
  public final TextView termsAndConditionsText;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * The subclass must pass the views in this alphabetical order, matching the fields.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentMyProfileSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountDataText, TextView accountSettingsLabelText,
      TextView blockedUsersText, TextView changePasswordText, MaterialDivider generalDivider,
      TextView generalLabelText, ConstraintLayout mainLayout, ConstraintLayout nightModeLayout,
      TextView nightModeText, TextView notificationsLabelText, MaterialSwitch notificationsSwitch,
      ConstraintLayout selectLanguageLayout, TextView selectLanguageText,
      TextView selectedLanguageText, TextView selectedNightModeText,
      TextView termsAndConditionsText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDataText = accountDataText;
    this.accountSettingsLabelText = accountSettingsLabelText;
    this.blockedUsersText = blockedUsersText;
    this.changePasswordText = changePasswordText;
    this.generalDivider = generalDivider;
    this.generalLabelText = generalLabelText;
    this.mainLayout = mainLayout;
    this.nightModeLayout = nightModeLayout;
    this.nightModeText = nightModeText;
    this.notificationsLabelText = notificationsLabelText;
    this.notificationsSwitch = notificationsSwitch;
    this.selectLanguageLayout = selectLanguageLayout;
    this.selectLanguageText = selectLanguageText;
    this.selectedLanguageText = selectedLanguageText;
    this.selectedNightModeText = selectedNightModeText;
    this.termsAndConditionsText = termsAndConditionsText;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When root is given with attachToRoot false, the parent's
   * layout parameters apply but the caller attaches the view.
   */
  @NonNull
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_profile_settings and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentMyProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_my_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached hierarchy without parent layout parameters.
    return ViewDataBinding.<FragmentMyProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_my_profile_settings, null, false, component);
  }

  /**
   * Binds an already inflated settings root view, using the default component.
   */
  public static FragmentMyProfileSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by R.layout.fragment_my_profile_settings. The cast relies on
    // that layout yielding this binding type.
    return (FragmentMyProfileSettingsBinding)bind(component, view, R.layout.fragment_my_profile_settings);
  }
}

/*
 * Declares typed view fields for the coworking booking layout, plus a bindable BookViewModel, on
 * top of the data binding runtime in ViewDataBinding. The class is abstract. Its inflate and bind
 * factories go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_coworking_book and cast what the runtime returns. The runtime supplies the
 * concrete instance and the views passed to the protected constructor. setViewModel is left to the
 * concrete class, while getViewModel only reads the stored field. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.BookingModeView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentCoworkingBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addInvitees;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final TextView bookMethodText;

  @NonNull
  public final TextView bookPriceText;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final BookingModeView bookingMode;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final FrameLayout calendarFrame;

  @NonNull
  public final ImageView capacityImage;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final CardView coworkingCard;

  @NonNull
  public final ImageView coworkingImage;

  @NonNull
  public final TextView coworkingTitle;

  @NonNull
  public final TextView dateLabelText;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final FloatingActionButton fabAddInvitees;

  @NonNull
  public final ConstraintLayout inviteesLayout;

  @NonNull
  public final TextView inviteesTitle;

  @NonNull
  public final LinearLayout loadingMaskLayout1;

  @NonNull
  public final LinearLayout loadingMaskLayout2;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noteLabelText;

  @NonNull
  public final TextInputLayout notesInput;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final AppCompatButton payDropDownIcon;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final ConstraintLayout paymentView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final RecyclerWithLoaderView recyclerInvitees;

  @NonNull
  public final TextInputLayout selectDateInput;

  @NonNull
  public final TextInputEditText selectDateText;

  @NonNull
  public final TextInputLayout selectTimeInput;

  @NonNull
  public final TextInputEditText selectTimeText;

  @NonNull
  public final TextInputLayout selectWorkplaceInput;

  @NonNull
  public final TextInputEditText selectWorkspaceText;

  @NonNull
  public final TextInputLayout titleInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView workspacesLabelText;

  @NonNull
  public final ConstraintLayout workspacesLayout;

  @Bindable
  protected BookViewModel mViewModel;

  protected FragmentCoworkingBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addInvitees, LinearLayout bookLayout, TextView bookMethodText,
      TextView bookPriceText, TextView bookText, BookingModeView bookingMode,
      ImageView bookmarkImage, FrameLayout calendarFrame, ImageView capacityImage,
      TextView capacityText, CardView coworkingCard, ImageView coworkingImage,
      TextView coworkingTitle, TextView dateLabelText, LinearLayout datesLayout,
      FloatingActionButton fabAddInvitees, ConstraintLayout inviteesLayout, TextView inviteesTitle,
      LinearLayout loadingMaskLayout1, LinearLayout loadingMaskLayout2, ProgressBar loadingProgress,
      TextView locationText, NestedScrollView nestedScrollView, TextView noteLabelText,
      TextInputLayout notesInput, LinearLayout notesView, AppCompatButton payDropDownIcon,
      LinearLayout paymentLayout, ConstraintLayout paymentView, TextView priceText,
      RecyclerWithLoaderView recycler, RecyclerWithLoaderView recyclerInvitees,
      TextInputLayout selectDateInput, TextInputEditText selectDateText,
      TextInputLayout selectTimeInput, TextInputEditText selectTimeText,
      TextInputLayout selectWorkplaceInput, TextInputEditText selectWorkspaceText,
      TextInputLayout titleInput, TextView titleText, LinearLayout titleView, RayToolbar toolbar,
      TextView unitText, TextView workspacesLabelText, ConstraintLayout workspacesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addInvitees = addInvitees;
    this.bookLayout = bookLayout;
    this.bookMethodText = bookMethodText;
    this.bookPriceText = bookPriceText;
    this.bookText = bookText;
    this.bookingMode = bookingMode;
    this.bookmarkImage = bookmarkImage;
    this.calendarFrame = calendarFrame;
    this.capacityImage = capacityImage;
    this.capacityText = capacityText;
    this.coworkingCard = coworkingCard;
    this.coworkingImage = coworkingImage;
    this.coworkingTitle = coworkingTitle;
    this.dateLabelText = dateLabelText;
    this.datesLayout = datesLayout;
    this.fabAddInvitees = fabAddInvitees;
    this.inviteesLayout = inviteesLayout;
    this.inviteesTitle = inviteesTitle;
    this.loadingMaskLayout1 = loadingMaskLayout1;
    this.loadingMaskLayout2 = loadingMaskLayout2;
    this.loadingProgress = loadingProgress;
    this.locationText = locationText;
    this.nestedScrollView = nestedScrollView;
    this.noteLabelText = noteLabelText;
    this.notesInput = notesInput;
    this.notesView = notesView;
    this.payDropDownIcon = payDropDownIcon;
    this.paymentLayout = paymentLayout;
    this.paymentView = paymentView;
    this.priceText = priceText;
    this.recycler = recycler;
    this.recyclerInvitees = recyclerInvitees;
    this.selectDateInput = selectDateInput;
    this.selectDateText = selectDateText;
    this.selectTimeInput = selectTimeInput;
    this.selectTimeText = selectTimeText;
    this.selectWorkplaceInput = selectWorkplaceInput;
    this.selectWorkspaceText = selectWorkspaceText;
    this.titleInput = titleInput;
    this.titleText = titleText;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.unitText = unitText;
    this.workspacesLabelText = workspacesLabelText;
    this.workspacesLayout = workspacesLayout;
  }

  /**
   * The concrete binding decides how the view model is stored and applied; getViewModel only
   * returns whatever ends up in mViewModel.
   */
  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  @Nullable
  public BookViewModel getViewModel() {
    // Returns the field directly with no copy, so callers see the same object the layout binds
    // against, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, using the default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated route for inflating into a parent; it fills in
    // DataBindingUtil.getDefaultComponent() for the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_coworking_book, attaching it to root only when
    // attachToRoot is true, and returns the binding built for that layout. The type argument casts
    // it to this class.
    return ViewDataBinding.<FragmentCoworkingBookBinding>inflateInternal(inflater, R.layout.fragment_coworking_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentCoworkingBookBinding>inflateInternal(inflater, R.layout.fragment_coworking_book, null, false, component);
  }

  @NonNull
  public static FragmentCoworkingBookBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order (Object, View, int) selects the inherited ViewDataBinding.bind rather
    // than this class's own bind overloads. The layout ID tells the runtime which binding to
    // build, and the cast assumes it is this class, so view must be the root of
    // fragment_coworking_book.
    return (FragmentCoworkingBookBinding)bind(component, view, R.layout.fragment_coworking_book);
  }
}

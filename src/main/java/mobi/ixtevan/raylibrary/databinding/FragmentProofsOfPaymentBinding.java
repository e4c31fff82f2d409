/*
 * Declares the typed view references and the bindable ProofsOfPaymentViewModel for the proofs of
 * payment layout, leaving setViewModel to a concrete subclass. The inflate and bind overloads all
 * funnel into ViewDataBinding with R.layout.fragment_proofs_of_payment. The overloads without a
 * component argument use DataBindingUtil's default component. The object returned is the concrete
 * subclass, which observes the view model and updates the views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentProofsOfPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addProofFab;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView noDataDescText;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final ScrollView proofsScroll;

  @NonNull
  public final AttachmentsView proofsView;

  @NonNull
  public final View separator;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * This stays null until a subclass's setViewModel stores a value. getViewModel returns whatever
   * is stored here.
   */
  @Bindable
  protected ProofsOfPaymentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to ViewDataBinding along with the component and root.
   */
  protected FragmentProofsOfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addProofFab, ProgressBar loadingProgress, TextView noDataDescText,
      LinearLayout noDataView, ScrollView proofsScroll, AttachmentsView proofsView, View separator,
      RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProofFab = addProofFab;
    this.loadingProgress = loadingProgress;
    this.noDataDescText = noDataDescText;
    this.noDataView = noDataView;
    this.proofsScroll = proofsScroll;
    this.proofsView = proofsView;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable ProofsOfPaymentViewModel viewModel);

  @Nullable
  public ProofsOfPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload fills in the default component and otherwise behaves like the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentProofsOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proofs_of_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentProofsOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proofs_of_payment, null, false, component);
  }

  public static FragmentProofsOfPaymentBinding bind(@NonNull View view) {
    // This overload binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofsOfPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to this class
    // for the layout id given.
    return (FragmentProofsOfPaymentBinding)bind(component, view, R.layout.fragment_proofs_of_payment);
  }
}

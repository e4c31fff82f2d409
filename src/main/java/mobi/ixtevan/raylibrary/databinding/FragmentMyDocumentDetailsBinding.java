/*
 * Gives typed access to the PDF view and toolbar of the fragment_my_document_details layout, plus
 * a MyDocumentDetailsViewModel variable. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and that call returns the concrete
 * subclass. Storing the view model is left to that subclass; getViewModel only returns the stored
 * field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.my_documents.my_document_details.MyDocumentDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentMyDocumentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PDFView idPDFView;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Set through the subclass's setViewModel, which also schedules a rebind so the model's loading
   * state reaches the progress bar.
   */
  @Bindable
  protected MyDocumentDetailsViewModel mViewModel;

  /**
   * The base class reserves _localFieldCount observable slots; the subclass passes one, for the
   * loading LiveData.
   */
  protected FragmentMyDocumentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PDFView idPDFView, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idPDFView = idPDFView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MyDocumentDetailsViewModel viewModel);

  @Nullable
  public MyDocumentDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new view is added to root or only
   * takes its layout parameters from it.
   */
  @NonNull
  public static FragmentMyDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDocumentDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_document_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, for callers that attach the view themselves.
   */
  @NonNull
  public static FragmentMyDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDocumentDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_document_details, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentMyDocumentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyDocumentDetailsBinding)bind(component, view, R.layout.fragment_my_document_details);
  }
}

/*
 * Binds the invoice documents upload layout to typed fields. inflate builds
 * R.layout.fragment_upload_invoice_documents, and bind resolves seven child views in a fixed
 * order, from the floating add button to the toolbar. The first lookup that returns null ends the
 * search and raises a NullPointerException naming that id. The private constructor stores the
 * results in final fields, so a binding exists only when all seven were found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Each public field references a view inside rootView's tree; the binding holds no state beyond
 * these references.
 */
public final class FragmentUploadInvoiceDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addProofOfPayment;

  @NonNull
  public final AttachmentsView attachmentsView;

  @NonNull
  public final ScrollView content;

  /**
   * Required like the others: bind fails if the layout lacks a view with this id, whatever its
   * visibility.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final View separator;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentUploadInvoiceDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addProofOfPayment,
      @NonNull AttachmentsView attachmentsView, @NonNull ScrollView content,
      @NonNull LinearLayout emptyView, @NonNull LoaderView loader, @NonNull View separator,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.addProofOfPayment = addProofOfPayment;
    this.attachmentsView = attachmentsView;
    this.content = content;
    this.emptyView = emptyView;
    this.loader = loader;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadInvoiceDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadInvoiceDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent then needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_upload_invoice_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadInvoiceDocumentsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still holds the failed id when a break jumps past
    // the return.
    int id;
    missingId: {
      // Lookups run in this order, and that order decides which id is reported when several are
      // missing.
      id = R.id.addProofOfPayment;
      FloatingActionButton addProofOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (addProofOfPayment == null) {
        break missingId;
      }

      id = R.id.attachmentsView;
      // The assignment to AttachmentsView throws ClassCastException if a view with this id has
      // another class.
      AttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentUploadInvoiceDocumentsBinding((ConstraintLayout) rootView,
          addProofOfPayment, attachmentsView, content, emptyView, loader, separator, toolbar);
    }
    // For example, a layout without attachmentsView leaves id at R.id.attachmentsView, so the
    // message carries that resource name, and the lookups from content onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

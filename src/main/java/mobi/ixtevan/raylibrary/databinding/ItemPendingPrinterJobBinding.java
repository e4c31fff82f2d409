/*
 * Abstract data binding for the pending print job row: it exposes the title and status TextViews
 * and keeps the PendingPrintingJob that drives them. The static inflate and bind overloads pass
 * the layout id and the default component to the data binding library, which returns the concrete
 * binding for the layout, such as ItemPendingPrinterJobBindingImpl in this package. That
 * subclass's setPrinterJob stores the job and schedules the text update.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob;

/**
 * Base binding for R.layout.item_pending_printer_job: a pending print job's title and status,
 * holding the PendingPrintingJob bound to it.
 */
public abstract class ItemPendingPrinterJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView jobStatusText;

  @NonNull
  public final TextView jobTitleText;

  @Bindable
  protected PendingPrintingJob mPrinterJob;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ItemPendingPrinterJobBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView jobStatusText, TextView jobTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobStatusText = jobStatusText;
    this.jobTitleText = jobTitleText;
  }

  /**
   * Stores the job and requests a rebind. Null is allowed, and the next rebind then sets both text
   * views to null.
   */
  public abstract void setPrinterJob(@Nullable PendingPrintingJob printerJob);

  @Nullable
  public PendingPrintingJob getPrinterJob() {
    return mPrinterJob;
  }

  @NonNull
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads forward DataBindingUtil.getDefaultComponent(), so any default
    // component set there is used for this layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingPrinterJobBinding>inflateInternal(inflater, R.layout.item_pending_printer_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPendingPrinterJobBinding>inflateInternal(inflater, R.layout.item_pending_printer_job, null, false, component);
  }

  public static ItemPendingPrinterJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingPrinterJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for item_pending_printer_job;
    // the cast then narrows the result to this type.
    return (ItemPendingPrinterJobBinding)bind(component, view, R.layout.item_pending_printer_job);
  }
}

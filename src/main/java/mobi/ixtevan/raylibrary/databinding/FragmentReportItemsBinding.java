/*
 * Binds the report-items layout, exposing its title, the container for reason choices, a text
 * field inside its own frame, the report button and a progress bar. inflate builds the tree under
 * a FrameLayout root and passes it to bind. bind looks up the seven children by id and constructs
 * the holder only when every one is found. The fields are final, so the holder keeps pointing at
 * the same views for its whole life.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_report_items.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class FragmentReportItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final LinearLayout reasonsContainer;

  /**
   * The frame and the edit text inside it are each looked up from the root, so both must carry
   * their own id in the layout.
   */
  @NonNull
  public final FrameLayout reasonEditTextContainer;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final Button buttonReport;

  @NonNull
  public final ProgressBar loader;

  private FragmentReportItemsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mainContainer, @NonNull TextView reportTitle, @NonNull LinearLayout reasonsContainer, @NonNull FrameLayout reasonEditTextContainer, @NonNull EditText reasonEditText, @NonNull Button buttonReport, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.reportTitle = reportTitle;
    this.reasonsContainer = reasonsContainer;
    this.reasonEditTextContainer = reasonEditTextContainer;
    this.reasonEditText = reasonEditText;
    this.buttonReport = buttonReport;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout's root. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_report_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the missing
    // view. The loader is last, so it is reported only when the other six were all found.
    missingId: {
      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.reasons_container;
      LinearLayout reasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainer == null) {
        break missingId;
      }

      id = R.id.reason_edit_text_container;
      FrameLayout reasonEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditTextContainer == null) {
        break missingId;
      }

      id = R.id.reason_edit_text;
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.button_report;
      Button buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentReportItemsBinding((FrameLayout) rootView, mainContainer, reportTitle, reasonsContainer, reasonEditTextContainer, reasonEditText, buttonReport, loader);
    }
    // Converts the failed id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

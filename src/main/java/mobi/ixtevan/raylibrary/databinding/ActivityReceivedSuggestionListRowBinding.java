/*
 * Holds typed references to the views of one suggestion list row under a ConstraintLayout root.
 * The inflate methods create the row and pass it to bind, which checks six child ids in order and
 * throws on the first one that is missing. The row container itself is taken from the root rather
 * than searched for.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityReceivedSuggestionListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFTextView jobRelated;

  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView submittedBy;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot, because bind assigns it from the
   * root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout suggestionRow;

  @NonNull
  public final FFTextView textViewName;

  @NonNull
  public final FFTextView textViewSuggestionTime;

  @NonNull
  public final FFTextView textViewSuggestionTitle;

  private ActivityReceivedSuggestionListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FFTextView jobRelated, @NonNull View separator, @NonNull FFTextView submittedBy,
      @NonNull ConstraintLayout suggestionRow, @NonNull FFTextView textViewName,
      @NonNull FFTextView textViewSuggestionTime, @NonNull FFTextView textViewSuggestionTitle) {
    this.rootView = rootView;
    this.jobRelated = jobRelated;
    this.separator = separator;
    this.submittedBy = submittedBy;
    this.suggestionRow = suggestionRow;
    this.textViewName = textViewName;
    this.textViewSuggestionTime = textViewSuggestionTime;
    this.textViewSuggestionTitle = textViewSuggestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedSuggestionListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated unattached and added to parent by hand only when attachToParent is true,
   * so a caller passing false decides when and where the row is attached.
   */
  @NonNull
  public static ActivityReceivedSuggestionListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_received_suggestion_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedSuggestionListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.job_related;
      FFTextView jobRelated = ViewBindings.findChildViewById(rootView, id);
      if (jobRelated == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.submitted_by;
      FFTextView submittedBy = ViewBindings.findChildViewById(rootView, id);
      if (submittedBy == null) {
        break missingId;
      }

      // No lookup or null check is made here, because the row is the root itself. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before the three remaining
      // lookups run.
      ConstraintLayout suggestionRow = (ConstraintLayout) rootView;

      id = R.id.textView_name;
      FFTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_suggestion_time;
      FFTextView textViewSuggestionTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuggestionTime == null) {
        break missingId;
      }

      id = R.id.textView_suggestion_title;
      FFTextView textViewSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuggestionTitle == null) {
        break missingId;
      }

      // The same root object goes in twice, once as rootView and once as suggestionRow, both
      // already cast to ConstraintLayout.
      return new ActivityReceivedSuggestionListRowBinding((ConstraintLayout) rootView, jobRelated,
          separator, submittedBy, suggestionRow, textViewName, textViewSuggestionTime,
          textViewSuggestionTitle);
    }
    // The id reported here is always one of the six searched ids, never the row's own id, because
    // that id is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

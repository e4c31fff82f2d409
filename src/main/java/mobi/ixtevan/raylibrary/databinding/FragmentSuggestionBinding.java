/*
 * Binds the suggestion form layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_suggestion and hands its root to bind, which looks up fourteen child views by
 * id in a fixed order and fails on the first one that is absent. The toolbar is not kept as a
 * view: its subtree is bound into a nested RayToolbarBinding. All fields are final and set once by
 * the private constructor, so callers reach the views only through inflate or bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Holds one reference per required view. An instance exists only after every lookup in bind has
 * succeeded, so none of the views looked up by id is null.
 */
public final class FragmentSuggestionBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final FFButton buttonSuggestionSubmit;

  @NonNull
  public final ImageView checkboxSuggestionFeedback;

  @NonNull
  public final FFEditText edittextSuggestionMessage;

  @NonNull
  public final FFEditText edittextSuggestionSubject;

  @NonNull
  public final ConstraintLayout layoutReceivedFeedback;

  @NonNull
  public final LinearLayout linearlayoutSuggestionFeedback;

  @NonNull
  public final ScrollView scrollViewSuggestionForm;

  @NonNull
  public final Spinner spinnerSuggestion;

  @NonNull
  public final FFTextView textViewFeedbackCount;

  @NonNull
  public final FFTextView textViewReceivedFeedback;

  @NonNull
  public final FFTextView textviewSuggestionType;

  /**
   * A nested binding for the included toolbar rather than the toolbar view itself; the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  /**
   * Typed as a plain View, so no subclass methods are reachable on it without a cast.
   */
  @NonNull
  public final View toolbarSeparator;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private FragmentSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRight, @NonNull FFButton buttonSuggestionSubmit,
      @NonNull ImageView checkboxSuggestionFeedback,
      @NonNull FFEditText edittextSuggestionMessage,
      @NonNull FFEditText edittextSuggestionSubject,
      @NonNull ConstraintLayout layoutReceivedFeedback,
      @NonNull LinearLayout linearlayoutSuggestionFeedback,
      @NonNull ScrollView scrollViewSuggestionForm, @NonNull Spinner spinnerSuggestion,
      @NonNull FFTextView textViewFeedbackCount, @NonNull FFTextView textViewReceivedFeedback,
      @NonNull FFTextView textviewSuggestionType, @NonNull RayToolbarBinding toolbar,
      @NonNull View toolbarSeparator) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.buttonSuggestionSubmit = buttonSuggestionSubmit;
    this.checkboxSuggestionFeedback = checkboxSuggestionFeedback;
    this.edittextSuggestionMessage = edittextSuggestionMessage;
    this.edittextSuggestionSubject = edittextSuggestionSubject;
    this.layoutReceivedFeedback = layoutReceivedFeedback;
    this.linearlayoutSuggestionFeedback = linearlayoutSuggestionFeedback;
    this.scrollViewSuggestionForm = scrollViewSuggestionForm;
    this.spinnerSuggestion = spinnerSuggestion;
    this.textViewFeedbackCount = textViewFeedbackCount;
    this.textViewReceivedFeedback = textViewReceivedFeedback;
    this.textviewSuggestionType = textviewSuggestionType;
    this.toolbar = toolbar;
    this.toolbarSeparator = toolbarSeparator;
  }

  /**
   * Returns the same root that was passed to bind and cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so the parent only supplies the
    // root's layout params; attaching happens below through addView.
    View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Each step stores the id before searching, which is what lets the error path at the end
      // name the missing view.
      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        // The break leaves the block and goes straight to the exception, so later lookups are not
        // attempted.
        break missingId;
      }

      id = R.id.button_suggestion_submit;
      FFButton buttonSuggestionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestionSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox_suggestion_feedback;
      ImageView checkboxSuggestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSuggestionFeedback == null) {
        break missingId;
      }

      id = R.id.edittext_suggestion_message;
      FFEditText edittextSuggestionMessage = ViewBindings.findChildViewById(rootView, id);
      if (edittextSuggestionMessage == null) {
        break missingId;
      }

      id = R.id.edittext_suggestion_subject;
      FFEditText edittextSuggestionSubject = ViewBindings.findChildViewById(rootView, id);
      if (edittextSuggestionSubject == null) {
        break missingId;
      }

      id = R.id.layout_received_feedback;
      ConstraintLayout layoutReceivedFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivedFeedback == null) {
        break missingId;
      }

      id = R.id.linearlayout_suggestion_feedback;
      LinearLayout linearlayoutSuggestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSuggestionFeedback == null) {
        break missingId;
      }

      id = R.id.scrollView_suggestion_form;
      ScrollView scrollViewSuggestionForm = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSuggestionForm == null) {
        break missingId;
      }

      id = R.id.spinner_suggestion;
      Spinner spinnerSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSuggestion == null) {
        break missingId;
      }

      id = R.id.textView_feedback_count;
      FFTextView textViewFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedbackCount == null) {
        break missingId;
      }

      id = R.id.textView_received_feedback;
      FFTextView textViewReceivedFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceivedFeedback == null) {
        break missingId;
      }

      id = R.id.textview_suggestion_type;
      FFTextView textviewSuggestionType = ViewBindings.findChildViewById(rootView, id);
      if (textviewSuggestionType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed to RayToolbarBinding.bind rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw view, as the toolbar field.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.toolbar_separator;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, even though every lookup passed.
      return new FragmentSuggestionBinding((ConstraintLayout) rootView, arrowRight,
          buttonSuggestionSubmit, checkboxSuggestionFeedback, edittextSuggestionMessage,
          edittextSuggestionSubject, layoutReceivedFeedback, linearlayoutSuggestionFeedback,
          scrollViewSuggestionForm, spinnerSuggestion, textViewFeedbackCount,
          textViewReceivedFeedback, textviewSuggestionType, binding_toolbar, toolbarSeparator);
    }
    // Turns the numeric id into its resource name for the message. For example, if both
    // scrollView_suggestion_form and spinner_suggestion are missing, the scroll view's id is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException carrying that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

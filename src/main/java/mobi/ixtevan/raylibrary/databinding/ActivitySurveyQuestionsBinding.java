/*
 * Binds the activity_survey_questions layout, rooted at a RelativeLayout, to thirteen typed public
 * fields plus the private root. inflate creates the view tree detached, optionally adds it to a
 * parent, and delegates to bind. bind resolves each child by id in the order written, breaking out
 * on the first absent one so that the error names it, and constructs the object only when all are
 * present. Field names are camel-cased forms of the resource ids, so btnNext comes from btn_next.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.ExpandableHeightGridView;
import mobi.ixtevan.raylibrary.utils.StepProgressBar;
import mobi.ixtevan.raylibrary.view.StarsDisplay;
import mobi.ixtevan.raylibrary.view.StarsView;

public final class ActivitySurveyQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ExpandableHeightGridView gridViewAnswers;

  @NonNull
  public final ImageView imageViewContact;

  @NonNull
  public final ListView listViewAnswers;

  @NonNull
  public final StepProgressBar progressbarSurvey;

  @NonNull
  public final View separator;

  @NonNull
  public final StarsDisplay starsDisplay;

  @NonNull
  public final StarsView starsView;

  @NonNull
  public final TextView textViewAverage;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final RayToolbarBinding toolbar;

  /**
   * Private so that bind is the only way to obtain an instance, which is what guarantees every
   * field below is non-null.
   */
  private ActivitySurveyQuestionsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText editTextMessage, @NonNull RelativeLayout footer,
      @NonNull ExpandableHeightGridView gridViewAnswers, @NonNull ImageView imageViewContact,
      @NonNull ListView listViewAnswers, @NonNull StepProgressBar progressbarSurvey,
      @NonNull View separator, @NonNull StarsDisplay starsDisplay, @NonNull StarsView starsView,
      @NonNull TextView textViewAverage, @NonNull TextView textViewQuestion,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTextMessage = editTextMessage;
    this.footer = footer;
    this.gridViewAnswers = gridViewAnswers;
    this.imageViewContact = imageViewContact;
    this.listViewAnswers = listViewAnswers;
    this.progressbarSurvey = progressbarSurvey;
    this.separator = separator;
    this.starsDisplay = starsDisplay;
    this.starsView = starsView;
    this.textViewAverage = textViewAverage;
    this.textViewQuestion = textViewQuestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must place getRoot()
    // into a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater returns the layout root
    // itself and bind can search under it and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_survey_questions, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so after a break id names exactly the view that
      // was absent.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editText_message;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gridView_answers;
      // The lookup result is cast to ExpandableHeightGridView at assignment; a different view
      // class under gridView_answers throws ClassCastException here instead of reaching the
      // missing-id path.
      ExpandableHeightGridView gridViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (gridViewAnswers == null) {
        break missingId;
      }

      id = R.id.imageView_contact;
      ImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.id.listView_answers;
      ListView listViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listViewAnswers == null) {
        break missingId;
      }

      id = R.id.progressbar_survey;
      StepProgressBar progressbarSurvey = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSurvey == null) {
        break missingId;
      }

      id = R.id.separator;
      // Declared as a plain View, so any view class under this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.starsDisplay;
      StarsDisplay starsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (starsDisplay == null) {
        break missingId;
      }

      id = R.id.starsView;
      StarsView starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.textView_average;
      TextView textViewAverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverage == null) {
        break missingId;
      }

      id = R.id.textView_question;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is looked up last, so when it is missing every other view has already been
      // found; the field stores the binding built from it, not the raw view.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // Casts the root to RelativeLayout; any other root type fails with ClassCastException.
      return new ActivitySurveyQuestionsBinding((RelativeLayout) rootView, btnNext, editTextMessage,
          footer, gridViewAnswers, imageViewContact, listViewAnswers, progressbarSurvey, separator,
          starsDisplay, starsView, textViewAverage, textViewQuestion, binding_toolbar);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

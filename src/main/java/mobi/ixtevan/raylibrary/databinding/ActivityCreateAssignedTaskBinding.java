/*
 * Binds the views of the activity_create_assigned_task layout to typed final fields, so callers
 * reach each widget without their own lookups. Callers either call inflate, which builds the view
 * tree and passes its root to bind, or call bind on a tree they already hold. bind looks up
 * fourteen views in a fixed order and wraps the toolbar view in a nested RayToolbarBinding. The
 * first missing view stops the search and raises an exception that names its ID. The finished
 * object only holds references, and each field is set once in the private constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityCreateAssignedTaskBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object bind received; getRoot hands it back, so callers
   * attach or display this view rather than any child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextAddDueDate;

  @NonNull
  public final EditText editTextTaskAdditionalInfo;

  @NonNull
  public final AppCompatImageView imageViewCancelAssignee;

  @NonNull
  public final AppCompatImageView imageViewCancelDate;

  @NonNull
  public final ConstraintLayout relativeLayoutAddDueDate;

  @NonNull
  public final ConstraintLayout relativeLayoutDueDateAndAssignee;

  @NonNull
  public final ConstraintLayout relativeLayoutTaskEditPage;

  @NonNull
  public final View seperatorViewDateAssignee;

  @NonNull
  public final View seperatorViewTitle;

  @NonNull
  public final CardView taskCardViewDateAssignee;

  @NonNull
  public final CardView taskCardViewInfo;

  @NonNull
  public final FFTextView taskTitle;

  @NonNull
  public final TextView textViewAddAssignee;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself, so the toolbar's
   * inner widgets are reached through this object.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityCreateAssignedTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextAddDueDate, @NonNull EditText editTextTaskAdditionalInfo,
      @NonNull AppCompatImageView imageViewCancelAssignee,
      @NonNull AppCompatImageView imageViewCancelDate,
      @NonNull ConstraintLayout relativeLayoutAddDueDate,
      @NonNull ConstraintLayout relativeLayoutDueDateAndAssignee,
      @NonNull ConstraintLayout relativeLayoutTaskEditPage, @NonNull View seperatorViewDateAssignee,
      @NonNull View seperatorViewTitle, @NonNull CardView taskCardViewDateAssignee,
      @NonNull CardView taskCardViewInfo, @NonNull FFTextView taskTitle,
      @NonNull TextView textViewAddAssignee, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editTextAddDueDate = editTextAddDueDate;
    this.editTextTaskAdditionalInfo = editTextTaskAdditionalInfo;
    this.imageViewCancelAssignee = imageViewCancelAssignee;
    this.imageViewCancelDate = imageViewCancelDate;
    this.relativeLayoutAddDueDate = relativeLayoutAddDueDate;
    this.relativeLayoutDueDateAndAssignee = relativeLayoutDueDateAndAssignee;
    this.relativeLayoutTaskEditPage = relativeLayoutTaskEditPage;
    this.seperatorViewDateAssignee = seperatorViewDateAssignee;
    this.seperatorViewTitle = seperatorViewTitle;
    this.taskCardViewDateAssignee = taskCardViewDateAssignee;
    this.taskCardViewInfo = taskCardViewInfo;
    this.taskTitle = taskTitle;
    this.textViewAddAssignee = textViewAddAssignee;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are not resolved against
   * any parent; whoever adds the root later supplies its layout params.
   */
  @NonNull
  public static ActivityCreateAssignedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params suited to it even when the view is not
   * attached; attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityCreateAssignedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent instead of the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_assigned_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that came from any source, provided it has the expected children; nothing is
   * cached, so each call repeats all fourteen lookups.
   */
  @NonNull
  public static ActivityCreateAssignedTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return straight to the throw, with id still holding the lookup that
    // failed; if task_title is absent, the first eleven lookups succeed and id ends as
    // R.id.task_title.
    missingId: {
      id = R.id.edit_text_add_due_date;
      EditText editTextAddDueDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddDueDate == null) {
        break missingId;
      }

      id = R.id.edit_text_task_additional_info;
      EditText editTextTaskAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTaskAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.imageView_cancel_assignee;
      AppCompatImageView imageViewCancelAssignee = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancelAssignee == null) {
        break missingId;
      }

      id = R.id.imageView_cancel_date;
      AppCompatImageView imageViewCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancelDate == null) {
        break missingId;
      }

      id = R.id.relativeLayout_add_due_date;
      ConstraintLayout relativeLayoutAddDueDate = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAddDueDate == null) {
        break missingId;
      }

      id = R.id.relative_layout_due_date_and_assignee;
      ConstraintLayout relativeLayoutDueDateAndAssignee = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDueDateAndAssignee == null) {
        break missingId;
      }

      id = R.id.relative_layout_task_edit_page;
      ConstraintLayout relativeLayoutTaskEditPage = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTaskEditPage == null) {
        break missingId;
      }

      id = R.id.seperator_view_date_assignee;
      View seperatorViewDateAssignee = ViewBindings.findChildViewById(rootView, id);
      if (seperatorViewDateAssignee == null) {
        break missingId;
      }

      id = R.id.seperator_view_title;
      View seperatorViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (seperatorViewTitle == null) {
        break missingId;
      }

      id = R.id.task_cardView_date_assignee;
      CardView taskCardViewDateAssignee = ViewBindings.findChildViewById(rootView, id);
      if (taskCardViewDateAssignee == null) {
        break missingId;
      }

      id = R.id.task_cardView_info;
      CardView taskCardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskCardViewInfo == null) {
        break missingId;
      }

      id = R.id.task_title;
      FFTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.text_view_add_assignee;
      TextView textViewAddAssignee = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddAssignee == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because RayToolbarBinding.bind does the typed lookups inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check; an exception thrown inside it propagates as is and does
      // not go through the missingId report below.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have already passed.
      return new ActivityCreateAssignedTaskBinding((ConstraintLayout) rootView, editTextAddDueDate,
          editTextTaskAdditionalInfo, imageViewCancelAssignee, imageViewCancelDate,
          relativeLayoutAddDueDate, relativeLayoutDueDateAndAssignee, relativeLayoutTaskEditPage,
          seperatorViewDateAssignee, seperatorViewTitle, taskCardViewDateAssignee, taskCardViewInfo,
          taskTitle, textViewAddAssignee, binding_toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing task_title yields a
    // message ending in ":id/task_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

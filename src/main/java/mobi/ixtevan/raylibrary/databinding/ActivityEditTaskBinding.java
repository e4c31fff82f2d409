/*
 * Binds the edit-task screen's layout, R.layout.activity_edit_task, to typed references for each
 * of its named child views. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up every required view in a fixed order and stops at the first one that is absent. It
 * then either builds an instance whose fields are all non-null or throws a NullPointerException
 * naming the missing id. The toolbar is an included layout, so it is wrapped in its own
 * RayToolbarBinding rather than held as a plain view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFEditText;

/**
 * Instances can only come from the private constructor, which only bind calls, so every field is
 * assigned once and has passed bind's null check; the fields are final, so a binding keeps
 * pointing at the views it was created with.
 */
public final class ActivityEditTaskBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot so callers can pass it to setContentView or a
     * parent without reaching into the field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editTextAddDueDate;

    @NonNull
    public final EditText editTextTaskAdditionalInfo;

    @NonNull
    public final AppCompatImageView imageViewCancelAssignee;

    @NonNull
    public final AppCompatImageView imageViewCancelDate;

    @NonNull
    public final RelativeLayout relativeLayoutAddDueDate;

    @NonNull
    public final RelativeLayout relativeLayoutDueDateAndAssignee;

    @NonNull
    public final RelativeLayout relativeLayoutTaskEditPage;

    @NonNull
    public final RelativeLayout relativeLayoutTaskTitle;

    @NonNull
    public final RelativeLayout relativeLayoutTextFields;

    @NonNull
    public final View seperatorView;

    @NonNull
    public final View seperatorViewDateAssignee;

    @NonNull
    public final View seperatorViewDone;

    @NonNull
    public final View seperatorViewDoneBy;

    @NonNull
    public final View seperatorViewTitle;

    @NonNull
    public final CardView taskCardViewDateAssignee;

    @NonNull
    public final CardView taskCardViewInfo;

    @NonNull
    public final CheckBox taskCheckBox;

    @NonNull
    public final FFEditText taskTitle;

    @NonNull
    public final TextView textViewAddAssignee;

    @NonNull
    public final TextView textviewCreatedBy;

    @NonNull
    public final TextView textviewCreatedByField;

    @NonNull
    public final TextView textviewCreatedOn;

    @NonNull
    public final TextView textviewCreatedOnField;

    @NonNull
    public final TextView textviewDoneBy;

    @NonNull
    public final TextView textviewDoneByField;

    @NonNull
    public final TextView textviewDoneOn;

    @NonNull
    public final TextView textviewDoneOnField;

    /**
     * Holds a nested binding, not a View; its own child views are resolved when bind passes the
     * view with id toolbar to RayToolbarBinding.bind.
     */
    @NonNull
    public final RayToolbarBinding toolbar;

    /**
     * Parameters follow the same order as the lookups in bind, which passes them positionally, so
     * adding or reordering a view means changing the field, this signature and the call in bind
     * together.
     */
    private ActivityEditTaskBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText editTextAddDueDate, @NonNull EditText editTextTaskAdditionalInfo,
            @NonNull AppCompatImageView imageViewCancelAssignee,
            @NonNull AppCompatImageView imageViewCancelDate,
            @NonNull RelativeLayout relativeLayoutAddDueDate,
            @NonNull RelativeLayout relativeLayoutDueDateAndAssignee,
            @NonNull RelativeLayout relativeLayoutTaskEditPage,
            @NonNull RelativeLayout relativeLayoutTaskTitle,
            @NonNull RelativeLayout relativeLayoutTextFields, @NonNull View seperatorView,
            @NonNull View seperatorViewDateAssignee, @NonNull View seperatorViewDone,
            @NonNull View seperatorViewDoneBy, @NonNull View seperatorViewTitle,
            @NonNull CardView taskCardViewDateAssignee, @NonNull CardView taskCardViewInfo,
            @NonNull CheckBox taskCheckBox, @NonNull FFEditText taskTitle,
            @NonNull TextView textViewAddAssignee, @NonNull TextView textviewCreatedBy,
            @NonNull TextView textviewCreatedByField, @NonNull TextView textviewCreatedOn,
            @NonNull TextView textviewCreatedOnField, @NonNull TextView textviewDoneBy,
            @NonNull TextView textviewDoneByField, @NonNull TextView textviewDoneOn,
            @NonNull TextView textviewDoneOnField, @NonNull RayToolbarBinding toolbar) {
        this.rootView = rootView;
        this.editTextAddDueDate = editTextAddDueDate;
        this.editTextTaskAdditionalInfo = editTextTaskAdditionalInfo;
        this.imageViewCancelAssignee = imageViewCancelAssignee;
        this.imageViewCancelDate = imageViewCancelDate;
        this.relativeLayoutAddDueDate = relativeLayoutAddDueDate;
        this.relativeLayoutDueDateAndAssignee = relativeLayoutDueDateAndAssignee;
        this.relativeLayoutTaskEditPage = relativeLayoutTaskEditPage;
        this.relativeLayoutTaskTitle = relativeLayoutTaskTitle;
        this.relativeLayoutTextFields = relativeLayoutTextFields;
        this.seperatorView = seperatorView;
        this.seperatorViewDateAssignee = seperatorViewDateAssignee;
        this.seperatorViewDone = seperatorViewDone;
        this.seperatorViewDoneBy = seperatorViewDoneBy;
        this.seperatorViewTitle = seperatorViewTitle;
        this.taskCardViewDateAssignee = taskCardViewDateAssignee;
        this.taskCardViewInfo = taskCardViewInfo;
        this.taskCheckBox = taskCheckBox;
        this.taskTitle = taskTitle;
        this.textViewAddAssignee = textViewAddAssignee;
        this.textviewCreatedBy = textviewCreatedBy;
        this.textviewCreatedByField = textviewCreatedByField;
        this.textviewCreatedOn = textviewCreatedOn;
        this.textviewCreatedOnField = textviewCreatedOnField;
        this.textviewDoneBy = textviewDoneBy;
        this.textviewDoneByField = textviewDoneByField;
        this.textviewDoneOn = textviewDoneOn;
        this.textviewDoneOnField = textviewDoneOnField;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view bind received, already cast to RelativeLayout there.
        return rootView;
    }

    @NonNull
    public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated without a parent's layout params
        // and is not attached anywhere; the caller must attach it, for example through
        // setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater even when attaching: with true, LayoutInflater
        // returns the parent instead of the inflated root, and bind would then search the wrong
        // view; passing the parent still lets the root pick up the parent's layout params.
        View root = inflater.inflate(R.layout.activity_edit_task, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditTaskBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A labelled block acts as a single failure exit: any null lookup breaks out, skipping the
        // constructor call, and id still holds the id of the lookup that failed, which the code
        // after the block turns into the error message.
        missingId: {
            id = R.id.edit_text_add_due_date;
            // findChildViewById searches rootView's descendants for the id and yields null when
            // the layout has no such view; the result's type is inferred from the variable, so a
            // view with this id but a different class fails with ClassCastException instead of the
            // missing-view error.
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
            RelativeLayout relativeLayoutAddDueDate = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutAddDueDate == null) {
                break missingId;
            }

            id = R.id.relative_layout_due_date_and_assignee;
            RelativeLayout relativeLayoutDueDateAndAssignee = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutDueDateAndAssignee == null) {
                break missingId;
            }

            id = R.id.relative_layout_task_edit_page;
            RelativeLayout relativeLayoutTaskEditPage = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutTaskEditPage == null) {
                break missingId;
            }

            id = R.id.relative_layout_task_title;
            RelativeLayout relativeLayoutTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutTaskTitle == null) {
                break missingId;
            }

            id = R.id.relative_layout_text_fields;
            RelativeLayout relativeLayoutTextFields = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutTextFields == null) {
                break missingId;
            }

            id = R.id.seperator_view;
            View seperatorView = ViewBindings.findChildViewById(rootView, id);
            if (seperatorView == null) {
                break missingId;
            }

            id = R.id.seperator_view_date_assignee;
            View seperatorViewDateAssignee = ViewBindings.findChildViewById(rootView, id);
            if (seperatorViewDateAssignee == null) {
                break missingId;
            }

            id = R.id.seperator_view_done;
            View seperatorViewDone = ViewBindings.findChildViewById(rootView, id);
            if (seperatorViewDone == null) {
                break missingId;
            }

            id = R.id.seperator_view_done_by;
            View seperatorViewDoneBy = ViewBindings.findChildViewById(rootView, id);
            if (seperatorViewDoneBy == null) {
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

            id = R.id.task_checkBox;
            // Only the first absent view in this sequence is reported: if both task_checkBox and
            // task_title were missing, the loop stops here and the exception names task_checkBox,
            // and task_title is never looked up.
            CheckBox taskCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (taskCheckBox == null) {
                break missingId;
            }

            id = R.id.task_title;
            // FFEditText comes from the rayui library; the view with id task_title must be that
            // class or a subclass of it, otherwise the assignment throws ClassCastException.
            FFEditText taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            id = R.id.text_view_add_assignee;
            TextView textViewAddAssignee = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddAssignee == null) {
                break missingId;
            }

            id = R.id.textview_created_by;
            TextView textviewCreatedBy = ViewBindings.findChildViewById(rootView, id);
            if (textviewCreatedBy == null) {
                break missingId;
            }

            id = R.id.textview_created_by_field;
            TextView textviewCreatedByField = ViewBindings.findChildViewById(rootView, id);
            if (textviewCreatedByField == null) {
                break missingId;
            }

            id = R.id.textview_created_on;
            TextView textviewCreatedOn = ViewBindings.findChildViewById(rootView, id);
            if (textviewCreatedOn == null) {
                break missingId;
            }

            id = R.id.textview_created_on_field;
            TextView textviewCreatedOnField = ViewBindings.findChildViewById(rootView, id);
            if (textviewCreatedOnField == null) {
                break missingId;
            }

            id = R.id.textview_done_by;
            TextView textviewDoneBy = ViewBindings.findChildViewById(rootView, id);
            if (textviewDoneBy == null) {
                break missingId;
            }

            id = R.id.textview_done_by_field;
            TextView textviewDoneByField = ViewBindings.findChildViewById(rootView, id);
            if (textviewDoneByField == null) {
                break missingId;
            }

            id = R.id.textview_done_on;
            TextView textviewDoneOn = ViewBindings.findChildViewById(rootView, id);
            if (textviewDoneOn == null) {
                break missingId;
            }

            id = R.id.textview_done_on_field;
            TextView textviewDoneOnField = ViewBindings.findChildViewById(rootView, id);
            if (textviewDoneOnField == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because only the included layout's root carries this id;
            // the typed children inside it are found by RayToolbarBinding.bind on the next line.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after every required view above has been found, so a problem inside the
            // toolbar surfaces only when the rest of the layout is complete.
            RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

            // The cast assumes the layout root is a RelativeLayout; passing a view with a
            // different root type throws ClassCastException here, after every lookup has
            // succeeded.
            return new ActivityEditTaskBinding((RelativeLayout) rootView, editTextAddDueDate,
                    editTextTaskAdditionalInfo, imageViewCancelAssignee, imageViewCancelDate,
                    relativeLayoutAddDueDate, relativeLayoutDueDateAndAssignee,
                    relativeLayoutTaskEditPage, relativeLayoutTaskTitle, relativeLayoutTextFields,
                    seperatorView, seperatorViewDateAssignee, seperatorViewDone,
                    seperatorViewDoneBy, seperatorViewTitle, taskCardViewDateAssignee,
                    taskCardViewInfo, taskCheckBox, taskTitle, textViewAddAssignee,
                    textviewCreatedBy, textviewCreatedByField, textviewCreatedOn,
                    textviewCreatedOnField, textviewDoneBy, textviewDoneByField, textviewDoneOn,
                    textviewDoneOnField, binding_toolbar);
        }
        // getResourceName converts the numeric id into its "package:id/entry" form, so the message
        // names the view as written in the layout, for example an entry of task_title, rather than
        // an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers either receive a binding with every field
        // set or get this exception and no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

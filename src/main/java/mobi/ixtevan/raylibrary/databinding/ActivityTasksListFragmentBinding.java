/*
 * Maps the activity_tasks_list_fragment layout onto typed fields under a ConstraintLayout root.
 * These are three header TextViews, three RecyclerViews, an ImageButton, a SwipeRefreshLayout, a
 * ScrollView, an FFEditText, an FFTextView, a plain separator View and a nested ConstraintLayout.
 * inflate produces the root detached and, if requested, adds it to a parent before passing it to
 * bind. bind walks the ids in a fixed order and aborts at the first absent view with a
 * NullPointerException that names it; otherwise it returns an instance with every field set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Every field is final and set by the private constructor, which only bind calls after all
 * thirteen lookups have returned non-null views.
 */
public final class ActivityTasksListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  /**
   * Must be a ConstraintLayout in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutFooter;

  @NonNull
  public final ScrollView scrollViewTasks;

  @NonNull
  public final View seperatorView;

  @NonNull
  public final ImageButton submitTask;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTaskLayout;

  @NonNull
  public final FFEditText taskEdit;

  @NonNull
  public final RecyclerView taskListDay;

  @NonNull
  public final RecyclerView taskListPast;

  @NonNull
  public final RecyclerView taskListRecent;

  @NonNull
  public final FFTextView textViewLabel;

  private ActivityTasksListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull TextView header3,
      @NonNull ConstraintLayout relativeLayoutFooter, @NonNull ScrollView scrollViewTasks,
      @NonNull View seperatorView, @NonNull ImageButton submitTask,
      @NonNull SwipeRefreshLayout swipeRefreshTaskLayout, @NonNull FFEditText taskEdit,
      @NonNull RecyclerView taskListDay, @NonNull RecyclerView taskListPast,
      @NonNull RecyclerView taskListRecent, @NonNull FFTextView textViewLabel) {
    this.rootView = rootView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.relativeLayoutFooter = relativeLayoutFooter;
    this.scrollViewTasks = scrollViewTasks;
    this.seperatorView = seperatorView;
    this.submitTask = submitTask;
    this.swipeRefreshTaskLayout = swipeRefreshTaskLayout;
    this.taskEdit = taskEdit;
    this.taskListDay = taskListDay;
    this.taskListPast = taskListPast;
    this.taskListRecent = taskListRecent;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasksListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasksListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false: that keeps the returned View the layout root, which
    // bind needs in order to search for children and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_tasks_list_fragment, parent, false);
    if (attachToParent) {
      // Manual attach; requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasksListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block can end only by a break, which leads to the exception below, or by the return at
    // its end.
    missingId: {
      // id is updated before every lookup; if this view and later ones are all missing, only this
      // first one is reported.
      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_footer;
      ConstraintLayout relativeLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFooter == null) {
        break missingId;
      }

      id = R.id.scrollView_tasks;
      ScrollView scrollViewTasks = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTasks == null) {
        break missingId;
      }

      id = R.id.seperator_view;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.submit_Task;
      ImageButton submitTask = ViewBindings.findChildViewById(rootView, id);
      if (submitTask == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_task_layout;
      // findChildViewById casts its result to the declared type, so a view of another class under
      // swipe_refresh_task_layout throws ClassCastException rather than reaching the missing-id
      // message.
      SwipeRefreshLayout swipeRefreshTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTaskLayout == null) {
        break missingId;
      }

      id = R.id.taskEdit;
      FFEditText taskEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskEdit == null) {
        break missingId;
      }

      id = R.id.taskListDay;
      RecyclerView taskListDay = ViewBindings.findChildViewById(rootView, id);
      if (taskListDay == null) {
        break missingId;
      }

      id = R.id.taskListPast;
      RecyclerView taskListPast = ViewBindings.findChildViewById(rootView, id);
      if (taskListPast == null) {
        break missingId;
      }

      id = R.id.taskListRecent;
      RecyclerView taskListRecent = ViewBindings.findChildViewById(rootView, id);
      if (taskListRecent == null) {
        break missingId;
      }

      id = R.id.textView_label;
      FFTextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // Runs only with all thirteen views present; the root cast requires the inflated layout's
      // top view to be a ConstraintLayout.
      return new ActivityTasksListFragmentBinding((ConstraintLayout) rootView, header1, header2,
          header3, relativeLayoutFooter, scrollViewTasks, seperatorView, submitTask,
          swipeRefreshTaskLayout, taskEdit, taskListDay, taskListPast, taskListRecent, textViewLabel);
    }
    // getResourceName gives the full resource name of the missing id for the message, and itself
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

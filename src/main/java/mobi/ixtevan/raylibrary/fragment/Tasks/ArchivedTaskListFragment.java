/*
 * Shows a swipe-refreshable list of archived tasks, either the user's own completions or others',
 * chosen by the "isTodo" argument. preGUI reads the arguments and takes the TasksManager from the
 * host, which must be an ArchivedTaskActivity. GUI finds the views, and postGUI builds the
 * adapter, fills the list from the saved list in S.prefs and asks the manager for changes since
 * the saved timestamp. updateLayout, called from outside, reads the manager's map for the chosen
 * side, merges it into the saved map, saves both the map and the list, and redraws the list sorted
 * newest first. updateSearchTasks shows search results in the same list without saving them.
 */
package mobi.ixtevan.raylibrary.fragment.Tasks;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.tasks.ArchivedTaskActivity;
import mobi.ixtevan.raylibrary.activity.tasks.TasksManager;
import mobi.ixtevan.raylibrary.adapter.attendance.ArchivedTaskAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class ArchivedTaskListFragment extends RayBaseFragment {

    /**
     * True for the user's own completions; it selects type 1 rather than 0 in every archived-task
     * request and decides which prefs entries are read and written.
     */
    private boolean isMyCompletion;
    /**
     * Id-to-task map of what is shown; the value taken from the arguments is replaced by an empty
     * map in setTasksAdapter before it is ever used.
     */
    private HashMap<Integer, Task> tasks = new HashMap<>();
    private FFTextView labelTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TasksManager tasksManager;
    public RecyclerView tasksRecyclerView;
    private ArchivedTaskAdapter tasksAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Backing list of the adapter; it is only changed in place, so the adapter keeps seeing the
     * same instance.
     */
    private ArrayList<Task> taskArrayList;


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getArguments() != null)
            isMyCompletion = getArguments().getBoolean("isTodo");
        if (getArguments() != null)
            tasks = (HashMap<Integer, Task>) getArguments().getSerializable("tasks");

        // Throws ClassCastException if the fragment is hosted by any other activity.
        tasksManager = ((ArchivedTaskActivity) requireActivity()).getTasksManager();
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_task_layout);
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        tasksRecyclerView = (RecyclerView) findViewById(R.id.taskListRecent);
        tasksRecyclerView.setNestedScrollingEnabled(false);
        // Created here but attached to the RecyclerView only in setTasksAdapter.
        layoutManager = new LinearLayoutManager(mContext);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Must run before getCacheList, which clears and refills the list and adapter that this
        // call creates.
        setTasksAdapter();
        // A manual pull passes 0L as the since-time, so the request is not limited to changes
        // after the stored timestamp; the type is 1 for own completions and 0 for others.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            if (isMyCompletion)
                tasksManager.getArchivedTasks(1, 0L);
            else
                tasksManager.getArchivedTasks(0, 0L);
        });
        swipeRefreshLayout.setRefreshing(false);
        getCacheList(isMyCompletion);
    }

    /**
     * Shows the cached list at once, then asks for updates since that list's stored timestamp.
     */
    private void getCacheList(boolean isMyTask) {

        layoutManager.scrollToPositionWithOffset(0, 0);
        swipeRefreshLayout.setEnabled(true);
        tasks.clear();
        taskArrayList.clear();
        taskArrayList.addAll(isMyTask ? S.prefs.getMyCompletionTasksList() : S.prefs.getOthersCompletionTasksList());
        Collections.sort(taskArrayList, archivedTasksComparator);
        tasksAdapter.notifyDataSetChanged();
        if (taskArrayList.size() > 0) {
            labelTextView.setVisibility(View.GONE);
        }
        else {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(R.string.no_tasks);
        }

        // Incremental request that covers only changes after the saved last-updated time for this
        // side.
        if (isMyTask)
            tasksManager.getArchivedTasks(1, S.prefs.getMyCompletedTaskLastUpdatedTime());
        else
            tasksManager.getArchivedTasks(0, S.prefs.getOthersCompletedTaskLastUpdatedTime());
    }

    private void setTasksAdapter() {
        tasks = new HashMap<>();
        taskArrayList = new ArrayList<>();
        tasksRecyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this list instance, so every later update clears and refills it
        // instead of assigning a new list.
        tasksAdapter = new ArchivedTaskAdapter(mContext, taskArrayList);
        tasksRecyclerView.setAdapter(tasksAdapter);
        tasksRecyclerView.setVisibility(View.VISIBLE);
    }

    private void setTasks(HashMap<Integer, Task> taskHashMap) {
        tasks.clear();
        taskArrayList.clear();
        // Starts from the saved map for this side, so the fetched changes are merged on top of it.
        HashMap<Integer, Task> preTasks = new HashMap<>();
        if (isMyCompletion) {
            preTasks.putAll(S.prefs.getMyCompletionTasks());
        } else {
            preTasks.putAll(S.prefs.getOthersCompletionTasks());
        }
        // A null map leaves tasks empty, so an empty list is then saved and the no-tasks label is
        // shown.
        if (taskHashMap != null) {
            tasks.putAll(getCompleteTaskList(preTasks, taskHashMap, isMyCompletion));
        }
        taskArrayList.addAll(tasks.values());
        if (isMyCompletion)
            S.prefs.saveMyCompletionTasksList(taskArrayList);

        else
            S.prefs.saveOthersCompletionTasksList(taskArrayList);
        sortTasks();
        if (tasks.size() > 0) {
            labelTextView.setVisibility(View.GONE);
        }
        else {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(R.string.no_tasks);
        }
    }

    private void sortTasks() {
        Collections.sort(taskArrayList, archivedTasksComparator);
        tasksAdapter.notifyDataSetChanged();
    }

    /**
     * Merges incoming into stored; the parameter shadows the field and is changed in place. An
     * incoming task with isDeleted 0 is added or replaces the stored one, and any other isDeleted,
     * including null, removes a stored task or skips a new one. Example: stored {1, 2} and
     * incoming {2 with isDeleted 1, 3 with isDeleted 0} give {1, 3}, which is saved and returned.
     */
    private HashMap<Integer, Task> getCompleteTaskList(HashMap<Integer, Task> tasks, HashMap<Integer, Task> taskHashMap, boolean isTodo) {

        for (Integer i : taskHashMap.keySet()) {
            if (tasks.containsKey(i)) {
                if (taskHashMap.get(i).getIsDeleted() != null && taskHashMap.get(i).getIsDeleted() == 0)
                    tasks.put(i, taskHashMap.get(i));
                else
                    tasks.remove(i);
            } else if (taskHashMap.get(i).getIsDeleted() != null && taskHashMap.get(i).getIsDeleted() == 0)
                tasks.put(i, taskHashMap.get(i));
        }
        if (isTodo)
            S.prefs.saveMyCompletionTasks(tasks);
        else
            S.prefs.saveOthersCompletionTasks(tasks);
        return tasks;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_archived_task_list_fragment;
    }

    /**
     * Does nothing before GUI has found the views; otherwise it stops the spinner and rebuilds the
     * list from the manager's map for this side.
     */
    public void updateLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            if (isMyCompletion)
                setTasks(tasksManager.getMyCompletionTasks());
            else
                setTasks(tasksManager.getOthersCompletionTasks());
        }
    }

    /**
     * Shows the given map's values sorted, without touching tasks or the saved prefs, so a later
     * updateLayout or getCacheList brings back the full list.
     */
    public void updateSearchTasks(HashMap<Integer, Task> mTasks) {
        taskArrayList.clear();
        swipeRefreshLayout.setRefreshing(false);
        taskArrayList.addAll(mTasks.values());
        sortTasks();
    }

    @Override
    public String getGAName() {
        return "Archived Tasks Screen";
    }

    /**
     * Newest first by closed date, then by canceled date; a task with neither sorts as 1. The Long
     * values are compared in full.
     */
    Comparator<Task> archivedTasksComparator = (lhs, rhs) -> {
        Long leftOperand = 1L;
        if (lhs.getClosedDate() != null)
            leftOperand = lhs.getClosedDate() != null ? lhs.getClosedDate() : 1L;
        else if (lhs.getCanceledDate() != null)
            leftOperand = lhs.getCanceledDate() != null ? lhs.getCanceledDate() : 1L;

        Long rightOperand = 1L;
        if (rhs.getClosedDate() != null)
            rightOperand = rhs.getClosedDate() != null ? rhs.getClosedDate() : 1L;
        else if (rhs.getCanceledDate() != null)
            rightOperand = rhs.getCanceledDate() != null ? rhs.getCanceledDate() : 1L;

        // The arguments are reversed for descending order: closed dates 100 and 200 give
        // compare(200, 100) = 1, so the task dated 200 comes first. An undated task's value of 1
        // places it after any later date.
        return Long.compare(rightOperand, leftOperand);
    };


}

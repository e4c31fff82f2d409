/*
 * Shows one user's tasks, either their own to-dos or tasks they assign to others depending on the
 * isTodo argument, in three lists: recently submitted, due within a day, and later. The task map
 * is merged from stored maps and server changes in setTasks, or built from the cache plus offline
 * edits in refreshTasksFromCache, and then split into the three adapter lists by
 * sortTasksBasedOnCreatedDate. Tasks added or edited without a network are kept in the unsubmitted
 * and unedited lists and given negative local ids. Those lists are sent through TasksManager on
 * the next refresh that finds a network. postGUI must run after GUI, because it relies on the
 * views found there and creates the adapters before anything fills the lists.
 */
package mobi.ixtevan.raylibrary.fragment.Tasks;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.activity.tasks.CreateAssignedTaskActivity;
import mobi.ixtevan.raylibrary.activity.tasks.TasksActivity;
import mobi.ixtevan.raylibrary.activity.tasks.TasksManager;
import mobi.ixtevan.raylibrary.adapter.TasksAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class TasksListFragment extends RayBaseFragment {

    /**
     * Both spans are in seconds, because they are compared with System.currentTimeMillis() / 1000:
     * 18000 for five hours and 86400 for a day.
     */
    private static final int FIVE_HOURS = 5 * 60 * 60;
    private static final int TWENTY_FOUR_HOURS = 24 * 60 * 60;

    /**
     * Chooses the mode: true shows to-do tasks, false shows assigned tasks. This changes the hint,
     * the button icon, which stored map is returned and which unsubmitted tasks are listed.
     */
    private boolean isTodo;

    /**
     * Keyed by task id. Server tasks have ids of zero or more, and tasks added locally get
     * negative ids from addTask.
     */
    private HashMap<Integer, Task> tasks = new HashMap<>();
    private TasksManager tasksManager;
    private Task assignTask, offlineEditTask, canceledTask;
    /**
     * The two unedited lists are read from S.prefs when the fragment is constructed, so they exist
     * before preGUI runs; unsubmittedTasks is only set in preGUI.
     */
    private ArrayList<Task> unsubmittedTasks, unedittedTodoTasks = S.prefs.getUnedittedTodoTasks(), unedittedAssignedTasks = S.prefs.getUnedittedAssignedTasks();

    /**
     * The adapters are built over these lists in setTasksAdapter. After that the lists are only
     * cleared and refilled in place, never reassigned, and each change is followed by a notify
     * call on the matching adapter.
     */
    private ArrayList<Task> futureTasks, dayTasks, recentTasks;
    private TextView recentHeader, dayHeader, futureHeader;
    private FFTextView labelTextView;
    private ScrollView scrollView;
    private ImageButton submitNewTaskButton;
    private SwipeRefreshLayout swipeRefreshLayout;

    private LinearLayoutManager dayLayoutManager, recentLayoutManager, pastLayoutManager;
    private FFEditText addTask;
    private RecyclerView recentTasksRecyclerView;
    private RecyclerView dayTasksRecyclerView;
    private RecyclerView futureTasksRecyclerView;
    private TasksAdapter recentTasksAdapter, dayTasksAdapter, futureTasksAdapter;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        // Each argument is optional. A missing Bundle leaves isTodo false, the task map empty and
        // both tasks null.
        super.preGUI(savedInstanceState);
        if (getArguments() != null) {
            this.isTodo = getArguments().getBoolean("isTodo");
        }
        if (getArguments() != null) {
            this.tasks = (HashMap<Integer, Task>) getArguments().getSerializable("tasks");
        }
        if (getArguments() != null) {
            this.assignTask = (Task) getArguments().getSerializable("assignedTask");
        }
        if (getArguments() != null) {
            this.offlineEditTask = (Task) getArguments().getSerializable("offlineEditTask");
        }
        // The cast requires the fragment to be hosted by TasksActivity; any other host throws
        // ClassCastException here.
        tasksManager = ((TasksActivity) requireActivity()).getTasksManager();
        unsubmittedTasks = tasksManager.getUnsubmittedTasks();
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_task_layout);
        // Sets the pull distance needed to start a refresh, in pixels.
        swipeRefreshLayout.setDistanceToTriggerSync(500);

        recentHeader = findViewById(R.id.header1);
        dayHeader = findViewById(R.id.header2);
        futureHeader = findViewById(R.id.header3);

        scrollView = findViewById(R.id.scrollView_tasks);
        labelTextView = findViewById(R.id.textView_label);

        recentTasksRecyclerView = findViewById(R.id.taskListRecent);
        dayTasksRecyclerView = findViewById(R.id.taskListDay);
        futureTasksRecyclerView = findViewById(R.id.taskListPast);

        // The three lists sit inside one ScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls them together.
        recentTasksRecyclerView.setNestedScrollingEnabled(false);
        dayTasksRecyclerView.setNestedScrollingEnabled(false);
        futureTasksRecyclerView.setNestedScrollingEnabled(false);

        addTask = findViewById(R.id.taskEdit);
        addTask.addTextChangedListener(textWatcher);

        dayLayoutManager = new LinearLayoutManager(mContext);
        recentLayoutManager = new LinearLayoutManager(mContext);
        pastLayoutManager = new LinearLayoutManager(mContext);

        submitNewTaskButton = findViewById(R.id.submit_Task);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_tasks_list_fragment;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        addTask.setHint(isTodo ? getString(R.string.add_a_task) : getString(R.string.assign_a_task));
        submitNewTaskButton.setImageDrawable(tasksManager.getTintedDrawable(isTodo ? R.drawable.todo_task : R.drawable.assign_task, R.color.color_9b9b9b));
        // Must come before setupTasksLayout and the offline-edit handling below, since those
        // clear, fill and notify the lists and adapters created here.
        setTasksAdapter();
        checkReceivedLayout();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            // A pull refresh passes 0, where the cache path passes the stored last-updated time.
            refreshTasks(0l);
        });


        // A task edited while offline arrives once as an argument. It is filed into the matching
        // pending list and then cleared, so a second postGUI does not add it again.
        if (offlineEditTask != null) {
            if (offlineEditTask.getId() < 0) {
                /**
                 * Task is an offline edited task in the unsubmitted task list.
                 */
                updateUnsubmittedTaskList();
                offlineEditTask = null;
            } else if (isTodo) {
                unedittedTodoTasks.add(offlineEditTask);
                S.prefs.setUnedittedTodoTasks(unedittedTodoTasks);
                offlineEditTask = null;
            } else {
                unedittedAssignedTasks.add(offlineEditTask);
                S.prefs.setUnedittedAssignedTasks(unedittedAssignedTasks);
                offlineEditTask = null;
            }
        }

        swipeRefreshLayout.setRefreshing(false);
        // Runs last, so the offline edit filed above is already in the unedited lists when the
        // cache is reloaded.
        setupTasksLayout();
    }

    private void checkReceivedLayout() {
        // The button is disabled while a click is handled and enabled again at the end, whatever
        // path the click takes. An empty field does nothing.
        submitNewTaskButton.setOnClickListener(view -> {
            submitNewTaskButton.setClickable(false);
            if (addTask.getText() != null && !addTask.getText().toString().equals("")) {

                if (addTask.getText() != null && !addTask.getText().toString().equals("")) {
                    // To-do mode builds the task here: it takes the active domain, the typed
                    // title, the contact found for S.prefs.getUserID() and the current time in
                    // seconds, then passes it to addTask. Assigned mode instead opens a separate
                    // screen with the title.
                    if (isTodo) {
                        String taskTitle = addTask.getText().toString();
                        S.hideKeyboardNew(mContext, getView());
                        addTask.setText("");
                        User user = ContactsStore.getInstance().getContactByJID(S.prefs.getUserID());
                        Task task = new Task(DomainManager.getActiveDomainId(), taskTitle, null, null, user, null, System.currentTimeMillis() / 1000L);
                        addTask(task);
                    } else {
                        createAssignedTask(addTask.getText().toString());
                    }
                }
            }
            submitNewTaskButton.setClickable(true);
        });
    }

    /**
     * Tints the submit icon with the app colour on any text change, and back to grey once the
     * field is empty. Android calls onTextChanged before afterTextChanged, so clearing the field
     * ends grey.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            if (addTask.getText().toString().equals("")) {
                if (!isTodo) {
                    submitNewTaskButton.setImageDrawable(tasksManager.getTintedDrawable(R.drawable.assign_task, R.color.color_9b9b9b));
                } else {
                    submitNewTaskButton.setImageDrawable(tasksManager.getTintedDrawable(R.drawable.todo_task, R.color.color_9b9b9b));
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (!isTodo) {
                submitNewTaskButton.setImageDrawable(tasksManager.getTintedDrawable(R.drawable.assign_task, R.color.color_app));
            } else {
                submitNewTaskButton.setImageDrawable(tasksManager.getTintedDrawable(R.drawable.todo_task, R.color.color_app));
            }
        }
    };


    /**
     * Moves an entry whose id matches offlineEditTask to the end of the list, swapping the old
     * copy for the edited one. The whole list is then saved through TasksManager for the current
     * mode. If no id matches, the list is unchanged but still saved.
     */
    private void updateUnsubmittedTaskList() {
        // Check if the task is in the unsubmittedTasks
        for (int i = 0; i < unsubmittedTasks.size(); i++) {
            if (unsubmittedTasks.get(i).getId().equals(offlineEditTask.getId())) {
                unsubmittedTasks.remove(i);
                unsubmittedTasks.add(offlineEditTask);
            }
        }
        tasksManager.saveUnsubmittedTasks(unsubmittedTasks, isTodo);
    }

    /**
     * Rebuilds the screen from the in-memory map. Offline edits for the current mode replace
     * entries with the same id, the map is split into the three lists, and unsubmitted tasks are
     * put at the top of the recent list. The "no tasks" label looks only at the map, not at
     * unsubmitted tasks. Last, it asks for a refresh using the stored last-updated time.
     */
    private void refreshTasksFromCache() {
        if (isTodo) {
            // Add edited offline tasks (which are in unedittedTasks) to the list
            if (!unedittedTodoTasks.isEmpty()) {
                for (int i = 0; i < unedittedTodoTasks.size(); i++) {
                    tasks.put(unedittedTodoTasks.get(i).getId(), unedittedTodoTasks.get(i));
                }
            }
        } else {
            if (!unedittedAssignedTasks.isEmpty()) {
                for (int i = 0; i < unedittedAssignedTasks.size(); i++) {
                    tasks.put(unedittedAssignedTasks.get(i).getId(), unedittedAssignedTasks.get(i));
                }
            }
        }
        sortTasksBasedOnCreatedDate(tasks);

        if (!unsubmittedTasks.isEmpty()) {
            addUnsubmittedTasksOffline();
        }
        if (tasks.size() > 0) {
            labelTextView.setVisibility(View.GONE);
        } else {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(R.string.no_tasks);
        }
        refreshTasks(S.prefs.getTaskLastUpdatedTime());
    }

    /**
     * Works from local data only. It scrolls to the top, and if canceledTask is set it removes
     * that task from the map and passes the remaining map to the mode's S.prefs save method. It
     * then reloads from the cache.
     */
    private void setUpTasksLayoutWithoutAPI(boolean isToDo) {
        swipeRefreshLayout.setEnabled(true);
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        if (canceledTask != null) {
            tasks.remove(canceledTask.getId());
            canceledTask = null;
            if (isToDo) {
                S.prefs.saveToDoTasks(tasks);
            } else {
                S.prefs.saveAssignedTasks(tasks);
            }
        }

        refreshTasksFromCache();
        S.hideKeyboardNew(mContext, getView());
    }

    /**
     * Each unsubmitted task is inserted at index 0, so the last one in the list ends up first on
     * screen. To-do mode takes tasks with no assignee and assigned mode takes tasks with one. The
     * recent header is shown first in case the recent list was empty and hidden.
     */
    private void addUnsubmittedTasksOffline() {
        if (recentTasks.isEmpty()) {
            recentHeader.setVisibility(View.VISIBLE);
            recentTasksRecyclerView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < unsubmittedTasks.size(); i++) {
            if (isTodo) {
                if (unsubmittedTasks.get(i).getAssignee() == null) {
                    recentTasks.add(0, unsubmittedTasks.get(i));
                }
            } else {
                if (unsubmittedTasks.get(i).getAssignee() != null) {
                    recentTasks.add(0, unsubmittedTasks.get(i));
                }
            }
        }
        recentTasksAdapter.notifyDataSetChanged();
    }

    /**
     * In assigned mode, a task passed in as the "assignedTask" argument is added once after the
     * cache loads, then cleared so a later call does not add it again.
     */
    private void setupTasksLayout() {
        setUpTasksLayoutWithoutAPI(isTodo);
        if (!isTodo) {
            if (assignTask != null) {
                addTask(assignTask);
                assignTask = null;
            }
        }
    }

    private void createAssignedTask(String title) {
        Intent intent = new Intent(mContext, CreateAssignedTaskActivity.class);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    private void addTask(Task task) {
        // The temporary id is worked out from the list size before the task is added. For example,
        // with two unsubmitted tasks the id is -3, and with none it is -1.
        task.setId(-1 * (unsubmittedTasks.size() + 1));
        // With a network, the fields go straight to TasksManager, passing the assignee's id or
        // null. Without one, the task joins the unsubmitted list, which is passed to S.prefs. In
        // both cases the task is shown at once at the top of the recent list.
        if (tasksManager.isNetworkAvailable()) {
            Integer userId = task.getAssignee() != null ? task.getAssignee().getId() : null;
            tasksManager.addTask(task.getTitle(), task.getDueDate(), userId, task.getDescription());
            addRecentlyAddedTask(task);
        } else {
            unsubmittedTasks.add(task);
            // Save them as newly added tasks
            S.prefs.setUnsubmittedTasks(unsubmittedTasks);
            addRecentlyAddedTask(unsubmittedTasks.get(unsubmittedTasks.size() - 1));
        }
    }

    private void addRecentlyAddedTask(Task task) {
        if (recentTasks.isEmpty()) {
            recentHeader.setVisibility(View.VISIBLE);
            recentTasksRecyclerView.setVisibility(View.VISIBLE);
        }
        recentTasks.add(0, task);
        recentTasksAdapter.notifyItemInserted(0);
    }

    /**
     * With no network, or with nothing pending, this only stops the spinner, after asking
     * TasksManager for all tasks when a network is present. Otherwise it sends the pending local
     * work through TasksManager instead of that request. hasOfflineEdits tells
     * addAllUnsubmittedTasks whether edits are also being sent. Each pending list is cleared after
     * it is handed over, and the emptied lists are stored.
     */
    private void refreshTasks(Long lastUpdatedTime) {
        if (tasksManager.isNetworkAvailable()) {
            if (unsubmittedTasks.isEmpty() && unedittedTodoTasks.isEmpty() && unedittedAssignedTasks.isEmpty())
            {
                tasksManager.getAllTasks(lastUpdatedTime);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                boolean hasOfflineEdits = false;
                if (!unedittedTodoTasks.isEmpty() || !unedittedAssignedTasks.isEmpty()) {
                    // There are offline operations that need to be completed.
                    hasOfflineEdits = true;
                }
                if (!unsubmittedTasks.isEmpty()) {
                    tasksManager.addAllUnsubmittedTasks(unsubmittedTasks, hasOfflineEdits, lastUpdatedTime);
                    unsubmittedTasks.clear(); // Empty the unsubmittedTasks list.
                    tasksManager.setUnsubmittedTasks(unsubmittedTasks);

                }
                if (!unedittedTodoTasks.isEmpty() || !unedittedAssignedTasks.isEmpty()) {
                    tasksManager.editAllUnedittedTasks(unedittedTodoTasks, unedittedAssignedTasks, lastUpdatedTime);
                    unedittedTodoTasks.clear();
                    unedittedAssignedTasks.clear();
                    // All edited tasks have been submitted; now empty the unedittedTasks list from shared prefs
                    S.prefs.setUnedittedAssignedTasks(unedittedAssignedTasks);
                    S.prefs.setUnedittedTodoTasks(unedittedTodoTasks);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the map from new server results. The stored to-do and assigned maps are copied
     * first, so the merge below changes the copies and not the maps S.prefs returned. Null inputs
     * count as no changes.
     */
    private void setTasks(HashMap<Integer, Task> newTodoTasksMap, HashMap<Integer, Task> newAssignedTasksMap) {
        this.tasks.clear();
        //Tasks prefs is the saved tasks from first api, this task object is the new tasks from API
        HashMap<Integer, Task> oldAssignedTasks = new HashMap<>(S.prefs.getAssignedTasks());
        HashMap<Integer, Task> oldTodoTasks = new HashMap<>(S.prefs.getToDoTasks());
        if(newTodoTasksMap == null){
            newTodoTasksMap = new HashMap<>();
        }
        if(newAssignedTasksMap == null){
            newAssignedTasksMap = new HashMap<>();
        }
        this.tasks.putAll(getCompleteTaskList(oldTodoTasks, oldAssignedTasks, newTodoTasksMap, newAssignedTasksMap, isTodo));
        sortTasksBasedOnCreatedDate(this.tasks);
        if (this.tasks.size() > 0) {
            labelTextView.setVisibility(View.GONE);
        } else {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(R.string.no_tasks);
        }
    }

    /**
     * Applies server changes to oldTaskMap in place and returns the same map. A flag counts as set
     * when it is non-null and non-zero. A deleted task, or one both canceled and archived, is
     * removed, or skipped if absent. Any other changed task is added or replaces the old entry.
     */
    private HashMap<Integer, Task> minimeGetComeplteTaskList(HashMap<Integer, Task> oldTaskMap,
                                                             HashMap<Integer, Task> changedTasks) {
        for (Map.Entry<Integer, Task> taskEntry : changedTasks.entrySet()) {
            //taskEntry.getKey() = taskId, taskEntry.getValue() = task
            if (oldTaskMap.containsKey(taskEntry.getKey())) {
                if (taskEntry.getValue().getIsDeleted() != null && taskEntry.getValue().getIsDeleted() != 0) {
                    oldTaskMap.remove(taskEntry.getKey());
                } else {
                    if (taskEntry.getValue().getIsCanceled() != null && taskEntry.getValue().getIsCanceled() != 0) {
                        if (taskEntry.getValue().getIsArchived() != null && taskEntry.getValue().getIsArchived() != 0) {
                            oldTaskMap.remove(taskEntry.getKey());
                        } else {
                            oldTaskMap.put(taskEntry.getKey(), taskEntry.getValue());
                        }
                    } else {
                        oldTaskMap.put(taskEntry.getKey(), taskEntry.getValue());
                    }
                }
            } else {
                if (taskEntry.getValue().getIsDeleted() != null && taskEntry.getValue().getIsDeleted() != 0) {
                    // A deleted task that is not in the old map is skipped
                } else {
                    if (taskEntry.getValue().getIsCanceled() != null && taskEntry.getValue().getIsCanceled() != 0) {
                        if (taskEntry.getValue().getIsArchived() != null && taskEntry.getValue().getIsArchived() != 0) {
                            oldTaskMap.remove(taskEntry.getKey());
                        } else {
                            oldTaskMap.put(taskEntry.getKey(), taskEntry.getValue());
                        }
                    } else {
                        oldTaskMap.put(taskEntry.getKey(), taskEntry.getValue());
                    }
                }
            }
        }
        return oldTaskMap;
    }

    /**
     * Merges both modes at once so a task that moved between lists ends up in only one of them.
     * Old entries with negative local ids are dropped. Old to-do entries whose id appears in the
     * assigned changes are dropped, and the same happens the other way round. Each map is then
     * merged with its own changes, both results go to S.prefs, and only the map for this mode is
     * returned.
     */
    private HashMap<Integer, Task> getCompleteTaskList(HashMap<Integer, Task> oldTodoTaskMap,
                                                       HashMap<Integer, Task> oldAssignedTaskMap, HashMap<Integer, Task> changedTodoTasks,
                                                       HashMap<Integer, Task> changedAssignedTasks, boolean isToDo) {

        HashMap<Integer, Task> updatedTodoMap = new HashMap<>();
        HashMap<Integer, Task> updatedAssignedMap = new HashMap<>();

        for(Iterator<Map.Entry<Integer, Task>> it = oldTodoTaskMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Task> taskEntry = it.next();
            if(taskEntry.getKey()>= 0) {
                if (changedAssignedTasks.containsKey(taskEntry.getKey())) {
                    it.remove();
                }
            } else{
                it.remove();
            }

        }

        for(Iterator<Map.Entry<Integer, Task>> it = oldAssignedTaskMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Task> taskEntry = it.next();
            if(taskEntry.getKey()>= 0) {
                if (changedTodoTasks.containsKey(taskEntry.getKey())) {
                    it.remove();
                }
            } else{
                it.remove();
            }

        }

        if(changedTodoTasks != null && !changedTodoTasks.isEmpty()){
            updatedTodoMap.putAll(minimeGetComeplteTaskList(oldTodoTaskMap, changedTodoTasks));
        }else{
            updatedTodoMap.putAll(oldTodoTaskMap);
        }

        if(changedAssignedTasks != null && !changedAssignedTasks.isEmpty()){
            updatedAssignedMap.putAll(minimeGetComeplteTaskList(oldAssignedTaskMap, changedAssignedTasks));
        }else{
            updatedAssignedMap.putAll(oldAssignedTaskMap);
        }
        S.prefs.saveToDoTasks(updatedTodoMap);
        S.prefs.saveAssignedTasks(updatedAssignedMap);

        if (isToDo) {
            return updatedTodoMap;
        }
        return updatedAssignedMap;
    }

    /**
     * Times are in seconds. A task submitted within the last five hours goes to the recent list.
     * Otherwise, a due date up to 24 hours ahead, overdue ones included, puts it in the day list;
     * a later due date or no due date puts it in the future list. For example, with now=100000,
     * submit=90000 is recent (90000 >= 82000), while submit=50000 with due=150000 lands in day
     * (150000 <= 186400).
     */
    private void sortTasksBasedOnCreatedDate(HashMap<Integer, Task> tasks) {
        Long currentTimeStamp = System.currentTimeMillis() / 1000L;
        Long currentTimeStampPlus1 = currentTimeStamp + TWENTY_FOUR_HOURS;
        Long currentTimeStampMinus5 = currentTimeStamp - FIVE_HOURS;
        dayTasks.clear();
        recentTasks.clear();
        futureTasks.clear();
        for (Task task : tasks.values()) {
            if (task.getSubmitDate() >= currentTimeStampMinus5) {
                recentTasks.add(task);
            } else if (task.getDueDate() != null) {
                if (task.getDueDate() <= currentTimeStamp) {
                    dayTasks.add(task);
                } else if (task.getDueDate() <= currentTimeStampPlus1 && task.getDueDate() >= currentTimeStamp) {
                    dayTasks.add(task);
                } else {
                    futureTasks.add(task);
                }
            } else {
                futureTasks.add(task);
            }
        }
        Collections.sort(recentTasks, recentTasksComparator);
        Collections.sort(dayTasks, defaultTasksComparator);
        Collections.sort(futureTasks, defaultTasksComparator);
        updateListViewVisibility(recentTasks, recentHeader, recentTasksRecyclerView, recentTasksAdapter);
        updateListViewVisibility(dayTasks, dayHeader, dayTasksRecyclerView, dayTasksAdapter);
        updateListViewVisibility(futureTasks, futureHeader, futureTasksRecyclerView, futureTasksAdapter);
    }

    /**
     * Hides both the header and the list when the list is empty, and always notifies the adapter
     * after the list was rebuilt in place.
     */
    private void updateListViewVisibility(ArrayList<Task> tasks, TextView taskTitle,
                                          RecyclerView taskRecyclerView, TasksAdapter tasksAdapter) {
        int visibility = tasks.isEmpty() ? View.GONE : View.VISIBLE;
        taskTitle.setVisibility(visibility);
        taskRecyclerView.setVisibility(visibility);
        tasksAdapter.notifyDataSetChanged();
    }

    private void setTasksAdapter() {
        dayTasks = new ArrayList<>();
        recentTasks = new ArrayList<>();
        futureTasks = new ArrayList<>();
        dayTasksRecyclerView.setLayoutManager(dayLayoutManager);
        dayTasksAdapter = new TasksAdapter(mContext, dayTasks, tasksManager);
        dayTasksRecyclerView.setAdapter(dayTasksAdapter);
        dayTasksRecyclerView.setVisibility(View.VISIBLE);

        recentTasksRecyclerView.setLayoutManager(recentLayoutManager);
        recentTasksAdapter = new TasksAdapter(mContext, recentTasks, tasksManager);
        recentTasksRecyclerView.setAdapter(recentTasksAdapter);
        recentTasksRecyclerView.setVisibility(View.VISIBLE);

        futureTasksRecyclerView.setLayoutManager(pastLayoutManager);
        futureTasksAdapter = new TasksAdapter(mContext, futureTasks, tasksManager);
        futureTasksRecyclerView.setAdapter(futureTasksAdapter);
        futureTasksRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing before GUI has run, since swipeRefreshLayout is still null then. After that it
     * rebuilds the map from the task maps TasksManager currently holds.
     */
    public void updateLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            setTasks(tasksManager.getTodoTasks(), tasksManager.getAssignedTasks());
        }
    }

    public void addSingleTask() {
        refreshTasks(S.prefs.getTaskLastUpdatedTime());
    }

    /**
     * Replaces the list reference itself, unlike the two methods below, which copy into their
     * existing lists, and then reloads from the cache.
     */
    public void updateUnsubmitted(ArrayList<Task> t) {
        this.unsubmittedTasks = t;
        refreshTasksFromCache();
    }

    public void updateUnedittedAssigned(ArrayList<Task> t) {
        unedittedAssignedTasks.clear();
        unedittedAssignedTasks.addAll(t);
        if (isTodo) {
            S.prefs.getToDoTasks();
        } else {
            S.prefs.getAssignedTasks();
        }
        refreshTasksFromCache();
    }

    public void updateUnedittedTodo(ArrayList<Task> t) {
        unedittedTodoTasks.clear();
        unedittedTodoTasks.addAll(t);
        if (isTodo) {
            S.prefs.getToDoTasks();
        } else {
            S.prefs.getAssignedTasks();
        }
        refreshTasksFromCache();
    }

    /**
     * Splits the given map into the three lists for display, leaving the fragment's own task map
     * as it is.
     */
    public void updateSearchTasks(HashMap<Integer, Task> t) {
        swipeRefreshLayout.setRefreshing(false);
        sortTasksBasedOnCreatedDate(t);
    }


    /**
     * Both tasks with due dates: the earlier due date comes first, and on a tie the later submit
     * time comes first. A task with a due date comes before one without. Two tasks with no due
     * date go newest-submitted first. For example, due dates 500 and 300 give 500-300=200 > 0, so
     * the task due at 300 sorts first.
     */
    Comparator<Task> defaultTasksComparator = (Task task1, Task task2) -> {
        if (task1.getDueDate() != null && task2.getDueDate() != null) {
            if (!task1.getDueDate().equals(task2.getDueDate())) {
                return (int) (task1.getDueDate() - task2.getDueDate());
            } else {
                return (int) ((task2.getSubmitDate() - task1.getSubmitDate()));
            }
        } else if (task1.getDueDate() != null) {
            return -1;
        } else if (task2.getDueDate() != null) {
            return 1;
        } else {
            return (int) ((task2.getSubmitDate() - task1.getSubmitDate()));
        }
    };

    /**
     * Newest submitted first: submit times 10 and 20 give 20-10=10 > 0, so the task submitted at
     * 20 comes first.
     */
    Comparator<Task> recentTasksComparator = (Task task1, Task task2) -> (int) ((task2.getSubmitDate() - task1.getSubmitDate()));

    @Override
    public String getGAName() {
        return "Tasks Screen";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Returns null, so this fragment supplies no toolbar setup of its own.
        return null;
    }
}

/*
 * Loads open and archived tasks from the tasks endpoints and keeps them in four maps keyed by task
 * id. After each load it tells the listener on the main thread, whether the load succeeded or
 * failed. Adds and edits post a JSON body built by taskBody. Once the server answers, they reload
 * the open lists from the last-updated time kept in S.prefs, so only changed tasks are asked for.
 * Offline work is replayed through runAll, which sends requests one at a time and reloads once at
 * the end. Every request is held in one CompositeDisposable, so dispose() cancels whatever is
 * still running.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Network;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Keeps the user's tasks in step with the server: the to-do tasks (created by the user for
 * themself) and the tasks they assigned to others, the completed (archived) ones, and the tasks
 * created or edited while offline, which are sent once the network is back. Loaded tasks are kept
 * in the preferences, so the lists show at once on the next visit; the listener (the tasks
 * screen) is told when new ones arrived. It also sets up the task screens' toolbar actions.
 */
public class TasksManager {

    /** Task states sent as is_done: open, done, cancelled. */
    public static final int TASK_OPEN = 0;
    public static final int TASK_DONE = 1;
    public static final int TASK_CANCELED = 2;

    /**
     * Both callbacks run on the main thread after a load, whether it succeeded or failed. On
     * failure the maps are left as they were.
     */
    public interface Listener {
        void onTasksUpdated();

        void onArchivedTasksUpdated();
    }

    /**
     * Shared by all parsing. The naming policy maps a Java field such as dueDate to the JSON key
     * due_date.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private final Context context;
    /**
     * Null when built with the one-argument constructor, which turns both toolbar methods into
     * no-ops.
     */
    private final RayToolbar toolbar;
    /**
     * clear() in dispose() cancels the held requests but leaves the container usable, so requests
     * added afterwards still run.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * May stay null; every callback checks it before use.
     */
    private Listener listener;

    /**
     * A successful load replaces these maps rather than merging into them. A map taken from a
     * getter before that load keeps its old contents.
     */
    private HashMap<Integer, Task> todoTasks = new HashMap<>();
    private HashMap<Integer, Task> assignedTasks = new HashMap<>();
    private HashMap<Integer, Task> myCompletionTasks = new HashMap<>();
    private HashMap<Integer, Task> othersCompletionTasks = new HashMap<>();

    public TasksManager(Context context) {
        this(context, null);
    }

    public TasksManager(Context context, RayToolbar toolbar) {
        this.context = context;
        this.toolbar = toolbar;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Stops requests still running, when the screen goes away.
     */
    public void dispose() {
        disposable.clear();
    }

    //region helpers
    public boolean isNetworkAvailable() {
        // The device counts as online only when there is an active network whose capabilities
        // include internet. A missing service, no active network or missing capabilities all give
        // false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? cm.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * millis as a day, e.g. "05 Mar 2024".
     */
    public String getDate(long millis) {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe. The
        // month name follows the default locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }

    public Drawable getTintedDrawable(@DrawableRes int drawableRes, @ColorRes int colorRes) {
        // Null when the resource can't be loaded, and the caller then gets null too.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) return null;
        // mutate() gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }
    //endregion

    //region toolbar actions of the task screens
    /**
     * One action for a task the user cannot edit. mode 1 is a completed task's details: it can be
     * reopened. mode 0 is the edit screen: column 0 (the creator looking at a done task) can
     * reopen it, column 1 (someone else's task) has no action.
     */
    public void toolbarOneItem(int column, Task task, int mode) {
        if (toolbar == null) return;
        // mode 1 or column 0 shows Reopen. Any other pair, e.g. mode 0 with column 1, hides the
        // extra right text.
        if (mode == 1 || column == 0) {
            // The click sends the reopen request and finishes the host at once, without waiting
            // for the server's answer.
            toolbar.setRightText(context.getString(R.string.tasks_reopen), false, v -> {
                openCloseTask(task, TASK_OPEN);
                finishHost();
            });
        } else {
            toolbar.hideExtraRightText();
        }
    }

    /**
     * The creator of an open task may also cancel it.
     */
    public void toolbarTwoItems(Task task) {
        if (toolbar == null) return;
        // Same pattern as reopen: it sends TASK_CANCELED with the task's other fields unchanged,
        // then finishes the host without waiting.
        toolbar.setRightText(context.getString(R.string.tasks_cancel_task), false, v -> {
            openCloseTask(task, TASK_CANCELED);
            finishHost();
        });
    }

    private void finishHost() {
        // Only an Activity context can be finished; with any other context the screen stays.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
    //endregion

    //region open tasks
    public HashMap<Integer, Task> getTodoTasks() {
        return todoTasks;
    }

    public HashMap<Integer, Task> getAssignedTasks() {
        return assignedTasks;
    }

    /**
     * Fetches the tasks changed since lastUpdatedTime (0 for all) and tells the listener.
     */
    public void getAllTasks(Long lastUpdatedTime) {
        // Taken before the request is sent, so tasks changed on the server while it runs fall
        // after the saved time and come again in the next delta. E.g. sent at 1000 and answered at
        // 1400, the next call asks from 1000.
        final long requestTime = System.currentTimeMillis();
        // A null time becomes 0, which asks for every task.
        disposable.add(new TasksApiAccess(TasksApiAccess.MODE_OPEN).getTasks(lastUpdatedTime != null ? lastUpdatedTime : 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // In MODE_OPEN, processSuccessResult returns a TasksResponse whose first map
                    // holds to-do tasks and second holds assigned tasks.
                    TasksResponse tasks = (TasksResponse) response;
                    todoTasks = tasks.first;
                    assignedTasks = tasks.second;
                    // The time is saved only on success, so after a failure the next call asks
                    // again from the old time.
                    S.prefs.saveTaskLastUpdatedTime(requestTime);
                    if (listener != null) listener.onTasksUpdated();
                }, throwable -> {
                    // On failure the maps and the saved time stay as they were, but the listener
                    // is still called.
                    if (listener != null) listener.onTasksUpdated();
                }));
    }

    /**
     * Creates a task; assigneeId null makes it a to-do task of the user. The lists reload once it
     * is saved.
     */
    public void addTask(String title, Long dueDate, Integer assigneeId, String description) {
        // On success the open lists reload from the saved last-updated time. On error nothing
        // happens: no reload and no listener call.
        disposable.add(addTaskRequest(title, dueDate, assigneeId, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getAllTasks(S.prefs.getTaskLastUpdatedTime()), throwable -> {
                }));
    }

    /**
     * Saves a task. reloadAfter reloads the lists of this screen once it is saved; without it (the
     * edit screen) the task lists come back, on the tab the task is listed under, and load it.
     */
    public void editTask(Integer id, String title, Long dueDate, Integer assigneeId, Integer isDone,
                         String description, boolean reloadAfter) {
        // On error nothing happens in either branch, so a failed save leaves this screen open and
        // nothing reloads.
        disposable.add(editTaskRequest(id, title, dueDate, assigneeId, isDone, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (reloadAfter) {
                        getAllTasks(S.prefs.getTaskLastUpdatedTime());
                    } else {
                        // The task counts as assigned when it has an assignee other than the
                        // current user's profile id. A null assignee, or the user themself, goes
                        // to the to-do tab.
                        boolean assigned = assigneeId != null && assigneeId != S.prefs.getUserProfile().getId();
                        // FLAG_ACTIVITY_CLEAR_TOP brings back a TasksActivity already in the stack
                        // and closes the screens above it. The column extra picks its tab.
                        context.startActivity(new Intent(context, TasksActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("column", assigned ? TasksActivity.TAB_ASSIGNED : TasksActivity.TAB_TODO));
                        finishHost();
                    }
                }, throwable -> {
                }));
    }

    /**
     * Marks a task done, reopens it (TASK_OPEN) or cancels it (TASK_CANCELED).
     */
    public void openCloseTask(Task task, int isDone) {
        // Resends the task's current title, due date, assignee and description with only the state
        // changed. reloadAfter is true, so the open lists reload after the save.
        editTask(task.getId(), task.getTitle(), task.getDueDate(),
                task.getAssignee() != null ? task.getAssignee().getId() : null,
                isDone, task.getDescription(), true);
    }

    public HashMap<Integer, Task> removeTodoTask(Integer id) {
        // Removes the id from the map read from S.prefs and from the in-memory map, then returns
        // the former. An id that is not present changes neither.
        HashMap<Integer, Task> tasks = S.prefs.getToDoTasks();
        tasks.remove(id);
        todoTasks.remove(id);
        return tasks;
    }

    public HashMap<Integer, Task> removeAssignedTask(Integer id) {
        // Same steps as removeTodoTask, for the assigned map.
        HashMap<Integer, Task> tasks = S.prefs.getAssignedTasks();
        tasks.remove(id);
        assignedTasks.remove(id);
        return tasks;
    }
    //endregion

    //region offline changes
    public ArrayList<Task> getUnsubmittedTasks() {
        return S.prefs.getUnsubmittedTasks();
    }

    public void setUnsubmittedTasks(ArrayList<Task> tasks) {
        S.prefs.setUnsubmittedTasks(tasks);
    }

    /**
     * Tasks created offline are kept in one list whichever tab they were made on.
     */
    public void saveUnsubmittedTasks(ArrayList<Task> tasks, boolean isTodo) {
        S.prefs.setUnsubmittedTasks(tasks);
    }

    public void saveUnedittedTodo(ArrayList<Task> tasks) {
        S.prefs.setUnedittedTodoTasks(tasks);
    }

    public void saveUnedittedAssigned(ArrayList<Task> tasks) {
        S.prefs.setUnedittedAssignedTasks(tasks);
    }

    /**
     * Sends the tasks created offline. When offline edits follow, the lists are reloaded after
     * those instead, so they are fetched once.
     */
    public void addAllUnsubmittedTasks(ArrayList<Task> tasks, boolean hasOfflineEdits, Long lastUpdatedTime) {
        ArrayList<Single<ApiResponse>> requests = new ArrayList<>();
        for (Task task : new ArrayList<>(tasks)) {
            // Each body is built here from the task's values at this moment.
            requests.add(addTaskRequest(task.getTitle(), task.getDueDate(),
                    task.getAssignee() != null ? task.getAssignee().getId() : null, task.getDescription()));
        }
        // hasOfflineEdits true passes null, so runAll sends the adds and reloads nothing. When
        // false, lastUpdatedTime is passed, and a null lastUpdatedTime also skips the reload.
        runAll(requests, hasOfflineEdits ? null : lastUpdatedTime);
    }

    public void editAllUnedittedTasks(ArrayList<Task> todo, ArrayList<Task> assigned, Long lastUpdatedTime) {
        ArrayList<Single<ApiResponse>> requests = new ArrayList<>();
        // To-do edits go first, then assigned ones, and runAll keeps that order when sending.
        ArrayList<Task> all = new ArrayList<>(todo);
        all.addAll(assigned);
        for (Task task : all) {
            requests.add(editTaskRequest(task.getId(), task.getTitle(), task.getDueDate(),
                    task.getAssignee() != null ? task.getAssignee().getId() : null,
                    task.getIsDone(), task.getDescription()));
        }
        // A null lastUpdatedTime means no reload after the edits, not a full reload.
        runAll(requests, lastUpdatedTime);
    }

    /**
     * Sends the requests one after the other; reloadFrom, when not null, reloads the lists after
     * the last one whatever the outcome.
     */
    private void runAll(ArrayList<Single<ApiResponse>> requests, Long reloadFrom) {
        // With nothing to send, the reload still runs right away, so the caller gets the same end
        // step either way.
        if (requests.isEmpty()) {
            if (reloadFrom != null) getAllTasks(reloadFrom);
            return;
        }
        // concatMapDelayError subscribes to each request only after the one before it ends, and
        // holds any error until all have run. E.g. of three requests where the second fails, the
        // third is still sent, then the error path reloads. toList emits once after the last
        // request, which triggers the reload.
        disposable.add(Flowable.fromIterable(requests).concatMapDelayError(Single::toFlowable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(results -> {
                    if (reloadFrom != null) getAllTasks(reloadFrom);
                }, throwable -> {
                    if (reloadFrom != null) getAllTasks(reloadFrom);
                }));
    }
    //endregion

    //region archived tasks
    public HashMap<Integer, Task> getMyCompletionTasks() {
        return myCompletionTasks;
    }

    public HashMap<Integer, Task> getOthersCompletionTasks() {
        return othersCompletionTasks;
    }

    /**
     * mine 1 loads the tasks the user completed, 0 those others completed for the user.
     */
    public void getArchivedTasks(int mine, Long lastUpdatedTime) {
        // Taken before the request, as in getAllTasks; each archive list keeps its own saved time.
        final long requestTime = System.currentTimeMillis();
        // A null time becomes 0 here too, asking for the whole archive list.
        disposable.add(new TasksApiAccess(TasksApiAccess.MODE_ARCHIVED).getArchivedTasks(mine, lastUpdatedTime != null ? lastUpdatedTime : 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    HashMap<Integer, Task> tasks = ((TasksResponse) response).first;
                    // Only 1 selects the user's own list; any other value, not just 0, fills
                    // othersCompletionTasks.
                    if (mine == 1) {
                        myCompletionTasks = tasks;
                        S.prefs.saveMyCompletedTaskLastUpdatedTime(requestTime);
                    } else {
                        othersCompletionTasks = tasks;
                        S.prefs.saveOthersCompletedTaskLastUpdatedTime(requestTime);
                    }
                    if (listener != null) listener.onArchivedTasksUpdated();
                }, throwable -> {
                    // Failure calls the listener too, with both maps and both saved times
                    // unchanged.
                    if (listener != null) listener.onArchivedTasksUpdated();
                }));
    }
    //endregion

    private Single<ApiResponse> addTaskRequest(String title, Long dueDate, Integer assigneeId, String description) {
        JSONObject body = taskBody(title, dueDate, assigneeId, description);
        // An add carries no id or is_done. Its answer is read in MODE_ACTION, which always yields
        // empty maps.
        return new TasksApiAccess(TasksApiAccess.MODE_ACTION).post("Tasks/AddTask", body);
    }

    private Single<ApiResponse> editTaskRequest(Integer id, String title, Long dueDate, Integer assigneeId,
                                                Integer isDone, String description) {
        JSONObject body = taskBody(title, dueDate, assigneeId, description);
        try {
            // Put after the shared fields. is_done is left out when isDone is null, and if a put
            // throws, the body is sent with whatever was set before it.
            body.put("id", id);
            if (isDone != null) body.put("is_done", isDone);
        } catch (Exception ignored) {
        }
        return new TasksApiAccess(TasksApiAccess.MODE_ACTION).post("Tasks/EditTask", body);
    }

    private JSONObject taskBody(String title, Long dueDate, Integer assigneeId, String description) {
        // domain_id is always taken from the active domain and title is always put. Due date,
        // assignee and description are left out when null.
        JSONObject body = new JSONObject();
        try {
            body.put("domain_id", DomainManager.getActiveDomainId());
            body.put("title", title);
            if (dueDate != null) body.put("due_date", dueDate);
            if (assigneeId != null) body.put("assignee_id", assigneeId);
            if (description != null) body.put("description", description);
        } catch (Exception ignored) {
        }
        return body;
    }

    /**
     * Two task maps keyed by task id: to-do and assigned for open tasks, only the first for
     * archived ones.
     */
    static class TasksResponse implements ApiResponse {
        /**
         * To-do tasks for MODE_OPEN, the one archive list for MODE_ARCHIVED, and an empty map for
         * MODE_ACTION.
         */
        final HashMap<Integer, Task> first;
        /**
         * Assigned tasks for MODE_OPEN; in every other case an empty map.
         */
        final HashMap<Integer, Task> second;

        TasksResponse(HashMap<Integer, Task> first, HashMap<Integer, Task> second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * The tasks endpoints; one instance per request, since the mode decides how the answer is read.
     */
    static class TasksApiAccess extends ApiAccess {
        /**
         * The mode decides only how processSuccessResult reads the answer, not which URL is
         * called.
         */
        static final int MODE_OPEN = 0;
        static final int MODE_ARCHIVED = 1;
        static final int MODE_ACTION = 2;

        private final int mode;

        TasksApiAccess(int mode) {
            this.mode = mode;
        }

        Single<ApiResponse> getTasks(long lastUpdatedTime) {
            // The domain is read at call time. last_updated is in the millisecond clock of
            // System.currentTimeMillis, from which the saved times come.
            return sendAuthenticatedGetRequest(RayUrlServer.getMainUrl("1") + "Tasks/GetTasks?domain_id="
                    + DomainManager.getActiveDomainId() + "&last_updated=" + lastUpdatedTime);
        }

        Single<ApiResponse> getArchivedTasks(int mine, long lastUpdatedTime) {
            // mine is sent as my_completion, so the server receives 1 for the user's own
            // completions.
            return sendAuthenticatedGetRequest(RayUrlServer.getMainUrl("1") + "Tasks/GetArchivedTasks?domain_id="
                    + DomainManager.getActiveDomainId() + "&my_completion=" + mine + "&last_updated=" + lastUpdatedTime);
        }

        Single<ApiResponse> post(String path, JSONObject body) {
            // path is appended to the main URL, e.g. "Tasks/AddTask".
            return sendAuthenticatedPostRequest(RayUrlServer.getMainUrl("1") + path, body);
        }

        @Override
        protected ApiResponse processSuccessResult(String response) throws Exception {
            // A body that isn't a JSON object throws here, so it is not returned as an empty
            // response.
            JSONObject root = new JSONObject(response);
            JSONObject responseObject = root.optJSONObject("response");
            // A missing response object, or any action answer, gives two empty maps rather than an
            // error.
            if (responseObject == null || mode == MODE_ACTION) {
                return new TasksResponse(new HashMap<>(), new HashMap<>());
            }
            if (mode == MODE_ARCHIVED) {
                return new TasksResponse(parseTasks(responseObject.optJSONArray("tasks")), new HashMap<>());
            }
            return new TasksResponse(parseTasks(responseObject.optJSONArray("todo_tasks")),
                    parseTasks(responseObject.optJSONArray("assigned_tasks")));
        }

        /**
         * Entries that aren't objects, and tasks without an id, are skipped. A repeated id keeps
         * the later entry, since put replaces it.
         */
        private static HashMap<Integer, Task> parseTasks(JSONArray array) {
            HashMap<Integer, Task> tasks = new HashMap<>();
            if (array == null) return tasks;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;
                // Goes through toString so that Gson reads the org.json object as text.
                Task task = GSON.fromJson(item.toString(), Task.class);
                if (task != null && task.getId() != null) tasks.put(task.getId(), task);
            }
            return tasks;
        }
    }
}

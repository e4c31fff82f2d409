/*
 * Runs the tasks screen as two tabbed lists over one TasksManager. The manager is created in
 * preGUI, where the incoming extras are also read, so GUI can build both fragments from them. Each
 * fragment gets the saved tasks for its tab, plus any edited-offline or newly assigned task meant
 * for it. Manager updates redraw whichever lists are attached, and onDestroy disposes the manager.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.TabAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.fragment.Tasks.TasksListFragment;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The tasks feature: two tabs, the user's to-do tasks (0) and the tasks they assigned to others
 * (1), over one TasksManager that both lists share. The task screens come back here with extras:
 * "task" a newly assigned task to add, "offlineEditTask" a task edited while offline, "column" the
 * tab to show. The toolbar leads to the completed tasks.
 */
public class TasksActivity extends RayBaseActivity implements TasksManager.Listener {

    /**
     * These indexes match the order in which GUI adds the fragments to the TabAdapter.
     */
    public static final int TAB_TODO = 0;
    public static final int TAB_ASSIGNED = 1;

    private TasksManager tasksManager;
    private TasksListFragment todoFragment;
    private TasksListFragment assignedFragment;
    private int column = TAB_TODO;
    private Task assignedTask;
    private Task offlineEditTask;

    public TasksManager getTasksManager() {
        return tasksManager;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        tasksManager = new TasksManager(this);
        tasksManager.setListener(this);
        // Extras are read here because GUI, which runs next, depends on them.
        readExtras(getIntent());
    }

    private void readExtras(Intent intent) {
        // Without a "column" extra the to-do tab is chosen.
        column = intent.getIntExtra("column", TAB_TODO);
        assignedTask = (Task) intent.getSerializableExtra("task");
        offlineEditTask = (Task) intent.getSerializableExtra("offlineEditTask");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // The offline-edited task goes only to the list named by column. For example, column 1
        // with task T gives T to the assigned list and null to the to-do list.
        todoFragment = createList(true, column == TAB_TODO ? offlineEditTask : null, null);
        // A newly assigned task can only belong to the assigned list, so only that fragment gets
        // it.
        assignedFragment = createList(false, column == TAB_ASSIGNED ? offlineEditTask : null, assignedTask);

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(todoFragment, getString(R.string.tasks_todo));
        adapter.addFragment(assignedFragment, getString(R.string.tasks_assigned));

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Any column other than 1 (for example 5 or -1) opens on the to-do tab.
        viewPager.setCurrentItem(column == TAB_ASSIGNED ? TAB_ASSIGNED : TAB_TODO);

        // The toolbar's right-hand text opens the completed tasks screen.
        toolbar.setRightText(getString(R.string.tasks_completed), false,
                v -> startActivity(new Intent(this, ArchivedTaskActivity.class)));
    }

    private TasksListFragment createList(boolean isTodo, Task offlineEdit, Task assigned) {
        TasksListFragment fragment = new TasksListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isTodo", isTodo);
        args.putSerializable("tasks", isTodo ? S.prefs.getToDoTasks() : S.prefs.getAssignedTasks());
        // Optional keys are put only when there is a task, so the fragment can tell from the key's
        // presence whether one was passed.
        if (assigned != null) args.putSerializable("assignedTask", assigned);
        if (offlineEdit != null) args.putSerializable("offlineEditTask", offlineEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposed in onDestroy, so the manager lives exactly as long as this screen.
        tasksManager.dispose();
    }

    @Override
    public void onTasksUpdated() {
        // Both lists are refreshed on each update report.
        refresh(todoFragment);
        refresh(assignedFragment);
    }

    @Override
    public void onArchivedTasksUpdated() {
    }

    private void refresh(Fragment fragment) {
        // instanceof is also false for null, so a callback that arrives before GUI has set the
        // fields does nothing.
        if (fragment instanceof TasksListFragment && fragment.isAdded()) {
            ((TasksListFragment) fragment).updateLayout();
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_tasks;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The title is the display name configured for the "tasks" feature.
        return new ToolbarConfig(Feature.getDisplayNameByName("tasks"), RayToolbar.Type.SUB, true);
    }

    @Override
    public String getGAName() {
        return "Tasks Screen";
    }
}

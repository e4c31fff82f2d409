/*
 * Lists completed tasks in two tabs of the shared tasks layout, "completed by me" and "completed
 * by others". preGUI creates the TasksManager and registers this activity as its listener before
 * GUI builds the fragments, so both lists can reach it through getTasksManager. Each list starts
 * from the tasks saved in the preferences. When the manager reports archived changes, the lists
 * that are attached redraw. The manager is disposed with the activity.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.TabAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.fragment.Tasks.ArchivedTaskListFragment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Completed tasks in two tabs: those the user completed and those others completed for the user.
 * Both lists share one TasksManager and reload when it reports new archived tasks.
 */
public class ArchivedTaskActivity extends RayBaseActivity implements TasksManager.Listener {

    private TasksManager tasksManager;
    private ArchivedTaskListFragment myCompletionFragment;
    private ArchivedTaskListFragment othersCompletionFragment;

    public TasksManager getTasksManager() {
        return tasksManager;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Created before GUI, so it already exists by the time the fragments are built and look
        // for it.
        tasksManager = new TasksManager(this);
        tasksManager.setListener(this);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        myCompletionFragment = createList(true);
        othersCompletionFragment = createList(false);

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(myCompletionFragment, getString(R.string.tasks_my_completions));
        adapter.addFragment(othersCompletionFragment, getString(R.string.tasks_others_completions));

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The list reads "isTodo" as "completed by me".
     */
    private ArchivedTaskListFragment createList(boolean mine) {
        ArchivedTaskListFragment fragment = new ArchivedTaskListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isTodo", mine);
        // Seeded from the saved lists, so the tabs show the last stored completions before any
        // update arrives.
        args.putSerializable("tasks", mine ? S.prefs.getMyCompletionTasks() : S.prefs.getOthersCompletionTasks());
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
    }

    @Override
    public void onArchivedTasksUpdated() {
        // A fragment the pager has not attached, or has detached, is skipped rather than asked to
        // redraw without a host.
        if (myCompletionFragment.isAdded()) myCompletionFragment.updateLayout();
        if (othersCompletionFragment.isAdded()) othersCompletionFragment.updateLayout();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        // Uses the same pager-and-tabs layout as TasksActivity.
        return R.layout.activity_tasks;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.tasks_completed), RayToolbar.Type.SUB, true);
    }

    @Override
    public String getGAName() {
        return "Archived Tasks";
    }
}

/*
 * Drives the Tasks screens end to end under Robolectric. Each test builds its own StartHost, goes
 * online, opens the Tasks tile, and stops the host in a finally block, so a failed assertion still
 * tears it down. Screens are moved through by tapping, then calling host.follow() to get the
 * activity that was started, which is checked by class before use. Server work is asynchronous, so
 * results are polled with waitFor. Two helpers tie the checks together: saved looks a task up in
 * the assigned and to-do maps kept in S.prefs, and page finds one page of the tasks view pager by
 * the hint of its add field.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.utils.S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;

/**
 * Tasks (the Tasks tile of domain 140, stubs/server/seed.json; the device online): Nadia assigns a
 * task to Youssef, edits it, finishes it, and finds it among the completed ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksTest {

    /**
     * Covers the full assigned-task path: the title is typed on the assigned page, an assignee is
     * picked on its own screen, the task is sent, edited, checked off, and then opened among the
     * completed tasks.
     */
    @Test
    public void assignsATaskEditsItFinishesItAndSeesItCompleted() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            Activity tasks = WorkplaceScreens.openTile(host, "Tasks");
            assertTrue(tasks instanceof TasksActivity);
            // The seeded task must arrive from the server before anything is drawn; the screen's
            // texts are the failure message, so a timeout shows what was actually listed.
            assertTrue(WorkplaceScreens.texts(tasks).toString(), host.waitFor(() -> WorkplaceScreens.find(tasks, "Review the lease draft") != null));
            WorkplaceScreens.draw(tasks, "tasks");
            // This seeded task is a completed one, so it must be absent from the open lists; it is
            // expected later on the completed screen.
            assertTrue(WorkplaceScreens.find(tasks, "Order new badges") == null);
            ((TabLayout) tasks.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // Lets the tab switch settle on the main looper before the page is looked up.
            StartHost.idle();
            // The page is found by its field's hint rather than by tab position; submitting here
            // opens the create screen instead of saving at once.
            View assigned = page(tasks, tasks.getString(R.string.assign_a_task));
            ((EditText) assigned.findViewById(R.id.taskEdit)).setText("Prepare the quarterly report");
            assigned.findViewById(R.id.submit_Task).performClick();
            Activity create = host.follow();
            assertTrue(String.valueOf(create), create instanceof CreateAssignedTaskActivity);
            StartHost.tap(create, R.id.text_view_add_assignee);
            Activity contacts = host.follow();
            assertTrue(String.valueOf(contacts), contacts instanceof AddAssigneeActivity);
            WorkplaceScreens.draw(contacts, "tasks-assignee");
            assertTrue(WorkplaceScreens.texts(contacts).toString(), WorkplaceScreens.find(contacts, "Youssef Tannous") != null);
            WorkplaceScreens.touch(WorkplaceScreens.find(contacts, "Youssef Tannous"));
            // Touching the contact finishes the picker and returns to the create screen, so follow
            // is called again and the class checked anew.
            create = host.follow();
            assertTrue(String.valueOf(create), create instanceof CreateAssignedTaskActivity);
            WorkplaceScreens.draw(create, "tasks-create");
            StartHost.tap(create, R.id.button_right);
            Activity lists = host.follow();
            assertTrue(String.valueOf(lists), lists instanceof TasksActivity);
            // saved accepts only a task with an id above zero, so this wait ends once the server's
            // reply has given the stored copy its id, not when a local copy is first stored.
            assertTrue(host.waitFor(() -> saved("Prepare the quarterly report") != null));

            // Looked up again on the newly followed TasksActivity, since views held from the
            // earlier instance are not the ones now shown.
            View mine = page(lists, lists.getString(R.string.assign_a_task));
            assertTrue(host.waitFor(() -> StartHost.find(mine, "Prepare the quarterly report") != null));
            StartHost.tap(mine, "Prepare the quarterly report");
            Activity edit = host.follow();
            assertTrue(String.valueOf(edit), edit instanceof EditTaskActivity);
            StartHost.type(edit, R.id.edit_text_task_additional_info, "Figures from the finance team by Friday");
            WorkplaceScreens.draw(edit, "tasks-edit");
            StartHost.tap(edit, R.id.button_extra);
            Activity edited = host.follow();
            assertTrue(String.valueOf(edited), edited instanceof TasksActivity);
            // Checks the stored task rather than the screen, proving the edited description
            // reached the lists kept in S.prefs.
            assertTrue(host.waitFor(() -> "Figures from the finance team by Friday".equals(saved("Prepare the quarterly report").getDescription())));

            View reloaded = page(edited, edited.getString(R.string.assign_a_task));
            assertTrue(host.waitFor(() -> StartHost.find(reloaded, "Prepare the quarterly report") != null));
            View row = StartHost.find(reloaded, "Prepare the quarterly report");
            ((View) row.getParent()).findViewById(R.id.task_checkBox).performClick();
            StartHost.idle();
            // Others' completions were last fetched on 1 January 2026 at 10:00 UTC, her own never.
            S.prefs.saveOthersCompletedTaskLastUpdatedTime(1767261600000L);
            StartHost.tap(edited, R.id.right_text);
            Activity completed = host.follow();
            assertTrue(String.valueOf(completed), completed instanceof ArchivedTaskActivity);
            // The saved time is in milliseconds while the query carries seconds: 1767261600000 /
            // 1000 = 1767261600; endsWith pins both my_completion=0 and that last_updated value at
            // the end of a requested URL.
            assertTrue("others' completions are asked for since their own last fetch",
                    host.waitFor(() -> host.server().requested().stream().anyMatch(u -> u.endsWith("my_completion=0&last_updated=1767261600"))));
            assertTrue(WorkplaceScreens.texts(completed).toString(), host.waitFor(() -> WorkplaceScreens.find(completed, "Prepare the quarterly report") != null));
            // Both the just-finished task and the seeded completed one must be listed.
            assertTrue(WorkplaceScreens.texts(completed).contains("Order new badges"));
            WorkplaceScreens.draw(completed, "tasks-completed");
            WorkplaceScreens.tap(completed, "Prepare the quarterly report");
            Activity details = host.follow();
            assertTrue(String.valueOf(details), details instanceof ArchivedTaskDetails);
            List<String> texts = WorkplaceScreens.texts(details);
            // The details must carry the edited description and the names of both the assignee and
            // the creator.
            assertTrue(texts.toString(), texts.containsAll(List.of("Figures from the finance team by Friday", "Youssef Tannous", "Nadia Karam")));
            WorkplaceScreens.draw(details, "tasks-completed-details");
        } finally {
            host.stop();
        }
    }

    /** An empty task is not sent; a to-do task is saved with no assignee. */
    @Test
    public void addsATodoTaskButNotAnEmptyOne() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            Activity tasks = WorkplaceScreens.openTile(host, "Tasks");
            View todo = page(tasks, tasks.getString(R.string.add_a_task));
            assertTrue(host.waitFor(() -> StartHost.find(todo, "Book the team offsite") != null));
            // Submits with the field still empty.
            todo.findViewById(R.id.submit_Task).performClick();
            StartHost.idle();
            // The count stays at the two to-do tasks already held; an empty submission stored as a
            // task would raise it to three.
            assertEquals(2, S.prefs.getToDoTasks().size());

            ((EditText) todo.findViewById(R.id.taskEdit)).setText("Call the caterer");
            todo.findViewById(R.id.submit_Task).performClick();
            assertTrue(host.waitFor(() -> saved("Call the caterer") != null));
            // A to-do task is stored with no assignee, read from the copy that already has its
            // server id.
            assertNull(saved("Call the caterer").getAssignee());
            assertTrue(StartHost.texts(todo).contains("Call the caterer"));
        } finally {
            host.stop();
        }
    }

    /** A description changed before picking an assignee is still there when the task comes back. */
    @Test
    public void editedDescriptionOutlastsPickingAnAssignee() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            Activity tasks = WorkplaceScreens.openTile(host, "Tasks");
            View todo = page(tasks, tasks.getString(R.string.add_a_task));
            assertTrue(host.waitFor(() -> StartHost.find(todo, "Book the team offsite") != null));
            StartHost.tap(todo, "Book the team offsite");
            Activity edit = host.follow();
            assertTrue(String.valueOf(edit), edit instanceof EditTaskActivity);
            // The description is typed before the assignee picker is opened, so the round trip
            // through the picker must keep it.
            StartHost.type(edit, R.id.edit_text_task_additional_info, "Two days in April for eight people");
            StartHost.tap(edit, R.id.text_view_add_assignee);
            Activity contacts = host.follow();
            assertTrue(String.valueOf(contacts), contacts instanceof AddAssigneeActivity);
            WorkplaceScreens.touch(WorkplaceScreens.find(contacts, "Youssef Tannous"));
            Activity back = host.follow();
            assertTrue(String.valueOf(back), back instanceof EditTaskActivity);
            assertEquals("Two days in April for eight people",
                    ((EditText) back.findViewById(R.id.edit_text_task_additional_info)).getText().toString());
        } finally {
            host.stop();
        }
    }

    /** Youssef has nothing to do, and finds the task he gave Nadia among those he assigned. */
    @Test
    public void aColleagueSeesWhatHeAssignedAndNothingToDo() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            // Logs in as the other seeded user instead of the default one.
            Activity tasks = WorkplaceScreens.openTile(host, "youssef.tannous@harbour.example", "harbour-pass-42", "Tasks");
            View assigned = page(tasks, tasks.getString(R.string.assign_a_task));
            assertTrue(host.waitFor(() -> StartHost.find(assigned, "Review the lease draft") != null));
            // The to-do page must hold exactly one text, the no_tasks placeholder, so any task row
            // makes the list comparison fail.
            assertEquals(List.of(tasks.getString(R.string.no_tasks)), StartHost.texts(page(tasks, tasks.getString(R.string.add_a_task))));
        } finally {
            host.stop();
        }
    }

    /** The task of that title as the lists keep it, once the server has given it its id. */
    private static Task saved(String title) {
        // Searches the assigned map first, then to-do; the first match wins, so a title held in
        // both returns the assigned copy.
        for (java.util.Map<Integer, Task> tasks : List.of(S.prefs.getAssignedTasks(), S.prefs.getToDoTasks())) {
            for (Task task : tasks.values()) {
                // An id of zero or below marks a copy the server has not numbered yet, which is
                // skipped.
                if (task.getId() > 0 && title.equals(task.getTitle())) {
                    return task;
                }
            }
        }
        // Returning null is what the waitFor lambdas test against while a save is still pending.
        return null;
    }

    /** The tasks screen's list page whose add field reads that hint. */
    private static View page(Activity tasks, String hint) {
        // Scans every EditText under the window's decor view, then matches on the hint.
        for (EditText edit : WorkplaceScreens.edits(tasks.getWindow().getDecorView())) {
            if (hint.contentEquals(edit.getHint())) {
                View page = edit;
                // Climbs from the field to the ancestor whose parent is the view pager; that
                // ancestor is the page itself.
                while (page.getParent() != tasks.findViewById(R.id.viewpager)) {
                    page = (View) page.getParent();
                }
                return page;
            }
        }
        // No field carries that hint, so the test fails with the hint as its message.
        throw new AssertionError(hint);
    }
}

// Part of the stand-in for the app's backend (see BackendServer): Tasks (api/v1/Tasks/*): each
// user's to-do tasks and the tasks they assign to a colleague of the domain, seeded under "tasks"
// (times given in hours from the server's start: submitted_hours_ago, due_in_hours) and kept in
// memory. A task is done (is_done 1) once its creator or assignee finishes it, and is then listed
// among the completed ones; its creator may cancel it (is_done 2).
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Tasks {

    private final Backend core;
    /** Each task as stored: domain_id, creator_id, assignee_id (or absent), title, description, due_date and submit_date in s, is_done, closed_date, closing_user_id, updated_at in s. */
    private final Map<Integer, JsonObject> tasks = new LinkedHashMap<>();
    private int nextId = 1;

    Tasks(Backend core, JsonObject seed) {
        this.core = core;
        long now = System.currentTimeMillis();
        for (JsonElement e : array(seed, "tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("submit_date", now / 1000 - t.remove("submitted_hours_ago").getAsLong() * 3600);
            if (t.has("due_in_hours")) {
                t.addProperty("due_date", now / 1000 + t.remove("due_in_hours").getAsLong() * 3600);
            }
            if (t.has("is_done") && t.get("is_done").getAsInt() == 1) {
                t.addProperty("closed_date", t.get("submit_date").getAsLong() + 3600);
            }
            t.addProperty("updated_at", t.has("closed_date") ? t.get("closed_date").getAsLong() : t.get("submit_date").getAsLong());
            tasks.put(t.get("id").getAsInt(), t);
            nextId = Math.max(nextId, t.get("id").getAsInt() + 1);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/tasks/gettasks", this::openTasks);
        routes.put("/api/v1/tasks/getarchivedtasks", this::archivedTasks);
        routes.put("/api/v1/tasks/addtask", this::addTask);
        routes.put("/api/v1/tasks/edittask", this::editTask);
    }

    private static int intOf(JsonObject t, String key) {
        return t.has(key) && !t.get(key).isJsonNull() ? t.get(key).getAsInt() : 0;
    }

    private JsonElement person(int id) {
        User p = core.user(id);
        if (p == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("jid", p.chatJid);
        o.addProperty("fname", p.fname);
        o.addProperty("lname", p.lname);
        o.addProperty("fullname", (p.fname + " " + p.lname).trim());
        o.addProperty("nickname", (p.fname + " " + p.lname).trim());
        o.addProperty("profile_image", p.image);
        return o;
    }

    /** A task as the app's Task reads it (Gson, snake case). */
    private JsonObject wire(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "domain_id", "title", "description", "due_date", "submit_date", "closed_date"}) {
            if (t.has(key)) {
                o.add(key, t.get(key));
            }
        }
        int done = intOf(t, "is_done");
        o.addProperty("is_done", done == 1 ? 1 : 0);
        o.addProperty("is_canceled", done == 2 ? 1 : 0);
        o.addProperty("is_deleted", 0);
        o.addProperty("is_archived", done == 0 ? 0 : 1);
        o.add("creator", person(intOf(t, "creator_id")));
        o.add("assignee", t.has("assignee_id") ? person(intOf(t, "assignee_id")) : JsonNull.INSTANCE);
        if (t.has("closing_user_id")) {
            o.add("closing_user", person(intOf(t, "closing_user_id")));
        }
        return o;
    }

    private boolean inDomain(JsonObject t, Request r) {
        return t.get("domain_id").getAsString().equals(r.param("domain_id"));
    }

    /**
     * GET api/v1/Tasks/GetTasks?domain_id&last_updated (s): the user's tasks changed since then
     * (the open ones when 0): todo_tasks (their own, and those assigned to them), assigned_tasks
     * (those they gave others).
     */
    synchronized Reply openTasks(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Tasks", "You are not a member of this community.");
        }
        long since = r.longParam("last_updated", 0);
        JsonArray todo = new JsonArray();
        JsonArray assigned = new JsonArray();
        for (JsonObject t : tasks.values()) {
            if (!inDomain(t, r) || t.get("updated_at").getAsLong() < since || (since == 0 && intOf(t, "is_done") != 0)) {
                continue;
            }
            int creator = intOf(t, "creator_id");
            int assignee = intOf(t, "assignee_id");
            if (assignee == u.id || (creator == u.id && assignee == 0)) {
                todo.add(wire(t));
            } else if (creator == u.id) {
                assigned.add(wire(t));
            }
        }
        JsonObject response = new JsonObject();
        response.add("todo_tasks", todo);
        response.add("assigned_tasks", assigned);
        return Reply.ok(response);
    }

    /**
     * GET api/v1/Tasks/GetArchivedTasks?domain_id&my_completion&last_updated: the done tasks of the
     * user that they finished themselves (my_completion 1) or that others finished for them (0).
     */
    synchronized Reply archivedTasks(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        boolean mine = r.longParam("my_completion", 1) == 1;
        long since = r.longParam("last_updated", 0);
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks.values()) {
            if (!inDomain(t, r) || intOf(t, "is_done") != 1 || t.get("updated_at").getAsLong() < since) {
                continue;
            }
            boolean involved = intOf(t, "creator_id") == u.id || intOf(t, "assignee_id") == u.id;
            if (involved && (intOf(t, "closing_user_id") == u.id) == mine) {
                list.add(wire(t));
            }
        }
        JsonObject response = new JsonObject();
        response.add("tasks", list);
        return Reply.ok(response);
    }

    /** The refusal for a title left empty or an assignee outside the domain, or null. */
    private Reply refused(Request r, User u) {
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Tasks", "You are not a member of this community.");
        }
        if (r.param("title") == null || r.param("title").trim().isEmpty()) {
            return Reply.action(400, "Tasks", "A task needs a title.");
        }
        User assignee = r.param("assignee_id") == null ? null : core.user((int) r.longParam("assignee_id", 0));
        if (r.param("assignee_id") != null && (assignee == null || core.memberDomain(assignee, r.param("domain_id")) == null)) {
            return Reply.action(400, "Tasks", "Tasks go to members of this community.");
        }
        return null;
    }

    private void write(JsonObject t, Request r) {
        t.addProperty("title", r.param("title").trim());
        t.addProperty("description", r.param("description") == null ? "" : r.param("description"));
        if (r.param("due_date") != null) {
            t.addProperty("due_date", r.longParam("due_date", 0));
        } else {
            t.remove("due_date");
        }
        if (r.param("assignee_id") != null) {
            t.addProperty("assignee_id", r.longParam("assignee_id", 0));
        } else {
            t.remove("assignee_id");
        }
        t.addProperty("updated_at", System.currentTimeMillis() / 1000);
    }

    /** POST api/v1/Tasks/AddTask (JSON): domain_id, title, due_date?, assignee_id?, description?. */
    synchronized Reply addTask(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        Reply refused = refused(r, u);
        if (refused != null) {
            return refused;
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId++);
        t.addProperty("domain_id", r.param("domain_id"));
        t.addProperty("creator_id", u.id);
        t.addProperty("submit_date", System.currentTimeMillis() / 1000);
        t.addProperty("is_done", 0);
        write(t, r);
        tasks.put(t.get("id").getAsInt(), t);
        JsonObject response = new JsonObject();
        response.add("task", wire(t));
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Tasks/EditTask (JSON): id and the task's fields, is_done 0 (open), 1 (done) or 2
     * (cancelled); its creator or assignee may change it, only its creator cancel it.
     */
    synchronized Reply editTask(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject t = tasks.get((int) r.longParam("id", 0));
        if (t == null || (intOf(t, "creator_id") != u.id && intOf(t, "assignee_id") != u.id)) {
            return Reply.action(404, "Tasks", "This task could not be found.");
        }
        Reply refused = refused(r, u);
        if (refused != null) {
            return refused;
        }
        int done = (int) r.longParam("is_done", intOf(t, "is_done"));
        if (done == 2 && intOf(t, "creator_id") != u.id) {
            return Reply.action(400, "Tasks", "Only the task's creator can cancel it.");
        }
        write(t, r);
        if (done != intOf(t, "is_done")) {
            t.addProperty("is_done", done);
            if (done == 0) {
                t.remove("closed_date");
                t.remove("closing_user_id");
            } else {
                t.addProperty("closed_date", System.currentTimeMillis() / 1000);
                t.addProperty("closing_user_id", u.id);
            }
        }
        JsonObject response = new JsonObject();
        response.add("task", wire(t));
        return Reply.ok(response);
    }
}

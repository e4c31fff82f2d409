// Part of the stand-in for the app's backend (see BackendServer): Forms: a domain's "forms" in the
// seed holds the categories of its forms features (each category names its feature_id; each form
// its dynamic fields) and the submissions, to which SubmitForm adds. A submission's case: 0 new, 1
// confirmed, 2 archived, 3 cancelled, 4 history. Its requester may edit it while it is new, comment
// on it while it is open, rate it once archived, and reopen it once closed where the feature's
// setting allows; attachments go up through media/upload-file (or Accounts' media/image-upload) first.
package server;

import static server.Backend.array;
import static server.Backend.text;
import static server.Backend.valueOr;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Forms {

    private final Backend core;

    Forms(Backend core, JsonObject seed) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v2/forms/getformsbycategory", this::formsByCategory);
        routes.put("/api/v2/forms/getformbyid", this::formById);
        routes.put("/api/v2/forms/submitform", this::submitForm);
        routes.put("/api/v3/forms/getformsubmissions", this::formSubmissions);
        routes.put("/api/v3/forms/getsubmittedformbyid", this::submittedFormById);
        routes.put("/api/v2/forms/getallsubmissions", this::allSubmissions);
        routes.put("/api/v2/forms/addcomment", this::addComment);
        routes.put("/api/v3/forms/setrating", this::setRating);
        routes.put("/api/v3/forms/reopensubmitted", this::reopen);
        routes.put("/api/v3/forms/savesubmittedform", this::save);
        routes.put("/api/v1/media/upload-file", this::upload);
        routes.put("/api/v1/media/form-file", this::file);
    }

    private JsonObject formsOf(Request r, User u) {
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        return d != null && d.has("forms") ? d.getAsJsonObject("forms") : null;
    }

    private static boolean sameFeature(JsonObject o, Request r) {
        return o.has("feature_id") && o.get("feature_id").getAsString().equals(r.param("feature_id"));
    }

    private JsonObject findForm(JsonObject forms, Request r, String formId) {
        return findForm(forms, r.param("feature_id"), formId);
    }

    /** The form of that feature with its category's id and name, or null. */
    private JsonObject findForm(JsonObject forms, String featureId, String formId) {
        for (JsonElement c : array(forms, "categories")) {
            if (!c.getAsJsonObject().get("feature_id").getAsString().equals(featureId)) {
                continue;
            }
            for (JsonElement f : array(c.getAsJsonObject(), "forms")) {
                if (f.getAsJsonObject().get("id").getAsString().equals(formId)) {
                    JsonObject form = f.getAsJsonObject().deepCopy();
                    form.addProperty("category_id", c.getAsJsonObject().get("id").getAsInt());
                    form.addProperty("category_name", text(c.getAsJsonObject(), "title", ""));
                    return form;
                }
            }
        }
        return null;
    }

    private List<JsonObject> submissionsOf(JsonObject forms, Request r, User u) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(forms, "submissions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsInt() == u.id && sameFeature(s, r)) {
                mine.add(s);
            }
        }
        return mine;
    }

    /** GET api/v2/Forms/GetFormsByCategory: the feature's categories with their forms (value_search on the names). */
    Reply formsByCategory(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        if (forms == null) {
            return Reply.action(400, "Forms", "This community has no forms.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray categories = new JsonArray();
        for (JsonElement e : array(forms, "categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!sameFeature(c, r)) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonElement f : array(c, "forms")) {
                JsonObject form = f.getAsJsonObject().deepCopy();
                form.remove("fields");
                form.addProperty("category_id", c.get("id").getAsInt());
                form.addProperty("feature_id", r.param("feature_id"));
                if (text(form, "name", "").toLowerCase(Locale.ROOT).contains(search)) {
                    list.add(form);
                }
            }
            JsonObject category = new JsonObject();
            category.add("id", c.get("id"));
            category.addProperty("title", text(c, "title", ""));
            category.addProperty("image_url", text(c, "image_url", ""));
            category.add("forms", list);
            categories.add(category);
        }
        JsonObject response = new JsonObject();
        response.add("categories", categories);
        response.addProperty("count", submissionsOf(forms, r, u).size());
        response.addProperty("next_view_title", text(forms, "next_view_title", ""));
        response.addProperty("no_content_text", text(forms, "no_content_text", ""));
        response.addProperty("has_receiver", 0);
        return Reply.ok(response);
    }

    /** GET api/v2/Forms/GetFormById: one form with its dynamic fields under form.fields. */
    Reply formById(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        JsonObject form = forms == null ? null : findForm(forms, r, r.param("form_id"));
        if (form == null) {
            return Reply.action(400, "Forms", "This form is no longer offered.");
        }
        JsonObject response = new JsonObject();
        response.add("id", form.get("id"));
        response.addProperty("feature_id", r.param("feature_id"));
        response.addProperty("feature_name", r.param("feature_name"));
        response.addProperty("category_id", form.get("category_id").getAsInt());
        response.addProperty("domain_id", r.param("domain_id"));
        response.addProperty("name", text(form, "name", ""));
        response.addProperty("description", text(form, "description", ""));
        response.addProperty("image_url", text(form, "image_url", ""));
        JsonObject inner = new JsonObject();
        inner.add("fields", array(form, "fields").deepCopy());
        response.add("form", inner);
        return Reply.ok(response);
    }

    /** POST api/v2/Forms/SubmitForm (JSON): title, fields[{field_id, multi_value}]; every required field must hold a value. */
    Reply submitForm(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        JsonObject form = forms == null ? null : findForm(forms, r, r.param("form_id"));
        if (form == null) {
            return Reply.action(400, "Forms", "This form is no longer offered.");
        }
        JsonArray fields = sentFields(r);
        Reply missing = missingRequired(form, fields);
        if (missing != null) {
            return missing;
        }
        int id = 7001;
        for (JsonElement e : array(forms, "submissions")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject submission = new JsonObject();
        submission.addProperty("id", id);
        submission.addProperty("user_id", u.id);
        submission.addProperty("feature_id", r.param("feature_id"));
        submission.add("form_id", form.get("id"));
        submission.addProperty("title", valueOr(r.param("title"), text(form, "name", "")));
        submission.addProperty("case", 0);
        submission.addProperty("status", "New");
        submission.addProperty("task_time", System.currentTimeMillis() / 1000);
        submission.add("fields", fields.deepCopy());
        if (!forms.has("submissions")) {
            forms.add("submissions", new JsonArray());
        }
        forms.getAsJsonArray("submissions").add(submission);
        JsonObject response = new JsonObject();
        response.addProperty("id", id);
        return Reply.ok(response);
    }

    private static JsonArray sentFields(Request r) {
        JsonElement sent = r.json("fields");
        return sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
    }

    /** The refusal for the first required field of the form that the sent fields leave empty, or null. */
    private static Reply missingRequired(JsonObject form, JsonArray fields) {
        for (JsonElement e : array(form, "fields")) {
            JsonObject field = e.getAsJsonObject();
            if (field.has("field_required") && field.get("field_required").getAsInt() == 1
                    && firstValue(fields, text(field, "field_id", "")).trim().isEmpty()) {
                return Reply.action(400, "Forms", text(field, "display_name", "A field") + " is required.");
            }
        }
        return null;
    }

    private static String firstValue(JsonArray fields, String fieldId) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            if (fieldId.equals(text(f, "field_id", null)) && array(f, "multi_value").size() > 0
                    && !array(f, "multi_value").get(0).isJsonNull()) {
                return array(f, "multi_value").get(0).getAsString();
            }
        }
        return "";
    }

    private static JsonArray sentValues(JsonArray fields, String fieldId) {
        for (JsonElement e : fields) {
            if (fieldId.equals(text(e.getAsJsonObject(), "field_id", null))) {
                return array(e.getAsJsonObject(), "multi_value");
            }
        }
        return new JsonArray();
    }

    /** A stored comment as FormsComment reads it: its author's name and each attachment under "attachment". */
    private JsonObject comment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("comment", text(c, "comment", ""));
        o.addProperty("date", c.get("date").getAsLong());
        o.add("user_id", c.get("user_id"));
        User author = core.user(c.get("user_id").getAsInt());
        o.addProperty("name_user", author == null ? "" : (author.fname + " " + author.lname).trim());
        o.addProperty("type", c.has("type") ? c.get("type").getAsInt() : 0);
        JsonArray attachments = new JsonArray();
        int n = 0;
        for (JsonElement a : array(c, "attachments")) {
            JsonObject attachment = a.getAsJsonObject().deepCopy();
            attachment.addProperty("id", c.get("date").getAsLong() + "-" + n++);
            JsonObject wrapped = new JsonObject();
            wrapped.add("attachment", attachment);
            attachments.add(wrapped);
        }
        o.add("attachments", attachments);
        return o;
    }

    /** A submission as SubmittedForm reads it; with its fields (and their values) when withFields. */
    private JsonObject submitted(JsonObject forms, Request r, User u, JsonObject s, boolean withFields) {
        JsonObject form = findForm(forms, s.get("feature_id").getAsString(), s.get("form_id").getAsString());
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.add("task_time", s.get("task_time"));
        o.addProperty("task_title", text(s, "title", ""));
        o.addProperty("task_details", "");
        o.add("case", s.get("case"));
        o.addProperty("status", text(s, "status", ""));
        o.addProperty("user_id", u.id);
        o.addProperty("domain_id", r.param("domain_id"));
        o.addProperty("user_phone", u.phone);
        o.addProperty("can_edit", s.get("case").getAsInt() == 0 ? 1 : 0);
        o.addProperty("rating", s.has("rating") ? s.get("rating").getAsInt() : 0);
        o.addProperty("receiver_as", 0);
        JsonObject profile = new JsonObject();
        profile.addProperty("fullname", (u.fname + " " + u.lname).trim());
        o.add("user_profile", profile);
        JsonObject f = new JsonObject();
        f.add("id", s.get("form_id"));
        f.add("feature_id", s.get("feature_id"));
        JsonObject feature = Backend.feature(core.memberDomain(u, r.param("domain_id")), s.get("feature_id").getAsString());
        f.addProperty("feature_name", feature == null ? "" : text(feature, "feature_name", ""));
        f.addProperty("name", form == null ? "" : text(form, "name", ""));
        JsonObject category = new JsonObject();
        category.addProperty("name", form == null ? "" : text(form, "category_name", ""));
        f.add("category", category);
        if (withFields) {
            JsonArray global = new JsonArray();
            for (JsonElement c : array(s, "comments")) {
                if (!c.getAsJsonObject().has("type") || c.getAsJsonObject().get("type").getAsInt() == 0) {
                    global.add(comment(c.getAsJsonObject()));
                }
            }
            o.add("global_comment", global);
        }
        if (withFields && form != null) {
            JsonArray fields = new JsonArray();
            for (JsonElement e : array(form, "fields")) {
                JsonObject field = e.getAsJsonObject().deepCopy();
                JsonObject value = new JsonObject();
                value.addProperty("field_id_name", text(field, "field_id", ""));
                String sentValue = firstValue(array(s, "fields"), text(field, "field_id", ""));
                value.addProperty("value_field", sentValue);
                JsonArray values = new JsonArray();
                for (JsonElement v : sentValues(array(s, "fields"), text(field, "field_id", ""))) {
                    JsonObject single = new JsonObject();
                    single.add("value_field", v);
                    values.add(single);
                }
                value.add("multi_value", values);
                field.add("value_field", value);
                fields.add(field);
            }
            f.add("fields", fields);
        }
        o.add("form", f);
        return o;
    }

    /** GET api/v3/Forms/GetFormSubmissions: the user's submissions of the feature, newest first; mode 1 all, 2 open, 3 archived. */
    Reply formSubmissions(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        if (forms == null) {
            return Reply.action(400, "Forms", "This community has no forms.");
        }
        int mode = (int) r.longParam("mode", 1);
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        List<JsonObject> mine = r.longParam("fetch_received", 0) == 1 ? new ArrayList<>() : submissionsOf(forms, r, u);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject s = mine.get(i);
            boolean open = s.get("case").getAsInt() <= 1;
            if ((mode == 2 && !open) || (mode == 3 && open) || !text(s, "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            list.add(submitted(forms, r, u, s, false));
        }
        JsonObject response = new JsonObject();
        response.add("forms", list);
        response.addProperty("has_more", false);
        response.addProperty("current_page", (int) r.longParam("page", 1));
        response.addProperty("category_label_name", "Category");
        JsonObject feature = Backend.feature(core.memberDomain(u, r.param("domain_id")), r.param("feature_id"));
        JsonObject setting = feature != null && feature.has("setting") ? feature.getAsJsonObject("setting") : new JsonObject();
        response.addProperty("no_content_text", text(setting, "no_content_text_my_forms", text(forms, "no_content_text", "")));
        response.addProperty("next_view_title", text(forms, "next_view_title", ""));
        return Reply.ok(response);
    }

    /**
     * GET api/v2/Forms/GetAllSubmissions: user_id, per_page, page, and optionally a JSON body of
     * cases: the user's requests of every forms feature of the domain, newest first, a page of them.
     */
    Reply allSubmissions(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        if (forms == null) {
            return Reply.action(400, "Forms", "This community has no forms.");
        }
        JsonElement cases = r.json("cases");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(forms, "submissions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsInt() == u.id && (cases == null || !cases.isJsonArray()
                    || cases.getAsJsonArray().contains(s.get("case")))) {
                mine.add(s);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("task_time").getAsLong(), a.get("task_time").getAsLong()));
        int perPage = (int) Math.max(1, r.longParam("per_page", 20));
        int page = (int) Math.max(1, r.longParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
            list.add(submitted(forms, r, u, mine.get(i), false));
        }
        JsonObject response = new JsonObject();
        response.add("submissions", list);
        response.addProperty("has_more", page * perPage < mine.size());
        response.addProperty("current_page", page);
        return Reply.ok(response);
    }

    /** GET api/v3/Forms/GetSubmittedFormById: one of the user's submissions under data, with its form's fields and values. */
    Reply submittedFormById(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        if (forms != null) {
            for (JsonObject s : submissionsOf(forms, r, u)) {
                if (s.get("id").getAsString().equals(r.param("id"))) {
                    JsonObject response = new JsonObject();
                    response.add("data", submitted(forms, r, u, s, true));
                    return Reply.ok(response);
                }
            }
        }
        return Reply.action(400, "Forms", "This request could not be found.");
    }

    /** The user's own submission named by the "id" (or "submission_id") parameter, or null. */
    private JsonObject ownSubmission(JsonObject forms, Request r, User u) {
        String id = valueOr(r.param("id"), r.param("submission_id"));
        for (JsonObject s : forms == null ? new ArrayList<JsonObject>() : submissionsOf(forms, r, u)) {
            if (s.get("id").getAsString().equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** POST api/v2/Forms/AddComment (JSON): submission_id, comment, attachments[{url, type, name}], type; the request must be open. */
    Reply addComment(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject s = ownSubmission(formsOf(r, u), r, u);
        if (s == null) {
            return Reply.action(400, "Forms", "This request could not be found.");
        }
        if (s.get("case").getAsInt() > 1) {
            return Reply.action(400, "Forms", "This request is closed to comments.");
        }
        String text = valueOr(r.param("comment"), "").trim();
        if (text.isEmpty()) {
            return Reply.action(400, "Forms", "The comment is empty.");
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", u.id);
        c.addProperty("comment", text);
        c.addProperty("date", System.currentTimeMillis() / 1000);
        c.addProperty("type", r.longParam("type", 0));
        JsonElement attachments = r.json("attachments");
        c.add("attachments", attachments != null && attachments.isJsonArray() ? attachments.deepCopy() : new JsonArray());
        if (!s.has("comments")) {
            s.add("comments", new JsonArray());
        }
        s.getAsJsonArray("comments").add(c);
        JsonObject response = new JsonObject();
        response.add("comment", comment(c));
        return Reply.ok(response);
    }

    /** POST api/v3/Forms/SetRating: id, rating 1 to 5, once, on an archived request. */
    Reply setRating(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject s = ownSubmission(formsOf(r, u), r, u);
        if (s == null) {
            return Reply.action(400, "Forms", "This request could not be found.");
        }
        long rating = r.longParam("rating", 0);
        if (s.get("case").getAsInt() != 2 || s.has("rating") || rating < 1 || rating > 5) {
            return Reply.action(400, "Forms", "This request can not be rated.");
        }
        s.addProperty("rating", rating);
        JsonObject response = new JsonObject();
        response.addProperty("rating", rating);
        return Reply.ok(response);
    }

    /** POST api/v3/Forms/ReopenSubmitted: id of a closed request of a feature whose setting allows reopening; it is new again. */
    Reply reopen(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject s = ownSubmission(formsOf(r, u), r, u);
        if (s == null) {
            return Reply.action(400, "Forms", "This request could not be found.");
        }
        JsonObject feature = Backend.feature(core.memberDomain(u, r.param("domain_id")), r.param("feature_id"));
        boolean allowed = feature != null && feature.has("setting") && feature.getAsJsonObject("setting").has("reopen")
                && feature.getAsJsonObject("setting").get("reopen").getAsBoolean();
        if (s.get("case").getAsInt() <= 1 || !allowed) {
            return Reply.action(400, "Forms", "This request can not be reopened.");
        }
        s.addProperty("case", 0);
        s.addProperty("status", "Reopened");
        s.remove("rating");
        JsonObject response = new JsonObject();
        response.add("id", s.get("id"));
        return Reply.ok(response);
    }

    /** POST api/v3/Forms/SaveSubmittedForm (JSON): id, fields[{field_id, multi_value}] of a new request; the required fields stay filled. */
    Reply save(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        JsonObject s = ownSubmission(forms, r, u);
        if (s == null) {
            return Reply.action(400, "Forms", "This request could not be found.");
        }
        if (s.get("case").getAsInt() != 0) {
            return Reply.action(400, "Forms", "This request can no longer be edited.");
        }
        JsonArray fields = sentFields(r);
        Reply missing = missingRequired(findForm(forms, r, s.get("form_id").getAsString()), fields);
        if (missing != null) {
            return missing;
        }
        s.add("fields", fields.deepCopy());
        JsonObject response = new JsonObject();
        response.add("id", s.get("id"));
        return Reply.ok(response);
    }

    private final List<Request.Upload> files = new ArrayList<>();

    /** POST api/v1/media/upload-file (multipart "file", domain_id): kept; path serves it, filename is its name. */
    Reply upload(Request r) {
        if (core.sessionUser(r) == null) {
            return notAuthorized();
        }
        Request.Upload file = r.upload("file");
        if (file == null || file.data.length == 0) {
            return Reply.action(400, "Upload", "No file was sent.");
        }
        files.add(file);
        String url = "http://" + r.header("host") + "/api/v1/media/form-file?id=" + files.size();
        JsonObject response = new JsonObject();
        response.addProperty("path", url);
        response.addProperty("filename", file.filename);
        return Reply.ok(response);
    }

    /** GET api/v1/media/form-file?id: an uploaded file. */
    Reply file(Request r) {
        int id = (int) r.longParam("id", 0);
        if (id < 1 || id > files.size()) {
            return Reply.action(404, "Not found", "No such file.");
        }
        Request.Upload file = files.get(id - 1);
        return Reply.file(file.data, file.type == null ? "application/octet-stream" : file.type);
    }
}

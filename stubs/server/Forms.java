// Part of the stand-in for the app's backend (see BackendServer): Forms: a domain's "forms" in the
// seed holds the categories of its forms features (each category names its feature_id; each form
// its dynamic fields) and the submissions, to which SubmitForm adds. A submission's case: 0 new, 1
// confirmed, 2 archived, 3 cancelled, 4 history.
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
    }

    private JsonObject formsOf(Request r, User u) {
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        return d != null && d.has("forms") ? d.getAsJsonObject("forms") : null;
    }

    private static boolean sameFeature(JsonObject o, Request r) {
        return o.has("feature_id") && o.get("feature_id").getAsString().equals(r.param("feature_id"));
    }

    private JsonObject findForm(JsonObject forms, Request r, String formId) {
        for (JsonElement c : array(forms, "categories")) {
            if (!sameFeature(c.getAsJsonObject(), r)) {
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
        JsonElement sent = r.json("fields");
        JsonArray fields = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        for (JsonElement e : array(form, "fields")) {
            JsonObject field = e.getAsJsonObject();
            if (field.has("field_required") && field.get("field_required").getAsInt() == 1
                    && firstValue(fields, text(field, "field_id", "")).trim().isEmpty()) {
                return Reply.action(400, "Forms", text(field, "display_name", "A field") + " is required.");
            }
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

    /** A submission as SubmittedForm reads it; with its fields (and their values) when withFields. */
    private JsonObject submitted(JsonObject forms, Request r, User u, JsonObject s, boolean withFields) {
        JsonObject form = findForm(forms, r, s.get("form_id").getAsString());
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
        o.addProperty("can_edit", 0);
        o.addProperty("rating", 0);
        JsonObject profile = new JsonObject();
        profile.addProperty("fullname", (u.fname + " " + u.lname).trim());
        o.add("user_profile", profile);
        JsonObject f = new JsonObject();
        f.add("id", s.get("form_id"));
        f.addProperty("name", form == null ? "" : text(form, "name", ""));
        JsonObject category = new JsonObject();
        category.addProperty("name", form == null ? "" : text(form, "category_name", ""));
        f.add("category", category);
        if (withFields && form != null) {
            JsonArray fields = new JsonArray();
            for (JsonElement e : array(form, "fields")) {
                JsonObject field = e.getAsJsonObject().deepCopy();
                JsonObject value = new JsonObject();
                value.addProperty("field_id_name", text(field, "field_id", ""));
                String sentValue = firstValue(array(s, "fields"), text(field, "field_id", ""));
                value.addProperty("value_field", sentValue);
                JsonArray values = new JsonArray();
                JsonObject single = new JsonObject();
                single.addProperty("value_field", sentValue);
                values.add(single);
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
        response.addProperty("no_content_text", text(forms, "no_content_text", ""));
        response.addProperty("next_view_title", text(forms, "next_view_title", ""));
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
}

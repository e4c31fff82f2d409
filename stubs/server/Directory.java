// Part of the stand-in for the app's backend (see BackendServer): Directory and numbers: a domain's
// "directory" (entries {id, name, image_url, phones [{callable_number}], emails [{email}], tags
// [{name}]}) and "numbers" {services, emergency} (each [{id, title, number}]).
package server;

import static server.Backend.array;
import static server.Backend.text;
import static server.Backend.valueOr;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Directory {

    private final Backend core;

    Directory(Backend core, JsonObject seed) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/contacts/getcorporatecontacts", this::corporateContacts);
        routes.put("/api/v1/contacts/getfrequentnumbers", this::frequentNumbers);
    }

    /**
     * GET api/v1/Contacts/GetCorporateContacts?domain_id, page (from 1) [, value_search]: 10 entries
     * a page of those whose name or a tag holds the searched text, and has_more.
     */
    Reply corporateContacts(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Directory", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : array(d, "directory")) {
            JsonObject entry = e.getAsJsonObject();
            boolean match = text(entry, "name", "").toLowerCase(Locale.ROOT).contains(search);
            for (JsonElement t : array(entry, "tags")) {
                match |= text(t.getAsJsonObject(), "name", "").toLowerCase(Locale.ROOT).contains(search);
            }
            if (match) {
                found.add(entry);
            }
        }
        int page = Math.max(1, Integer.parseInt(valueOr(r.param("page"), "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            list.add(found.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("contacts", list);
        response.addProperty("has_more", found.size() > page * 10);
        return Reply.ok(response);
    }

    /** GET api/v1/Contacts/GetFrequentNumbers?domain_id: the domain's services and emergency numbers. */
    Reply frequentNumbers(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Phone numbers", "You are not a member of this community.");
        }
        JsonObject numbers = d.has("numbers") ? d.getAsJsonObject("numbers") : new JsonObject();
        JsonObject response = new JsonObject();
        response.add("services", array(numbers, "services"));
        response.add("emergency", array(numbers, "emergency"));
        return Reply.ok(response);
    }
}

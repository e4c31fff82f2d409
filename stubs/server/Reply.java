// Part of the stand-in for the app's backend (see BackendServer): one answer in the envelope the
// app's parsers read, {"meta": {...}, "response": {...}}, with its status code and headers.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {

    final int status;
    final JsonElement body;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** A file's bytes, sent instead of the JSON body. */
    byte[] file;

    private Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    /** 200 with meta.status "ok" and the payload under "response". */
    static Reply ok(JsonObject response) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", "ok");
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("response", response);
        return new Reply(200, body);
    }

    /** 200 with the object or array itself as the body, for the app's Retrofit services that read it so. */
    static Reply plain(JsonElement body) {
        return plain(200, body);
    }

    /** The object itself as the body, with that status (an error a Retrofit service reads from the body). */
    static Reply plain(int status, JsonElement body) {
        return new Reply(status, body);
    }

    /** 200 with a file's bytes as the body. */
    static Reply file(byte[] data, String contentType) {
        Reply reply = new Reply(200, JsonNull.INSTANCE).header("Content-Type", contentType);
        reply.file = data;
        return reply;
    }

    /**
     * 200 with meta.status "ok" and the payload's fields beside it at the top level, for the
     * Retrofit services whose answer class is the payload itself (e.g. IDCardResponse).
     */
    static Reply okFlat(JsonObject response) {
        Reply reply = ok(new JsonObject());
        reply.body.getAsJsonObject().remove("response");
        for (Map.Entry<String, JsonElement> e : response.entrySet()) {
            reply.body.getAsJsonObject().add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /**
     * An error the app shows as a dialog: meta.action {title, message} (MockFooPetitionListener
     * handleAction; ApiAccess reads it into ApiErrorDialogData on a 400). It also names an
     * exception (BadRequestException, or NotFoundException on a 404), because
     * MockFooPetitionListener passes a failed reply's action on to handleException once the
     * dialog is closed, and that switches on the name.
     */
    static Reply action(int status, String title, String message) {
        JsonObject action = new JsonObject();
        action.addProperty("title", title);
        action.addProperty("message", message);
        action.addProperty("button", "OK");
        action.addProperty("back", false);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", "error");
        meta.addProperty("exception", status == 404 ? "NotFoundException" : "BadRequestException");
        meta.addProperty("message", message);
        meta.add("action", action);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return new Reply(status, body);
    }

    /**
     * An error named by meta.exception, which MockFooPetitionListener turns into its own handling
     * (NotAuthorizedException logs out, BlockedException shows the blocked screen).
     */
    static Reply exception(int status, String exception, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", "error");
        meta.addProperty("exception", exception);
        meta.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return new Reply(status, body);
    }

    /** 302 to that address (a web page's form sending the browser on). */
    static Reply redirect(String location) {
        Reply reply = new Reply(302, JsonNull.INSTANCE).header("Location", location);
        reply.file = new byte[0];
        return reply;
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}

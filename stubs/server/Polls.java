// Part of the stand-in for the app's backend (see BackendServer): Polls and feedback: a domain's
// "surveys" (each with its questions, their options, and the answers already given by user id) and
// "feedback" (types, receivers: the user ids who get the suggestions, show_anonymous_submissions,
// messages). Answers, started surveys and messages are kept in memory while the server runs.
package server;

import static server.Backend.array;
import static server.Backend.text;
import static server.Backend.valueOr;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import server.Backend.User;

final class Polls {

    private final Backend core;

    Polls(Backend core, JsonObject seed) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/surveys/get", this::surveys);
        routes.put("/api/v1/surveys/startanswering", this::startSurvey);
        routes.put("/api/v1/surveys/answer", this::answerSurvey);
        routes.put("/api/v1/feedback/gettypes", this::feedbackTypes);
        routes.put("/api/v1/feedback/submit", this::submitFeedback);
        routes.put("/api/v1/surveys/getarchivedsurveys", this::archivedSurveys);
        routes.put("/api/v1/feedback/getreceived", this::receivedFeedback);
    }

    /** Users (by id) who started each survey (by id). */
    private final Map<String, Set<Integer>> surveysStarted = new HashMap<>();

    /**
     * GET api/v1/Surveys/Get?domain_id [, value_search]: the domain's surveys whose title holds the
     * searched text, as the user sees them, and count; with survey_id: that survey with its questions.
     */
    Reply surveys(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Polls", "You are not a member of this community.");
        }
        if (r.param("survey_id") != null) {
            JsonObject survey = findSurvey(d, r.param("survey_id"));
            return survey == null ? Reply.action(404, "Polls", "This survey is not available.")
                    : Reply.ok(surveyWithQuestions(survey, u));
        }
        return surveyList(d, u, r, false);
    }

    /** The domain's surveys (only the closed ones, or all) whose title holds value_search, and count. */
    private Reply surveyList(JsonObject d, User u, Request r, boolean closedOnly) {
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement e : array(d, "surveys")) {
            JsonObject survey = surveyFor(e.getAsJsonObject(), u);
            if ((!closedOnly || survey.get("is_closed").getAsBoolean())
                    && text(survey, "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                list.add(survey);
            }
        }
        JsonObject response = new JsonObject();
        response.add("surveys", list);
        response.addProperty("count", list.size());
        return Reply.ok(response);
    }

    /** POST api/v1/Surveys/StartAnswering (domain_id, survey_id): the user starts an open survey. */
    Reply startSurvey(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        JsonObject survey = d == null ? null : findSurvey(d, r.param("survey_id"));
        if (survey == null) {
            return Reply.action(404, "Polls", "This survey is not available.");
        }
        if (!surveyFor(survey, u).get("allow_answer").getAsBoolean()) {
            return Reply.action(400, "Polls", "This survey can no longer be answered.");
        }
        surveysStarted.computeIfAbsent(text(survey, "id", ""), id -> new HashSet<>()).add(u.id);
        JsonObject response = new JsonObject();
        response.add("survey", surveyFor(survey, u));
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Surveys/Answer (JSON: domain_id, survey_id, answers [{question_id, answers
     * [{option_id?, value}]}]): the user's answers to an open survey not yet answered; every
     * mandatory question needs an answer, and options must be the question's own.
     */
    Reply answerSurvey(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        JsonObject survey = d == null ? null : findSurvey(d, r.param("survey_id"));
        if (survey == null) {
            return Reply.action(404, "Polls", "This survey is not available.");
        }
        if (!surveyFor(survey, u).get("allow_answer").getAsBoolean()) {
            return Reply.action(400, "Polls", "This survey can no longer be answered.");
        }
        JsonElement sent = r.json("answers");
        if (sent != null && sent.isJsonPrimitive()) {
            sent = JsonParser.parseString(sent.getAsString());
        }
        JsonArray answers = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        for (JsonElement q : array(survey, "questions")) {
            JsonObject question = q.getAsJsonObject();
            JsonArray given = null;
            for (JsonElement a : answers) {
                if (text(a.getAsJsonObject(), "question_id", "").equals(text(question, "id", ""))) {
                    given = array(a.getAsJsonObject(), "answers");
                }
            }
            if (given == null || given.size() == 0) {
                if (question.has("is_mandatory") && question.get("is_mandatory").getAsBoolean()) {
                    return Reply.action(400, "Polls", "Please answer \"" + text(question, "title", "") + "\".");
                }
                continue;
            }
            for (JsonElement option : given) {
                String optionId = text(option.getAsJsonObject(), "option_id", null);
                if (optionId != null && findById(array(question, "options"), optionId) == null) {
                    return Reply.action(400, "Polls", "That is not an answer to \"" + text(question, "title", "") + "\".");
                }
            }
        }
        for (JsonElement a : answers) {
            if (findById(array(survey, "questions"), text(a.getAsJsonObject(), "question_id", "")) == null) {
                return Reply.action(400, "Polls", "The answers are not for this survey.");
            }
        }
        if (!survey.has("answers")) {
            survey.add("answers", new JsonObject());
        }
        survey.getAsJsonObject("answers").add(String.valueOf(u.id), answers);
        return Reply.ok(surveyWithQuestions(survey, u));
    }

    private static JsonObject findSurvey(JsonObject d, String surveyId) {
        return findById(array(d, "surveys"), valueOr(surveyId, ""));
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (text(e.getAsJsonObject(), "id", "").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The survey as the list shows it to the user: closed, answered, started, may answer. */
    private JsonObject surveyFor(JsonObject survey, User u) {
        JsonObject out = survey.deepCopy();
        out.remove("questions");
        out.remove("answers");
        boolean closed = survey.get("active_to").getAsLong() * 1000 < System.currentTimeMillis();
        boolean answered = survey.has("answers") && survey.getAsJsonObject("answers").has(String.valueOf(u.id));
        out.addProperty("is_closed", closed);
        out.addProperty("is_answered", answered);
        out.addProperty("is_started", surveysStarted.getOrDefault(text(survey, "id", ""), new HashSet<>()).contains(u.id));
        out.addProperty("allow_answer", !closed && !answered);
        // results are shown where the survey allows it, once the user answered or it closed
        out.addProperty("display_answer", text(survey, "display_answer", "0").equals("1") && (closed || answered) ? 1 : 0);
        return out;
    }

    /**
     * The survey with its questions, as QuestionsHandler reads it; each option carries its share
     * of the answers given (percentage) and whether the user chose it, a rating question the
     * average of its answers.
     */
    private JsonObject surveyWithQuestions(JsonObject survey, User u) {
        JsonObject listed = surveyFor(survey, u);
        JsonObject all = survey.has("answers") ? survey.getAsJsonObject("answers") : new JsonObject();
        JsonArray questions = new JsonArray();
        for (JsonElement q : array(survey, "questions")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            Map<String, Integer> counts = new HashMap<>();
            Set<String> mine = new HashSet<>();
            int total = 0;
            double sum = 0;
            for (Map.Entry<String, JsonElement> byUser : all.entrySet()) {
                for (JsonElement a : byUser.getValue().getAsJsonArray()) {
                    if (!text(a.getAsJsonObject(), "question_id", "").equals(text(question, "id", ""))) {
                        continue;
                    }
                    for (JsonElement option : array(a.getAsJsonObject(), "answers")) {
                        String optionId = text(option.getAsJsonObject(), "option_id", "");
                        counts.merge(optionId, 1, Integer::sum);
                        if (byUser.getKey().equals(String.valueOf(u.id))) {
                            mine.add(optionId);
                        }
                        total++;
                        try {
                            sum += Double.parseDouble(text(option.getAsJsonObject(), "value", "0"));
                        } catch (NumberFormatException ignored) {
                            // a text answer has no number to average
                        }
                    }
                }
            }
            for (JsonElement o : array(question, "options")) {
                JsonObject option = o.getAsJsonObject();
                String id = text(option, "id", "");
                option.addProperty("percentage", String.valueOf(total == 0 ? 0 : Math.round(100.0 * counts.getOrDefault(id, 0) / total)));
                option.addProperty("is_selected", mine.contains(id) ? 1 : 0);
            }
            JsonObject answersValue = new JsonObject();
            if (text(question, "type_id", "").equals("3") && total > 0) {
                answersValue.addProperty("average", sum / total);
            }
            question.add("answers_value", answersValue);
            questions.add(question);
        }
        JsonObject response = new JsonObject();
        response.addProperty("title", text(survey, "title", ""));
        response.addProperty("is_poll", "poll".equals(text(survey, "type", "")) ? 1 : 0);
        response.add("display_answer", listed.get("display_answer"));
        response.addProperty("discussion_id", -1);
        response.addProperty("node_name", "");
        response.add("questions", questions);
        response.add("survey", listed);
        return response;
    }

    /**
     * GET api/v1/Feedback/GetTypes?domain_id: the suggestion types; receive_flag is the number of
     * suggestions sent to the user (0 for one who does not receive them).
     */
    Reply feedbackTypes(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null || !d.has("feedback")) {
            return Reply.action(400, "Feedback", "This community has no suggestion box.");
        }
        JsonObject feedback = d.getAsJsonObject("feedback");
        boolean receiver = array(feedback, "receivers").contains(new com.google.gson.JsonPrimitive(u.id));
        JsonObject response = new JsonObject();
        response.add("types", array(feedback, "types"));
        response.addProperty("receive_flag", receiver ? array(feedback, "messages").size() : 0);
        response.addProperty("show_anonymous_submissions", text(feedback, "show_anonymous_submissions", "0").equals("1") ? 1 : 0);
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Feedback/Submit (domain_id, subject, message, type: 0 or a type id,
     * is_anonymous 0 / 1): keeps the suggestion for the receivers; replies with its id.
     */
    Reply submitFeedback(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null || !d.has("feedback")) {
            return Reply.action(400, "Feedback", "This community has no suggestion box.");
        }
        JsonObject feedback = d.getAsJsonObject("feedback");
        String type = valueOr(r.param("type"), "0");
        if (r.param("subject") == null || r.param("message") == null) {
            return Reply.action(400, "Feedback", "Please write a subject and a message.");
        }
        if (!type.equals("0") && findById(array(feedback, "types"), type) == null) {
            return Reply.action(400, "Feedback", "Choose one of the suggestion types.");
        }
        JsonArray messages = array(feedback, "messages");
        JsonObject message = new JsonObject();
        message.addProperty("id", 9001 + messages.size());
        boolean anonymous = "1".equals(r.param("is_anonymous"));
        if (!anonymous) {
            message.addProperty("user_id", u.id);
        }
        message.addProperty("subject", r.param("subject"));
        message.addProperty("message", r.param("message"));
        message.addProperty("type", Integer.parseInt(type));
        message.addProperty("is_anonymous", anonymous ? 1 : 0);
        message.addProperty("date", System.currentTimeMillis() / 1000);
        messages.add(message);
        feedback.add("messages", messages);
        JsonObject response = new JsonObject();
        response.addProperty("id", message.get("id").getAsInt());
        return Reply.ok(response);
    }

    /**
     * GET api/v1/Surveys/GetArchivedSurveys?domain_id, user_id [, value_search]: the domain's closed
     * surveys whose title holds the searched text, as Surveys/Get lists them.
     */
    Reply archivedSurveys(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Polls", "You are not a member of this community.");
        }
        return surveyList(d, u, r, true);
    }

    /**
     * GET api/v1/Feedback/GetReceived?domain_id: the suggestions sent to the domain, newest first,
     * for one of its receivers: feedbacks[{id, subject, message, type_name, sender_name (null when
     * anonymous), date in s}]; others get 400.
     */
    Reply receivedFeedback(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        JsonObject feedback = d != null && d.has("feedback") ? d.getAsJsonObject("feedback") : null;
        if (feedback == null || !array(feedback, "receivers").contains(new com.google.gson.JsonPrimitive(u.id))) {
            return Reply.action(400, "Feedback", "Suggestions of this community are not sent to you.");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(feedback, "messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", m.get("id"));
            item.add("subject", m.get("subject"));
            item.add("message", m.get("message"));
            JsonObject type = findById(array(feedback, "types"), text(m, "type", "0"));
            item.addProperty("type_name", type != null ? text(type, "type_name", "") : "");
            User sender = m.has("user_id") ? core.user(m.get("user_id").getAsInt()) : null;
            item.addProperty("sender_name", sender != null ? sender.fname + " " + sender.lname : null);
            item.add("date", m.get("date"));
            list.add(item);
        }
        list.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
        JsonArray newest = new JsonArray();
        list.forEach(newest::add);
        JsonObject response = new JsonObject();
        response.add("feedbacks", newest);
        return Reply.ok(response);
    }
}

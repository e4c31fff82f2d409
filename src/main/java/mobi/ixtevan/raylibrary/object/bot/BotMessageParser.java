/*
 * Turns one bot message JSON string into a BotMessage, filling in plain fields, attachment and
 * service lists, reply settings with their options, and an optional model. parse drives the whole
 * flow and infers the message type from the replies block. It then hands the model to parseModel,
 * which branches on style_type_id and, for some styles, also writes the model into the visit or
 * lease repository. The three static entry points are resolved from App.mContext when the class
 * loads, so that context must already exist the first time the parser is used.
 */
package mobi.ixtevan.raylibrary.object.bot;

import android.util.Log;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;

import org.json.JSONException;

public abstract class BotMessageParser {
    /**
     * Resolved once at class load; parseModel uses these to reach Gson and the visit and lease
     * repositories from the application component.
     */
    static CommentsRepository.GsonEntryPoint gsonEntryPoint = EntryPointAccessors.fromApplication(App.mContext, CommentsRepository.GsonEntryPoint.class);
    static LeaseManagementRepoEntryPoint leaseEntryPoint = EntryPointAccessors.fromApplication(App.mContext, LeaseManagementRepoEntryPoint.class);
    static VisitManagementRepoEntryPoint visitEntryPoint = EntryPointAccessors.fromApplication(App.mContext, VisitManagementRepoEntryPoint.class);

    /**
     * Private constructor, since every member is static.
     */
    private BotMessageParser() {
    }

    /**
     * The id is stored as given. A malformed string makes the JSONObject constructor throw
     * JSONException, while missing keys fall back to the opt defaults instead of failing.
     */
    public static BotMessage parse(String id, String jsonObject) throws JSONException {
        BotMessage mBotMessage = new BotMessage();
        mBotMessage.setMessageID(id);
        JSONObject jobj = new JSONObject(jsonObject);

        String domainId = jobj.optString("domain_id");
        int iconIndex = jobj.optInt("style_type_id");
        mBotMessage.setDomainID(domainId);
        mBotMessage.setMessageText(jobj.optString("text"));
        mBotMessage.setFeatureID(jobj.optString("feature_id"));
        mBotMessage.setIconIndex(iconIndex);
        // Attachments and services are left null rather than empty when their key is missing; see
        // parseAttachments.
        mBotMessage.setAttachments(parseAttachments(jobj.optJSONArray("attachments")));

        mBotMessage.setServices(parseServices(jobj.optJSONArray("services"), domainId));

        // Stays BOTMSG_SIMPLE unless the message has a replies object.
        BotMessageTypeEnum inferredType = BotMessageTypeEnum.BOTMSG_SIMPLE;

        // buttons
        JSONObject repliesObj = jobj.optJSONObject("replies");
        if (repliesObj != null) {

            // These flags are true only when the value is exactly 1.
            boolean confirmable = repliesObj.optInt("confirmable") == 1;

            int maxChoices = repliesObj.optInt("max_choices");
            boolean chooseMany = repliesObj.optInt("choose_many") == 1;

            mBotMessage.setConfirmable(confirmable);
            mBotMessage.setMaxChoices(maxChoices);
            mBotMessage.setMultipleSelection(chooseMany);

            // Example: choose_many 0 with max_choices 0 or 1 is a single choice, giving
            // BOTMSG_STAR if a star_rating key holds any value and BOTMSG_SAQ otherwise;
            // choose_many 0 with max_choices 3, or choose_many 1 with any max_choices, gives
            // BOTMSG_MAQ.
            if (!chooseMany && maxChoices <= 1) {
                Object starRating = repliesObj.opt("star_rating");
                if (starRating != null) {
                    inferredType = BotMessageTypeEnum.BOTMSG_STAR;
                } else {
                    inferredType = BotMessageTypeEnum.BOTMSG_SAQ;
                }
            } else
                inferredType = BotMessageTypeEnum.BOTMSG_MAQ;


            JSONObject replyParamsObj = repliesObj.optJSONObject("reply_params");
            // A missing reply_params still yields the string of an empty object, so every message
            // with replies gets non-null reply params.
            if (replyParamsObj == null) replyParamsObj = new JSONObject();
            mBotMessage.setReplyParams(replyParamsObj.toString());


            JSONArray buttons = repliesObj.optJSONArray("options");


            // With no options array the replies list stays unset; otherwise each element becomes
            // one BotReplyObject, in array order.
            if (buttons != null) {
                ArrayList<BotReplyObject> replies = new ArrayList<>();
                for (int i = 0; i < buttons.length(); i++) {
                    replies.add(new BotReplyObject(buttons.optJSONObject(i)));
                }
                mBotMessage.setReplies(replies);
            }

            mBotMessage.setReplyURL(repliesObj.optString("reply_url"));

        }
        mBotMessage.setMessageType(inferredType);

        // model may be an object or a scalar. An object is re-serialized, any other value is kept
        // as its string form, and parseModel receives null in the scalar case.
        if (jobj.has("model")) {
            JSONObject jsonExtra = jobj.optJSONObject("model");
            if (jsonExtra != null) {
                mBotMessage.setModelJSON(jsonExtra.toString());
            } else {
                mBotMessage.setModelJSON(jobj.optString("model"));
            }
            parseModel(mBotMessage, jsonExtra, iconIndex);
        }

        return mBotMessage;
    }

    /**
     * Returns null for a missing array; otherwise one attachment per element, in order.
     */
    private static ArrayList<BotMessageAttachment> parseAttachments(JSONArray jarray) {
        if (jarray != null) {
            ArrayList<BotMessageAttachment> items = new ArrayList<>();
            for (int i = 0; i < jarray.length(); i++) {
                items.add(new BotMessageAttachment(jarray.optJSONObject(i)));
            }
            return items;
        }
        return null;
    }

    /**
     * Same shape as parseAttachments, and each service also receives the message's domain id.
     */
    private static ArrayList<BotServiceObject> parseServices(JSONArray jarray, String domain_id) {
        if (jarray != null) {
            ArrayList<BotServiceObject> items = new ArrayList<>();
            for (int i = 0; i < jarray.length(); i++) {
                items.add(new BotServiceObject(jarray.optJSONObject(i), domain_id));
            }
            return items;
        }
        return null;
    }

    /**
     * Only styles 29, 30, 31 and 33 read the model here; other styles keep just the JSON string
     * set by parse. Each case catches and logs its own exceptions, so a null or malformed model
     * never makes parse throw.
     */
    private static void parseModel(BotMessage mBotMessage, JSONObject modelJSON, int iconIndex) {
        switch (iconIndex) {
            case 30:
                try {
                    mBotMessage.setModelId(modelJSON.optInt("id"));
                    Visit visit = new Visit(modelJSON);
                    visitEntryPoint.visitManagementRepo().updateVisit(visit);
                } catch (Exception e) {
                    Log.d("BotMessageParser", e.getMessage());
                }
                break;
            case 31:
                try {
                    mBotMessage.setModelId(modelJSON.optInt("id"));
                    // Lease is built through Gson from the re-serialized model, while Visit is
                    // built straight from the JSONObject.
                    Lease lease = gsonEntryPoint.gsonEntryPoint().fromJson(modelJSON.toString(), Lease.class);
                    if (lease != null) {
                        // subscribe() with no callbacks starts the database update and ignores its
                        // outcome.
                        leaseEntryPoint.leaseManagementRepo().updateLeaseInDB(lease).subscribe();
                    }
                } catch (Exception e) {
                    Log.d("BotMessageParser", e.getMessage());
                }
                break;
            case 33:
                try {
                    mBotMessage.setModelId(modelJSON.optInt("id"));
                } catch (Exception e) {
                    Log.d("BotMessageParser", e.getMessage());
                }
                break;
            case 29:
                try {
                    mBotMessage.setSubscriptionDetails(new SubscriptionDetails(modelJSON));
                } catch (Exception e) {
                    Log.d("BotMessageParser", e.getMessage());
                }
                break;
        }
    }

    /**
     * These entry points let this non-injected static class pull repositories from the application
     * component.
     */
    interface VisitManagementRepoEntryPoint {
        VisitManagementRepository visitManagementRepo();
    }

    interface LeaseManagementRepoEntryPoint {
        LeaseManagementRepository leaseManagementRepo();
    }

}

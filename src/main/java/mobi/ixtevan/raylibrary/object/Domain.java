package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import org.jivesoftware.smackx.pubsub.Subscription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.utils.PaymentsUtil;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * A community (domain) the user belongs to: its features and home categories, its chat groups and
 * bot messages. Domains are kept by DomainManager and persisted as a whole through S.prefs.
 */
public class Domain implements Serializable {

    /**
     * Fixed so a stored domain stays readable by Java serialization while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String imgSmURL;
    private String timezone;
    private boolean chatBased;
    /**
     * This is never read from the server reply; only setCardGateway sets it.
     */
    private boolean cardGateway;
    private String playStoreUrl;
    private String appStoreUrl;
    private String newsMode;
    private HashMap<String, Feature> features = new HashMap<>();
    private ArrayList<HomeCategory> homeCategories = new ArrayList<>();
    private HashMap<String, Group> groupsMap = new HashMap<>();
    private HashMap<String, BotMessage> botMessageMap = new HashMap<>();
    private HashMap<String, Survey> surveys = new HashMap<>();

    /**
     * For building a domain step by step; the maps and the list start empty.
     */
    public Domain() {
    }

    /** A domain as the server lists it. */
    public Domain(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        imgSmURL = json.optString("img_sm_url");
        chatBased = json.optBoolean("is_chat_based");
        // Null when the key is absent, rather than an empty string.
        timezone = json.has("timezone") ? json.optString("timezone") : null;
        // The isNull check keeps an explicit JSON null as null rather than as text; the next two
        // keys work the same way.
        playStoreUrl = json.isNull("play_store_url") ? null : json.optString("play_store_url", null);
        appStoreUrl = json.isNull("app_store_url") ? null : json.optString("app_store_url", null);
        newsMode = json.isNull("news_mode") ? null : json.optString("news_mode", null);
    }

    /** The community app's Play Store page, shared in referral messages; null when not given. */
    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    /** The community app's App Store page, shared in referral messages; null when not given. */
    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    /** The domain's feature of that name; null when the domain lacks it. */
    public Feature getFeatureByName(String name) {
        // Guards against a null map, which setFeatures(HashMap) may install.
        return features != null && name != null ? features.get(name) : null;
    }

    /** The features of the entity family (profiles of groups, mentors, classes ...), in no set order. */
    public List<Feature> getEntityFeatures() {
        // The list follows HashMap order, so callers that need an order must sort it.
        List<Feature> list = new ArrayList<>();
        if (features != null) {
            for (Feature feature : features.values()) {
                if ("entity".equals(feature.getFamily())) { // FeaturesConstants.ENTITY
                    list.add(feature);
                }
            }
        }
        return list;
    }

    /** The features of the forms family, in no set order. */
    public List<Feature> getFormFeatures() {
        List<Feature> list = new ArrayList<>();
        if (features != null) {
            for (Feature feature : features.values()) {
                if ("forms".equals(feature.getFamily())) {
                    list.add(feature);
                }
            }
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgSmURL() {
        return imgSmURL;
    }

    /** The domain's time zone id (such as "Asia/Dubai"), or null when not set. */
    public String getTimezone() {
        return timezone;
    }

    public boolean isChatBased() {
        return chatBased;
    }

    /** How the news section shows: "simple_news" (a flat list) or by categories; null when not given. */
    public String getNewsMode() {
        return newsMode;
    }

    /** The surveys the user has opened in this domain, by survey id (as text), with their answers. */
    public HashMap<String, Survey> getSurveysMap() {
        return surveys;
    }

    public boolean hasCardGateway() {
        return cardGateway;
    }

    /** Google Pay is offered where the domain takes cards and the app holds a Google Pay gateway. */
    public boolean hasGooglePay() {
        return cardGateway && PaymentsUtil.getGooglePayConfig() != null;
    }

    public void setCardGateway(boolean cardGateway) {
        this.cardGateway = cardGateway;
    }

    public HashMap<String, Feature> getFeatures() {
        return features;
    }

    public void setFeatures(HashMap<String, Feature> features) {
        this.features = features;
    }

    /**
     * Replaces the features with the given list, keyed by feature name.
     */
    public void setFeatures(List<Feature> featureList) {
        HashMap<String, Feature> map = new HashMap<>();
        if (featureList != null) {
            for (Feature feature : featureList) {
                // Keyed by name, so a later feature with the same name replaces an earlier one; a
                // null list leaves the domain with no features.
                map.put(feature.getName(), feature);
            }
        }
        this.features = map;
    }

    /**
     * Features are keyed by name; this looks one up by its server id. Null when none matches.
     */
    public Feature getFeatureByID(String featureId) {
        if (features == null || featureId == null) {
            return null;
        }
        // A linear scan over the name-keyed map; if two features share an id, hash order decides
        // which one is returned.
        for (Feature feature : features.values()) {
            if (featureId.equals(feature.getId())) {
                return feature;
            }
        }
        return null;
    }

    public ArrayList<HomeCategory> getHomeCategories() {
        return homeCategories;
    }

    public void setHomeCategories(ArrayList<HomeCategory> homeCategories) {
        this.homeCategories = homeCategories;
    }

    public HashMap<String, Group> getGroupsMap() {
        return groupsMap;
    }

    public void setGroupsMap(HashMap<String, Group> groupsMap) {
        this.groupsMap = groupsMap;
    }

    public Group getGroup(String nodeId) {
        return groupsMap == null ? null : groupsMap.get(nodeId);
    }

    public HashMap<String, BotMessage> getBotMessageMap() {
        return botMessageMap;
    }

    public void setBotMessageMap(HashMap<String, BotMessage> botMessageMap) {
        this.botMessageMap = botMessageMap;
    }

    /**
     * Stores the group in its own domain (by the group's domain id) and persists the domains.
     *
     * @return true if the domain already held a group with that node id
     */
    public static boolean addOrUpdateGroup(Group group) {
        Domain domain = DomainManager.getDomainById(group.getDomainID());
        // A group whose domain is unknown is neither stored nor persisted.
        if (domain == null) {
            return false;
        }
        if (domain.groupsMap == null) {
            domain.groupsMap = new HashMap<>();
        }
        // Taken before the put, so the result tells whether the group was already there.
        boolean existed = domain.groupsMap.containsKey(group.getNodeID());
        Group old = domain.groupsMap.get(group.getNodeID());
        // When old is this very group, the put below just stores the same object again.
        if (old != null && old != group) {
            // A known group keeps its object, so holders of it see the new info.
            old.updateInfoWithGroup(group);
        } else {
            domain.groupsMap.put(group.getNodeID(), group);
        }
        // The change goes into DomainManager first, so the list saved next includes it.
        DomainManager.updateDomain(domain);
        S.prefs.setDomains(DomainManager.getDomains());
        return existed;
    }

    /**
     * Like addOrUpdateGroup, with the group's participants taken from the node's subscriptions
     * (one JID per subscription).
     */
    public static boolean addOrUpdateGroup(Group group, List<Subscription> subscriptions) {
        ArrayList<String> participants = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            String jid = String.valueOf(subscription.getJid());
            // Duplicate JIDs are dropped, and the first-seen order is kept.
            if (!participants.contains(jid)) {
                participants.add(jid);
            }
        }
        group.setParticipants(participants);
        return addOrUpdateGroup(group);
    }

    /**
     * Replaces the group's participants, then stores it like addOrUpdateGroup.
     */
    public static boolean addOrUpdateGroup2(Group group, ArrayList<String> participants) {
        // Replaces the list outright; any duplicates in participants are kept as given.
        group.setParticipants(participants);
        return addOrUpdateGroup(group);
    }

    /**
     * Stores the survey's state (answered, answered count, answers) in the active domain and
     * persists the domains.
     */
    public static void addOrUpdateSurvey(Survey survey) {
        Domain domain = DomainManager.getActiveDomain();
        if (domain == null || survey == null) {
            return;
        }
        if (domain.surveys == null) {
            domain.surveys = new HashMap<>();
        }
        // Keyed by id as text, so a survey replaces its own earlier state; it always goes to the
        // active domain.
        domain.surveys.put(String.valueOf(survey.getId()), survey);
        DomainManager.updateDomain(domain);
        S.prefs.setDomains(DomainManager.getDomains());
    }

    /**
     * Keeps the answers given so far with the survey, so an unfinished survey can be resumed.
     */
    public static void addOrUpdateSurvey2(Survey survey, JSONArray answers) {
        if (survey == null) {
            return;
        }
        // The answers are set before storing, so the persisted copy carries them.
        survey.setAnswers(answers);
        addOrUpdateSurvey(survey);
    }
}

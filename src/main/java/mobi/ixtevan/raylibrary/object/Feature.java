/*
 * Holds one feature of a domain as read from JSON, plus customization bit masks that decide which
 * options apply. The masks come from two places: featureCustomizations from the JSON customization
 * key, and newDomainCustomization, which stays -1 until setNewDomainCustomization is called.
 * hasCustomizationWithDomainLevelPriority prefers the domain mask once it is set.
 * getDisplayNameByName asks DomainManager for the active domain to find a feature's display name.
 */
package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.Domain.DomainManager;

import org.json.JSONObject;

public class Feature implements Serializable {
    private static final long serialVersionUID = -3724212152595552164L;
    private String id;
    private String name;
    private String domainCustomization;
    private String displayName;
    private String color;
    private String family;
    private String icon;
    private String svgIconUrl;
    private String botIcon;
    private FeatureSettings settings = new FeatureSettings();
    private String botMessageColor;
    private String botBackgroundColor;
    /**
     * -1 means no domain mask has been set; since it has every bit on, hasDomainLevelCustomization
     * reports true for any nonzero flag until the setter is called.
     */
    private int newDomainCustomization = -1;
    private int featureCustomizations;
    private String link;

    /**
     * Returns "" when there is no active domain, the domain has no features, or none is stored
     * under name.
     */
    public static String getDisplayNameByName(String name) {

        Domain activeDomain = DomainManager.getActiveDomain();
        if (activeDomain != null && activeDomain.getFeatures() != null) {
            Feature feature = activeDomain.getFeatures().get(name);

            if (feature != null)
                return feature.getDisplayName();
        }
        return "";
    }

    public Feature(JSONObject jsnObject) {
        id = jsnObject.optString("id");
        name = jsnObject.optString("feature_name");
        family = jsnObject.optString("family");
        icon = jsnObject.optString("icon");
        svgIconUrl = jsnObject.optString("svg_icon_url");
        botIcon = jsnObject.optString("bot_icon");
        botMessageColor = jsnObject.optString("bot_message_color");
        botBackgroundColor = jsnObject.optString("bot_background_color");
        displayName = jsnObject.optString("display_name");
        color = jsnObject.optString("bg_color");
        JSONObject object = jsnObject.optJSONObject("setting");
        // settings keeps its empty default when setting is missing, so getSettings does not return
        // null after this constructor.
        if (object != null)
            settings = new FeatureSettings(object);
        featureCustomizations = jsnObject.optInt("customization");
        link = jsnObject.optString("link");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomainCustomization() {
        return domainCustomization;
    }

    public void setDomainCustomization(String domCustomization) {
        domainCustomization = domCustomization;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getColor() {
        return color;
    }

    public String getFamily() {
        return family;
    }

    public String getIcon() {
        return icon;
    }


    public String getSvgIconUrl() {
        return svgIconUrl;
    }

    public FeatureSettings getSettings() {
        return settings;
    }

    public String getBotMessageColor() {
        return botMessageColor;
    }

    public String getBotBackgroundColor() {
        return botBackgroundColor;
    }

    public String getBotIcon() {
        return botIcon;
    }

    public int getNewDomainCustomization() {
        return newDomainCustomization;
    }

    public void setNewDomainCustomization(int newDomainCustomization) {
        this.newDomainCustomization = newDomainCustomization;
    }

    public int getFeatureCustomizations() {
        // Reports 0 or negative as 1, so a missing customization key (read as 0) comes back as 1;
        // hasCustomization still tests the raw value.
        return featureCustomizations > 0 ? featureCustomizations : 1;
    }

    @Override
    public boolean equals(Object o) {

        // Equality is by id alone, and null or non-Feature objects are never equal.
        if (o instanceof Feature) {
            Feature other = (Feature) o;
            return other.getId().equals(this.id);
        }
        return false;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int hashCode() {
        // Mixes displayName, id and name with the 17/31 scheme; all three must be non-null.
        int result = 17;
        result = 31 * result + displayName.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    public boolean hasDomainLevelCustomization(int customizationFlag) {
        return !((customizationFlag & newDomainCustomization) == 0);
    }

    public boolean hasCustomization(int customizationFlag) {
        return !((customizationFlag & featureCustomizations) == 0);
    }

    public boolean hasCustomizationWithDomainLevelPriority(int customizationFlag) {
        // Uses the domain mask whenever it is not -1, ignoring the feature mask; otherwise tests
        // the feature mask, giving false when it is 0. E.g. domain mask 1 and flag 2: 1 & 2 = 0,
        // so false.
        return newDomainCustomization != -1 ? hasCustomization(newDomainCustomization, customizationFlag) : featureCustomizations != 0 ? hasCustomization(customizationFlag) : false;
    }

    /**
     * Static bit test for any mask: true when flag and customizationFlag share a set bit, e.g. 6
     * and 4 give 4, so true.
     */
    public static boolean hasCustomization(int flag, int customizationFlag) {
        return !((customizationFlag & flag) == 0);
    }
}

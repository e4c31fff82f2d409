/*
 * A Serializable holder for a domain feature's display name and two SVG icon URLs, built directly
 * or from a JSON object.
 */
package mobi.ixtevan.raylibrary.`object`

import java.io.Serializable

import org.json.JSONObject

class DomainFeature(
    val featureDisplayName: String?,
    val domainSvgIconUrl: String?,
    val domainSvgIconOutlinedUrl: String?
) : Serializable {

    /**
     * optString returns an empty string for absent keys, so this constructor never yields null
     * fields.
     */
    constructor(domainFeaturesJson: JSONObject) : this(
        featureDisplayName = domainFeaturesJson.optString("feature_display_name"),
        domainSvgIconUrl = domainFeaturesJson.optString("domain_svg_icon_url"),
        domainSvgIconOutlinedUrl = domainFeaturesJson.optString("domain_svg_icon_outlined_url")
    )
}

/*
 * Holds one news tag read from JSON with string id, name and domain id. NewsItem builds these from
 * its tags array, and getTagsStrings reads only the name.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

import org.json.JSONObject;

public class NewsTag extends RayBaseObject {

    private static final long serialVersionUID = 3609582535164279969L;

    private String id;
    private String name;
    private String domain_id;

    public NewsTag(JSONObject jsnObject) {
        this.id = jsnObject.optString("id");
        this.name = jsnObject.optString("name");
        this.domain_id = jsnObject.optString("domain_id");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomain_id() {
        return domain_id;
    }
}

/*
 * Extends Smack's pubsub affiliations element so it can carry RayAffiliation entries and a node
 * id, both of which toXML writes out.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.Collections;
import java.util.List;

import org.jivesoftware.smackx.pubsub.AffiliationsExtension;

public class RayAffiliationsExtension extends AffiliationsExtension {

    protected List<RayAffiliation> items = Collections.emptyList();
    private String nodeID = "";

    public RayAffiliationsExtension() {
        super();}

    public RayAffiliationsExtension(List<RayAffiliation> subList, String nodeID) {
        this.items = subList;
        this.nodeID = nodeID;
    }

    public List<RayAffiliation> getRayAffiliations() {
        return this.items;
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {

        // With no entries the parent's XML is used, so the default constructor, whose list is
        // empty, adds nothing of its own.
        if (items == null || items.isEmpty()) {
            return super.toXML(enclosingNamespace);
        } else {
            StringBuilder buf = new StringBuilder();
            // For node "n1" with two entries, this writes the opening tag with node="n1", then
            // each entry's XML in list order, then the closing tag.
            buf.append("<").append(getElementName()).append(" node=\"").append(nodeID).append("\">");
            for (RayAffiliation element : this.items) {
                buf.append(element.toXML());
            }

            buf.append("</").append(getElementName()).append(">");
            return buf.toString();
        }
    }
}

// Stand-in for the chat server's publish-subscribe service (XEP-0060) at pubsub.chat.example, where
// the app's group chats live (RayXMPPManager's PubSubManager). Vysper's own pubsub module
// (xep0060-pubsub 0.7) neither takes a node's configuration, nor subscribes another user, nor lists
// a node's subscribers, all of which the group code does; this component of ChatServer serves the
// requests that code sends, from its state in memory: each node's configuration form (pubsub#title,
// ray#custom, ...), its affiliations and subscribers, and its published items. A node's creator owns
// it and is subscribed to it; a subscriber is a member unless an affiliation was set for them.
// Publishing sends the item to each subscriber, a new configuration sends them a configuration event
// (pubsub#notify_config). A node's disco#info carries its configuration as its meta-data form, and
// with tigase#allow_view_subscribers a node's subscriptions list all its subscribers.
package server;

import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xml.fragment.XMLText;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.modules.DefaultDiscoAwareModule;
import org.apache.vysper.xmpp.modules.servicediscovery.management.ComponentInfoRequestListener;
import org.apache.vysper.xmpp.modules.servicediscovery.management.Feature;
import org.apache.vysper.xmpp.modules.servicediscovery.management.Identity;
import org.apache.vysper.xmpp.modules.servicediscovery.management.InfoDataForm;
import org.apache.vysper.xmpp.modules.servicediscovery.management.InfoElement;
import org.apache.vysper.xmpp.modules.servicediscovery.management.InfoRequest;
import org.apache.vysper.xmpp.modules.servicediscovery.management.ServiceDiscoveryRequestException;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.protocol.StanzaProcessor;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.components.Component;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;
import org.apache.vysper.xmpp.stanza.StanzaErrorCondition;
import org.apache.vysper.xmpp.stanza.dataforms.DataForm;
import org.apache.vysper.xmpp.stanza.dataforms.Field;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PubSubService extends DefaultDiscoAwareModule implements Component, StanzaProcessor, ComponentInfoRequestListener {

    private static final String PUBSUB = "http://jabber.org/protocol/pubsub";
    private static final String OWNER = PUBSUB + "#owner";
    private static final String EVENT = PUBSUB + "#event";
    private static final String DATA = "jabber:x:data";
    private static final String STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";

    private final Entity service = EntityImpl.parseUnchecked("pubsub." + ChatServer.DOMAIN);
    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private ServerRuntimeContext context;
    private int lastId;

    /** A group chat: its configuration (field → values), explicit affiliations, subscribers (bare JIDs) and items (id → payload). */
    private static final class Node {
        final String id;
        final Map<String, List<String>> config = new LinkedHashMap<>();
        final Map<String, String> affiliations = new LinkedHashMap<>();
        final Set<String> subscribers = new LinkedHashSet<>();
        final Map<String, XMLElement> items = new LinkedHashMap<>();

        Node(String id) {
            this.id = id;
        }

        String affiliation(String jid) {
            return affiliations.getOrDefault(jid, subscribers.contains(jid) ? "member" : "none");
        }

        boolean is(String field) {
            List<String> values = config.get(field);
            return values != null && !values.isEmpty() && ("true".equals(values.get(0)) || "1".equals(values.get(0)));
        }
    }

    /** Whether the user (a bare JID) is subscribed to the group chat of that node id. */
    synchronized boolean isMember(String nodeId, String jid) {
        Node node = nodes.get(nodeId);
        return node != null && node.subscribers.contains(jid);
    }

    @Override
    public String getName() {
        return "pubsub";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public void initialize(ServerRuntimeContext context) {
        super.initialize(context);
        this.context = context;
    }

    @Override
    protected void addComponentInfoRequestListeners(List<ComponentInfoRequestListener> listeners) {
        listeners.add(this);
    }

    @Override
    public String getSubdomain() {
        return "pubsub";
    }

    @Override
    public StanzaProcessor getStanzaProcessor() {
        return this;
    }

    @Override
    public void processTLSEstablished(SessionContext session, SessionStateHolder state) {
    }

    /** Answers an IQ sent to the service; messages and presences to it are dropped. */
    @Override
    public synchronized void processStanza(ServerRuntimeContext context, SessionContext session, Stanza stanza, SessionStateHolder state) {
        String type = stanza.getAttributeValue("type");
        if (!"iq".equals(stanza.getName()) || !("get".equals(type) || "set".equals(type))) {
            return;
        }
        Entity from = stanza.getFrom() != null ? stanza.getFrom() : session.getInitiatingEntity();
        StanzaBuilder reply = StanzaBuilder.createIQStanza(service, from, IQStanzaType.RESULT, stanza.getAttributeValue("id"));
        XMLElement query = stanza.getFirstInnerElement();
        String error;
        if (query != null && (PUBSUB.equals(query.getNamespaceURI()) || OWNER.equals(query.getNamespaceURI()))) {
            error = pubsub("set".equals(type), from.getBareJID().getFullQualifiedName(), query, reply);
        } else {
            error = "feature-not-implemented";
        }
        if (error != null) {
            // Every error has type cancel and only the stanza error condition, without the
            // pubsub-specific condition element that XEP-0060 adds to many of its errors.
            reply = StanzaBuilder.createIQStanza(service, from, IQStanzaType.ERROR, stanza.getAttributeValue("id"))
                    .startInnerElement("error", "jabber:client").addAttribute("type", "cancel")
                    .startInnerElement(error, STANZAS).endInnerElement().endInnerElement();
        }
        send(from, reply.build());
    }

    /** disco#info, which Vysper's service discovery asks of the component: the service, or a node with its configuration as its meta-data form. */
    @Override
    public synchronized List<InfoElement> getComponentInfosFor(InfoRequest request) throws ServiceDiscoveryRequestException {
        if (!service.getDomain().equals(request.getTo().getDomain())) {
            return null;
        }
        if (request.getNode() == null) {
            return List.of(new Identity("pubsub", "service"), new Feature(PUBSUB));
        }
        Node node = nodes.get(request.getNode());
        if (node == null) {
            throw new ServiceDiscoveryRequestException(StanzaErrorCondition.ITEM_NOT_FOUND);
        }
        DataForm metaData = new DataForm();
        metaData.setType(DataForm.Type.result);
        metaData.addField(new Field(null, Field.Type.HIDDEN, Field.FORM_TYPE, PUBSUB + "#meta-data"));
        node.config.forEach((var, values) -> {
            Field field = new Field(null, Field.Type.TEXT_SINGLE, var);
            values.forEach(field::addValue);
            metaData.addField(field);
        });
        return List.of(new Identity("pubsub", "leaf"), new Feature(PUBSUB), new InfoDataForm(metaData));
    }

    /** The pubsub requests the group code sends; returns the error condition, or null with the reply built. */
    private String pubsub(boolean set, String jid, XMLElement query, StanzaBuilder reply) {
        XMLElement request = query.getFirstInnerElement();
        if (request == null) {
            return "bad-request";
        }
        String ns = query.getNamespaceURI();
        String nodeId = request.getAttributeValue("node");
        Node node = nodeId == null ? null : nodes.get(nodeId);
        String what = (set ? "set " : "get ") + request.getName();
        if (nodeId == null && !what.equals("get subscriptions") && !what.equals("get affiliations")) {
            return "bad-request";
        }
        if (node == null && nodeId != null && !what.equals("set create")) {
            return "item-not-found";
        }
        switch (what) {
            case "set create": {
                if (node != null) {
                    return "conflict";
                }
                node = new Node(nodeId);
                for (XMLElement configure : query.getInnerElementsNamed("configure")) {
                    configure(node, configure);
                }
                node.affiliations.put(jid, "owner");
                node.subscribers.add(jid);
                nodes.put(nodeId, node);
                return null;
            }
            case "set configure": {
                // Any requester may change the configuration here, since no affiliation is
                // checked; XEP-0060 has a service answer forbidden when the requester is not an
                // owner of the node.
                configure(node, request);
                if (node.is("pubsub#notify_config")) {
                    for (String subscriber : node.subscribers) {
                        send(subscriber, event(subscriber).startInnerElement("configuration", EVENT)
                                .addAttribute("node", node.id).endInnerElement().endInnerElement().build());
                    }
                }
                return null;
            }
            case "set subscribe": {
                String subscriber = request.getAttributeValue("jid");
                // The JID named in the request is subscribed as given, with no check against the
                // requester, and unsubscribe below removes it the same way; XEP-0060 lets a
                // service refuse a subscribe whose jid does not match the requester's bare JID.
                node.subscribers.add(subscriber);
                reply.startInnerElement("pubsub", PUBSUB);
                subscription(reply, PUBSUB, node, subscriber);
                reply.endInnerElement();
                return null;
            }
            case "set unsubscribe":
                return node.subscribers.remove(request.getAttributeValue("jid")) ? null : "unexpected-request";
            case "get subscriptions": {
                reply.startInnerElement("pubsub", ns).startInnerElement("subscriptions", ns);
                if (node == null) {
                    for (Node each : nodes.values()) {
                        if (each.subscribers.contains(jid)) {
                            subscription(reply, ns, each, jid);
                        }
                    }
                } else {
                    for (String subscriber : node.subscribers) {
                        if (subscriber.equals(jid) || OWNER.equals(ns) || node.is("tigase#allow_view_subscribers")) {
                            subscription(reply, ns, node, subscriber);
                        }
                    }
                }
                reply.endInnerElement().endInnerElement();
                return null;
            }
            case "get affiliations": {
                reply.startInnerElement("pubsub", PUBSUB).startInnerElement("affiliations", PUBSUB);
                for (Node each : node == null ? nodes.values() : List.of(node)) {
                    if (!each.affiliation(jid).equals("none")) {
                        reply.startInnerElement("affiliation", PUBSUB).addAttribute("node", each.id)
                                .addAttribute("affiliation", each.affiliation(jid)).endInnerElement();
                    }
                }
                reply.endInnerElement().endInnerElement();
                return null;
            }
            case "set affiliations":
                for (XMLElement affiliation : request.getInnerElementsNamed("affiliation")) {
                    // Affiliations are stored for any requester, owner or not; XEP-0060 reserves
                    // changing affiliations to the node's owners.
                    node.affiliations.put(affiliation.getAttributeValue("jid"), affiliation.getAttributeValue("affiliation"));
                }
                return null;
            case "set publish": {
                reply.startInnerElement("pubsub", PUBSUB).startInnerElement("publish", PUBSUB).addAttribute("node", node.id);
                for (XMLElement item : request.getInnerElementsNamed("item")) {
                    String id = item.getAttributeValue("id") != null ? item.getAttributeValue("id") : "item-" + (++lastId);
                    node.items.put(id, item.getFirstInnerElement());
                    reply.startInnerElement("item", PUBSUB).addAttribute("id", id).endInnerElement();
                    // Each event carries the full payload whatever the node's configuration says,
                    // and every subscriber is notified, the publisher included.
                    for (String subscriber : node.subscribers) {
                        StanzaBuilder event = event(subscriber).startInnerElement("items", EVENT).addAttribute("node", node.id);
                        item(event, EVENT, id, item.getFirstInnerElement());
                        send(subscriber, event.endInnerElement().endInnerElement().build());
                    }
                }
                reply.endInnerElement().endInnerElement();
                return null;
            }
            case "get items": {
                reply.startInnerElement("pubsub", PUBSUB).startInnerElement("items", PUBSUB).addAttribute("node", node.id);
                // Every stored item is returned; a max_items attribute or item ids in the request
                // are not honoured, though XEP-0060 defines both for retrieving items.
                node.items.forEach((id, payload) -> item(reply, PUBSUB, id, payload));
                reply.endInnerElement().endInnerElement();
                return null;
            }
            default:
                return "feature-not-implemented";
        }
    }

    /** Takes the fields of a configure element's submitted form into the node's configuration. */
    private static void configure(Node node, XMLElement configure) {
        for (XMLElement form : configure.getInnerElementsNamed("x", DATA)) {
            for (XMLElement field : form.getInnerElementsNamed("field")) {
                List<String> values = new ArrayList<>();
                for (XMLElement value : field.getInnerElementsNamed("value")) {
                    XMLText text = value.getInnerText();
                    values.add(text == null ? "" : text.getText());
                }
                if (!"FORM_TYPE".equals(field.getAttributeValue("var"))) {
                    node.config.put(field.getAttributeValue("var"), values);
                }
            }
        }
    }

    private static void subscription(StanzaBuilder builder, String ns, Node node, String jid) {
        builder.startInnerElement("subscription", ns).addAttribute("node", node.id).addAttribute("jid", jid)
                .addAttribute("subscription", "subscribed").endInnerElement();
    }

    private static void item(StanzaBuilder builder, String ns, String id, XMLElement payload) {
        builder.startInnerElement("item", ns).addAttribute("id", id);
        if (payload != null) {
            builder.addPreparedElement(payload);
        }
        builder.endInnerElement();
    }

    /** A message from the service to a subscriber, its pubsub event element open. */
    private StanzaBuilder event(String to) {
        return new StanzaBuilder("message", "jabber:client").addAttribute("from", service.getFullQualifiedName())
                .addAttribute("to", to).addAttribute("id", "event-" + (++lastId)).startInnerElement("event", EVENT);
    }

    private void send(String to, Stanza stanza) {
        send(EntityImpl.parseUnchecked(to), stanza);
    }

    private void send(Entity to, Stanza stanza) {
        try {
            context.getStanzaRelay().relay(to, stanza, IgnoreFailureStrategy.IGNORE_FAILURE_STRATEGY);
        } catch (Exception e) {
            // the subscriber is gone: nothing to deliver to
        }
    }
}

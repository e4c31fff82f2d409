/*
 * Holds a bot message as a mutable bean: each field is set through its setter after construction
 * and read back through its getter, with no checks or copying. Only messageType has a default,
 * BOTMSG_SIMPLE, so a message whose type is never set reads as plain text; the lists, strings and
 * subscriptionDetails stay null until set, and the ints and flags start at 0 and false.
 */
package mobi.ixtevan.raylibrary.object.bot;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;

/**
 * A message from the community bot, as parsed by BotMessageParser: its text and icon, an optional
 * question (answer options, how many may be chosen, whether the answer needs confirming, where it
 * is sent), attachments, service states and the model it refers to.
 */
public class BotMessage implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized messages readable while the field layout stays
     * compatible; change it only when a change breaks that layout.
     */
    private static final long serialVersionUID = 1L;

    private String messageID;
    private String domainID;
    private String messageText;
    private String featureID;
    private int iconIndex;
    private BotMessageTypeEnum messageType = BotMessageTypeEnum.BOTMSG_SIMPLE;
    /**
     * These three lists are shared by reference: each setter stores the given list itself and each
     * getter returns it, so edits made on either side show in the message.
     */
    private ArrayList<BotMessageAttachment> attachments;
    private ArrayList<BotServiceObject> services;
    private ArrayList<BotReplyObject> replies;
    private boolean confirmable;
    private int maxChoices;
    private boolean multipleSelection;
    /**
     * The reply parameters and URL are kept exactly as given; nothing here builds, parses or
     * checks them.
     */
    private String replyParams;
    private String replyURL;
    /**
     * The referenced model is held as raw JSON text; modelId is set separately and is not derived
     * from this text.
     */
    private String modelJSON;
    private int modelId;
    private SubscriptionDetails subscriptionDetails;

    public String getMessageID() { return messageID; }
    public void setMessageID(String messageID) { this.messageID = messageID; }

    public String getDomainID() { return domainID; }
    public void setDomainID(String domainID) { this.domainID = domainID; }

    public String getMessageText() { return messageText; }
    public void setMessageText(String messageText) { this.messageText = messageText; }

    public String getFeatureID() { return featureID; }
    public void setFeatureID(String featureID) { this.featureID = featureID; }

    public int getIconIndex() { return iconIndex; }
    public void setIconIndex(int iconIndex) { this.iconIndex = iconIndex; }

    public BotMessageTypeEnum getMessageType() { return messageType; }
    public void setMessageType(BotMessageTypeEnum messageType) { this.messageType = messageType; }

    public ArrayList<BotMessageAttachment> getAttachments() { return attachments; }
    public void setAttachments(ArrayList<BotMessageAttachment> attachments) { this.attachments = attachments; }

    public ArrayList<BotServiceObject> getServices() { return services; }
    public void setServices(ArrayList<BotServiceObject> services) { this.services = services; }

    public ArrayList<BotReplyObject> getReplies() { return replies; }
    public void setReplies(ArrayList<BotReplyObject> replies) { this.replies = replies; }

    public boolean isConfirmable() { return confirmable; }
    public void setConfirmable(boolean confirmable) { this.confirmable = confirmable; }

    public int getMaxChoices() { return maxChoices; }
    public void setMaxChoices(int maxChoices) { this.maxChoices = maxChoices; }

    public boolean isMultipleSelection() { return multipleSelection; }
    public void setMultipleSelection(boolean multipleSelection) { this.multipleSelection = multipleSelection; }

    public String getReplyParams() { return replyParams; }
    public void setReplyParams(String replyParams) { this.replyParams = replyParams; }

    public String getReplyURL() { return replyURL; }
    public void setReplyURL(String replyURL) { this.replyURL = replyURL; }

    public String getModelJSON() { return modelJSON; }
    public void setModelJSON(String modelJSON) { this.modelJSON = modelJSON; }

    public int getModelId() { return modelId; }
    public void setModelId(int modelId) { this.modelId = modelId; }

    public SubscriptionDetails getSubscriptionDetails() { return subscriptionDetails; }
    public void setSubscriptionDetails(SubscriptionDetails subscriptionDetails) { this.subscriptionDetails = subscriptionDetails; }
}

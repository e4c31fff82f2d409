package mobi.ixtevan.raylibrary.object.bot;

/**
 * Kinds of bot message: plain text, a single-answer question, a multiple-answer question, and a
 * star-rating prompt.
 */
public enum BotMessageTypeEnum {
    /**
     * BOTMSG_SIMPLE is the type BotMessage starts with.
     */
    BOTMSG_SIMPLE,
    BOTMSG_SAQ,
    BOTMSG_MAQ,
    BOTMSG_STAR
}

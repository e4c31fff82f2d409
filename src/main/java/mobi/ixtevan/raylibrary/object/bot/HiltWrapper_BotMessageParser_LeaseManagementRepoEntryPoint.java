package mobi.ixtevan.raylibrary.object.bot;

/**
 * Hilt uses this to expose the parser's lease repository entry point.
 */
public interface HiltWrapper_BotMessageParser_LeaseManagementRepoEntryPoint extends BotMessageParser.LeaseManagementRepoEntryPoint {
}

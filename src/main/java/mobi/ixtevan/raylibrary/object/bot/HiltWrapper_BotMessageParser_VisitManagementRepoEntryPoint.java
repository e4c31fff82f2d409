/*
 * Publicly extends BotMessageParser's package-private visit repository entry point.
 */
package mobi.ixtevan.raylibrary.object.bot;

public interface HiltWrapper_BotMessageParser_VisitManagementRepoEntryPoint extends BotMessageParser.VisitManagementRepoEntryPoint {
}

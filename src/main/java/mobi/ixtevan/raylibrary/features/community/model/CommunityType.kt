/*
 * Lists the four community sections: feed, news, events and surveys.
 */
package mobi.ixtevan.raylibrary.features.community.model

enum class CommunityType {
    FEED,
    NEWS,
    EVENTS,
    SURVEYS,
}

/*
 * Builds the community tabs that the active domain enables and tracks which one is selected. On
 * creation, generateCommunities checks the domain's feature keys in a fixed order (feed, news,
 * events, polls_surveys) and gives each enabled one a title, an icon and an optional color from
 * AppConfig. The first item becomes the selection, which is published as a StateFlow that
 * onSelectCommunity updates.
 */
package mobi.ixtevan.raylibrary.features.community

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.constant.IconsConstants
import mobi.ixtevan.raylibrary.features.community.model.CommunityToggleItem
import mobi.ixtevan.raylibrary.features.community.model.CommunityType

class CommunityViewModel: BaseViewModel() {

    /**
     * Stays null when the active domain enables none of the four features.
     */
    private val _selectedCommunity = MutableStateFlow<CommunityType?>(null)
    val selectedCommunity: StateFlow<CommunityType?> = _selectedCommunity.asStateFlow()

    private val configColors = AppConfig.communityFeaturesColorConfigurationMap
    /**
     * Filled once in init. Its order is the tab order and decides the default selection.
     */
    private val mutableCommunities = mutableListOf<CommunityToggleItem>()
    val communities get() = mutableCommunities


    init {
        mutableCommunities.addAll(generateCommunities())
        // Must run after addAll, because it selects the first item of the filled list. For
        // example, with the features feed and events, FEED is selected.
        communities.firstOrNull()?.type?.let { onSelectCommunity(it) }
    }

    private fun generateCommunities(): List<CommunityToggleItem> {

        val communityList = mutableListOf<CommunityToggleItem>()

        // Only the presence of each key is tested. The value mapped to it is never read.
        val activeFeatures = DomainManager.getActiveDomain().features

        if (activeFeatures.containsKey("feed")) {
            communityList.add(
                CommunityToggleItem(
                    type = CommunityType.FEED,
                    titleResId = R.string.feed,
                    iconResId = IconsConstants.ICON_FEED_OUTLINED,
                    configColorRes = getColorHexFromCommunityConfig("feed")
                )
            )
        }

        if (activeFeatures.containsKey("news")) {
            communityList.add(
                CommunityToggleItem(
                    type = CommunityType.NEWS,
                    titleResId = R.string.news,
                    iconResId = IconsConstants.ICON_NEWS_OUTLINED,
                    configColorRes = getColorHexFromCommunityConfig("news")
                )
            )
        }

        if (activeFeatures.containsKey("events")) {
            communityList.add(
                CommunityToggleItem(
                    type = CommunityType.EVENTS,
                    titleResId = R.string.events,
                    iconResId = IconsConstants.ICON_EVENTS_OUTLINED,
                    configColorRes = getColorHexFromCommunityConfig("events")
                )
            )
        }

        if (activeFeatures.containsKey("polls_surveys")) {
            communityList.add(
                CommunityToggleItem(
                    type = CommunityType.SURVEYS,
                    titleResId = R.string.surveys,
                    iconResId = IconsConstants.ICON_POLLS_SURVEYS_OUTLINED,
                    configColorRes = getColorHexFromCommunityConfig("polls_surveys")
                )
            )
        }

        // Copies the builder list into a read-only list.
        return communityList.toList()
    }

    /**
     * Returns the colorHex value from FeatureConfiguration for the given key,
     * looking into communityFeaturesColorConfigurationMap from AppConfig.
     */
    private fun getColorHexFromCommunityConfig(key: String): String? {
        // configColors is nullable, so a missing map and a missing key both give a null color.
        val config = configColors?.get(key)
         return config?.colorHex
    }

    fun onSelectCommunity(type: CommunityType) {
        // StateFlow emits only on change, so reselecting the current type notifies no collectors.
        _selectedCommunity.value = type
    }

}

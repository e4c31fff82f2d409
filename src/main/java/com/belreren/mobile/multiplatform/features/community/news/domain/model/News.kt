/*
 * Models one news article as a community item, passing the base class its image as a single image
 * media entry and adding a publication date.
 */
package com.belreren.mobile.multiplatform.features.community.news.domain.model

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityItem
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import com.belreren.mobile.multiplatform.shared.utils.FormatStyle
import com.belreren.mobile.multiplatform.shared.utils.format
import kotlinx.datetime.LocalDate

/**
 * The media entry reuses the article id as its id and the title as its name, so its url always
 * matches imageUrl.
 */
data class News(
    override val id: String,
    override val title: String,
    override val imageUrl: String,
    override val user: CommunityUser,
    val publishedOn: LocalDate
) : CommunityItem(
    id = id,
    title = title,
    user = user,
    imageUrl = imageUrl,
    media = listOf(
        CommunityMedia(
            type = CommunityMedia.Type.IMAGE,
            id = id,
            url = imageUrl,
            name = title
        )
    )
) {
    /**
     * Formatted once when the object is built; as a body property it is left out of the data class
     * equals, hashCode and copy.
     */
    val publishedOnFormated = publishedOn.format(style = FormatStyle.MEDIUM)
}

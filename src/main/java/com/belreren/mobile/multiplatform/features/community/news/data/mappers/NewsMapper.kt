/*
 * Converts a news transfer object into the domain news model, and serves as the item mapper
 * wherever news lists are built.
 */
package com.belreren.mobile.multiplatform.features.community.news.data.mappers

import com.belreren.mobile.multiplatform.features.community.news.data.model.NewsDTO
import com.belreren.mobile.multiplatform.features.community.news.domain.model.News
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser
import com.belreren.mobile.multiplatform.shared.utils.BiMapper
import com.belreren.mobile.multiplatform.shared.utils.fromTimeStampToDateTime

class NewsMapper : BiMapper<NewsDTO, News>({

    /**
     * The numeric id becomes a string, and the author name fills only the user's first name. The
     * timestamp is turned into a date-time, and only its date part is kept.
     */
    News(
        id = it.id.toString(),
        title = it.title,
        imageUrl = it.imageThumbnail,
        user = CommunityUser(
            firstName = it.authorName
        ),
        publishedOn = it.date.fromTimeStampToDateTime().date
    )
})

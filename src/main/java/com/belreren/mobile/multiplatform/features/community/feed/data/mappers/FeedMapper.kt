/*
 * Converts a feed DTO from the data layer into a domain FeedPost through the mapFrom lambda handed
 * to BiMapper. Integer flags become true only when equal to 1. Missing counts and scores become 0,
 * a missing body or stream link becomes an empty string, and numeric ids become strings. Post and
 * edit times go through fromTimeStampToDateTime, while the stream's finish time uses
 * toLocalDateTime.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.mappers

import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedDTO
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPostLiveStream
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import com.belreren.mobile.multiplatform.shared.utils.BiMapper
import com.belreren.mobile.multiplatform.shared.utils.fromTimeStampToDateTime
import com.belreren.mobile.multiplatform.shared.utils.toLocalDateTime

/**
 * The author's admin flag is read from the post's moderatorPost field, not from postedBy, and
 * personalScore falls back to 0 when userVote is absent.
 */
class FeedMapper: BiMapper<FeedDTO, FeedPost>(
    mapFrom = {
        FeedPost(
            id = it.id.toString(),
            body = it.body ?: "",
            liveStream = if (it.livestream != null) {
                // A stream object is built only when the DTO carries one, and endDate stays null
                // while finishedAt is absent.
                FeedPostLiveStream(
                    id = it.livestream.id.toString(),
                    url = it.livestream.youtubeLink ?: "",
                    endDate = it.livestream.finishedAt?.toLocalDateTime()
                )
            } else {
                null
            },
            postedAt = it.postedAt.fromTimeStampToDateTime(),
            updatedAt = it.editedAt?.let { etime ->
                etime.fromTimeStampToDateTime()
            },
            isBlurred = it.isBlurred == 1,
            isLocked = it.isLocked == 1,
            isTrendingNotificationSent = it.trendingNotificationSent == 1,
            commentsCount = it.childrenCount ?: 0,
            postScore = it.score ?: 0,
            personalScore = it.userVote?.vote ?: 0,
            user = CommunityUser(
                id = it.postedBy.userId.toString(),
                firstName = it.postedBy.fname,
                lastName = it.postedBy.lname,
                imageUrl = it.postedBy.image,
                isAdmin = it.moderatorPost == 1,
                about = it.postedBy.about
            ),
            media = it.medias.map { media ->
                CommunityMedia(
                    type = (if (media.type == "mp4" || media.type == "3pg"){
                        // Only the exact strings "mp4" and "3pg" count as video, so a differently
                        // cased value such as "MP4" falls through to image.
                        CommunityMedia.Type.VIDEO
                    } else {
                        // Every other type string, including unknown ones, maps to image.
                        CommunityMedia.Type.IMAGE
                    }),
                    id = media.id.toString(),
                    url = media.url,
                    name = media.name
                )
            }
        )
    }
)

/*
 * Models a survey as a community item, turning its optional image URL into the inherited media
 * list and precomputing a short-form end date.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityItem
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import com.belreren.mobile.multiplatform.shared.utils.FormatStyle
import com.belreren.mobile.multiplatform.shared.utils.format
import kotlinx.datetime.LocalDateTime

data class Survey(
    override val id: String,
    override val title: String,
    override val description: String? = null,
    override val imageUrl: String? = null,
    val isAnonymous: Boolean = false,
    val isStarted: Boolean = false,
    val endDate: LocalDateTime? = null,
    val questions: List<SurveyQuestion>
) : CommunityItem(
    id = id,
    title = title,
    description = description,
    media = imageUrl?.let {
        /**
         * With an image URL, media holds exactly one IMAGE entry built from the survey's id, URL
         * and title; with a null URL, orEmpty yields an empty list instead of null.
         */
        listOf(
            CommunityMedia(
                CommunityMedia.Type.IMAGE,
                id,
                imageUrl,
                title
            )
        )
    }.orEmpty()
) {
    // Set once at construction in SHORT style, and null whenever endDate is null.
    val formatedEndDate = endDate?.format(FormatStyle.SHORT)
}

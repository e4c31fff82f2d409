/*
 * Turns an option DTO into an image option when it has an image URL, and into a text option
 * otherwise.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.mappers

import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyOptionDTO
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyImageOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyTextOption
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

class SurveyOptionMapper : BiMapper<SurveyOptionDTO, SurveyMultipleChoiceOption>(mapFrom = {
    when {
        // The image URL wins even when a title is also present. Both kinds get the same fixed 0f
        // and 0 as their second and third arguments.
        it.imageUrl != null -> SurveyImageOption(id = it.id.toString(), 0f, 0, imageUrl = it.imageUrl)
        else -> SurveyTextOption(id = it.id.toString(), 0f, 0, title = it.title.orEmpty())
    }
})

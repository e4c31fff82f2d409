/*
 * Converts a survey response DTO into the domain Survey. Content fields come from its nested
 * survey and the two status flags come from the outer response, while the questions are handed to
 * SurveyQuestionMapper.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.mappers

import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyResponseDTO
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.Survey
import com.belreren.mobile.multiplatform.shared.utils.BiMapper
import com.belreren.mobile.multiplatform.shared.utils.fromTimeStampToDateTime

class SurveyMapper :
    BiMapper<SurveyResponseDTO, Survey>(
        mapFrom = {
            val survey = it.survey
            Survey(
                id = survey.id.toString(),
                title = survey.title,
                description = survey.description,
                imageUrl = survey.imageUrl,
                isAnonymous = it.isAnonymous == 1,
                isStarted = it.isStarted == 1,
                endDate = survey.activeTo?.fromTimeStampToDateTime(),
                questions = SurveyQuestionMapper().mapFromList(survey.questions)
            )
        }
    )

/*
 * Builds the request body of survey answers from answered domain questions. Each question becomes
 * one container holding its id, its answer time and a list of answer values, and the question's
 * subtype decides what those values are.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.mappers

import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyAnswersDTO
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyImageOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyOpenEndedQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyStarRatingQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyTextOption
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

/**
 * Only the mapTo direction is given. The result keeps the order and count of the input list, with
 * one AnswerContainer per question, and an empty list yields a DTO with no containers.
 */
class AnswerRequestMapper :
    BiMapper<SurveyAnswersDTO, List<SurveyQuestion>>(mapTo = { list ->

        val answers = list.map { question ->
            val id = question.id
            val answerTimeStamp = question.answerTimeStamp
            val answers = when (question) {
                is SurveyMultipleChoiceQuestion<*> -> question.selectedOptions.map {
                    SurveyAnswersDTO.Answer(
                        when (it) {
                            is SurveyImageOption -> it.imageUrl
                            is SurveyTextOption -> it.title
                            else -> ""
                        }, it.id
                    )
                }

                is SurveyStarRatingQuestion -> listOf(SurveyAnswersDTO.Answer(question.rating.toString()))
                is SurveyOpenEndedQuestion -> listOf(SurveyAnswersDTO.Answer(question.answer.orEmpty()))
                else -> emptyList()
            }
            SurveyAnswersDTO.AnswerContainer(id, answerTimeStamp, answers)
        }
        SurveyAnswersDTO(answers)
    })

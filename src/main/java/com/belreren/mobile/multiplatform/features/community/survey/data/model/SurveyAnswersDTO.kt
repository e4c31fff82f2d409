/*
 * Serializable payload that groups a user's survey answers by question, with question and option
 * ids mapped to snake_case JSON keys.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.model

import com.belreren.mobile.multiplatform.shared.utils.now
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyAnswersDTO(val answers: List<AnswerContainer>) {
    /**
     * When no date is given, it defaults to the current time in epoch seconds, taken at
     * construction.
     */
    @Serializable
    data class AnswerContainer(
        @SerialName("question_id") val questionId: String,
        val date: Long = LocalDateTime.now().toInstant(TimeZone.currentSystemDefault()).epochSeconds,
        val answers: List<Answer>
    )

    /**
     * The optionId defaults to null, so an answer can carry only a value.
     */
    @Serializable
    data class Answer(val value: String, @SerialName("option_id") val optionId: String? = null)
}

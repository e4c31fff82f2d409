/*
 * Validates survey answers before sending them. Each answer becomes a Field named by its question
 * id, and RequiredRule is applied only to mandatory questions. If any field errors come back, the
 * submission stops with a failed Result; otherwise the answers go to the repository. The IOS
 * method wraps that outcome with toResultIOS.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.usecases

import com.belreren.mobile.multiplatform.features.community.survey.domain.SurveyRepository
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyOpenEndedQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyStarRatingQuestion
import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.Field
import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.MultipleFieldValidationError
import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.errors
import com.belreren.mobile.multiplatform.shared.domain.model.rules.RequiredRule
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

class SubmitSurveyUseCase: KoinComponent {
    val repository: SurveyRepository by inject()

    @Throws(MultipleFieldValidationError::class, CancellationException::class)
    suspend fun submitSurvey(surveyId: String, answers: List<SurveyQuestion>): Result<Unit> {
        // Holds one Field per matched answer, in list order; a question type not matched below
        // adds no Field but is still submitted.
        val fields: MutableList<Field<*>> = mutableListOf()

        answers.forEach { answer ->
            when (answer) {
                is SurveyOpenEndedQuestion -> {
                    // The answer text is the value checked. A non-mandatory question gets an empty
                    // rule list, so RequiredRule never applies to it.
                    fields.add(
                        Field(
                            value = answer.answer,
                            name = answer.id,
                            rules = if(answer.isMandatory) listOf(RequiredRule) else listOf()
                        )
                    )
                }
                is SurveyStarRatingQuestion -> {
                    // The rating is the value checked, so whether an unset rating counts as
                    // missing is decided by RequiredRule.
                    fields.add(
                        Field(
                            value = answer.rating,
                            name = answer.id,
                            rules = if(answer.isMandatory) listOf(RequiredRule) else listOf()
                        )
                    )
                }
                is SurveyMultipleChoiceQuestion<*> -> {
                    // The whole selectedOptions collection is one value, so RequiredRule judges
                    // the selection as a whole rather than each option.
                    fields.add(
                        Field(
                            value = answer.selectedOptions,
                            name = answer.id,
                            rules = if(answer.isMandatory) listOf(RequiredRule) else listOf()
                        )
                    )
                }
            }
        }

        // Validation runs only after every answer has been turned into a Field, so the repository
        // is reached only when this list is empty.
        val fieldErrors = fields.errors
        if(fieldErrors.isNotEmpty()){
            // A single error blocks the whole submission, and the failure carries the complete
            // error list.
            return Result.failure(MultipleFieldValidationError(fieldErrors))
        }

        // The original answers list is forwarded, not the built fields.
        return repository.submitSurvey(surveyId, answers)
    }

    /**
     * Runs the same validation and submission, then converts the Result with toResultIOS.
     */
    suspend fun submitSurveyIOS(surveyId: String, answers: List<SurveyQuestion>): ResultIOS<Unit> {
        return submitSurvey(surveyId, answers).toResultIOS()
    }
}

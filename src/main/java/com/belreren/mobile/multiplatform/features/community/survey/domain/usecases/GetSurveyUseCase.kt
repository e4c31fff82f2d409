/*
 * Loads one survey from the injected SurveyRepository by an id given as a String, which is
 * converted to Int first; the IOS method wraps the same Result with toResultIOS.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.usecases

import com.belreren.mobile.multiplatform.features.community.survey.domain.SurveyRepository
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.Survey
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSurveyUseCase: KoinComponent {
    val repository: SurveyRepository by inject()

    /**
     * toInt throws NumberFormatException for non-numeric ids such as "abc", so that case surfaces
     * as an exception before the repository is called, not as a failed Result.
     */
    suspend fun getSurveyById(id: String): Result<Survey> = repository.getSurveyById(id.toInt())

    suspend fun getSurveyByIdIOS(id: String): ResultIOS<Survey> {
        return getSurveyById(id).toResultIOS()
    }
}

package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyAnswersDTO
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesPostClosure3
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesPostClosure4
import com.belreren.mobile.multiplatform.shared.utils.buildUrl
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import org.koin.core.component.KoinComponent

class CommunityApiImplementation: ApiServices(), CommunityApiServices, KoinComponent {

    override suspend fun postStartedSurvey(id: Int): Result<Unit> {
        val baseUrl = baseApiUrl
        // Failures while building the URL, sending the request or reading the body are returned as
        // a failed Result instead of thrown.
        return runCatching {
            val endpoint = "/api/v1/Surveys/StartAnswering"
            var params: Map<String, String>?
            params = mapOf("survey_id" to id.toString())
            // The survey_id parameter is merged with the default query parameters before the URL
            // is built.
            val url = buildUrl(baseUrl, endpoint, params.mergeWithDefaults())

            // default request and response hooks of ApiServices.post
            httpClient().post(url) {
                // The shared request hook runs after the body is set, so it applies to every call
                // whether or not answers were given.
                ApiServicesPostClosure4.invoke(this)
            }.also { ApiServicesPostClosure3.invoke(it) }.body<Unit>()
        }
    }

    override suspend fun postSubmitSurvey(
        id: Int,
        answers: SurveyAnswersDTO?
    ): Result<Unit> {
        val baseUrl = baseApiUrl
        return runCatching {
            val endpoint = "/api/v1/Surveys/Answer"
            var params: Map<String, String>?
            params = mapOf("survey_id" to id.toString())
            val body: Any? = answers
            val url = buildUrl(baseUrl, endpoint, params.mergeWithDefaults())

            // default request and response hooks of ApiServices.post
            httpClient().post(url) {
                // A null answers value sends the request with no body instead of serialising null.
                if (body!=null) setBody(body)
                ApiServicesPostClosure4.invoke(this)
            }.also { ApiServicesPostClosure3.invoke(it) }.body<Unit>()
        }
    }
}

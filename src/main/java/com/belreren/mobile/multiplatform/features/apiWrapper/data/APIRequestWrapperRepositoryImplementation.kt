/*
 * Sends one HTTP call, described by a URL, a method, a JSON-text parameter string and headers,
 * through the injected services object and returns its Result. GET and DELETE turn the parameters
 * into a flat string map of query values. POST and PUT parse them into a JSON object body instead.
 * Multipart calls flatten the parameters the same way and convert the parts with the mapper. The
 * services object and `json` come from Koin and are resolved lazily on first access.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.data

import com.belreren.mobile.multiplatform.features.apiWrapper.data.mappers.PartRequestModelMapper
import com.belreren.mobile.multiplatform.features.apiWrapper.data.source.APIRequestWrapperServices
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.APIRequestWrapperRepository
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.APIMethod
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.PartRequestModel

import io.ktor.client.statement.HttpResponse

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class APIRequestWrapperRepositoryImplementation : APIRequestWrapperRepository, KoinComponent {

    private val apiServices: APIRequestWrapperServices by inject()
    val json: Json by inject()
    val mapper = PartRequestModelMapper()

    override suspend fun make(
        url: String,
        method: APIMethod,
        params: String,
        headers: Map<String, String>,
        handleResponse: (HttpResponse) -> Unit,
    ): Result<HttpResponse> = try {
        // Errors from parsing the parameters, such as malformed JSON, or thrown by the services
        // object, are turned into Result.failure by the catch below.
        when (method) {
            APIMethod.GET -> apiServices.get(
                url = url,
                params = jsonStringToMap(params),
                headers = headers,
                handleResponse = handleResponse
            )
            APIMethod.POST -> apiServices.post(
                url = url,
                body = if (params.isNotBlank()) json.parseToJsonElement(params).jsonObject else null,
                headers = headers,
                handleResponse = handleResponse
            )
            APIMethod.PUT -> apiServices.put(
                url = url,
                body = if (params.isNotBlank()) json.parseToJsonElement(params).jsonObject else null,
                headers = headers,
                handleResponse = handleResponse
            )
            APIMethod.DELETE -> apiServices.delete(
                url = url,
                params = jsonStringToMap(params),
                headers = headers,
                handleResponse = handleResponse
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * This call has no try/catch, so a parse error in `params` is thrown to the caller instead of
     * being wrapped in a Result.
     */
    override suspend fun makeMultipart(
        url: String,
        params: String,
        headers: Map<String, String>,
        multiParts: List<PartRequestModel>,
        handleResponse: (HttpResponse) -> Unit,
        onProgress: (Long, Long) -> Unit
    ): Result<HttpResponse> = apiServices.makeMultipart(
        url = url,
        params = jsonStringToMap(params),
        headers = headers,
        multiParts = mapper.mapFromList(multiParts),
        handleResponse = handleResponse,
        onProgress = onProgress
    )

    /**
     * Parses with the default Json instance, not the injected `json`. For example,
     * {"a":{"b":1},"c":[true,"x"]} becomes a.b=1, c[0]=true and c[1]=x.
     */
    private fun jsonStringToMap(jsonString: String): Map<String, String> {
        if (jsonString.isBlank()) return emptyMap() // Blank input means no parameters

        val jsonObject = Json.parseToJsonElement(jsonString)
        val resultMap = mutableMapOf<String, String>()
        flattenJson(jsonObject, resultMap)
        return resultMap
    }

    /**
     * Empty objects and arrays add no entries. A bare top-level primitive is stored under the
     * empty key, and a top-level array gives keys such as "[0]". Keys that flatten to the same
     * string overwrite each other, and the last one wins.
     */
    private fun flattenJson(element: JsonElement, resultMap: MutableMap<String, String>, prefix: String = "") {
        when (element) {
            is JsonObject -> {
                for ((key, value) in element) {
                    val newPrefix = if (prefix.isEmpty()) key else "$prefix.$key"
                     flattenJson(value, resultMap, newPrefix)
                 }
            }
            is JsonArray -> {
                element.forEachIndexed { index, child ->
                    val newPrefix = "$prefix[$index]"
                     flattenJson(child, resultMap, newPrefix)
                 }
            }
            is JsonPrimitive -> {
                // `content` gives strings without quotes, and JsonNull gives the text "null".
                resultMap[prefix] = element.content
            }
        }
    }
}

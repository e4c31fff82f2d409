/*
 * Fetches document categories, the documents in one category and a single document's bytes. Each
 * call goes through the inherited generic get with a relative path and a string parameter map, and
 * returns its Result to the caller.
 */
package com.belreren.mobile.multiplatform.features.documents.data.source

import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentCategoryDTO
import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentDTO
import com.belreren.mobile.multiplatform.shared.data.models.RayApiParams
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

/**
 * All three constructor arguments go straight to ApiServices. httpClient is a factory function
 * rather than a client instance.
 */
class DocumentsApiImplementation(
    httpClient: () -> HttpClient,
    baseApiUrl: String? = null,
    defaultUrlParams: RayApiParams,
) : ApiServices(httpClient, baseApiUrl, defaultUrlParams), DocumentsApiServices {

    override suspend fun getCategories(): Result<List<DocumentCategoryDTO>> {
        return get<List<DocumentCategoryDTO>>(
            urlPath = "/api/v1/Documents/GetCategories",
            params = emptyMap(),
        )
    }

    override suspend fun getDocuments(categoryId: Int): Result<List<DocumentDTO>> {
        return get<List<DocumentDTO>>(
            urlPath = "/api/v1/Documents/GetDocuments",
            params = mapOf(
                "category_id" to categoryId.toString(),
            ),
        )
    }

    override suspend fun getDocument(
        documentId: Int,
    ): Result<ByteArray> {
        // Unlike the two list requests, this one passes a configure block to adjust the outgoing
        // request.
        return get<ByteArray>(
            urlPath = "/api/v1/Documents/GetDocument",
            params = mapOf(
                "id" to documentId.toString(),
            ),
            configure = {
                headers {
                    // Asks the server to answer with PDF content.
                    append(HttpHeaders.Accept, "application/pdf")
                }
            }
        )
    }
}

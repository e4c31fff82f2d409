/*
 * Checks the request wrapper against canned replies. Each test starts KmpTestSupport with a
 * handler that answers every call, makes one call through a use case, and inspects the single
 * recorded request. GET calls must turn JSON params into query parameters and pass caller headers
 * along. POST calls must send the params as the body. Multipart calls must keep params in the
 * query and encode each part with its name, filename and content type.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper

import com.belreren.mobile.multiplatform.KmpTestSupport
import com.belreren.mobile.multiplatform.KmpTestSupport.json
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.APIMethod
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.PartRequestModel
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.usecases.APIRequestUseCase
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.usecases.MultipartRequestUseCase
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wrapper through which app code makes arbitrary calls with the shared HttpClient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class APIRequestTest {

    @After
    fun tearDown() {
        // Clears the global Koin context so that the next test's start begins fresh.
        stopKoin()
    }

    @Test
    fun getFlattensJsonParamsIntoTheQueryAndSendsCallerHeaders() = runBlocking {
        KmpTestSupport.start { json("""{"ok":true}""") }

        val response = APIRequestUseCase().make(
            url = "https://other.test/v1/items",
            method = APIMethod.GET,
            params = """{"filter":{"type":"open"},"ids":[3,4]}""",
            headers = mapOf("X-Custom" to "1"),
        ).getOrThrow()

        val request = KmpTestSupport.requests.single()
        assertEquals(HttpMethod.Get, request.method)
        // The query is cut off so the base URL is compared apart from its parameters.
        assertEquals("https://other.test/v1/items", request.url.toString().substringBefore('?'))
        val q = request.url.parameters
        // Nested objects flatten to dotted keys and arrays to indexed keys: filter.type=open,
        // ids[0]=3, ids[1]=4.
        assertEquals(listOf("open", "3", "4"), listOf(q["filter.type"], q["ids[0]"], q["ids[1]"]))
        assertEquals("1", request.headers["X-Custom"])
        assertEquals("""{"ok":true}""", response.bodyAsText())
    }

    @Test
    fun postSendsTheJsonParamsAsBody() = runBlocking {
        KmpTestSupport.start { json("{}") }

        APIRequestUseCase().make("https://other.test/v1/items", APIMethod.POST, """{"name":"Desk"}""").getOrThrow()

        val request = KmpTestSupport.requests.single()
        assertEquals(HttpMethod.Post, request.method)
        // The params string must reach the body unchanged as text content.
        assertEquals("""{"name":"Desk"}""", (request.body as TextContent).text)
    }

    @Test
    fun multipartSendsEachPartWithItsDisposition() = runBlocking {
        var body = ""
        KmpTestSupport.start { request ->
            body = String(request.body.toByteArray())
            json("{}")
        }

        MultipartRequestUseCase().makeMultipartRequest(
            url = "https://other.test/v1/upload",
            params = """{"folder":"7"}""",
            multiParts = listOf(PartRequestModel("pdf".toByteArray(), name = "file", filename = "a.pdf", mimeType = "application/pdf")),
        ).getOrThrow()

        val request = KmpTestSupport.requests.single()
        // A multipart call's params travel in the query, not as form parts.
        assertEquals("7", request.url.parameters["folder"])
        // The body is passed as the failure message, so a mismatch prints what was sent.
        assertTrue(body, body.contains("Content-Disposition: form-data; name=file; filename=a.pdf"))
        assertTrue(body, body.contains("Content-Type: application/pdf"))
    }
}

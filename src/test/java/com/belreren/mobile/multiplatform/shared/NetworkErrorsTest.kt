/*
 * Checks how a failed call made through GetAllSurveysUseCase reaches the caller as a NetworkErrors
 * value. Each test first calls KmpTestSupport.start with a mock engine handler that either returns
 * one canned reply or throws. It then runs the use case and inspects the failure. tearDown stops
 * Koin so that the next test's start begins from a fresh context. One test goes through
 * BaseRepository.safeApiCall instead, using a Retrofit error response.
 */
package com.belreren.mobile.multiplatform.shared

import com.belreren.mobile.multiplatform.KmpTestSupport
import com.belreren.mobile.multiplatform.KmpTestSupport.json
import com.belreren.mobile.multiplatform.features.community.survey.domain.usecases.GetAllSurveysUseCase
import com.belreren.mobile.multiplatform.shared.data.models.networkErrors.NetworkErrors
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import java.io.IOException
import kotlinx.coroutines.runBlocking
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * How failed calls reach the caller: the HttpClient's response validator maps them to NetworkErrors,
 * and the API layer returns them as a failed Result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkErrorsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * runBlocking waits for the call. exceptionOrNull gives null on success, and the casts in the
     * tests then throw.
     */
    private fun surveysError() = runBlocking { GetAllSurveysUseCase().getSurveys().exceptionOrNull() }

    @Test
    fun errorStatusWithApiErrorBodyBecomesGeneralErrorWithItsTitleAndMessage() {
        KmpTestSupport.start {
            json("""{"error":{"title":"Not found","message":"No such survey"}}""", HttpStatusCode.NotFound)
        }

        val error = surveysError() as NetworkErrors.GeneralError

        assertEquals("Not found", error.title)
        assertEquals("No such survey", error.message)
        // Besides the title and message, the error's metaData carries the status code, method and
        // URL of the request that failed.
        assertEquals(404, error.metaData?.statusCode)
        assertEquals("GET", error.metaData?.method)
        assertTrue(error.metaData!!.url.startsWith("https://api.test/api/v1/Surveys/Get"))
    }

    @Test
    fun serverErrorWithoutAKnownBodyFallsBackToAGenericMessage() {
        KmpTestSupport.start {
            // The body is HTML, not the API's JSON error shape, so no title is found and a generic
            // message is used. The raw body is still kept in metaData.
            respond("<html>Bad gateway</html>", HttpStatusCode.BadGateway, headersOf(HttpHeaders.ContentType, "text/html"))
        }

        val error = surveysError() as NetworkErrors.GeneralError

        assertEquals(null, error.title)
        assertEquals("Something went wrong", error.message)
        assertEquals("<html>Bad gateway</html>", error.metaData?.responseBody)
    }

    @Test
    fun unauthorizedWithoutTokensIsUnauthorized() {
        // An empty 401 reply maps to the Unauthorized object itself, which is compared by
        // equality.
        KmpTestSupport.start { respond("", HttpStatusCode.Unauthorized) }

        assertEquals(NetworkErrors.Unauthorized, surveysError())
    }

    @Test
    fun connectionFailureIsNoInternet() {
        // Throwing an IOException from the engine stands for a host that can't be reached.
        KmpTestSupport.start { throw IOException("unreachable") }

        assertEquals(NetworkErrors.NoInternet, surveysError())
    }

    /** The app's own repositories give the server's message and code of an error body. */
    @Test
    fun repositoryErrorBodyGivesItsMessageAndCode() {
        // An empty anonymous subclass gives a repository bound to the Robolectric application.
        val repository = object : BaseRepository(RuntimeEnvironment.getApplication()) {}
        val body = """{"message":"That time is already booked.","code":400}""".toResponseBody("application/json".toMediaType())

        // Response.error builds a failed Retrofit response with status 400 and the JSON body
        // above.
        val result = runBlocking { repository.safeApiCall<Any> { Response.error(400, body) } }

        // The message and code are read from the error body and compared as one Result.Error
        // value.
        assertEquals(Result.Error<Any>("That time is already booked.", 400), result)
    }

    @Test
    fun undecodableBodyIsParsing() {
        // The status is 200, but surveys holds a string the decoder can't read, so decoding fails
        // and gives Parsing.
        KmpTestSupport.start { json("""{"response":{"surveys":"none"}}""") }

        assertEquals(NetworkErrors.Parsing, surveysError())
    }
}

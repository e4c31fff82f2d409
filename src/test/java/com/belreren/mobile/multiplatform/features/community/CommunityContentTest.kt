/*
 * Robolectric tests for the news, events and survey use cases, each run against canned JSON from
 * the mock engine. They check the path and query parameters each use case sends and how the reply
 * is mapped into domain models. The survey submission tests also check validation on the client
 * side and the JSON body of the answer request. NEWS and SURVEY in the companion are the fixtures
 * that several tests share.
 */
package com.belreren.mobile.multiplatform.features.community

import com.belreren.mobile.multiplatform.KmpTestSupport
import com.belreren.mobile.multiplatform.KmpTestSupport.json
import com.belreren.mobile.multiplatform.KmpTestSupport.nowSeconds
import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event
import com.belreren.mobile.multiplatform.features.community.events.domain.model.EventsFilter
import com.belreren.mobile.multiplatform.features.community.events.domain.usecases.GetEventsUseCase
import com.belreren.mobile.multiplatform.features.community.news.domain.usecases.GetNewsUseCase
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyOpenEndedQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyStarRatingQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyTextOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.usecases.GetAllSurveysUseCase
import com.belreren.mobile.multiplatform.features.community.survey.domain.usecases.GetSurveyUseCase
import com.belreren.mobile.multiplatform.features.community.survey.domain.usecases.SubmitSurveyUseCase
import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.MultipleFieldValidationError
import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.ValidationError
import com.belreren.mobile.multiplatform.shared.utils.fromTimeStampToDateTime
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunityContentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun newsOfTheSelectedCategoryAreMapped() = runBlocking {
        // Both categories hold the same news item, and the second copy's id is changed to 6.
        // Getting back "6" for categoryId "2" shows that items are taken from the category whose
        // id matches, not from the first one.
        KmpTestSupport.start {
            json("""{"response":{"categories":[
                {"id":1,"title":"General","news":[$NEWS]},
                {"id":2,"title":"Building","news":[${NEWS.replace("\"id\":5", "\"id\":6")}]}]}}""")
        }

        val news = GetNewsUseCase().getNews(categoryId = "2", query = "lift").getOrThrow()

        // The search query is sent as value_search, and the domain id is taken from
        // KmpTestSupport.apiConstants.
        val request = KmpTestSupport.requests.single()
        assertEquals("/api/v1/news/get", request.url.encodedPath)
        assertEquals("lift", request.url.parameters["value_search"])
        assertEquals("7", request.url.parameters["domain_id"])
        assertEquals("2", news.selectedCategoryId)
        // Every category is still returned, so a screen can list them all while showing one.
        assertEquals(listOf("General", "Building"), news.categories.map { it.title })
        val item = news.items.single()
        assertEquals("6", item.id)
        // The item image is expected from image_thumbnail, not image_main.
        assertEquals("https://cdn.test/t.jpg", item.imageUrl)
        assertEquals("Ada", item.user.getFullName())
        // publishedOn keeps only the date part of the item's date timestamp.
        assertEquals(1700000000L.fromTimeStampToDateTime().date, item.publishedOn)
    }

    @Test
    fun eventsTakeTheNearestOngoingOrUpcomingOccurrence() = runBlocking {
        val now = nowSeconds()
        // The three occurrences are one that ended an hour ago, one that started ten minutes ago
        // and ends in ten, and one that starts tomorrow. The event is expected to take occurrence
        // 2: the ended one is passed over, and the ongoing one wins over the later upcoming one.
        val occurrences = """[
            {"id":1,"start_time":${now - 7200},"end_time":${now - 3600}},
            {"id":2,"start_time":${now - 600},"end_time":${now + 600},"location":{"id":9,"location_name":"Hall B","map_available":1}},
            {"id":3,"start_time":${now + 86400},"end_time":${now + 90000}}]"""
        KmpTestSupport.start {
            // The event's own location is Hall A, and the rsvp status "yes" is expected to map to
            // Event.Status.Attending.
            json("""{"response":{"categories":[{"id":3,"title":"Sports","events":[
                {"id":40,"title":"Yoga","description":"Morning yoga","category_id":3,"rsvp":{"status":"yes"},
                 "location":{"id":8,"location_name":"Hall A"},"occurrences":$occurrences}]}]}}""")
        }

        val events = GetEventsUseCase().getEvents().getOrThrow()

        assertEquals("/api/v1/Events/GetCategory", KmpTestSupport.requests.single().url.encodedPath)
        assertEquals("3", events.selectedCategoryId)
        val event = events.items.single()
        // The event date is the chosen occurrence's start.
        assertEquals((now - 600).fromTimeStampToDateTime(), event.date)
        // The location of the chosen occurrence, Hall B, takes the place of the event's Hall A,
        // and its map_available 1 becomes true.
        assertEquals("Hall B", event.locationName)
        assertTrue(event.location!!.mapAvailable)
        assertEquals(Event.Status.Attending, event.status)
    }

    @Test
    fun myEventsComeAsOneListUnderTheirFilterId() = runBlocking {
        // My events come from a separate endpoint as one flat events list with no categories.
        KmpTestSupport.start { json("""{"response":{"events":[{"id":41,"title":"Talk","description":"d"}]}}""") }

        val events = GetEventsUseCase().getEvents(EventsFilter.MyEvents).getOrThrow()

        assertEquals("/api/v1/Events/GetMyEvents", KmpTestSupport.requests.single().url.encodedPath)
        // The list is reported under the id "-1" in place of a category id.
        assertEquals("-1", events.selectedCategoryId)
        assertEquals(listOf("41"), events.items.map { it.id })
        // An event with no occurrences has no date.
        assertEquals(null, events.items.single().date)
    }

    @Test
    fun surveysAreListedWithTheirQuestionTypes() = runBlocking {
        // The questions have type_id 1, 2 and 3, which are expected to map to open-ended,
        // multiple-choice and star-rating questions in that order.
        KmpTestSupport.start { json("""{"response":{"surveys":[$SURVEY]}}""") }

        // The search term is sent as value_search, as the news search is.
        val survey = GetAllSurveysUseCase().getSurveys("tenants").getOrThrow().single()

        assertEquals("tenants", KmpTestSupport.requests.single().url.parameters["value_search"])
        assertEquals("42", survey.id)
        // is_anonymous 1 and mandatory 1 become true, and max_choices carries over as given.
        assertTrue(survey.isAnonymous)
        val (open, choice, stars) = survey.questions
        assertTrue(open is SurveyOpenEndedQuestion && open.isMandatory)
        choice as SurveyMultipleChoiceQuestion<*>
        assertEquals(2, choice.maxChoices)
        assertEquals(listOf("Gym", "Pool"), choice.options.map { (it as SurveyTextOption).title })
        assertTrue(stars is SurveyStarRatingQuestion)
    }

    @Test
    fun openingASurveyStartsItOnTheBackendFirst() = runBlocking {
        // The POST that starts the survey gets an empty 200, and the GET gets the survey JSON.
        KmpTestSupport.start { request ->
            if (request.method == HttpMethod.Post) respond("", HttpStatusCode.OK) else json("""{"response":$SURVEY}""")
        }

        val survey = GetSurveyUseCase().getSurveyById("42").getOrThrow()

        // Destructuring relies on the order of the log, so the StartAnswering call must come
        // before the Get call. A log with fewer than two requests throws here.
        val (start, get) = KmpTestSupport.requests
        assertEquals("/api/v1/Surveys/StartAnswering", start.url.encodedPath)
        assertEquals("42", start.url.parameters["survey_id"])
        assertEquals("/api/v1/Surveys/Get", get.url.encodedPath)
        assertEquals("42", get.url.parameters["survey_id"])
        assertEquals(3, survey.questions.size)
    }

    @Test
    fun unansweredMandatoryQuestionsFailValidationWithoutARequest() = runBlocking {
        KmpTestSupport.start { respond("", HttpStatusCode.OK) }
        // The mandatory answer is only a space, so it counts as unanswered. The optional star
        // rating has no rating, but it is not reported.
        val questions = listOf(
            SurveyOpenEndedQuestion(id = "1", title = "How are you?", isMandatory = true, answer = " "),
            SurveyStarRatingQuestion(id = "3", title = "Rate", isMandatory = false),
        )

        val error = SubmitSurveyUseCase().submitSurvey("42", questions).exceptionOrNull()

        // Only question "1" is expected in the error map, keyed by its id with
        // ValidationError.Required.
        assertEquals(mapOf("1" to ValidationError.Required), (error as MultipleFieldValidationError).errors)
        // Validation fails before any HTTP call is made.
        assertTrue(KmpTestSupport.requests.isEmpty())
    }

    @Test
    fun answersAreSubmittedPerQuestion() = runBlocking {
        // The questions cover one answered question of each type; SubmitSurveyUseCase is expected
        // to send all of them in a single Answer request.
        KmpTestSupport.start { respond("", HttpStatusCode.OK) }
        val gym = SurveyTextOption(id = "7", title = "Gym")
        val questions = listOf(
            SurveyOpenEndedQuestion(id = "1", title = "How are you?", isMandatory = true, answer = "Fine"),
            SurveyMultipleChoiceQuestion(id = "2", title = "Pick", isMandatory = true, options = listOf(gym), selectedOptions = listOf(gym)),
            SurveyStarRatingQuestion(id = "3", title = "Rate", isMandatory = false, rating = 4),
        )

        assertTrue(SubmitSurveyUseCase().submitSurvey("42", questions).isSuccess)

        val request = KmpTestSupport.requests.single()
        assertEquals("/api/v1/Surveys/Answer", request.url.encodedPath)
        assertEquals("42", request.url.parameters["survey_id"])
        // The body is JSON with an answers array; each entry holds a question_id and its own
        // nested answers list.
        val answers = Json.parseToJsonElement((request.body as TextContent).text).jsonObject["answers"]!!.jsonArray
        assertEquals(listOf("1", "2", "3"), answers.map { it.jsonObject["question_id"]!!.jsonPrimitive.content })
        val values = answers.map { container ->
            container.jsonObject["answers"]!!.jsonArray.single().jsonObject.let {
                // option_id may be JSON null, and contentOrNullValue turns that into a Kotlin
                // null.
                it["value"]!!.jsonPrimitive.content to it["option_id"]!!.jsonPrimitive.contentOrNullValue()
            }
        }
        // Open-ended text is sent as value with no option, a chosen option is sent as its title
        // plus option_id "7", and the rating 4 is sent as the string "4".
        assertEquals(listOf("Fine" to null, "Gym" to "7", "4" to null), values)
    }

    /**
     * The content of a JsonNull is the string "null", so the null case is handled before content
     * is read.
     */
    private fun kotlinx.serialization.json.JsonPrimitive.contentOrNullValue() =
        if (this is kotlinx.serialization.json.JsonNull) null else content

    companion object {
        /**
         * The news test's replace relies on "id":5 appearing only once in this fixture.
         */
        private const val NEWS = """{"id":5,"title":"Lift repair","image_main":"https://cdn.test/m.jpg","date":1700000000,
            "author_name":"ada","image_thumbnail":"https://cdn.test/t.jpg"}"""
        /**
         * The survey sits under a survey key, with is_anonymous and is_started beside it.
         */
        private const val SURVEY = """{"survey":{"id":42,"title":"Amenities","description":"Tell us","questions":[
            {"id":1,"title":"How are you?","type_id":1,"mandatory":1},
            {"id":2,"title":"Pick","type_id":2,"mandatory":0,"max_choices":2,"options":[{"id":7,"title":"Gym"},{"id":8,"title":"Pool"}]},
            {"id":3,"title":"Rate","type_id":3,"mandatory":0}]},"is_anonymous":1,"is_started":0}"""
    }
}

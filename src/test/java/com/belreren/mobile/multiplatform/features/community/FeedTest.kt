/*
 * Checks the community feed use cases against a mocked HTTP client, where each test passes
 * `KmpTestSupport.start` a handler that answers requests and then reads back the recorded
 * requests. Tests put the signed-in user and tokens into the `EncryptedStorage` held by the Koin
 * context, and `tearDown` stops that context after each test. The cases cover the feed query and
 * the merging of live streams into the page, refreshing a rejected access token, voting, a
 * moderator lock, and two actions that are refused on the client. The JSON in the companion object
 * is the feed every handler returns.
 */
package com.belreren.mobile.multiplatform.features.community

import com.belreren.mobile.multiplatform.KmpTestSupport
import com.belreren.mobile.multiplatform.KmpTestSupport.AUTH
import com.belreren.mobile.multiplatform.KmpTestSupport.json
import com.belreren.mobile.multiplatform.KmpTestSupport.jwt
import com.belreren.mobile.multiplatform.KmpTestSupport.nowSeconds
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.FeedModeratorActionsPostUseCase
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.GetFeedUseCase
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.UserFeedActionsPostUseCase
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorage
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import com.belreren.mobile.multiplatform.shared.domain.model.user.RayUser
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedTest {

    /**
     * A getter, so each read resolves storage from whichever Koin context the current test
     * started, not from one captured earlier.
     */
    private val storage get() = GlobalContext.get().get<EncryptedStorage>()

    @After
    fun tearDown() {
        // Without this, the next test's `start` would find a Koin context still running from this
        // one.
        stopKoin()
    }

    @Test
    fun feedIsRequestedWithSortingAndPagingAndLiveStreamsComeFirst() = runBlocking {
        // Every request, whatever its path, gets the same feed.
        KmpTestSupport.start { json(FEED) }

        // MostLiked sorting is expected to become is_hot=1 with is_new, is_comments and period all
        // 0, and page 1 with query "hi" to become page=1 and value_search=hi.
        val page = GetFeedUseCase().getFeed(page = 1, query = "hi", sorting = FeedSorting(sorting = FeedSorting.FeedSortingType.MostLiked)).getOrThrow()

        // `single()` also proves the feed took exactly one request.
        val request = KmpTestSupport.requests.single()
        assertEquals("/api/v1/Feed/GetThreadedPosts", request.url.encodedPath)
        val q = request.url.parameters
        // Order: domain_id, value_search, page, per_page, is_hot, is_new, is_comments, period.
        // per_page 20 is the page size, and the remaining flags encode the sorting.
        assertEquals(listOf("7", "hi", "1", "20", "1", "0", "0", "0"),
            listOf(q["domain_id"], q["value_search"], q["page"], q["per_page"], q["is_hot"], q["is_new"], q["is_comments"], q["period"]))
        assertEquals("android", request.headers["x-platform"])
        assertEquals("en", request.headers["x-lang"])

        // FEED lists post 11 under items and live stream 99 under livestreams, so this order shows
        // that live streams are put ahead of ordinary posts in one list.
        assertEquals(listOf("99", "11"), page.items.map { it.id })
        assertEquals("yt1", page.items[0].liveStream?.url)
        val post = page.items[1]
        // fname "ada" and lname "L" come back as "Ada L", so the first name is capitalised and
        // joined to the last name with a space.
        assertEquals("Ada L", post.user.getFullName())
        // The media entry has type "mp4", which must map to VIDEO.
        assertEquals(CommunityMedia.Type.VIDEO, post.media.single().type)
        // The numeric flags in POST turn into typed fields: is_locked 1 becomes true,
        // children_count 2 becomes commentsCount, and user_vote.vote 1 becomes personalScore.
        assertTrue(post.isLocked)
        assertEquals(2, post.commentsCount)
        assertEquals(1, post.personalScore)
        assertTrue(page.hasMore)
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // The new token expires an hour ahead, so the client uses it as it is and does not refresh
        // it again.
        val newAccess = jwt("""{"exp":${nowSeconds() + 3600},"x-session":"s2"}""")
        // The token URL gets fresh tokens, a request carrying the new bearer gets the feed, and
        // anything else gets a 401 with a Bearer challenge. So the old token can only succeed
        // through a refresh.
        KmpTestSupport.start { request ->
            when {
                request.url.toString() == "$AUTH/protocol/openid-connect/token" ->
                    json("""{"access_token":"$newAccess","refresh_token":"refresh-2"}""")
                request.headers[HttpHeaders.Authorization] == "Bearer $newAccess" -> json(FEED)
                else -> respond("", HttpStatusCode.Unauthorized, headersOf(HttpHeaders.WWWAuthenticate, "Bearer"))
            }
        }
        // Not expired by its exp claim, so it is sent up front; the server rejects it (revoked).
        val oldAccess = jwt("""{"exp":${nowSeconds() + 600},"x-session":"s1"}""")
        // Seeds storage so that the first request goes out with the old token.
        storage.token = Token(oldAccess, "refresh-1")

        val result = GetFeedUseCase().getFeed()

        assertEquals(2, result.getOrThrow().items.size)
        // The destructuring expects at least three recorded requests, in this order: the rejected
        // call, the token refresh, then the retry.
        val (first, refresh, retry) = KmpTestSupport.requests
        assertEquals("Bearer $oldAccess", first.headers[HttpHeaders.Authorization])
        val form = (refresh.body as FormDataContent).formData
        // The refresh is a form post carrying the stored refresh token, grant_type refresh_token
        // and client_id ray-app.
        assertEquals(listOf("refresh-1", "refresh_token", "ray-app"),
            listOf(form["refresh_token"], form["grant_type"], form["client_id"]))
        assertEquals("Bearer $newAccess", retry.headers[HttpHeaders.Authorization])
        // The refresh response has to be saved, otherwise the next session would still send
        // refresh-1.
        assertEquals("refresh-2", storage.token?.refreshToken)
    }

    @Test
    fun voteIsPostedAndTheCachedPostTakesTheNewScore() = runBlocking {
        // Only the vote path answers with a score. Every other path, including the feed load,
        // answers with FEED.
        KmpTestSupport.start { request ->
            if (request.url.encodedPath == "/api/v2/Feed/Vote") json("""{"score":10}""") else json(FEED)
        }
        // The user id sent with the vote comes from here.
        storage.rayUser = RayUser(id = "u1")
        val post = GetFeedUseCase().getFeed().getOrThrow().items.first { it.id == "11" }

        val voted = UserFeedActionsPostUseCase().voteFeedPost(post, -1).getOrThrow()

        // The body is parsed and printed again, so the comparison does not depend on whitespace
        // but still depends on key order.
        val body = Json.parseToJsonElement((KmpTestSupport.requests.last().body as TextContent).text).jsonObject
        assertEquals("""{"item_id":"11","user_id":"u1","vote":-1}""", body.toString())
        // The server's score 10 replaces the old score of 3, while personalScore takes the vote
        // just sent (-1), not anything from the response.
        assertEquals(10, voted?.postScore)
        assertEquals(-1, voted?.personalScore)
    }

    @Test
    fun moderatorLockMarksTheCachedPostLocked() = runBlocking {
        // The lock endpoint answers 200 with an empty body, so the locked state can only come from
        // the client's own copy of the post.
        KmpTestSupport.start { request ->
            if (request.url.encodedPath == "/api/v1/FeedModeration/LockPost") respond("", HttpStatusCode.OK) else json(FEED)
        }
        storage.rayUser = RayUser(id = "mod")
        // Loads the feed first, so post 99, which arrived as a live stream with is_locked null, is
        // available to the lock use case.
        GetFeedUseCase().getFeed()

        val locked = FeedModeratorActionsPostUseCase().lockFeedPost("99").getOrThrow()

        assertTrue(locked!!.isLocked)
        val body = (KmpTestSupport.requests.last().body as TextContent).text
        // Compared as raw text, so key order and formatting must match exactly.
        assertEquals("""{"item_id":"99","user_id":"mod"}""", body)
    }

    @Test
    fun ownPostCannotBeReportedAndARepeatedVoteIsNotSent() = runBlocking {
        KmpTestSupport.start { json(FEED) }
        // Id "5" matches posted_by.user_id 5 of post 11, which makes that post the current user's
        // own.
        storage.rayUser = RayUser(id = "5")
        val post = GetFeedUseCase().getFeed().getOrThrow().items.first { it.id == "11" }
        // Clears the feed request, so the final check counts only what report and vote send.
        KmpTestSupport.requests.clear()

        val report = UserFeedActionsPostUseCase().reportFeedPost(post, "spam")
        // Voting with the post's current personalScore (1) repeats the existing vote.
        val vote = UserFeedActionsPostUseCase().voteFeedPost(post, post.personalScore)

        assertEquals("You cannot report your own post", report.exceptionOrNull()?.message)
        assertEquals("Post already voted on", vote.exceptionOrNull()?.message)
        // Both refusals happen before any request is made.
        assertTrue(KmpTestSupport.requests.isEmpty())
    }

    companion object {
        /**
         * A full post with every field set, one media item, and the numeric flags that the first
         * test reads back.
         */
        private const val POST = """{"id":11,"body":"Hello","medias":[{"type":"mp4","id":1,"url":"https://cdn.test/v.mp4","name":"v"}],
            "moderator_post":0,"posted_by":{"user_id":5,"fname":"ada","lname":"L"},"is_blurred":0,"is_locked":1,
            "posted_at":1700000000,"livestream":null,"children_count":2,"score":3,"user_vote":{"vote":1}}"""
        /**
         * Nulls for body, flags, counts, score and user_vote, plus a missing lname, so parsing has
         * to accept absent values.
         */
        private const val LIVE = """{"id":99,"body":null,"moderator_post":1,"posted_by":{"user_id":6,"fname":"Bo"},
            "is_blurred":null,"is_locked":null,"posted_at":1700000100,"livestream":{"id":3,"finished_at":null,"youtube_link":"yt1"},
            "children_count":null,"score":null,"user_vote":null}"""
        /**
         * total 3 and last_page 2 do not match the two entries given. The tests read only has_more
         * from the paging fields.
         */
        const val FEED = """{"has_more":true,"total":3,"per_page":20,"current_page":1,"last_page":2,
            "items":[$POST],"livestreams":[$LIVE]}"""
    }
}

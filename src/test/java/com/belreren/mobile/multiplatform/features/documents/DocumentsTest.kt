/*
 * Checks the documents use cases against a mocked HTTP client: listing categories, grouping a
 * category's documents into sub-categories, and downloading one document as a PDF. Each test
 * starts the client with a fixed response and then checks both the single recorded request and the
 * mapped result. `tearDown` stops the Koin context after each test so the next one can start its
 * own.
 */
package com.belreren.mobile.multiplatform.features.documents

import com.belreren.mobile.multiplatform.KmpTestSupport
import com.belreren.mobile.multiplatform.KmpTestSupport.json
import com.belreren.mobile.multiplatform.features.documents.domain.usecases.GetAllCategoriesUseCase
import com.belreren.mobile.multiplatform.features.documents.domain.usecases.GetAllDocumentsUseCase
import com.belreren.mobile.multiplatform.features.documents.domain.usecases.GetDocumentUseCase
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun categoriesAreListed() = runBlocking {
        KmpTestSupport.start { json("""[{"id":1,"name":"Lease"},{"id":2,"name":"Building rules"}]""") }

        val categories = GetAllCategoriesUseCase().getCategories().getOrThrow()

        val request = KmpTestSupport.requests.single()
        assertEquals("/api/v1/Documents/GetCategories", request.url.encodedPath)
        // The domain id is sent as a query parameter even though the call takes no arguments.
        assertEquals("7", request.url.parameters["domain_id"])
        // Each pair is (id, name) taken straight from the response array, in response order.
        assertEquals(listOf(1 to "Lease", 2 to "Building rules"), categories.map { it.id to it.name })
    }

    @Test
    fun documentsAreGroupedIntoSubCategoriesInFirstSeenOrder() = runBlocking {
        KmpTestSupport.start {
            // Documents 10 and 12 share category 5 and document 11 has category 6, so grouping
            // must give two sub-categories.
            json("""[
                {"id":10,"name":"Contract","last_updated":1700000000,"version":"2","category":{"id":5,"name":"Contracts"}},
                {"id":11,"name":"Floor plan","last_updated":1700000000,"version":"1","category":{"id":6,"name":"Plans"}},
                {"id":12,"name":"Annex","last_updated":1700000000,"version":"1","category":{"id":5,"name":"Contracts"}}]""")
        }

        // The categoryId argument is sent as the category_id parameter. Sub-categories come from
        // each document's own category.
        val subCategories = GetAllDocumentsUseCase().getDocuments(categoryId = 1).getOrThrow()

        assertEquals("1", KmpTestSupport.requests.single().url.parameters["category_id"])
        // Contracts is seen first (document 10), so it comes before Plans even though document 12
        // arrives after Plans.
        assertEquals(listOf("Contracts", "Plans"), subCategories.map { it.name })
        // Documents keep their response order inside a group: 10 then 12.
        assertEquals(listOf(10, 12), subCategories[0].documents.map { it.id })
        // subCategoryID is copied from the document's category.id, here 5.
        assertEquals(5, subCategories[0].documents[1].subCategoryID)
    }

    @Test
    fun pdfIsDownloadedAsBytesAndBase64() = runBlocking {
        val pdf = "%PDF-1.4 test".toByteArray()
        // The response is raw bytes labelled application/pdf, not JSON.
        KmpTestSupport.start { respond(pdf, headers = headersOf(HttpHeaders.ContentType, "application/pdf")) }

        val document = GetDocumentUseCase().getDocumentPDF(10).getOrThrow()

        val request = KmpTestSupport.requests.single()
        assertEquals("/api/v1/Documents/GetDocument", request.url.encodedPath)
        assertEquals("10", request.url.parameters["id"])
        // The Accept header may hold several values, so the test only requires that one of them
        // mentions application/pdf.
        assertTrue(request.headers.getAll(HttpHeaders.Accept)!!.any { "application/pdf" in it })
        assertArrayEquals(pdf, document.pdfData)
        // The Base64 form must equal the standard JDK encoding of the same bytes, with padding and
        // without line breaks.
        assertEquals(Base64.getEncoder().encodeToString(pdf), document.encodedBase64Data)
    }
}

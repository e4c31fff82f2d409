@file:JvmName("MultipartBodyMapperKt")

package mobi.ixtevan.raylibrary.di

import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.PartRequestModel
import java.io.IOException
import okhttp3.MultipartBody
import okio.Buffer

/**
 * Extension function for [MultipartBody] to convert its parts to [PartRequestModel] instances.
 *
 * This provides a convenient way to convert the entire multipart body to a list of
 * [PartRequestModel] objects using fluent API syntax.
 *
 * @return List of [PartRequestModel] instances for every part that has a form field name
 */
@Throws(IOException::class)
fun MultipartBody.toPartRequestModels(): List<PartRequestModel> {
    // The JvmName lets Java callers use this as a static method of MultipartBodyMapperKt. It
    // returns the same list as fromMultipartBody, including its omission of unnamed parts, and
    // passes on its IOException.
    return MultipartBodyMapper.fromMultipartBody(this)
}

/**
 * Mapper utility class for converting [MultipartBody] parts to [PartRequestModel] instances.
 *
 * This class provides functionality to extract field metadata and content from HTTP multipart
 * request bodies.
 */
object MultipartBodyMapper {

    /**
     * Converts the parts of a [MultipartBody] into a list of [PartRequestModel] instances.
     *
     * This method iterates through all parts of the multipart body and maps each part
     * to a [PartRequestModel] using the [fromMultipartPart] method. Parts that cannot
     * be mapped are skipped.
     *
     * @param multipartBody The multipart body containing one or more parts
     * @return List of [PartRequestModel] instances for every part that has a form field name
     */
    @Throws(IOException::class)
    fun fromMultipartBody(multipartBody: MultipartBody): List<PartRequestModel> {
        // Parts without a Content-Disposition name are left out, so the result can be shorter than
        // parts and is empty when none have a name.
        return multipartBody.parts.mapNotNull { part ->
            fromMultipartPart(part)
        }
    }

    /**
     * Converts a single [MultipartBody.Part] into a [PartRequestModel] instance.
     *
     * This method extracts the following information from the multipart part:
     * - Content disposition headers for field name and file name
     * - Media type information from the content type
     * - Body content as byte array
     *
     * The method uses regex patterns to parse the Content-Disposition header
     * and extract the form field name and filename.
     *
     * @param part The multipart body part to be processed
     * @return A [PartRequestModel] containing the extracted data and metadata,
     *         or null if no form field name is found
     */
    @Throws(IOException::class)
    fun fromMultipartPart(part: MultipartBody.Part): PartRequestModel? {
        val headers = part.headers
        val requestBody = part.body

        // Extract Content-Disposition header which contains field name and filename
        val contentDisposition = headers?.get("Content-Disposition")

        // Parse the field name from Content-Disposition (required)
        val partName = extractFormDataName(contentDisposition) ?: return null

        // Extract filename from Content-Disposition (optional, falls back to the field name)
        val fileName = extractFormDataFilename(contentDisposition) ?: partName

        // Extract content type/media type information
        val contentType = requestBody.contentType()

        // Convert the request body to byte array for processing
        val buffer = Buffer()
        // Writing into an in-memory buffer loads the whole part into memory, so large file parts
        // cost their full size; a body that can be written only once is consumed here.
        requestBody.writeTo(buffer)
        val byteArray = buffer.readByteArray()

        return PartRequestModel(
            data = byteArray,
            name = partName,
            type = if (contentDisposition?.contains("filename=") == true) {
                PartRequestModel.PartRequestType.FILE
            } else {
                PartRequestModel.PartRequestType.STRING
            },
            filename = fileName,
            mimeType = contentType?.toString()
        )
    }

    /**
     * Extracts the form field name from a Content-Disposition header.
     *
     * Uses regex to parse patterns like `form-data; name="fieldName"`
     *
     * @param contentDisposition The Content-Disposition header value
     * @return The extracted field name, or null if not found
     */
    private fun extractFormDataName(contentDisposition: String?): String? {
        if (contentDisposition == null) return null

        // Regex pattern to match name="value" in Content-Disposition header
        // Example: form-data; name="userName"
        val regex = """name="([^"]+)"""".toRegex()
        val matchResult = regex.find(contentDisposition)
        // Group 1 needs at least one character, so name="" counts as no name and the part is
        // dropped.
        return matchResult?.groupValues?.get(1)
    }

    /**
     * Extracts the filename from a Content-Disposition header.
     *
     * Uses regex to parse patterns like `form-data; filename="document.pdf"`
     *
     * @param contentDisposition The Content-Disposition header value
     * @return The extracted filename, or null if not found
     */
    private fun extractFormDataFilename(contentDisposition: String?): String? {
        if (contentDisposition == null) return null

        // This pattern needs quotes, so an unquoted filename is missed and the field name is used
        // instead, although the part is still typed as a file.
        val regex = """filename="([^"]+)"""".toRegex()
        val matchResult = regex.find(contentDisposition)
        return matchResult?.groupValues?.get(1)
    }
}

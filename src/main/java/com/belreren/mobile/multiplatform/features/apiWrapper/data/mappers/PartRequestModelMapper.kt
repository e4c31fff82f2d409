/*
 * Turns a PartRequestModel into a Ktor multipart file item whose body is read from the model's
 * bytes and whose headers hold a form-data Content-Disposition plus an optional Content-Type. The
 * mapper lambda builds the headers, and the private extension below builds the disposition value
 * they carry.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.data.mappers

import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.PartRequestModel
import com.belreren.mobile.multiplatform.shared.utils.BiMapper
import io.ktor.http.ContentDisposition
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.content.PartData
import io.ktor.utils.io.ByteReadChannel

/**
 * Every part becomes a FileItem, whatever its type; the provider wraps part.data in a new read
 * channel on each call, and dispose does nothing.
 */
class PartRequestModelMapper : BiMapper<PartRequestModel, PartData>({ part ->
    PartData.FileItem(
        provider = {
            ByteReadChannel(part.data)
        },
        dispose = {},
        partHeaders =
        HeadersBuilder()
            .apply {
                append(
                    HttpHeaders.ContentDisposition,
                    part.buildDisposition().toString()
                )
                // Content-Type is appended only when mimeType is non-null; otherwise the part
                // carries the disposition header alone.
                part.mimeType?.let {
                    append(
                        HttpHeaders.ContentType,
                        it
                    )
                }
            }.build()
    )
})

private fun PartRequestModel.buildDisposition(): ContentDisposition {
    val disposition =
        ContentDisposition("form-data")
            .withParameter(
                ContentDisposition.Parameters.Name,
                name
            )
    // A FILE part gets both the name and the filename parameters, while any other type keeps only
    // the name.
    return if (this.type == PartRequestModel.PartRequestType.FILE) {
        disposition.withParameter(
            ContentDisposition.Parameters.FileName,
            filename
        )
    } else {
        disposition
    }
}

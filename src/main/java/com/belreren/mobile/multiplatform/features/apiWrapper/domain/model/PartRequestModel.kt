/*
 * Describes one part of a multipart request as raw bytes with a name, a filename, an optional MIME
 * type and a FILE or STRING kind, and overrides equality and hashing to work on array contents.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.domain.model

data class PartRequestModel(
    val data: ByteArray, val name: String, val type: PartRequestType = PartRequestType.FILE, val filename: String, val mimeType: String? = null
) {
    enum class PartRequestType { FILE, STRING }

    // Compares the byte content; the part type is not taken into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PartRequestModel

        // ByteArray equality is by identity, so contentEquals is needed for parts with equal bytes
        // to match.
        if (!data.contentEquals(other.data)) return false
        if (name != other.name) return false
        if (filename != other.filename) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same fields equals checks, so equal parts always hash alike.
        var result = data.contentHashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + filename.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }
}

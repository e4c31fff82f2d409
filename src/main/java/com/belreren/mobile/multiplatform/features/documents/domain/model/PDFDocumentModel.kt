package com.belreren.mobile.multiplatform.features.documents.domain.model

/**
 * Pairs a PDF's raw bytes with a Base64 string. equals and hashCode are overridden because a data
 * class would otherwise compare the array field by reference.
 */
data class PDFDocumentModel(
    val pdfData: ByteArray,
    val encodedBase64Data: String
) {
    // The PDF bytes are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PDFDocumentModel

        if (!pdfData.contentEquals(other.pdfData)) return false
        if (encodedBase64Data != other.encodedBase64Data) return false

        return true
    }

    override fun hashCode(): Int {
        // Both field hashes are folded with the multiplier 31, so two models that equals treats as
        // equal always get the same hash code.
        var result = pdfData.contentHashCode()
        result = 31 * result + encodedBase64Data.hashCode()
        return result
    }
}

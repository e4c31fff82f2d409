package mobi.ixtevan.raylibrary.features.invoices.model

/**
 * Review status of an uploaded proof of payment.
 */
enum class AttachmentStatus(val value: Int) {
    /**
     * Codes 1 to 6 match proofStatus values. fromInt maps any other number to PENDING.
     */
    PENDING(1),
    AWAITING_COLLECTION(2),
    COLLECTED(3),
    COLLECTION_FAILED(4),
    FAILED(5),
    REJECTED(6);

    companion object {
        /**
         * Unknown values read as PENDING.
         */
        @JvmStatic
        fun fromInt(value: Int): AttachmentStatus = values().firstOrNull { it.value == value } ?: PENDING
    }
}

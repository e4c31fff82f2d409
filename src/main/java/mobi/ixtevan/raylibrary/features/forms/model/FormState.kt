/*
 * FormState turns stored integers into named form states, with null or unknown values falling back
 * to IS_NEW; isClosed covers archived, canceled and history.
 */
package mobi.ixtevan.raylibrary.features.forms.model

enum class FormState(val value: Int) {
    IS_NEW(0),
    IS_CONFIRMED(1),
    IS_ARCHIVED(2),
    IS_CANCELED(3),
    IS_HISTORY(4),
    IS_REOPENED(5);

    val isClosed: Boolean
        get() {
            return this == IS_ARCHIVED || this == IS_CANCELED || this == IS_HISTORY
        }

    companion object {
        fun fromInt(value: Int?): FormState {
            return entries.find { it.value == value } ?: IS_NEW
        }
    }
}

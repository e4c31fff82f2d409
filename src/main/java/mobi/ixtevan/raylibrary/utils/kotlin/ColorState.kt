package mobi.ixtevan.raylibrary.utils.kotlin

/**
 * Colour role of a status chip or text (see setColorState / setTextColorFromState).
 */
enum class ColorState {
    DEFAULT,
    SUCCESS,
    ERROR,
    CANCEL,
    OTHER,
    WARNING,
}

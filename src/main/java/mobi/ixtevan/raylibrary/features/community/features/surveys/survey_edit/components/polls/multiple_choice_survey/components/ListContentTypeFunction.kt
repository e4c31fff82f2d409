package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

/**
 * Maps an item index to the content type of the item at that position.
 */
class ListContentTypeFunction<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if index is outside items; items returning equal content
     * types can reuse each other's composition.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

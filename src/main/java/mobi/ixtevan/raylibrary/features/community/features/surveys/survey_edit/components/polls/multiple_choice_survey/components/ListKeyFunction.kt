package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

/**
 * Maps an item index to the key of the item at that position.
 */
class ListKeyFunction<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if index is outside items; the key must be unique among
     * items for the list to keep item state.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

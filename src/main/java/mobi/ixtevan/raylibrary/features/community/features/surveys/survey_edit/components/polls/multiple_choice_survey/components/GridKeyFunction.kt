package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

// Maps a grid index to the key of the item at that index
class GridKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * The index must be within items. The key function sees the item, not its position.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

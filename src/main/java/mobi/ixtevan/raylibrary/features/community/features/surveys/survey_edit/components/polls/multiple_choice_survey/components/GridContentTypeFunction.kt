package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

// Maps a grid index to the content type of the item at that index
class GridContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Items yielding equal values share a content type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

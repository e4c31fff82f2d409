package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

/**
 * Default content type for list items: always null.
 */
object ListNoContentType : (Any?) -> Nothing? {
    /**
     * Returning null for every item means all items share one content type, so any item's
     * composition can be reused for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}

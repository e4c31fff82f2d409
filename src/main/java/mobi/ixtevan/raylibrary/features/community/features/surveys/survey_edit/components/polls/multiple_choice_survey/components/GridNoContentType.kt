package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

// Default content type: every item has none
object GridNoContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}

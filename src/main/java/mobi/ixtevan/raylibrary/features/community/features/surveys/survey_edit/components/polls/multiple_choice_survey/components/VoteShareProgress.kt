/*
 * Gives the progress bar its fraction from a stored percentage; nothing here clamps it, so 150
 * would give 1.5.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

internal class VoteShareProgress(
    private val percentage: Float,
) : () -> Float {
    /**
     * Converts a 0 to 100 percentage into a 0 to 1 fraction, e.g. 40 gives 0.4.
     */
    override fun invoke(): Float = percentage / 100f
}

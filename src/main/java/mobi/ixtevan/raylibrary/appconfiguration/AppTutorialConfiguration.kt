/*
 * Pairs a tutorial style string with an optional list of intro images, both defaulting to null.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppTutorialConfiguration(
    val tutorialScreensStyle: String? = null,
    val tutorialScreens: List<IntroImage>? = null
)

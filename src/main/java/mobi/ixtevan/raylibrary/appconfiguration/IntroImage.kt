/*
 * Describes one intro screen by id, title, description and image name.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class IntroImage(
    val id: Int,
    val title: String,
    val description: String,
    val imageName: String
)

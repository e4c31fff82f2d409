/*
 * Pairs an integer id with text; ValueFieldFromApi keeps a list of these as singleValues.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

data class SingleValueFromApi(
    val id:Int,
    val valueField: String
)

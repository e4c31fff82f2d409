/*
 * Holds one field value with field and app ids and names, typed singleValues, and multiValue left
 * as a raw Gson JsonArray.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

import com.google.gson.JsonArray

data class ValueFieldFromApi(
    val id:Int,
    val fieldID:Int,
    val valueField:String,
    val fieldIdName:String,
    val appId:Int,
    val appName:String,
    val singleValues:List<SingleValueFromApi>,
    val multiValue:JsonArray
)

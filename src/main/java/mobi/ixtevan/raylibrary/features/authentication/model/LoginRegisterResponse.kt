/*
 * Bundles a login or registration reply: the user as an untyped Gson JsonObject, nullable profile
 * field lists, and optional invitation id and policy links.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

import com.google.gson.JsonObject

data class LoginRegisterResponse(
    val user: JsonObject?,
    val profileDynamicFields: MutableList<DynamicFieldFromApi>?,
    val profileStaticFields: MutableList<StaticFieldFromApi>?,
    val shouldCompleteRegistration: Boolean,
    val invitationId: Int?,
    val rayPolicyUrl: String?,
    val domainPolicyUrl: String?
)

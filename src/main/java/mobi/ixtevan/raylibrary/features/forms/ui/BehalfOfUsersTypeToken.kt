package mobi.ixtevan.raylibrary.features.forms.ui

import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.features.forms.api.BehalfOfUserResponse

// Keeps the generic type for Gson deserialization of the users list
class BehalfOfUsersTypeToken internal constructor() : TypeToken<BehalfOfUserResponse>()

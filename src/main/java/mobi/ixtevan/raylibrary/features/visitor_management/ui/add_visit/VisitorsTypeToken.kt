package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitorsResponse

/**
 * Gson type the shared selection list parses the host's saved visitors into.
 */
internal class VisitorsTypeToken : TypeToken<VisitorsResponse>()

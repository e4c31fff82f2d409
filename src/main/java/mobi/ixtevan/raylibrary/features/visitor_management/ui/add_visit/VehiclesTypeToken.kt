package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.features.visitor_management.api.VehiclesResponse

/**
 * Gson type the shared selection list parses the host's saved vehicles into.
 */
internal class VehiclesTypeToken : TypeToken<VehiclesResponse>()

/*
 * Loads the app's configuration from the bundled raw resource appconfig into a JsonAppConfig whose
 * appConfig holds one optional section per feature. parseFile is the only entry point. It reads
 * the whole file as UTF-8, then lets Gson fill the object, mapping camelCase field names to
 * snake_case JSON keys. A missing, unreadable or empty file gives a default object whose sections
 * are all null, so callers must handle null in every section.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.nio.charset.StandardCharsets
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppAuthConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppCommunityConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppCoworkingConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppHomeConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppPoweredByConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppFeedConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppLeaseConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppTutorialConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.AppURLConfiguration

class JsonAppConfig {

    /**
     * Every setter is private, so only Gson's reflection writes the sections and the rest of the
     * app can only read them.
     */
    inner class JsonConfig {
        var urls: AppURLConfiguration? = null
            private set

        var auth: AppAuthConfiguration? = null
            private set

        var tutorial: AppTutorialConfiguration? = null
            private set

        var feed: AppFeedConfiguration? = null
            private set

        var forms: AppFormsConfiguration? = null
            private set

        var leases: AppLeaseConfiguration? = null
            private set

        var chat: AppChatConfiguration? = null
            private set

        var payment: AppPaymentConfiguration? = null
            private set

        var general: AppGeneralConfiguration? = null
            private set

        /**
         * Read from the key "domain_id" under the naming policy set in parseFile.
         */
        var domainId: Int? = null
            private set

        var home: AppHomeConfiguration? = null
            private set

        var community: AppCommunityConfiguration? = null
            private set

        var poweredBy: AppPoweredByConfiguration? = null
            private set

        var coworking: AppCoworkingConfiguration? = null
            private set
    }

    companion object {
        fun parseFile(): JsonAppConfig {
            val jsonAppConfig : String? = try {
                val stream = App.mContext.resources.openRawResource(R.raw.appconfig)
                val size = stream.available()
                val buffer = ByteArray(size)
                stream.read(buffer)
                stream.close()
                String(buffer, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return if (!jsonAppConfig.isNullOrEmpty()) {
                // With LOWER_CASE_WITH_UNDERSCORES, poweredBy reads the key "powered_by" and
                // appConfig reads the key "app_config".
                val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                gson.fromJson(jsonAppConfig, JsonAppConfig::class.java)
            } else {
                JsonAppConfig()
            }
        }
    }

    /**
     * Gson builds the object through the class's no-argument constructor, so this stays an empty
     * JsonConfig when the JSON has no "app_config" key.
     */
    val appConfig: JsonConfig = JsonConfig()
}

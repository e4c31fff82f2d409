/*
 * Loads the bundled raw resource appconfig as UTF-8 text and deserializes it with Gson into a
 * JsonAppConfig whose appConfig property holds the section objects. If reading fails or yields
 * empty text, parseFile returns a fresh instance whose sections are all null. App.mContext must be
 * set before parseFile is called.
 */
package mobi.ixtevan.raylibrary.appconfiguration

import android.text.TextUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.nio.charset.StandardCharsets
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R

class JsonAppConfig {
    val appConfig = JsonConfig()

    // Fields are filled by Gson through reflection
    inner class JsonConfig {
        // Private setters keep these read-only for callers, and any key missing from the JSON
        // leaves its field null.
        var domainId: Int? = null
            private set
        var authenticationUrl: String? = null
            private set
        var rayServerConfig: String? = null
            private set

        var general: AppGeneralConfiguration? = null
            private set
        var home: AppHomeConfiguration? = null
            private set
        var community: AppCommunityConfiguration? = null
            private set
        var urls: AppURLConfiguration? = null
            private set
        var feed: AppFeedConfiguration? = null
            private set
        var tutorial: AppTutorialConfiguration? = null
            private set
        var auth: AppAuthConfiguration? = null
            private set
        var payment: AppPaymentConfiguration? = null
            private set
        var forms: AppFormsConfiguration? = null
            private set
        var leases: AppLeaseConfiguration? = null
            private set
        var poweredBy: AppPoweredByConfiguration? = null
            private set
        var coworking: AppCoworkingConfiguration? = null
            private set
    }

    companion object {
        fun parseFile(): JsonAppConfig {

            var jsonString: String? = null

            try {
                val iS = App.mContext.resources.openRawResource(R.raw.appconfig)
                // available() reports what can be read without blocking, and the single read below
                // relies on that being the whole resource.
                val size = iS.available()
                val buffer = ByteArray(size)
                iS.read(buffer)
                iS.close()
                jsonString = String(buffer, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Null or empty text, from a failed read or an empty file, skips parsing.
            val result = if (TextUtils.isEmpty(jsonString)) {
                JsonAppConfig()
            } else {
                // Keys are snake_case, so appConfig reads "app_config" and domainId reads
                // "domain_id". Parse errors here sit outside the try and reach the caller, and the
                // !! throws if Gson returns null.
                GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create().fromJson(jsonString, JsonAppConfig::class.java)!!
            }

            return result
        }
    }
}

/*
 * Groups the five service base URLs for each deployment into fixed presets, plus a free-form
 * Custom variant. getClassFromUrl maps four stored URLs back to a RayUrls value by comparing them
 * with the presets in a fixed order and falling back to Custom.
 */
package mobi.ixtevan.raylibrary.authentication.model

/**
 * Domain strings to be used for setting APIs URLs.
 *
 * @property mainUrl Domain used for app APIs.
 * @property subscriptionUrl Domain used for `sm` APIs that manage user subscription.
 * @property gatewayUrl Domain used for the API gateway.
 * @property authenticationUrl Domain used for the identity provider.
 * @property portalUrl Domain used for the analytics portal.
 * */
sealed class RayUrls(
    open val mainUrl: String,
    open val subscriptionUrl: String,
    open val gatewayUrl: String,
    open val authenticationUrl: String,
    open val portalUrl: String,
) {

    data object EU: RayUrls(
        "https://api.platform.example",
        "https://sm.platform.example",
        "https://api-gateway.platform.example",
        "https://auth.platform.example",
        "https://analytics.platform.example"
    )

    data object Dev: RayUrls(
        "https://api-test.platform.example",
        "https://sm-test.platform.example",
        "https://api-gateway-test.platform.example",
        "https://auth.platform-dev.example",
        "https://analytics.platform-dev.example"
    )

    data object KSA : RayUrls(
        "https://api-ksa.platform.example",
        "https://api-gateway-ksa.platform.example",
        "https://api-gateway-ksa.platform.example",
        "https://auth-ksa.platform.example",
        "https://analytics-ksa.platform.example"
    )

    data object ET : RayUrls(
        "https://api-et.platform.example",
        "https://sm-et.platform.example",
        "https://api-gateway-et.platform.example",
        "https://auth-et.platform.example",
        "https://portal-et.platform.example"
    )

    /**
     * Custom overrides every property, so the empty strings passed to the parent constructor are
     * never what its getters return; each field defaults to an empty string.
     */
    data class Custom(
        override val mainUrl: String = "",
        override val subscriptionUrl: String = "",
        override val gatewayUrl: String = "",
        override val authenticationUrl: String = "",
        override val portalUrl: String = "",
    ) : RayUrls("", "", "", "", "")


    companion object {
        /**
         * Only the first four URLs take part in matching; portalUrl is ignored, and a Custom
         * result always keeps its default empty portalUrl.
         */
        fun getClassFromUrl(
            mainUrl: String?,
            subscriptionUrl: String?,
            gatewayUrl: String?,
            authenticationUrl: String?
        ): RayUrls? {

            val allUrlFieldsAreNotNull =
                listOf(mainUrl, subscriptionUrl, gatewayUrl, authenticationUrl).any { it != null }

            // The block runs when at least one of the four inputs is non-null; null is returned
            // only when all four are null.
            if (allUrlFieldsAreNotNull) {
                // Presets are checked in this order, and the first one whose four URLs all equal
                // the inputs wins; a null input can never match a preset, since every preset URL
                // is non-null.
                listOf(EU, Dev, KSA, ET).forEach { rayUrl ->
                    if (mainUrl == rayUrl.mainUrl &&
                        subscriptionUrl == rayUrl.subscriptionUrl &&
                        gatewayUrl == rayUrl.gatewayUrl &&
                        authenticationUrl == rayUrl.authenticationUrl
                    ) {
                        return rayUrl
                    }
                }

                // Example: mainUrl equal to EU's with the other three null matches no preset and
                // yields Custom with that mainUrl and three empty strings.
                return Custom(
                    mainUrl = mainUrl ?: "",
                    subscriptionUrl = subscriptionUrl ?: "",
                    gatewayUrl = gatewayUrl ?: "",
                    authenticationUrl = authenticationUrl ?: ""
                )
            }
            return null
        }
    }
}

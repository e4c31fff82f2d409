/*
 * Names server variants. fromString maps only "ksa" and "et" exactly, and anything else, null
 * included, to RAY.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class RayServerConfig(val value: String) {
    RAY("ray"),
    KSA("ksa"),
    ET("et");


    companion object {
        fun fromString(value: String?): RayServerConfig {
            return when(value) {
                "ksa" -> KSA
                "et" -> ET
                else -> RAY
            }
        }
    }
}

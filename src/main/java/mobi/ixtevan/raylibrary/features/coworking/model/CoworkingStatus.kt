/*
 * Converts an integer status code into a space's availability.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class CoworkingStatus(private val value: Int, private val desc: String){
    AVAILABLE(1, "Available"),
    UNAVAILABLE(0, "Unavailable");

    fun getValue(): Int {
        return this.value
    }

    fun getDesc(): String {
        return this.desc
    }

    companion object {
        /**
         * Only 1 yields AVAILABLE; every other value yields UNAVAILABLE, so
         * Coworking.coworkingStatus cannot fail on an unexpected isActive.
         */
        fun fromInt(value: Int): CoworkingStatus = when (value) {
            1 -> AVAILABLE
            else -> UNAVAILABLE
        }
    }
}

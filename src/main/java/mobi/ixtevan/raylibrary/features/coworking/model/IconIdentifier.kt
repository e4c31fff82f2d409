/*
 * Maps icon strings of the form "icon_" plus a desc to a fixed set of amenity constants. fromDesc
 * compares the whole string, so a string that differs in case or lacks the prefix ends at UNKNOWN.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class IconIdentifier(val desc: String) {
    AIR_COND("air-conditioner"),
    BLU_SPEAKER("bluetooth-speaker"),
    CAR_PARK("car-parking"),
    COFFEE_TEA("coffee-tea"),
    COFFEE_MACHINE("coffee-machine"),
    FOOD("food"),
    HDMI("hdmi"),
    HIGH_SEC("high-security"),
    HIGH_SPEED_WIFI("high-speed-wifi"),
    HOT_COLD_WATER("hot-cold-water"),
    MIC("microphone"),
    NATURAL_LIGHT("natural-light"),
    OFFICE_SUPP("office-supplies"),
    PANTRY("pantry"),
    PET_FRIENDLY("pet-friendly"),
    PRINTING_SERVICES("printing-services"),
    PRIVATE_LOCK("private-lockers"),
    PROJECTOR("projector"),
    PUBLIC_TRANSPORT("public-transport"),
    RECEPTION("reception"),
    RESTING_ZONE("resting-zone"),
    SWIMMING("swimming-pool"),
    TV("tv-monitor"),
    BOARD("white-board"),
    SAUNA("sauna"),
    SHOWER("shower"),
    BILLIARD("billiard"),
    AIR_HOCKEY("air-hockey"),
    PARTY_AREA("party-area"),
    FOOSBALL("foosball"),
    RESTROOM("restroom"),
    MICROWAVE("microwave"),
    SWINGS("swings"),
    SLIDES("slides"),
    TREEHOUSE("treehouse"),
    //Fallback when no identifier matches
    UNKNOWN("unknown");

    /**
     * fromDesc scans values() in order and returns the first match, and each desc is distinct. For
     * example, "icon_tv-monitor" gives TV, while a bare "tv-monitor" gives UNKNOWN.
     */
    companion object {
        //Matches values of the form "icon_<desc>"
        fun fromDesc(value: String): IconIdentifier =
            values().find { "icon_${it.desc}" == value } ?: UNKNOWN
    }
}

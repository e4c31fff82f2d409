package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

/**
 * What the country picker of the visitor form is choosing: the phone number's country code or
 * the visitor's nationality.
 */
enum class CountryPickerMode {
    /**
     * The mode decides which field of the visitor form the picked country fills.
     */
    PHONE_NUMBER_CODE,
    NATIONALITY
}

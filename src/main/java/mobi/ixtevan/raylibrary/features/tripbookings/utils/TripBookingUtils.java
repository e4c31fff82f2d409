/*
 * Static helpers that turn API values from the stay screens into display text. Dates are parsed
 * with a fixed US locale so the digits always match the API, then formatted with the device locale
 * for month names. Statuses, document types and order kinds map known constant names to string
 * resources and fall back to humanize for any other name. Country names and codes come from one
 * ISO list so their indexes line up, and amounts are formatted with two decimals.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingStatus;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserDocument;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsOrderItem;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsPaymentItem;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.StatusUtils;

/**
 * Formatting helpers of the stays (trip bookings) screens: dates as the API sends them
 * (yyyy-MM-dd), status and document type names, country lists and balance amounts.
 */
public final class TripBookingUtils {

    private static final String API_DATE_FORMAT = "yyyy-MM-dd";
    private static final String DISPLAY_DAY_MONTH_FORMAT = "dd MMM";
    private static final String DISPLAY_DAY_MONTH_YEAR_FORMAT = "dd MMM yyyy";

    /**
     * Private so that the class is used only through its static methods.
     */
    private TripBookingUtils() {
    }

    /**
     * Returns null for null, empty or unparsable text, so callers need only a null check.
     */
    private static Date parseApiDate(String strDate) {
        if (strDate == null || strDate.isEmpty()) return null;
        try {
            // Only the date part counts; a time after it is ignored.
            return new SimpleDateFormat(API_DATE_FORMAT, Locale.US).parse(strDate.length() > 10 ? strDate.substring(0, 10) : strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns a fresh Calendar in the device time zone set to midnight, so two dates compare by
     * day alone.
     */
    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Whole days from today to the given date: 0 today, 1 tomorrow, negative in the past (and 0
     * for a date that can't be read).
     */
    public static int getTripDaysDiff(String strDate) {
        Date date = parseApiDate(strDate);
        if (date == null) return 0;
        // Both ends are taken at midnight, so the time of day of the call does not matter.
        long diff = startOfDay(date).getTimeInMillis() - startOfDay(new Date()).getTimeInMillis();
        // Rounding absorbs daylight-saving shifts: a 23-hour span gives 23/24 = 0.96, which rounds
        // to 1 day, where plain integer division would give 0.
        return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * "12 Mar - 15 Mar 2025", or the two years when they differ.
     */
    public static String generateTripDatePeriod(String strStartDate, String strEndDate) {
        Date start = parseApiDate(strStartDate);
        Date end = parseApiDate(strEndDate);
        // A missing or unreadable date on either end gives the placeholder instead of a
        // half-filled range.
        if (start == null || end == null) return "--";
        Calendar cStart = startOfDay(start);
        Calendar cEnd = startOfDay(end);
        SimpleDateFormat full = new SimpleDateFormat(DISPLAY_DAY_MONTH_YEAR_FORMAT, Locale.getDefault());
        SimpleDateFormat shortFormat = new SimpleDateFormat(DISPLAY_DAY_MONTH_FORMAT, Locale.getDefault());
        // The calendars serve only the year comparison; both formats are applied to the parsed
        // dates, and the end date always carries its year.
        String strStart = cStart.get(Calendar.YEAR) == cEnd.get(Calendar.YEAR) ? shortFormat.format(start) : full.format(start);
        return strStart + " - " + full.format(end);
    }

    /**
     * Matches on the constant's name, so both cancel spellings share one text and any constant not
     * listed still gets readable text from humanize.
     */
    public static String getBookingStatusDisplayName(Context context, TripBookingStatus status) {
        if (status == null) return "";
        switch (status.name()) {
            case "CHECKED_IN":
                return context.getString(R.string.checked_in);
            case "CHECKED_OUT":
                return context.getString(R.string.checked_out);
            case "CONFIRMED":
                return context.getString(R.string.confirmed);
            case "PENDING_CONFIRMATION":
                return context.getString(R.string.pending_confirmation);
            case "CANCELED":
            case "CANCELLED":
                return context.getString(R.string.canceled);
            default:
                return humanize(status.name());
        }
    }

    /**
     * Confirmed and checked-in stays share the success color; null and unlisted statuses get the
     * muted one.
     */
    public static int getBookingStatusDisplayColor(TripBookingStatus status) {
        if (status == null) return StatusUtils.getColor(StatusUtils.Color.MUTED);
        switch (status.name()) {
            case "CHECKED_IN":
            case "CONFIRMED":
                return StatusUtils.getColor(StatusUtils.Color.SUCCESS);
            case "PENDING_CONFIRMATION":
                return StatusUtils.getColor(StatusUtils.Color.PENDING);
            case "CANCELED":
            case "CANCELLED":
                return StatusUtils.getColor(StatusUtils.Color.DANGER);
            default:
                return StatusUtils.getColor(StatusUtils.Color.MUTED);
        }
    }

    /**
     * The web page where a new stay is booked.
     */
    public static String getBookingPageUrl() {
        // The path is appended to whatever the server URL returns, and no separator is added here.
        return RayUrlServer.getWebServerUrl() + "Bookings";
    }

    /**
     * A picked document date in the API format; null when none was picked.
     */
    public static String generateDocumentDate(Calendar calendar) {
        if (calendar == null) return null;
        // Locale.US keeps the digits in the API format whatever the device language.
        return new SimpleDateFormat(API_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    /**
     * Display names in the order of TripBookingUserDocument.Type.values(), the order the selector
     * maps its index back to.
     */
    public static String[] getDocumentTypeDisplayNames(Context context) {
        // values() returns the constants in declaration order on every call, which keeps index i
        // of the names on types[i].
        TripBookingUserDocument.Type[] types = TripBookingUserDocument.Type.values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = getDocumentTypeDisplayName(context, types[i]);
        }
        return names;
    }

    public static String getDocumentTypeDisplayName(Context context, TripBookingUserDocument.Type type) {
        if (type == null) return "";
        switch (type.name()) {
            case "PASSPORT":
                return context.getString(R.string.passport);
            case "ID_CARD":
            case "NATIONAL_ID":
                return context.getString(R.string.national_id);
            // NONE shows the same placeholder as an unreadable date range.
            case "NONE":
                return "--";
            default:
                return humanize(type.name());
        }
    }

    /**
     * Country names in the user's language, in the same order as generateCountryCodesList.
     */
    public static String[] generateCountryNamesList(Context context) {
        // getISOCountries gives two-letter codes in a fixed order; each name is the display name
        // of the code at the same index, in the device's default locale.
        String[] codes = Locale.getISOCountries();
        List<String> names = new ArrayList<>();
        for (String code : codes) {
            names.add(new Locale("", code).getDisplayCountry());
        }
        return names.toArray(new String[0]);
    }

    public static String[] generateCountryCodesList(Context context) {
        // Returns the same list the names are built from, so a picked index maps straight back to
        // its code.
        return Locale.getISOCountries();
    }

    /**
     * "AED 1,250.00"; with showPositiveSign a positive amount gets a "+".
     */
    public static String parseAmountToString(double amount, String strCurrency, boolean showPositiveSign) {
        // DecimalFormat rounds half-even to two places and takes its separators from the default
        // locale: 1250 gives 1,250.00 in English, and -20 keeps its own minus sign.
        String number = new DecimalFormat("#,##0.00").format(amount);
        // Zero never gets a sign, since only amounts above zero are prefixed.
        if (showPositiveSign && amount > 0) number = "+" + number;
        // A null or empty currency leaves the bare number, with no leading space.
        return strCurrency == null || strCurrency.isEmpty() ? number : strCurrency + " " + number;
    }

    /**
     * A payment row's name from how it was paid; negative amounts are refunds.
     */
    public static String generatePaymentName(Context context, MewsPaymentItem paymentItem, boolean isRefund) {
        String method;
        switch (paymentItem.getDiscriminatorType()) {
            case CREDIT_CARD:
                method = context.getString(R.string.credit_card);
                break;
            case INVOICE:
                method = context.getString(R.string.invoice);
                break;
            case CASH:
                method = context.getString(R.string.cash);
                break;
            case WIRE_TRANSFER:
                method = context.getString(R.string.wire_transfer);
                break;
            case CHEQUE:
                method = context.getString(R.string.cheque);
                break;
            default:
                method = context.getString(R.string.payment);
                break;
        }
        // The refund text wraps the method name; for example, a refunded card payment puts the
        // credit card text into trip_booking__refund_v1.
        return isRefund ? context.getString(R.string.trip_booking__refund_v1, method) : method;
    }

    /**
     * An order row's name: its own value when the server names it, else its kind.
     */
    public static String generateOrderName(Context context, MewsOrderItem item) {
        String value = item.getDiscriminatorValue();
        // An empty value counts as unnamed, the same as null.
        if (value != null && !value.isEmpty()) return value;
        switch (item.getDiscriminatorType()) {
            case CANCELLATION_FEE:
                return context.getString(R.string.cancellation_fee);
            case REBATE:
                return context.getString(R.string.rebate);
            case PRODUCT_ORDER:
                return context.getString(R.string.product);
            default:
                // Without a revenue type, humanize gets an empty string and the row's name is
                // empty.
                return humanize(item.getRevenueType() != null ? item.getRevenueType().name() : "");
        }
    }

    /**
     * Example: ROOM_SERVICE becomes room service and then Room service; an empty input is returned
     * unchanged.
     */
    private static String humanize(String constant) {
        String text = constant.replace('_', ' ').toLowerCase(Locale.US);
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}

/*
 * Gathers static Android helpers for soft-keyboard control, simple alert dialogs and toasts, date
 * and time text built from millisecond timestamps, and a Prefs object that persists app state.
 * Prefs writes to two stores. One is the private SharedPreferences file named by prefname, holding
 * plain strings, booleans and longs or Gson JSON text. The other is the serializable cache reached
 * through Cacher.get(). Most getters fall back to an empty collection, zero, false or a fixed
 * value when nothing is stored. Every setter replaces the whole value, so any change to a list or
 * map must be stored again. Methods that take no Context use App.mContext, which must be set
 * before they run.
 */
package mobi.ixtevan.raylibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.cache.Policy;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod;
import mobi.ixtevan.raylibrary.features.recents.model.SearchItem;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.object.bot.BotServiceObject;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

/**
 * Only static members and nested classes, so callers reach everything as S.something or
 * S.prefs.something without making an instance.
 */
public class S {

    /**
     * Keys under which the to-do and assigned task maps are written as JSON into the preferences
     * file; they are package-private so other classes in this package can use the same keys.
     */
    static final String GET_TODO_TASKS = "GET_TODO_TASKS";
    static final String GET_ASSIGNED_TASKS = "GET_ASSIGNED_TASKS";
    /**
     * A compile-time constant, so the compiler inlines its value into every expression that reads
     * it.
     */
    public static final boolean sandbox = false;
    /**
     * Two spaces placed between a flag emoji and the country name when getCountryListByLocale is
     * asked for flags.
     */
    public static final String COUNTRY_FLAG_SEPARATOR = "  ";

    /**
     * Hides the keyboard using the given view's window token, so the view does not have to hold
     * focus; a null view or a missing input service does nothing.
     */
    public static void hideKeyboardNew(Context mContext, View inputField) {
        if (null != inputField) {
            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
    }

    /**
     * Acts only when the activity has a focused view and uses that view's window token; with no
     * focus nothing happens.
     */
    public static void hideKeyboard(Activity mActivity) {
        View currentFocusedView = mActivity.getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager imm = (InputMethodManager) mActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * Focus is requested first because the input method shows the keyboard for the focused view;
     * SHOW_IMPLICIT marks the request as not user-initiated. Null context or view is ignored.
     */
    public static void showSoftKeyboard(final Context context, final View inputTextBox){
        if(context != null && inputTextBox != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputTextBox.requestFocus();
            if (inputMethodManager != null) inputMethodManager.showSoftInput(inputTextBox,
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The Handler is bound to the main looper, so this may be called from any thread; the keyboard
     * request runs there 300 ms later, through the same null checks as showSoftKeyboard.
     */
    public static void showDelayedSoftKeyboard(final Context context, final View inputTextBox){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> showSoftKeyboard(context, inputTextBox), 300);
    }

    public static void todo(Class<?> clazz, String task, StackTraceElement[] stack) {
        Log.i("TODO", clazz + ": " + task + " (" + stack[2].getLineNumber() + ")");
    }

    /**
     * Builds a themed dialog whose only button, a neutral "OK", dismisses it; it is shown at once,
     * so mContext must be able to host a window.
     */
    private static void showAlertDialog(Context mContext, String title,
                                        String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    /**
     * A null context is ignored; otherwise both title and message come from string resources in
     * that context's locale.
     */
    public static void showConnectionError(Context mContext) {
        if (mContext != null) {
            showAlertDialog(mContext, mContext.getString(R.string.connection_error),
                    mContext.getString(R.string.please_make_sure_you_are_connected_to_the_internet));
        }
    }

    /**
     * Input is read in StringDateConverter.API_DATE_FORMAT and written out in the given pattern;
     * parse failures are handled by StringDateConverter.
     */
    public static String changeDateFormat(String date, String format) {
        return StringDateConverter.changeFormat(date, StringDateConverter.API_DATE_FORMAT, format);
    }

    /**
     * Any password shorter than 6 characters shows a long toast and returns false; 6 or more
     * passes. A null password throws NullPointerException on length().
     */
    public static boolean checkIfPasswordSizeValid(Context mContext, String password) {
        if (password.length() < 6) {
            Toast.makeText(mContext, R.string.password_should_be_at_least_6_characters, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Stateless formatting helpers: country names, dp conversion and timestamp-to-text conversion.
     */
    public static final class utils {

        public static SortedSet<String> getCountryListByLocale() {
            return getCountryListByLocale(false);
        }

        /**
         * The TreeSet sorts names and drops duplicates, which matters because many locales share
         * one country: en_US and es_US both yield the same display name once. Names are in the
         * default locale's language. With flags on, each entry starts with the flag emoji, so the
         * sort follows emoji order first and then the name.
         */
        public static SortedSet<String> getCountryListByLocale(boolean flagEnabled) {
            final SortedSet<String> countryList = new TreeSet<>();
            for (Locale locale : Locale.getAvailableLocales()) {

                // Locales with no country, and those whose display country is the region name
                // "Europe", "Latin America" or "World", are left out.
                final boolean isInvalidCountry =
                        TextUtils.isEmpty(locale.getDisplayCountry()) ||
                                locale.getDisplayCountry().equalsIgnoreCase("Europe") ||
                                locale.getDisplayCountry().equalsIgnoreCase("Latin America") ||
                                locale.getDisplayCountry().equalsIgnoreCase("World");

                if (!isInvalidCountry) {
                    if (flagEnabled) {
                        // Locales without a country code are skipped when flags are wanted, since
                        // no flag emoji can be built from an empty code.
                        if (!TextUtils.isEmpty(locale.getCountry()))
                            countryList.add(ExtensionFunctionsKt.toFlagEmoji(locale.getCountry()) + COUNTRY_FLAG_SEPARATOR + locale.getDisplayCountry());
                    } else {
                        countryList.add(locale.getDisplayCountry());
                    }
                }
            }
            return countryList;
        }

        /**
         * This method converts dp unit to equivalent pixels, depending on
         * device density.
         *
         * @param dp A value in dp (density independent pixels) unit. Which we
         *           need to convert into pixels
         * @return An int value to represent px equivalent to dp depending on
         * device density
         */
        public static int dipToPixels(float dp) {
            // Uses the application context, so the result follows the app's current display
            // metrics.
            return dipToPixels(App.mContext, dp);
        }

        public static int dipToPixels(Context mContext, float dp) {
            // applyDimension returns a float and the cast truncates: 10 dp at density 2.75 gives
            // 27.5, which becomes 27 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources()
                    .getDisplayMetrics());
        }

        /**
         * Long.parseLong throws NumberFormatException for non-numeric text; the value must be
         * epoch milliseconds.
         */
        public static String getTime(String timeStamp) {
            return getTime(Long.parseLong(timeStamp));
        }

        public static String getTime(long timeStamp) {
            // 24-hour hours and minutes, e.g. a quarter past two in the afternoon is "14:15".
            return getFormattedTimeString(timeStamp, "HH:mm");
        }

        public static String getDate(String timeStamp) {
            return getDate(Long.parseLong(timeStamp));
        }

        public static String getDate(long timeStamp) {
            // Two-digit day, short month name and four-digit year, with month names in
            // LanguageHandler's locale.
            return getFormattedTimeString(timeStamp, "dd MMM, yyyy");
        }

        public static String getFormattedTimeString(String timeStamp, String format) {
            return getFormattedTimeString(Long.parseLong(timeStamp), format);
        }

        public static String getFormattedTimeString(long timeStamp, String format) {
            // A new SimpleDateFormat is made on every call because that class is not safe to share
            // across threads; the text uses the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
            return sdf.format(new Date(timeStamp));
        }

        /**
         * Turns the age of a millisecond timestamp into relative text. Example: a post 190 minutes
         * old gives diff 11400 s, minutes 190, hours 3, days 0, so the result is " 3 " plus the
         * hours_ago string. A post 90 minutes old gives hours 1 and the one_hour_ago string.
         * Anything 24 hours or older falls through to the full date.
         */
        public static String getNewsDate(String timeStamp, Context mContext) {
            long actual = System.currentTimeMillis();
            long diff = (actual - Long.parseLong(timeStamp)) / 1000;
            int time = (int) diff;
            int minutes = time / 60;
            int hours = minutes / 60;
            // Days come from whole minutes, so the switch to a full date happens exactly 1440
            // minutes after the timestamp, not at midnight.
            int days = minutes / (60 * 24);
            if (days == 0) {
                if (hours == 0) {
                    if (minutes == 0) {
                        return mContext.getResources().getString(R.string.just_now);
                    } else if (minutes == 1) {
                        return mContext.getResources().getString(R.string.one_minute_ago);
                    } else if (minutes == 2) {
                        return mContext.getResources().getString(R.string.one_minute_ago);
                    } else {
                        // The count is formatted with default-locale digit grouping and wrapped in
                        // spaces before the resource text.
                        return " " + NumberFormat.getIntegerInstance().format(minutes) + " "
                                + mContext.getResources().getString(R.string.minutes_ago);
                    }
                } else if (hours == 1) {
                    return mContext.getResources().getString(R.string.one_hour_ago);
                } else if (hours == 2) {
                    return mContext.getResources().getString(R.string.two_hours_ago);
                } else {
                    return " " + NumberFormat.getIntegerInstance().format(hours) + " "
                            + mContext.getResources().getString(R.string.hours_ago);
                }
            } else {
                // A multiplier of 1 because the timestamp is already in milliseconds.
                return getDate(timeStamp, 1);
            }
        }

        /**
         * Multiplies the parsed value before formatting, e.g. "1700" with multiply 1000 is read as
         * 1700000 ms. Any failure, including non-numeric text, is caught and yields the empty
         * string.
         */
        public static String getDate(String timeStamp, long multiply) {
            String date = "";
            try {
                date = getDate(Long.parseLong(timeStamp) * multiply);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return date;
        }

        public static String getDateForMessage(String timeStamp, Context context, String dateMessageModeDDMMMYYYY, boolean isforUserProfile) {
            return getDateForMessage(Long.parseLong(timeStamp), context, dateMessageModeDDMMMYYYY, isforUserProfile);
        }

        /**
         * Picks message-list date text. Today gives the time, or the "today" string for profiles.
         * Under two whole days of age gives "yesterday", under seven gives the short weekday name,
         * and older gives dateFormat. Age counts elapsed 24-hour spans, not calendar days: a
         * message 30 hours old has diffDays 1 and gets "yesterday", while one 50 hours old has
         * diffDays 2 and shows its weekday.
         */
        public static String getDateForMessage(long timeStamp, Context context, String dateFormat, boolean isForUserProfile) {

            Date fdate = new Date(timeStamp);
            Date cdate = Calendar.getInstance().getTime();


            //in milliseconds
            long diff = cdate.getTime() - fdate.getTime();

            // toDays truncates, so 47 hours is 1 day.
            long diffDays = TimeUnit.MILLISECONDS.toDays(diff);

            // isToday compares calendar dates in the device time zone, so it is checked before the
            // elapsed-day tests.
            boolean isToday = DateUtils.isToday(timeStamp);
            if (isToday) {
                if (isForUserProfile) {
                    return context.getResources().getString(R.string.today);
                } else {
                    return getTime(timeStamp);
                }
            } else if (diffDays < 2) {
                return context.getResources().getString(R.string.yesterday);
            } else if (diffDays < 7) {
                // Weekday names use the device default locale, not LanguageHandler's locale used
                // by getFormattedTimeString.
                return new SimpleDateFormat("EEE", Locale.getDefault()).format(fdate);
            } else {
                return getDateRaw(timeStamp, dateFormat);
            }
        }

        /**
         * Returns "xx" when the pattern is invalid, because the exception from SimpleDateFormat is
         * swallowed.
         */
        public static String getDateRaw(long timeStamp, String dateFormat) {
            String result = "xx";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
                result = sdf.format(new Date(timeStamp));
            } catch (Exception ex) {
            }
            return result;
        }
    }

    /**
     * The app's stored preferences, reached through the {@link #prefs} instance so that Java
     * ({@code S.prefs.getUserProfile()}) and Kotlin ({@code S.prefs.userProfile}) callers both
     * read them.
     */
    public static final Prefs prefs = new Prefs();

    /**
     * Holds no instance state, so every Prefs instance reads and writes the same stores; the only
     * field, attendanceSettingsMap, is static.
     */
    public static final class Prefs {

        /**
         * In-memory copy of the attendance settings, filled on the first cache hit in
         * getDomainsAttendanceSettings and replaced by setDomainsAttendanceSettings; it lives
         * until the process ends.
         */
        private static Map<String, AttendanceSettings> attendanceSettingsMap;

        /**
         * Storage keys. Some are used with SharedPreferences (uid, password, mobilenumber,
         * domains, publish channel, recent searches) and the rest with the Cacher store; a key
         * must be read from the same store it was written to.
         */
        private static final String userid = "uid", username = "username",
                password = "password", mobilenumber = "mobilenumber",
                loggedIn = "isloggedin", servertimestamp = "servertimestamp",
                phonetimestamp = "phonetimestamp",
                USER = "user", FILES_UIDS = "files_uids",
                PENDING_FILES = "pending_files", intro="intro",
                EVENTS_IDS = "events_ids", RESTAURANT_ID = "restaurant_id",
                CART_ITEMS = "cart_items", SUBMIT_FORMS_VALUE = "submit_forms_value",
                MY_EVENTS = "my_events", LAST_LOGIN_TIME = "last_login_time",
                CURRENT_ADDRESS = "current_address", RECORDS_UIDS = "records_uids",
                UPCOMING_BOOKINGS = "upcoming_bookings", USABILITY = "usability",
                REQUIREMENTS_CHECKED = "requirements_checked",
                FEED_RECENT_SEARCH_ITEMS = "feed_recent_search_items",
                NOTIFICATIONS = "notif_enabled", draft = "draft",
                ATTACHMENTS_PATHS = "attachments_paths", PUBLISH_CHANNEL = "publish_channel",
                CUSTOM_SERVER_URL = "custom_server_url", DOMAINS = "domains",
                DOMAIN_ATTENDANCE_SETTINGS = "domain_attendance_settings",
                ADMIN_ANALYTICS_PERMISSIONS = "admin_analytics_permissions", ADMIN_FEATURES = "admin_features";
        /**
         * prefname is the SharedPreferences file used by every preference read and write here, and
         * the file that clearPrefs empties.
         */
        public static final String prefname = "fooprefs", themechange = "themecolor1", BANNERS = "banners";

        /**
         * Written to the preferences file through the given context; getUserID reads it back
         * through App.mContext and returns null when unset.
         */
        public void setUserID(Context mContext, String id) {
            setPref(mContext, userid, id);
        }

        public String getUserID() {
            return getPref(userid);
        }

        public void setPassword(Context mContext, String pwd) {
            setPref(mContext, password, pwd);
        }

        public String getPassword() {
            return getPref(password);
        }

        /**
         * Returns the cached user, or null. A cached object of the HTTP-layer User class, matched
         * by canonical class name, is wrapped in this package's User and written back. Later reads
         * then skip the conversion. Any other stored type throws ClassCastException at the final
         * cast.
         */
        public User getUserProfile() {
            Object userProfileMaybeObject = getCache(USER);

            if (userProfileMaybeObject != null && userProfileMaybeObject.getClass().getCanonicalName().equals(mobi.ixtevan.http.objects.User.class.getCanonicalName())) {
                userProfileMaybeObject = new User((mobi.ixtevan.http.objects.User) userProfileMaybeObject);
                setCache(USER, userProfileMaybeObject);
            }

            return (User) userProfileMaybeObject;
        }

        public void setUserProfile(User user) {
            setCache(USER, user);
        }

        /**
         * Empty string when no user or profile is stored; otherwise whatever the profile's image
         * getter returns.
         */
        public String getUserImage() {
            String avatar = "";
            User user = getUserProfile();
            if (user != null) {
                Profile profile = user.getProfile();
                if (profile != null) {
                    avatar = profile.getImage();
                }
            }
            return avatar;
        }

        /**
         * 0 when never set; setLastLoginTime autoboxes to Long, which the cast here expects.
         */
        public long getLastLoginTime() {
            Object lastLoginTimeMaybeObject = getCache(LAST_LOGIN_TIME);

            if (lastLoginTimeMaybeObject == null) return 0;

            return (Long) lastLoginTimeMaybeObject;
        }

        public void setLastLoginTime(long time) {
            setCache(LAST_LOGIN_TIME, time);
        }

        public String getUsername() {
            return getPref(username);
        }

        public String getMobileNumber() {
            return getPref(mobilenumber);
        }

        public void setMobileNumber(Context mContext, String number) {
            setPref(mContext, mobilenumber, number);
        }

        /**
         * When the key was never written, the answer comes from Session.get().isLoggedIn() instead
         * of a fixed default.
         */
        public boolean isLoggedIn(Context mContext) {
            return getPref(mContext, loggedIn, Session.get().isLoggedIn());
        }

        public void setLoggedIn(Context mContext, boolean loggedin) {
            setPref(mContext, loggedIn, loggedin);
        }

        /**
         * -1 means no timestamp has been stored under the key.
         */
        public long getServerTimestamp(Context mContext) {
            return getPref(mContext, servertimestamp, (long) -1);
        }

        public long getPhoneTimestamp(Context mContext) {
            return getPref(mContext, phonetimestamp, (long) -1);
        }

        /**
         * Reads a string through the application context with null as the default, so missing keys
         * give null.
         */
        private String getPref(String key) {
            return getPref(App.mContext, key, null);
        }

        /**
         * Tints the drawable with color_app using SRC_ATOP, which keeps the icon's transparent
         * areas and recolors the opaque ones.
         */
        public Drawable tintIcon(Context mContext, int iconId) {
            Drawable icon = ContextCompat.getDrawable(mContext, iconId);
            icon.setColorFilter(mContext.getResources().getColor(R.color.color_app), PorterDuff.Mode.SRC_ATOP);
            return icon;
        }

        /**
         * Parses the DOMAINS JSON into an ordered map of id to Domain; a missing key reads as ""
         * and Gson returns null for empty input, which getDomains treats as nothing stored.
         */
        private Object getDomainPref() {
            Gson gson = new Gson();
            SharedPreferences prefs = App.mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
            String json = prefs.getString(DOMAINS, "");
            Type listDomainsType = new TypeToken<LinkedHashMap<String, Domain>>() {
            }.getType();
            return gson.fromJson(json, listDomainsType);
        }


        /**
         * Same read path for any Gson type; a missing key yields null because the stored default
         * is the empty string.
         */
        private Object getPref(String key, Type type) {
            Gson gson = new Gson();
            SharedPreferences prefs = App.mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
            String json = prefs.getString(key, "");
            return gson.fromJson(json, type);
        }

        /**
         * Serializes with Gson and stores the JSON text; when App.mContext is null the write is
         * silently skipped. apply() updates the in-memory copy at once and writes to disk in the
         * background.
         */
        private void setPref(String key, Serializable object) {

            if (App.mContext != null) {

                Gson gson = new Gson();
                SharedPreferences prefs = App.mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                String json = gson.toJson(object);
                editor.putString(key, json);
                editor.apply();
            }
        }

        /**
         * A null context skips the write rather than throwing.
         */
        private void setPref(Context mContext, String key, boolean val) {

            if(mContext != null) {

                SharedPreferences prefs = mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(key, val);
                editor.apply();
            }
        }

        /**
         * Non-string values come here; primitives such as boolean or int are autoboxed first. A
         * value that is not Serializable throws ClassCastException at the cast. Returns whatever
         * Cacher reports for the write.
         */
        public boolean setCache(String key, Object data) {
            return Cacher.get().setSerializable(key, (Serializable) data);
        }

        /**
         * Java picks this overload for any argument whose static type is String, such as the
         * active domain id or payment methods, so those go through Cacher.set instead of
         * setSerializable.
         */
        public void setCache(String key, String data) {
            Cacher.get().set(key, data);
        }

        /**
         * Reads with the AlwaysUseCache policy; returns null when nothing is stored, which every
         * caller here checks or passes on.
         */
        public Object getCache(String key) {
            return Cacher.get().getSerializable(key, Policy.Factory.AlwaysUseCache());
        }

        private boolean getPref(Context mContext, String key,
                                       boolean defaultval) {
            SharedPreferences prefs = mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
            return prefs.getBoolean(key, defaultval);
        }

        /**
         * Unlike the boolean setter this has no null-context check. Passing a null value removes
         * the key, because putString(key, null) acts as remove.
         */
        private void setPref(Context mContext, String key, String val) {
            SharedPreferences prefs = mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, val);
            editor.apply();
        }

        private String getPref(Context mContext, String key,
                                      String defaultval) {
            SharedPreferences prefs = mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
            return prefs.getString(key, defaultval);
        }

        private long getPref(Context mContext, String key,
                                    long defaultval) {
            SharedPreferences prefs = mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE);
            return prefs.getLong(key, defaultval);
        }

        /**
         * false until setRequirementsChecked(true) has been called.
         */
        public boolean getRequirementsChecked() {
            Object checked = getCache(REQUIREMENTS_CHECKED);
            return checked != null && (boolean) checked;
        }

        public void setRequirementsChecked(boolean val) {
            setCache(REQUIREMENTS_CHECKED, val);
        }

        /**
         * A missing entry yields a fresh empty map that is not stored, so callers must call
         * setRecordsUids after changing it.
         */
        public HashMap<String, Boolean> getRecordsUids() {
            Object uids = getCache(RECORDS_UIDS);
            if (uids == null) {
                return new HashMap<>();
            }

            return (HashMap<String, Boolean>) uids;
        }

        public void setRecordsUids(HashMap<String, Boolean> uids) {
            setCache(RECORDS_UIDS, uids);
        }

        /** The analytics dashboards that the admin may read; empty when none are stored. */
        public ArrayList<String> getAdminAnalyticsPermissions() {
            Object permissions = getCache(ADMIN_ANALYTICS_PERMISSIONS);
            if (permissions == null) {
                return new ArrayList<>();
            }

            return (ArrayList<String>) permissions;
        }

        public void setAdminAnalyticsPermissions(ArrayList<String> permissions) {
            setCache(ADMIN_ANALYTICS_PERMISSIONS, permissions);
        }

        /** The features of the admin's roles; null when none are stored. */
        public ArrayList<Feature> getAdminFeatures() {
            return (ArrayList<Feature>) getCache(ADMIN_FEATURES);
        }

        public void setAdminFeatures(ArrayList<Feature> features) {
            setCache(ADMIN_FEATURES, features);
        }

        /**
         * Same pattern as getRecordsUids: empty, unstored map when absent; changes persist only
         * after setFilesPaths.
         */
        public HashMap<String, String> getFilesPaths() {
            Object uids = getCache(FILES_UIDS);
            if (uids == null) {
                return new HashMap<>();
            }

            return (HashMap<String, String>) uids;
        }

        public void setFilesPaths(HashMap<String, String> uids) {
            setCache(FILES_UIDS, uids);
        }

        public HashMap<String, String> getCommentsAttachmentsPaths() {
            Object ids = getCache(ATTACHMENTS_PATHS);
            if (ids == null) {
                return new HashMap<>();
            }

            return (HashMap<String, String>) ids;
        }

        public void setCommentsAttachmentsPaths(HashMap<String, String> commentsPaths) {
            setCache(ATTACHMENTS_PATHS, commentsPaths);
        }

        /**
         * Empty map when absent; pending entries persist only through setPendingFiles.
         */
        public HashMap<String, String> getPendingFiles() {
            Object uids = getCache(PENDING_FILES);
            if (uids == null) {
                return new HashMap<>();
            }

            return (HashMap<String, String>) uids;
        }

        public void setPendingFiles(HashMap<String, String> ids) {
            setCache(PENDING_FILES, ids);
        }

        /**
         * Maps a string key to a list of long ids; empty map when absent.
         */
        public HashMap<String, ArrayList<Long>> getEventsIDs() {
            Object ids = getCache(EVENTS_IDS);
            if (ids == null) {
                return new HashMap<>();
            }

            return (HashMap<String, ArrayList<Long>>) ids;
        }

        public void setEventsIDs(HashMap<String, ArrayList<Long>> ids) {
            setCache(EVENTS_IDS, ids);
        }

        /**
         * Null when no restaurant has been stored.
         */
        public Integer getLastRestaurantId() {
            return (Integer) getCache(RESTAURANT_ID);
        }

        public void setLastRestaurantId(Integer restaurantId) {
            setCache(RESTAURANT_ID, restaurantId);
        }

        /**
         * Empty list when absent; removeItemFromCart relies on this to read, edit and store again.
         */
        public ArrayList<FoodItem> getCartItems() {
            Object cartItems = getCache(CART_ITEMS);
            if (cartItems == null) {
                return new ArrayList<>();
            }
            return (ArrayList<FoodItem>) cartItems;
        }

        public void setCartItems(ArrayList<FoodItem> cartItems) {
            setCache(CART_ITEMS, cartItems);
        }

        public Address getCurrentAddress() {
            return (Address) getCache(CURRENT_ADDRESS);
        }

        public void setCurrentAddress(Address address) {
            setCache(CURRENT_ADDRESS, address);
        }

        /**
         * Read-modify-write: an index outside the list throws IndexOutOfBoundsException before
         * anything is stored, so the cache keeps its old contents.
         */
        public void removeItemFromCart(int index) {
            ArrayList<FoodItem> items = getCartItems();
            items.remove(index);
            setCartItems(items);
        }

        public ArrayList<Booking> getUpcomingBookings() {
            Object bookings = getCache(UPCOMING_BOOKINGS);
            if (bookings == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Booking>) bookings;
        }

        public void setUpcomingBookings(ArrayList<Booking> bookings) {
            setCache(UPCOMING_BOOKINGS, bookings);
        }

        /**
         * 0 when nothing is stored.
         */
        public int getSubmitForms() {
            Object submitFormsValue = getCache(SUBMIT_FORMS_VALUE);
            if (submitFormsValue == null) {
                return 0;
            } else {
                return (int) submitFormsValue;
            }
        }

        public void setSubmitForms(int submitForms) {
            setCache(SUBMIT_FORMS_VALUE, submitForms);
        }

        /**
         * Status is stored per domain under "valet_" plus the id, e.g. domain "7" uses "valet_7".
         * The first read for a domain stores SRV_CAN_DROP_OFF, so later reads find a value.
         */
        public BotServiceObject.ServiceStateEnum getValetStatus(String domainID) {
            Object serviceStateEnumObject = getCache(String.format("valet_%s", domainID));
            if (serviceStateEnumObject == null) {
                setValetStatus(domainID, BotServiceObject.ServiceStateEnum.SRV_CAN_DROP_OFF);
                return BotServiceObject.ServiceStateEnum.SRV_CAN_DROP_OFF;
            }
            return (BotServiceObject.ServiceStateEnum) serviceStateEnumObject;
        }

        public void setValetStatus(String domainID, BotServiceObject.ServiceStateEnum serviceStateEnum) {
            setCache(String.format("valet_%s", domainID), serviceStateEnum);
        }


        /**
         * Stored per domain under "event_" plus the id, separate from the valet keys.
         */
        public void setEventStatus(String domainID, BotServiceObject.ServiceStateEnum serviceStateEnum) {
            setCache(String.format("event_%s", domainID), serviceStateEnum);
        }

        /**
         * Defaults to true, so notifications count as on until setNotificationsEnabled(false) is
         * called.
         */
        public boolean isNotificationsEnabled() {
            Object notificationsOn = getCache(NOTIFICATIONS);
            if (notificationsOn == null) {
                return true;
            } else {
                return (boolean) notificationsOn;
            }
        }

        public void setNotificationsEnabled(boolean enabled) {
            setCache(NOTIFICATIONS, enabled);
        }

        /**
         * Empties only the preferences file; values held in the Cacher store, such as the user,
         * session and cached domains, stay.
         */
        public void clearPrefs(Context mContext) {
            mContext.getSharedPreferences(prefname, Activity.MODE_PRIVATE).edit().clear().apply();
        }

        /**
         * Drafts are keyed by recipient and domain, e.g. recipient "12" in domain "7" uses
         * "draft_12_7"; null when no draft is saved.
         */
        public String getDraftMessage(String recipient, String domainId) {
            return getPref(String.format("%s_%s_%s", draft, recipient, domainId));
        }

        public void setDraftMessage(Context mContext, String recipient, String domainId, String message) {
            setPref(mContext, String.format("%s_%s_%s", draft, recipient, domainId), message);
        }

        /**
         * Null when no session has been stored; the cast expects the same Session class that
         * setSession wrote.
         */
        public Session getSession() {
            return (Session) getCache("session");
        }

        public boolean setSession(Session session) {
            return setCache("session", session);
        }

        /**
         * Defaults to true, so the intro shows until setShouldShowIntro(false) is stored.
         */
        public boolean isShouldShowIntro(){
            return getPref(App.mContext, intro, true);
        }

        /**
         * Empty string when unset; removeSavedMainUrl deletes the key by writing null, so this
         * returns "" afterwards.
         */
        public String getSavedMainUrl() {
            return getPref(App.mContext, CUSTOM_SERVER_URL, "");

        }

        public void setSavedMainUrl(String url) {
            setPref(App.mContext, CUSTOM_SERVER_URL, url);
        }

        public void removeSavedMainUrl() {
            setPref(App.mContext, CUSTOM_SERVER_URL, null);
        }

        public void setShouldShowIntro(Context mContext, boolean show) {
            setPref(mContext, intro, show);
        }

        public void setMyEvents(ArrayList<Event> events) {
            setCache(MY_EVENTS, events);
        }

        public ArrayList<Event> getMyEvents() {
            Object myEvents = getCache(MY_EVENTS);
            if (myEvents == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Event>) myEvents;
        }

        /**
         * Linear scan of either the current or the archived events, chosen by isArchived, matching
         * on id; null when no event matches.
         */
        public Event getEventByID(int eventID, boolean isArchived) {
            if (!isArchived) {
                ArrayList<Event> myEvents = getMyEvents();
                for (int i = 0; i < myEvents.size(); i++) {
                    if (eventID == myEvents.get(i).getId()) {
                        return myEvents.get(i);
                    }
                }
            } else {
                ArrayList<Event> archivedEvents = getArchivedEvents();
                for (int i = 0; i < archivedEvents.size(); i++) {
                    if (eventID == archivedEvents.get(i).getId()) {
                        return archivedEvents.get(i);
                    }
                }
            }
            return null;
        }

        /**
         * Returns false when the text equals any of the three join or create messages in the
         * context's current language, true otherwise; a null message throws NullPointerException.
         */
        public boolean checkMessage(Context mContext, String message) {
            return !message.equals(mContext.getString(R.string.you_joined_the_group))
                    && !message.equals(mContext.getString(R.string.you_joined_the_chat))
                    && !message.equals(mContext.getString(R.string.you_created_the_group));
        }

        /**
         * The base pattern has no fraction digits, so LBP prices are rounded to whole units while
         * other currencies keep up to two. Example: 1234.567 gives "1,235" for LBP and "1,234.57"
         * otherwise. Grouping and decimal symbols follow the default locale, and a null currency
         * throws NullPointerException.
         */
        public String getFormatterPrice(String currency, double price) {
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            if (currency.equals("LBP")) {
                return formatter.format(price);
            } else {
                formatter.setMaximumFractionDigits(2);
                return formatter.format(price);
            }
        }

        // domains
        public synchronized LinkedHashMap<String, Domain> getDomains() {

            Object domainsPref = getDomainPref();

            if (domainsPref == null) {
                domainsPref = getCache(DOMAINS);

                if (domainsPref != null) setDomains((LinkedHashMap<String, Domain>) domainsPref);
            }

            return domainsPref != null ? (LinkedHashMap<String, Domain>) domainsPref : new LinkedHashMap<>();
        }

        public synchronized void setDomains(LinkedHashMap<String, Domain> domainsList) {
            setPref(DOMAINS, domainsList);
        }

        /**
         * Only a non-null, non-empty result from DomainManager replaces the stored domains, so an
         * empty fetch never wipes them.
         */
        public synchronized void updateDomains() {
            LinkedHashMap<String, Domain> domains = DomainManager.getDomains();
            if (domains != null && domains.size() > 0)
                setDomains(domains);
        }

        /**
         * Returns the static copy when present; otherwise loads from the cache and keeps that
         * object. When neither exists, a new empty map is returned but not kept, so each call gets
         * a different instance.
         */
        public Map<String, AttendanceSettings> getDomainsAttendanceSettings() {
            if (attendanceSettingsMap != null) return attendanceSettingsMap;

            Object domainsAttSettings = getCache(DOMAIN_ATTENDANCE_SETTINGS);

            if (domainsAttSettings != null)
                return attendanceSettingsMap = (Map<String, AttendanceSettings>) domainsAttSettings;

            return new HashMap<>();
        }

        /**
         * Updates the in-memory copy and the cache together so both reads paths agree.
         */
        public synchronized void setDomainsAttendanceSettings(Map<String, AttendanceSettings> domainsAttSett) {
            attendanceSettingsMap = domainsAttSett;
            setCache(DOMAIN_ATTENDANCE_SETTINGS, domainsAttSett);
        }

        /**
         * Replaces the whole usage map under the USABILITY key.
         */
        public synchronized void setFeatures(LinkedHashMap<Feature, Integer> featureList) {
            LinkedHashMap<Feature, Integer> Featurelist = featureList;
            setCache(USABILITY, Featurelist);
        }

        /**
         * Adds one to a feature's usage count, appending new features with count 1. Example:
         * stored {A=2}; calling with A stores {A=3}, and calling with B stores {A=2, B=1}. Nothing
         * happens when no map is stored or it is empty. Matching uses Feature's equals and
         * hashCode.
         */
        public void setUsabilityFeatures(Feature feature) {
            LinkedHashMap<Feature, Integer> featureList = (LinkedHashMap<Feature, Integer>) getCache(USABILITY);

            if (featureList != null) {
                if (!(featureList.keySet().size() > 0)) return;
                int count = 0;
                if (featureList.containsKey(feature)) {
                    if (featureList.get(feature) != null) {
                        count = featureList.get(feature);
                    }
                }
                count = count + 1;
                featureList.put(feature, count);
                setFeatures(featureList);
            }
        }

        /**
         * Stores an empty map when none exists and returns a separate empty instance. Otherwise it
         * writes the same map back unchanged and returns it.
         */
        public LinkedHashMap<Feature, Integer> getUsabilityFeatures() {
            Object tempFeatures = getCache(USABILITY);

            if (tempFeatures == null) {
                setCache(USABILITY, new LinkedHashMap<>());
                return new LinkedHashMap<>();
            }

            LinkedHashMap<Feature, Integer> featureIntegerLinkedHashMap = (LinkedHashMap<Feature, Integer>) tempFeatures;
            setCache(USABILITY, featureIntegerLinkedHashMap);
            return featureIntegerLinkedHashMap;
        }

        /**
         * Returns its argument so a caller can store and use the id in one expression.
         */
        public String setActiveDomainId(String domainId) {
            setCache("ACTIVE_DOMAIN", domainId);
            return domainId;
        }

        /**
         * Null when no active domain has been stored.
         */
        public String getActiveDomainId() {
            return (String) getCache("ACTIVE_DOMAIN");
        }

        /**
         * false when unset; the cache is read twice, once to test and once to unbox.
         */
        public boolean isChat() {
            if (getCache("IS_CHAT") != null)
                return (boolean) getCache("IS_CHAT");
            else return false;
        }

        public void setChatLayout(boolean chat) {
            setCache("IS_CHAT", chat);
        }

        /**
         * false unless a true value has been stored.
         */
        public boolean getWalletFingerPrint() {
            return getCache("Wallet_Finger_Print") != null && (boolean) getCache("Wallet_Finger_Print");
        }

        public void setWalletFingerPrint(boolean value) {
            setCache("Wallet_Finger_Print", value);
        }

        /**
         * Null when nothing has been stored.
         */
        public List<String> getWalletPinCode() {
            return (List<String>) getCache("WALLET_PIN_CODE");

        }

        public void setWalletPinCode(List<String> value) {
            setCache("WALLET_PIN_CODE", value);
        }

        public void setCloseWallet(boolean value) {
            setCache("CLOSE_WALLET", value);
        }

        /**
         * false unless a true value has been stored.
         */
        public boolean isWalletClosed() {
            return getCache("CLOSE_WALLET") != null && (boolean) getCache("CLOSE_WALLET");
        }

        public boolean isWalletPolicyAccepted() {
            return getCache("WALLET_POLICY") != null && (boolean) getCache("WALLET_POLICY");
        }

        public void setWalletPolicyAccepted(Boolean value) {
            setCache("WALLET_POLICY", value);
        }

        /**
         * Falls back to "1" when no method is stored; the fallback is not written back.
         */
        public String getFoodPaymentMethod() {
            if (getCache("FOOD_PAYMENT_METHOD") == null) {
                return "1";
            }
            return (String) getCache("FOOD_PAYMENT_METHOD");
        }

        public void setFoodPaymentMethod(String paymentMethod) {
            setCache("FOOD_PAYMENT_METHOD", paymentMethod);
        }

        /**
         * Falls back to "3" when nothing is stored, without storing it.
         */
        public String getDuesPaymentMethod() {
            if (getCache("DUES_PAYMENT_METHOD") == null) {
                return "3";
            }
            return (String) getCache("DUES_PAYMENT_METHOD");
        }

        public void setDuesPaymentMethod(String paymentMethod) {
            setCache("DUES_PAYMENT_METHOD", paymentMethod);
        }

        /**
         * Same fallback of "3" as dues when nothing is stored.
         */
        public String getDonatePaymentMethod() {
            if (getCache("DONATE_PAYMENT_METHOD") == null) {
                return "3";
            }
            return (String) getCache("DONATE_PAYMENT_METHOD");
        }

        public void setDonatePaymentMethod(String paymentMethod) {
            setCache("DONATE_PAYMENT_METHOD", paymentMethod);
        }

        /**
         * Null when no card has been stored.
         */
        public CreditCard getDefaultCreditCard() {
            return (CreditCard) getCache("CREDIT_CARD");
        }

        public void setDefaultCreditCard(CreditCard card) {
            setCache("CREDIT_CARD", card);
        }

        public void setDefaultPaymentMethod(PaymentMethod method) {
            setCache("PAYMENT_METHOD", method);
        }

        public PaymentMethod getDefaultPaymentMethod() {
            return (PaymentMethod) getCache("PAYMENT_METHOD");
        }

        /**
         * false when unset.
         */
        public boolean isVisitor() {
            if (getCache("VISITOR") == null) {
                return false;
            }
            return (boolean) getCache("VISITOR");
        }

        public void setVisitor(boolean visitor) {
            setCache("VISITOR", visitor);
        }

        public void setExternalToken(String externalToken) {
            setCache("EXTERNAL_TOKEN", externalToken);
        }

        public String getExternalToken() {
            return (String) getCache("EXTERNAL_TOKEN");
        }

        public String getPolicyUrl() {
            return (String) getCache("POLICY_URL");
        }

        public void setPolicyUrl(String policyUrl) {
            setCache("POLICY_URL", policyUrl);
        }

        /**
         * 0 until a count has been stored.
         */
        public int getRestaurantOrderCount() {
            if (getCache("RESTAURANT_ORDER_COUNT") == null) {
                return 0;
            }
            return (int) getCache("RESTAURANT_ORDER_COUNT");
        }

        public void setRestaurantOrderCount(int orderCount) {
            setCache("RESTAURANT_ORDER_COUNT", orderCount);
        }

        /** The universal version that the app last ran with; -1 before its first run. */
        public int getUniversalVersionNumber() {
            Object version = getCache("UNIVERSAL_VERSION_NUMBER");
            return version == null ? -1 : (int) version;
        }

        public void setUniversalVersionNumber(int version) {
            setCache("UNIVERSAL_VERSION_NUMBER", version);
        }

        /**
         * Empty list when absent; getEventByID searches this list when asked for archived events.
         */
        public ArrayList<Event> getArchivedEvents() {
            if (getCache("ARCHIVED_EVENTS") == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Event>) getCache("ARCHIVED_EVENTS");
        }

        public void setArchivedEvents(ArrayList<Event> archivedEvents) {
            setCache("ARCHIVED_EVENTS", archivedEvents);
        }

        public void saveFeatureName(String featureName) {
            setCache("FEATURE_NAME", featureName);
        }

        /**
         * Empty string rather than null when no name is stored.
         */
        public String getFeatureName() {
            if (getCache("FEATURE_NAME") == null) {
                return "";
            }
            return (String) getCache("FEATURE_NAME");
        }

        /**
         * Null when no region id is stored.
         */
        public String getRegionID() {
            return (String) getCache("REGION_ID");

        }

        public void setMessage(ArrayList<String> messages) {
            setCache("NOTIFICATION_MESSAGES", messages);
        }

        /**
         * false unless true has been stored.
         */
        public boolean isBotMessagesUnread() {
            return getCache("BOT_MESSAGES_UNREAD") != null && (boolean) getCache("BOT_MESSAGES_UNREAD");
        }

        /**
         * Stores the flag first, then shows the bot dot only for true; storing false leaves any
         * dot already shown in place.
         */
        public void setBotMessagesUnread(Boolean unreadMessages) {
            setCache("BOT_MESSAGES_UNREAD", unreadMessages);
            if (unreadMessages) {
                MainActivity.showBotDot();
            }
        }

        /**
         * Removes the id only when it is present, then stores the shortened list; with no list or
         * no match nothing is written.
         */
        public void removeChatMessagesUnread(String id) {
            ArrayList<String> unreadDomainsIds = (ArrayList<String>) getCache("UNREAD_CHAT_MESSAGES_BY_DOMAIN");
            if (unreadDomainsIds != null && unreadDomainsIds.size() > 0 && unreadDomainsIds.contains(id)) {
                unreadDomainsIds.remove(id);
                setCache("UNREAD_CHAT_MESSAGES_BY_DOMAIN", unreadDomainsIds);
            }
        }

        /**
         * Tests against DomainManager's active domain id, not the value from getActiveDomainId in
         * this class.
         */
        public boolean isChatMessagesUnread() {
            ArrayList<String> unreadDomainsIds = (ArrayList<String>) getCache("UNREAD_CHAT_MESSAGES_BY_DOMAIN");
            String activeDomainId = DomainManager.getActiveDomainId();
            return unreadDomainsIds != null && unreadDomainsIds.size() > 0 && unreadDomainsIds.contains(activeDomainId);
        }

        /**
         * Adds the domain id at most once, creating the list on first use. It stores the list and
         * shows the chat dot on every call, even when the id was already present.
         */
        public void setChatMessagesUnread(String id) {
            ArrayList<String> unreadDomainsIds = (ArrayList<String>) getCache("UNREAD_CHAT_MESSAGES_BY_DOMAIN");
            if (unreadDomainsIds == null) {
                unreadDomainsIds = new ArrayList<>();
                unreadDomainsIds.add(id);
            } else {
                if (!unreadDomainsIds.contains(id)) {
                    unreadDomainsIds.add(id);
                }
            }
            setCache("UNREAD_CHAT_MESSAGES_BY_DOMAIN", unreadDomainsIds);
            MainActivity.showChatDot();
        }

        /**
         * Empty, unstored set when no geofence events exist.
         */
        public HashSet<String> getGeofenceEvents() {
            Object events = getCache("GEOFENCE_EVENTS");
            if (events == null) {
                return new HashSet<>();
            }
            return (HashSet<String>) events;
        }

        /**
         * Empty, unstored set when no beacon events exist.
         */
        public HashSet<String> getBeaconEvents() {
            Object events = getCache("BEACON_EVENTS");
            if (events == null) {
                return new HashSet<>();
            }
            return (HashSet<String>) events;
        }

        /**
         * 0 means no start time is stored; getEndTime follows the same rule.
         */
        public long getStartTime() {
            Object time = getCache("START_TIME");
            if (time == null) {
                return 0;
            }
            return (long) time;
        }

        public long getEndTime() {
            Object time = getCache("END_TIME");
            if (time == null) {
                return 0;
            }
            return (long) time;
        }

        /**
         * false when unset.
         */
        public boolean isGeofencing() {
            Object geofencing = getCache("IS_GEOFENCING");
            if (geofencing == null) {
                return false;
            }
            return (boolean) geofencing;
        }

        public void setGeofencing(boolean isGeofencing) {
            setCache("IS_GEOFENCING", isGeofencing);
        }

        /**
         * false unless true has been stored.
         */
        public boolean getCompletedBookingAction() {
            return getCache("COMPLETED_BOOKING_ACTION") != null && (boolean) getCache("COMPLETED_BOOKING_ACTION");
        }

        public void setCompletedBookingAction(boolean value) {
            setCache("COMPLETED_BOOKING_ACTION", value);
        }

        /**
         * Replace and put give the same mapping here; replace is used only on API 24 and up, where
         * it exists. The whole map is then written back as JSON.
         */
        public void addPublishChannel(String key, boolean isPublishable) {
            HashMap<String, Boolean> channelStatusHashMap = getPublishChannel();
            if (channelStatusHashMap.containsKey(key) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                channelStatusHashMap.replace(key, isPublishable);
            } else {
                channelStatusHashMap.put(key, isPublishable);
            }
            setPref(PUBLISH_CHANNEL, channelStatusHashMap);
        }

        /**
         * The TypeToken tells Gson to build a HashMap<String, Boolean>. When nothing is stored, an
         * empty map is written so later reads find valid JSON.
         */
        public HashMap<String, Boolean> getPublishChannel() {
            final Type type = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            HashMap<String, Boolean> channelHashMap = new HashMap<>();
            Object feedPublishChannel = getPref(PUBLISH_CHANNEL, type);

            if (feedPublishChannel != null) {
                channelHashMap = (HashMap<String, Boolean>) feedPublishChannel;
            } else {
                setPref(PUBLISH_CHANNEL, channelHashMap);
            }

            return channelHashMap;
        }

        /**
         * Gson turns the JSON object's string keys back into Integer keys through the TypeToken;
         * empty map when nothing is stored.
         */
        public HashMap<Integer, Task> getToDoTasks() {
            Object tasksInternet = getPref(GET_TODO_TASKS, new TypeToken<HashMap<Integer, Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new HashMap<>();
            }
            return (HashMap<Integer, Task>) tasksInternet;
        }

        public HashMap<Integer, Task> getAssignedTasks() {
            Object tasksInternet = getPref(GET_ASSIGNED_TASKS, new TypeToken<HashMap<Integer, Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new HashMap<>();
            }
            return (HashMap<Integer, Task>) tasksInternet;
        }

        public void saveAssignedTasks(HashMap<Integer, Task> assignedTasksList) {
            setPref(GET_ASSIGNED_TASKS, assignedTasksList);
        }

        public void saveToDoTasks(HashMap<Integer, Task> assignedTasksList) {
            setPref(GET_TODO_TASKS, assignedTasksList);
        }

        /**
         * Same read as the to-do tasks, under its own key; getOthersCompletionTasks mirrors it.
         */
        public HashMap<Integer, Task> getMyCompletionTasks() {
            Object tasksInternet = getPref("GET_MY_COMPLETION_TASKS", new TypeToken<HashMap<Integer, Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new HashMap<>();
            }
            return (HashMap<Integer, Task>) tasksInternet;
        }

        public HashMap<Integer, Task> getOthersCompletionTasks() {
            Object tasksInternet = getPref("GET_OTHER_COMPLETION_TASKS", new TypeToken<HashMap<Integer, Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new HashMap<>();
            }
            return (HashMap<Integer, Task>) tasksInternet;
        }

        public void saveMyCompletionTasks(HashMap<Integer, Task> assignedTasksList) {
            setPref("GET_MY_COMPLETION_TASKS", assignedTasksList);
        }

        public void saveOthersCompletionTasks(HashMap<Integer, Task> assignedTasksList) {
            setPref("GET_OTHER_COMPLETION_TASKS", assignedTasksList);
        }

        /**
         * List form of completion tasks, kept under a key separate from the map form.
         */
        public ArrayList<Task> getMyCompletionTasksList() {
            Object tasksInternet = getPref("GET_MY_COMPLETION_TASKS_LIST", new TypeToken<ArrayList<Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Task>) tasksInternet;
        }

        public ArrayList<Task> getOthersCompletionTasksList() {
            Object tasksInternet = getPref("GET_OTHER_COMPLETION_TASKS_LIST", new TypeToken<ArrayList<Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Task>) tasksInternet;
        }

        public void saveMyCompletionTasksList(ArrayList<Task> assignedTasksList) {
            setPref("GET_MY_COMPLETION_TASKS_LIST", assignedTasksList);
        }

        public void saveOthersCompletionTasksList(ArrayList<Task> assignedTasksList) {
            setPref("GET_OTHER_COMPLETION_TASKS_LIST", assignedTasksList);
        }

        /**
         * Returns the stored value as written, or 0 when absent.
         */
        public Long getTaskLastUpdatedTime() {
            Object timeStamp = getPref("GET_TASK_LAST_UPDATED_TIME", new TypeToken<Long>() {
            }.getType());

            if (timeStamp == null) {
                return (long) 0;
            }
            return (Long) timeStamp;
        }

        /**
         * Divides by 1000 before storing, so a millisecond input comes back as seconds: saving
         * 5000 later reads 5. A null argument throws NullPointerException on unboxing.
         */
        public void saveTaskLastUpdatedTime(Long timeStamp) {
            setPref("GET_TASK_LAST_UPDATED_TIME", timeStamp / 1000);
        }

        public Long getContactLastUpdatedTime() {
            Object timeStamp = getPref("GET_CONTACT_LAST_UPDATED_TIME", new TypeToken<Long>() {
            }.getType());

            if (timeStamp == null) {
                return (long) 0;
            }
            return (Long) timeStamp;
        }

        /**
         * Same seconds conversion as saveTaskLastUpdatedTime.
         */
        public void saveContactLastUpdatedTime(Long timeStamp) {
            setPref("GET_CONTACT_LAST_UPDATED_TIME", timeStamp / 1000);
        }

        public Long getMyCompletedTaskLastUpdatedTime() {
            Object timeStamp = getPref("GET_MY_COMPLETED_TASK_LAST_UPDATED_TIME", new TypeToken<Long>() {
            }.getType());

            if (timeStamp == null) {
                return (long) 0;
            }
            return (Long) timeStamp;
        }

        /**
         * Stores seconds, like the other last-updated savers.
         */
        public void saveMyCompletedTaskLastUpdatedTime(Long timeStamp) {
            setPref("GET_MY_COMPLETED_TASK_LAST_UPDATED_TIME", timeStamp / 1000);
        }
        public Long getOthersCompletedTaskLastUpdatedTime() {
            Object timeStamp = getPref("GET_OTHERS_COMPLETED_TASK_LAST_UPDATED_TIME", new TypeToken<Long>() {
            }.getType());

            if (timeStamp == null) {
                return (long) 0;
            }
            return (Long) timeStamp;
        }

        /**
         * Stores seconds, like the other last-updated savers.
         */
        public void saveOthersCompletedTaskLastUpdatedTime(Long timeStamp) {
            setPref("GET_OTHERS_COMPLETED_TASK_LAST_UPDATED_TIME", timeStamp / 1000);
        }

        /**
         * Tasks kept locally until sent; empty list when nothing is stored.
         */
        public ArrayList<Task> getUnsubmittedTasks() {
            Object tasksInternet = getPref("UNSUBMITTED_TASKS", new TypeToken<ArrayList<Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Task>) tasksInternet;
        }

        public void setUnsubmittedTasks(ArrayList<Task> tasks) {
            setPref("UNSUBMITTED_TASKS", tasks);
        }

        /**
         * Empty list when nothing is stored; getUnedittedAssignedTasks follows the same rule.
         */
        public ArrayList<Task> getUnedittedTodoTasks() {
            Object tasksInternet = getPref("UNEDITTED_TODO_TASKS", new TypeToken<ArrayList<Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Task>) tasksInternet;
        }

        public void setUnedittedTodoTasks(ArrayList<Task> tasks) {
            setPref("UNEDITTED_TODO_TASKS", tasks);
        }

        public ArrayList<Task> getUnedittedAssignedTasks() {
            Object tasksInternet = getPref("UNEDITTED_ASSIGNED_TASKS", new TypeToken<ArrayList<Task>>() {
            }.getType());

            if (tasksInternet == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Task>) tasksInternet;
        }

        public void setUnedittedAssignedTasks(ArrayList<Task> tasks) {
            setPref("UNEDITTED_ASSIGNED_TASKS", tasks);
        }

        /**
         * Contacts are chat-package User objects, distinct from the profile User; empty list when
         * absent.
         */
        public ArrayList<mobi.ixtevan.raylibrary.object.chat.User> getContactsList() {
            Object tasksInternet = getPref("GET_CONTACT_LIST", new TypeToken<ArrayList<mobi.ixtevan.raylibrary.object.chat.User>>() {
            }.getType());

            if (tasksInternet == null) {
                return new ArrayList<>();
            }
            return (ArrayList<mobi.ixtevan.raylibrary.object.chat.User>) tasksInternet;
        }

        public void saveContactsList(ArrayList<mobi.ixtevan.raylibrary.object.chat.User> assignedTasksList) {
            setPref("GET_CONTACT_LIST", assignedTasksList);
        }

        /**
         * Stored as JSON in preferences and defaults to false, unlike isNotificationsEnabled,
         * which uses the cache store and defaults to true.
         */
        public Boolean getNotificationsOn() {
            Object isNotificationsOn = getPref("NOTIFICATIONS_ON", new TypeToken<Boolean>() {
            }.getType());

            if (isNotificationsOn == null) {
                return false;
            }
            return (boolean) isNotificationsOn;
        }

        public void setNotificationsOn(boolean notificationsOn) {
            setPref("NOTIFICATIONS_ON", notificationsOn);
        }

        /**
         * true when unset, so dues are refreshed until false is stored.
         */
        public boolean getUpdateDues() {
            Object updateRequired = getCache("UPDATE_DUES");
            if (updateRequired == null) {
                return true;
            }
            return (boolean) updateRequired;
        }

        public void setUpdateDues(boolean value) {
            setCache("UPDATE_DUES", value);
        }

        /**
         * false until the feature flag has been stored.
         */
        public boolean getHasAttendanceFeature() {
            Object value = getCache("HAS_ATTENDANCE_FEATURE");
            if (value == null) {
                return false;
            } else return (boolean) value;
        }

        public void setHasAttendanceFeature(boolean value) {
            setCache("HAS_ATTENDANCE_FEATURE", value);
        }

        /**
         * Recent search items from the preferences file; empty list when none are saved.
         */
        public ArrayList<SearchItem> getFeedSearchItems() {
            Object items = getPref(FEED_RECENT_SEARCH_ITEMS, new TypeToken<ArrayList<SearchItem>>() {
            }.getType());

            if (items == null) {
                return new ArrayList<>();
            }
            return (ArrayList<SearchItem>) items;
        }

        public void setFeedSearchItems(ArrayList<SearchItem> items) {
            setPref(FEED_RECENT_SEARCH_ITEMS, items);
        }

        /**
         * Shows the app's version name through the version_v1 string; hides the view when the name
         * is empty or the package lookup fails.
         */
        public void setBuildVersionName(Context context, TextView tv) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String version = pInfo.versionName;
                if (version != null && !version.isEmpty())
                    tv.setText(context.getString(R.string.version_v1, version));
                else
                    tv.setVisibility(View.GONE);
            } catch (PackageManager.NameNotFoundException e) {
                tv.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }

        /**
         * Shows the integer versionCode from PackageInfo in a long toast; a failed lookup only
         * prints the stack trace.
         */
        public void showVersionCodeToast(Context context) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int version = pInfo.versionCode;
                Toast.makeText(context, String.valueOf(version), Toast.LENGTH_LONG).show();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}

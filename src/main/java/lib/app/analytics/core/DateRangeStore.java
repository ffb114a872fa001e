package lib.app.analytics.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.TimeZone;

import app.analytics.core.common.TimeUtils;
import vip.analytics.plus.social.R;

/**
 * The date interval chosen in Settings, and the since/until bounds the list screens send to the
 * Graph. Codes: a year "2006".."2019", "last_30", "last_60", "last_90", "last_180", "past_year",
 * "past_2_years", "past_3_years" and "all".
 */
public class DateRangeStore {

    private static final DateRangeStore instance = new DateRangeStore();

    private static final String KEY_INTERVAL = "interval";
    private static final String DEFAULT_INTERVAL = "past_year";
    private static final long DAY_SECONDS = 24 * 60 * 60;

    private SharedPreferences prefs;

    private DateRangeStore() {
    }

    public static DateRangeStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    public String getInterval() {
        return prefs.getString(KEY_INTERVAL, DEFAULT_INTERVAL);
    }

    public void setInterval(String code) {
        prefs.edit().putString(KEY_INTERVAL, code).apply();
    }

    /**
     * Start of the interval in unix seconds, or "" when it is open ("all").
     */
    public String getSince() {
        String code = getInterval();
        switch (code) {
            case "last_30":
                return daysAgo(30);
            case "last_60":
                return daysAgo(60);
            case "last_90":
                return daysAgo(90);
            case "last_180":
                return daysAgo(180);
            case "past_year":
                return daysAgo(365);
            case "past_2_years":
                return daysAgo(730);
            case "past_3_years":
                return daysAgo(1095);
            case "all":
                return "";
            default:
                // A year: from Jan 1 00:00 UTC.
                return String.valueOf(yearStart(Integer.parseInt(code)));
        }
    }

    /**
     * End of the interval in unix seconds: the next Jan 1 for a year, otherwise "" (up to now).
     */
    public String getUntil() {
        String code = getInterval();
        return code.matches("\\d{4}") ? String.valueOf(yearStart(Integer.parseInt(code) + 1)) : "";
    }

    public String getIntervalLabel(Context context) {
        return getIntervalLabel(context, getInterval());
    }

    /**
     * The label of the string resource interval_label_<code>.
     */
    public String getIntervalLabel(Context context, String code) {
        int id = context.getResources().getIdentifier("interval_label_" + code, "string", context.getPackageName());
        return context.getString(id);
    }

    private static String daysAgo(int days) {
        return String.valueOf(TimeUtils.now() - days * DAY_SECONDS);
    }

    private static long yearStart(int year) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar.getTimeInMillis() / 1000;
    }
}

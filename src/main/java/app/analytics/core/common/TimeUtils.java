package app.analytics.core.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time helpers for Graph data.
 */
public class TimeUtils {

    private static final long DAY_SECONDS = 24 * 60 * 60;

    /**
     * Whole days from a Graph created_time (e.g. "2019-03-01T12:00:00+0000") to now, 0 for a time
     * not in the past. This is the rank FriendProfile.addScoreFromRank takes. An unreadable time
     * gives -1, which addScoreFromRank counts as unranked.
     */
    public static int parseTime(String createdTime) {
        try {
            return (int) Math.max(0, (now() - toSeconds(createdTime)) / DAY_SECONDS);
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * A Graph created_time in unix seconds.
     */
    public static long toSeconds(String createdTime) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(createdTime).getTime() / 1000;
    }

    /**
     * Now in unix seconds.
     */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}

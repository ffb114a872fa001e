/*
 * Robolectric tests of the settings screen's interval radio group and the DateRangeStore singleton
 * it writes to. A free user finds only the past-year button enabled, and a stored VIP-only year is
 * swapped for "past_year". A VIP user can pick any year, and the choice survives reopening
 * settings. The VIP choice also bounds which posts the most-likes list counts. The VIP test must
 * call useData, signIn and markPurchasedForTest before it opens Home. intervalBounds checks the
 * since/until strings the store derives for each interval code.
 */
package vip.analytics.plus.social;

import static org.junit.Assert.*;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.vending.billing.AppStore;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import lib.app.analytics.core.DateRangeStore;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTestCase {

    /** Settings that records every interval button checked while it starts. */
    public static class Watched extends SettingsActivity {
        /**
         * Holds the ids of the buttons the group reports as checked, in order, from startup on.
         */
        final List<Integer> checked = new ArrayList<>();

        @Override
        public void onContentChanged() {
            super.onContentChanged();
            // onContentChanged runs inside setContentView, so this listener is in place before the
            // rest of the activity's startup checks any button.
            group(this).setOnCheckedChangeListener((group, id) -> checked.add(id));
        }
    }

    static RadioGroup group(SettingsActivity settings) {
        // Reaches the group through the 2006 button's parent. The tests treat every child of that
        // parent as an interval button.
        return (RadioGroup) settings.findViewById(R.id.rb_interval_2006).getParent();
    }

    /**
     * Builds a Graph-style post whose id is the time itself. "+0000" is added to the time, and
     * each liker becomes a person named "P" plus its id. For example, post("2019-01-01T00:00:00",
     * "1002", "1001") has two likes.
     */
    static JSONObject post(String time, String... likers) throws Exception {
        JSONArray likes = new JSONArray();
        for (String id : likers) likes.put(person(id, "P" + id));
        return new JSONObject().put("id", time).put("created_time", time + "+0000")
                .put("likes", new JSONObject().put("data", likes));
    }

    @Test
    public void freeUserKeepsPastYear() {
        // Starts from a stored year that a free user may not use.
        DateRangeStore.getInstance().setInterval("2006");
        Watched settings = start(Watched.class);
        // The stored year was checked first and then replaced, so a listener that is set any later
        // would miss it.
        assertTrue(settings.checked.contains(R.id.rb_interval_2006));
        RadioGroup group = group(settings);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            // Each button is enabled exactly when it is the past-year button.
            assertEquals(button == settings.rbIntervalPastYear, button.isEnabled());
        }
        assertEquals(R.id.rb_interval_past_year, group.getCheckedRadioButtonId());
        // The fallback is also written back into the store, not only shown.
        assertEquals("past_year", DateRangeStore.getInstance().getInterval());
        assertEquals(settings.getString(R.string.settings_plan_type_free), settings.tvMembershipInfo.getText().toString());
    }

    @Test
    public void vipPicksIntervalThatBoundsLists() throws Exception {
        // The posts sit one second either side of the 2019 bounds, so only the middle two fall
        // inside the year.
        useData(data().put("posts", new JSONArray()
                .put(post("2020-01-01T00:00:01", "1001"))
                .put(post("2019-12-31T23:59:59", "1002"))
                .put(post("2019-01-01T00:00:00", "1002", "1001"))
                .put(post("2018-12-31T23:59:59", "1001"))));
        signIn();
        AppStore.getInstance().markPurchasedForTest("vip");
        HomeActivity home = home();
        home.findViewById(R.id.button_settings).performClick();
        idle();
        SettingsActivity settings = (SettingsActivity) startNext(home);
        RadioGroup group = group(settings);
        for (int i = 0; i < group.getChildCount(); i++) assertTrue(group.getChildAt(i).isEnabled());
        assertEquals(settings.getString(R.string.settings_plan_type_vip), settings.tvMembershipInfo.getText().toString());
        // After idle, the 2006 click is already in the store. The 2019 click is read straight
        // after it, with no idle.
        settings.rbInterval2006.performClick();
        idle();
        assertEquals("2006", DateRangeStore.getInstance().getInterval());
        settings.rbInterval2019.performClick();
        assertEquals("2019", DateRangeStore.getInstance().getInterval());
        settings.finish();
        idle();
        home.findViewById(R.id.button_settings).performClick();
        idle();
        SettingsActivity reopened = (SettingsActivity) startNext(home);
        // The reopened screen checks the stored year again.
        assertEquals(R.id.rb_interval_2019, group(reopened).getCheckedRadioButtonId());
        assertEquals("2019", DateRangeStore.getInstance().getInterval());
        reopened.finish();
        idle();

        home.findViewById(R.id.button_post_most_likes).performClick();
        idle();
        BaseActivity likes = (BaseActivity) startNext(home);
        // Rows are read only after the loading dialog closes.
        waitUntil(() -> !likes.progressDialog.isShowing());
        assertEquals("2019", likes.tvInterval.getText().toString());
        List<FriendProfile> rows = likes.getItems();
        // Only the two 2019 posts count. 1002 likes both of them, for a score of 2, and 1001 likes
        // one, for a score of 1. The higher score comes first.
        assertEquals(2, rows.size());
        assertEquals("1002", rows.get(0).getId());
        assertEquals(2, rows.get(0).getScore());
        assertEquals(1, rows.get(1).getScore());
    }

    @Test
    public void intervalBounds() {
        DateRangeStore store = DateRangeStore.getInstance();
        // With no interval set, the store reports past_year.
        assertEquals("past_year", store.getInterval());
        for (int year = 2006; year <= 2019; year++) {
            store.setInterval(String.valueOf(year));
            // Each year runs from 1 January to the next 1 January in UTC, in epoch seconds. For
            // 2019, since is 1546300800 and until is 1577836800.
            assertEquals(LocalDate.of(year, 1, 1).atStartOfDay(ZoneOffset.UTC).toEpochSecond(), Long.parseLong(store.getSince()));
            assertEquals(LocalDate.of(year + 1, 1, 1).atStartOfDay(ZoneOffset.UTC).toEpochSecond(), Long.parseLong(store.getUntil()));
            assertEquals(String.valueOf(year), store.getIntervalLabel(RuntimeEnvironment.getApplication()));
        }
        String[] codes = {"last_30", "last_60", "last_90", "last_180", "past_year", "past_2_years", "past_3_years"};
        // Paired by index with codes. Years count as fixed 365-day spans, so past_3_years is 1095
        // days.
        int[] days = {30, 60, 90, 180, 365, 730, 1095};
        for (int i = 0; i < codes.length; i++) {
            store.setInterval(codes[i]);
            long since = System.currentTimeMillis() / 1000 - days[i] * 86_400L;
            // For example, last_30 gives now minus 2,592,000 seconds. The 5-second delta covers
            // the clock moving on between the two reads.
            assertEquals(since, Long.parseLong(store.getSince()), 5);
            // Relative intervals have no end bound.
            assertEquals("", store.getUntil());
        }
        store.setInterval("all");
        assertEquals("", store.getSince());
        assertEquals("", store.getUntil());
    }
}

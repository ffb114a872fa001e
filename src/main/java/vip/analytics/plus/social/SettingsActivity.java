/*
 * Settings screen where the user picks a reporting interval from a group of radio buttons and sees
 * their plan type. onCreate binds the views through Butter Knife, checks the button matching the
 * interval stored in DateRangeStore, then applies the plan from PurchaseManager: ad-free users get
 * every button, others only past year, which is also forced as their interval.
 * handleIntervalChanged, the method the binding names for every button, writes the checked
 * button's code back to DateRangeStore and clears RankingLists. The interval codes in
 * restoreSelectedInterval, setIntervalsEnabled and handleIntervalChanged must stay in step.
 */
package vip.analytics.plus.social;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.ButterKnife;

import app.core.shared.billing.PurchaseManager;
import app.core.shared.util.EventTracker;
import lib.app.analytics.core.DateRangeStore;
import org.analytics.app.core.RankingLists;

public class SettingsActivity extends AppCompatActivity {
    /**
     * These fields are package-private and non-final because SettingsActivity_ViewBinding assigns
     * them from outside during ButterKnife.bind; they are null before that call and again after
     * unbind.
     */
    AppCompatRadioButton rbInterval2019;
    AppCompatRadioButton rbInterval2018;
    AppCompatRadioButton rbInterval2017;
    AppCompatRadioButton rbInterval2016;
    AppCompatRadioButton rbInterval2015;
    AppCompatRadioButton rbInterval2014;
    AppCompatRadioButton rbInterval2013;
    AppCompatRadioButton rbInterval2012;
    AppCompatRadioButton rbInterval2011;
    AppCompatRadioButton rbInterval2010;
    AppCompatRadioButton rbInterval2009;
    AppCompatRadioButton rbInterval2008;
    AppCompatRadioButton rbInterval2007;
    AppCompatRadioButton rbInterval2006;
    AppCompatRadioButton rbIntervalLast30Days;
    AppCompatRadioButton rbIntervalLast60Days;
    AppCompatRadioButton rbIntervalLast90Days;
    AppCompatRadioButton rbIntervalLast180Days;
    AppCompatRadioButton rbIntervalPastYear;
    AppCompatRadioButton rbIntervalPast2Years;
    AppCompatRadioButton rbIntervalPast3Years;
    AppCompatRadioButton rbIntervalAll;
    /**
     * Shows the plan type text chosen by updateMembershipInfo.
     */
    TextView tvMembershipInfo;

    /**
     * Enables or disables every interval button except past year, which stays enabled. For a free
     * member (state false) it also checks past year and replaces the stored interval with it.
     */
    private void setIntervalsEnabled(boolean state) {
        rbInterval2019.setEnabled(state);
        rbInterval2018.setEnabled(state);
        rbInterval2017.setEnabled(state);
        rbInterval2016.setEnabled(state);
        rbInterval2015.setEnabled(state);
        rbInterval2014.setEnabled(state);
        rbInterval2013.setEnabled(state);
        rbInterval2012.setEnabled(state);
        rbInterval2011.setEnabled(state);
        rbInterval2010.setEnabled(state);
        rbInterval2009.setEnabled(state);
        rbInterval2008.setEnabled(state);
        rbInterval2007.setEnabled(state);
        rbInterval2006.setEnabled(state);
        rbIntervalLast30Days.setEnabled(state);
        rbIntervalLast60Days.setEnabled(state);
        rbIntervalLast90Days.setEnabled(state);
        rbIntervalLast180Days.setEnabled(state);
        // The past year interval is always available and becomes the selected one for a free member
        rbIntervalPastYear.setEnabled(true);
        if (!state) {
            rbIntervalPastYear.setChecked(true);
            // Because onCreate restores the stored selection first, this overwrites any paid-only
            // interval still stored for a free member, so a stored 2015 ends with past year both
            // checked and saved.
            DateRangeStore.getInstance().setInterval("past_year");
        }
        // The last three buttons follow the same state as the earlier ones; only past year is
        // handled apart.
        rbIntervalPast2Years.setEnabled(state);
        rbIntervalPast3Years.setEnabled(state);
        rbIntervalAll.setEnabled(state);
    }

    /**
     * Reads isAdFree at the moment it runs; being private and called only from onCreate, it means
     * a purchase made while the screen is open shows up on the next creation of the activity.
     */
    private void updateMembershipInfo() {
        if (PurchaseManager.getInstance().isAdFree()) {
            setIntervalsEnabled(true);
            tvMembershipInfo.setText(getString(R.string.settings_plan_type_vip));
        } else {
            setIntervalsEnabled(false);
            tvMembershipInfo.setText(getString(R.string.settings_plan_type_free));
        }
    }

    /**
     * Maps the stored interval code to its radio button; the case labels must match the strings
     * written by handleIntervalChanged and setIntervalsEnabled. An unknown code matches no case
     * and leaves the buttons as the layout set them, while a null code would make the string
     * switch throw NullPointerException.
     */
    private void restoreSelectedInterval() {
        String intervalCode = DateRangeStore.getInstance().getInterval();
        switch (intervalCode) {
            case "2019":
                rbInterval2019.setChecked(true);
                break;
            case "2018":
                rbInterval2018.setChecked(true);
                break;
            case "2017":
                rbInterval2017.setChecked(true);
                break;
            case "2016":
                rbInterval2016.setChecked(true);
                break;
            case "2015":
                rbInterval2015.setChecked(true);
                break;
            case "2014":
                rbInterval2014.setChecked(true);
                break;
            case "2013":
                rbInterval2013.setChecked(true);
                break;
            case "2012":
                rbInterval2012.setChecked(true);
                break;
            case "2011":
                rbInterval2011.setChecked(true);
                break;
            case "2010":
                rbInterval2010.setChecked(true);
                break;
            case "2009":
                rbInterval2009.setChecked(true);
                break;
            case "2008":
                rbInterval2008.setChecked(true);
                break;
            case "2007":
                rbInterval2007.setChecked(true);
                break;
            case "2006":
                rbInterval2006.setChecked(true);
                break;
            case "last_30":
                rbIntervalLast30Days.setChecked(true);
                break;
            case "last_60":
                rbIntervalLast60Days.setChecked(true);
                break;
            case "last_90":
                rbIntervalLast90Days.setChecked(true);
                break;
            case "last_180":
                rbIntervalLast180Days.setChecked(true);
                break;
            case "past_year":
                rbIntervalPastYear.setChecked(true);
                break;
            case "past_2_years":
                rbIntervalPast2Years.setChecked(true);
                break;
            case "past_3_years":
                rbIntervalPast3Years.setChecked(true);
                break;
            case "all":
                rbIntervalAll.setChecked(true);
                break;
        }
    }

    /**
     * Tests the buttons in a fixed order and stores the code of the first one checked, so a click
     * on the 90 day button stores last_90. If none is checked the stored interval stays as it was.
     */
    public void handleIntervalChanged() {
        if (rbInterval2019.isChecked()) {
            DateRangeStore.getInstance().setInterval("2019");
        } else if (rbInterval2018.isChecked()) {
            DateRangeStore.getInstance().setInterval("2018");
        } else if (rbInterval2017.isChecked()) {
            DateRangeStore.getInstance().setInterval("2017");
        } else if (rbInterval2016.isChecked()) {
            DateRangeStore.getInstance().setInterval("2016");
        } else if (rbInterval2015.isChecked()) {
            DateRangeStore.getInstance().setInterval("2015");
        } else if (rbInterval2014.isChecked()) {
            DateRangeStore.getInstance().setInterval("2014");
        } else if (rbInterval2013.isChecked()) {
            DateRangeStore.getInstance().setInterval("2013");
        } else if (rbInterval2012.isChecked()) {
            DateRangeStore.getInstance().setInterval("2012");
        } else if (rbInterval2011.isChecked()) {
            DateRangeStore.getInstance().setInterval("2011");
        } else if (rbInterval2010.isChecked()) {
            DateRangeStore.getInstance().setInterval("2010");
        } else if (rbInterval2009.isChecked()) {
            DateRangeStore.getInstance().setInterval("2009");
        } else if (rbInterval2008.isChecked()) {
            DateRangeStore.getInstance().setInterval("2008");
        } else if (rbInterval2007.isChecked()) {
            DateRangeStore.getInstance().setInterval("2007");
        } else if (rbInterval2006.isChecked()) {
            DateRangeStore.getInstance().setInterval("2006");
        } else if (rbIntervalLast30Days.isChecked()) {
            DateRangeStore.getInstance().setInterval("last_30");
        } else if (rbIntervalLast60Days.isChecked()) {
            DateRangeStore.getInstance().setInterval("last_60");
        } else if (rbIntervalLast90Days.isChecked()) {
            DateRangeStore.getInstance().setInterval("last_90");
        } else if (rbIntervalLast180Days.isChecked()) {
            DateRangeStore.getInstance().setInterval("last_180");
        } else if (rbIntervalPastYear.isChecked()) {
            DateRangeStore.getInstance().setInterval("past_year");
        } else if (rbIntervalPast2Years.isChecked()) {
            DateRangeStore.getInstance().setInterval("past_2_years");
        } else if (rbIntervalPast3Years.isChecked()) {
            DateRangeStore.getInstance().setInterval("past_3_years");
        } else if (rbIntervalAll.isChecked()) {
            DateRangeStore.getInstance().setInterval("all");
        }
        // Runs after every call, even when the same button was clicked again and the stored
        // interval did not change, so whatever RankingLists holds is dropped on each click.
        RankingLists.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks up every view in it; a
        // missing view makes the bind fail.
        setContentView(R.layout.activity_settings);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Zero elevation removes the action bar's shadow; the null check covers themes that
            // give the activity no action bar.
            supportActionBar.setElevation(0.0F);
        }

        // ButterKnife.bind locates SettingsActivity_ViewBinding by name and runs its constructor,
        // which fills every view field and attaches the click listeners, so no field may be used
        // before this line.
        ButterKnife.bind(this);

        // Order matters: restoring first lets updateMembershipInfo then override both the check
        // and the stored value for a free member, leaving past year selected.
        restoreSelectedInterval();
        updateMembershipInfo();

        // Reports one screen view named Settings on each creation, including a recreation after
        // rotation.
        EventTracker.getInstance().trackScreen("Settings");
    }
}

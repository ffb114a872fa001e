/*
 * Shows one shared star-rating dialog and follows up after the user leaves to rate. Each star
 * change recolors the stars and caption. The rate button sends 5 stars to the store listing and 1
 * to 4 stars to a feedback email, and it records the time in startTime. onActivityResumed compares
 * that time with the user's return: after at least minElapsedMs it marks the app as rated and,
 * with an offer index set, unlocks the three feature groups.
 */
package vip.analytics.plus.ratingbar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.shared.util.EventTracker;
import app.shared.core.common.FeatureGroups;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Locale;

import vip.analytics.plus.social.BaseActivity;
import vip.analytics.plus.social.R;

public class RatingDialog {

    public interface Callback {
        void onAction();
    }

    private static final RatingDialog instance = new RatingDialog();

    /**
     * Milliseconds the user must spend away after rating for onActivityResumed to count it.
     */
    private long minElapsedMs = 4000;

    /**
     * elapsedRealtime of the last accepted rate tap; 0 means no rating is pending.
     */
    private long startTime;

    /**
     * Above 0, the negative button uses the close-offer label and a counted return unlocks the
     * groups; show() leaves this value as the last showWithOffer set it.
     */
    private int offerIndex;

    private RatingDialog() {
    }

    public static RatingDialog getInstance() {
        return instance;
    }

    private void showRatingDialog(final Context context, final Callback callback) {

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null);

        final TextView ratingInfoTextView = layout.findViewById(R.id.ratingbar_info);

        final CustomRatingBar ratingBar = layout.findViewById(R.id.ratingbar);
        ratingBar.setStarColor(R.color.ratingNone);
        ratingBar.setNumStars(5);

        // Recolors caption and stars on each change the bar reports.
        ratingBar.setOnRatingBarChangeListener((rating) -> updateRatingText(rating, ratingBar, ratingInfoTextView, context));


        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_RateDialog));
        builder.setTitle("");
        // Back presses and outside taps do not close the dialog, so only its two buttons can.
        builder.setCancelable(false);
        builder.setView(layout);
        // The listener is null here because the real handler is attached in the show listener
        // below. That handler replaces the button's default dismiss, so a tap with 0 stars leaves
        // the dialog open.
        builder.setPositiveButton(R.string.dialog_rate_button_rate, null);
        builder.setNegativeButton(offerIndex > 0 ? R.string.dialog_rate_button_close_offer : R.string.dialog_rate_button_later,
                (dialogInterface, i) -> {
                    // AlertDialog dismisses after this handler returns. No startTime is set, so
                    // onActivityResumed ignores this path.
                    recordDismissal();

                    // user dismissed
                    invokeCallback(callback);
                });

        final AlertDialog ratingDialog = builder.create();
        ratingDialog.setOnShowListener(dialog -> {
            Button rateButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            rateButton.setOnClickListener((v) -> {

                // The cast drops any fraction, so 4.5 stars counts as 4 and leads to the email
                // path.
                int ratingValue = (int) ratingBar.getRating();

                EventTracker.getInstance().trackRating(ratingValue);

                // With 0 stars nothing happens, and the later button stays the only way out.
                if (ratingValue > 0) {
                    // Set before leaving the app so onActivityResumed can measure the time away.
                    startTime = SystemClock.elapsedRealtime();

                    if (5 == ratingValue) {
                        openStoreListing(context);
                    } else {
                        sendFeedbackEmail(context, ratingValue);
                    }

                    ratingDialog.dismiss();
                    invokeCallback(callback);
                }


            });
        });

        ratingDialog.show();
    }

    private void recordDismissal() {
        EventTracker.getInstance().trackRatingLater();
    }

    /**
     * Clears offer state and unlocks all three groups, then re-evaluates row visibility at once
     * when the activity is a BaseActivity.
     */
    private void resetAndRefresh(Activity activity) {
        FeatureGroups.getInstance().clearOfferState();

        FeatureGroups.getInstance().unlockFirstGroup();
        FeatureGroups.getInstance().unlockSecondGroup();
        FeatureGroups.getInstance().unlockThirdGroup();

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).updateItemVisibility();
        }

    }

    private String getAppVersion(Context context) {
        // Fallback returned when the package lookup fails.
        String result = "?";
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }

    private void sendFeedbackEmail(Context context, int rating) {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // SENDTO with a mailto: URI limits the choice to email apps.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.app_email)});
        // Example: version 2.1, rating 3 and language en give SA#2.1#3#en, then a space and the
        // app name.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                String.format("SA#%s#%d#%s %s",
                        getAppVersion(context),
                        rating,
                        Locale.getDefault().getLanguage(),
                        context.getString(R.string.app_name)));

        // Without a matching app nothing is sent and no error is shown.
        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(emailIntent);
        }
    }


    private void openStoreListing(Context context) {
        final String appPackageName = context.getPackageName();
        String link = "https://play.google.com/store/apps/details?id=" + appPackageName;

        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(rateIntent);

    }

    private void invokeCallback(Callback listener) {
        if (null != listener) listener.onAction();
    }

    public void show(final Activity activity, final Callback listener) {
        showRatingDialog(activity, listener);
    }

    public void showWithOffer(Context context, int offerIndex) {
        this.offerIndex = offerIndex;
        showRatingDialog(context, null);
    }

    public void onActivityResumed(Activity activity) {
        // Returns at once when no rating is pending.
        if (0 == startTime) return;

        long difms = SystemClock.elapsedRealtime() - startTime;
        // Reset before the check, so only the first resume after a rate tap is judged. Example: a
        // tap at 10000 and a resume at 13000 give 3000, which is under 4000, so the rating is
        // dropped; a resume at 15000 gives 5000 and counts.
        startTime = 0;

        if (minElapsedMs <= difms) {

            if (offerIndex > 0) {
                resetAndRefresh(activity);
            }

            FeatureGroups.getInstance().markRated();
            FeatureGroups.getInstance().hideRatingPrompt();

            // Reports the time away in milliseconds, narrowed to int.
            EventTracker.getInstance().trackRatingReturn((int) (difms));
        }
    }

    private void updateRatingText(int rating, CustomRatingBar ratingBar, TextView ratingInfoTextView, Context context) {
        // Values outside 1 to 5, such as 0, leave caption and colors as they are.
        switch (rating) {
            case 1:
                ratingInfoTextView.setText(R.string.dialog_rate_terrible_text);
                ratingInfoTextView.setTextColor(context.getResources().getColor(R.color.ratingTerrible));
                ratingBar.setStarColor(R.color.ratingTerrible);
                break;
            case 2:
                ratingInfoTextView.setText(R.string.dialog_rate_bad_text);
                ratingInfoTextView.setTextColor(context.getResources().getColor(R.color.ratingBad));
                ratingBar.setStarColor(R.color.ratingBad);
                break;
            case 3:
                ratingInfoTextView.setText(R.string.dialog_rate_okay_text);
                ratingInfoTextView.setTextColor(context.getResources().getColor(R.color.ratingOkay));
                ratingBar.setStarColor(R.color.ratingOkay);
                break;
            case 4:
                ratingInfoTextView.setText(R.string.dialog_rate_good_text);
                ratingInfoTextView.setTextColor(context.getResources().getColor(R.color.ratingGood));
                ratingBar.setStarColor(R.color.ratingGood);
                break;
            case 5:
                ratingInfoTextView.setText(R.string.dialog_rate_great_text);
                ratingInfoTextView.setTextColor(context.getResources().getColor(R.color.ratingGreat));
                ratingBar.setStarColor(R.color.ratingGreat);
                break;
        }
    }
}

package vip.analytics.plus.ratingbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A RatingBar whose stars take one colour resource and whose listener gets the rating as a whole
 * number.
 */
public class CustomRatingBar extends RatingBar {

    public interface OnRatingChange {
        void onRatingChange(int rating);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tints the filled and the partly filled stars with the colour resource colorRes.
     */
    public void setStarColor(int colorRes) {
        ColorStateList tint = ColorStateList.valueOf(getContext().getColor(colorRes));
        setProgressTintList(tint);
        setSecondaryProgressTintList(tint);
    }

    /**
     * The rating is cut to a whole number, e.g. 3.5 stars reach the listener as 3.
     */
    public void setOnRatingBarChangeListener(final OnRatingChange listener) {
        super.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> listener.onRatingChange((int) rating));
    }
}

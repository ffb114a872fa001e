/*
 * Connects HomeActivity to its inflated layout. The constructor looks up required views by id in
 * the source view, writes the display views into the activity's fields, and attaches to each
 * button a listener that calls a method on the activity. The button views are kept here only so
 * unbind can detach their listeners. unbind reverses the constructor: it clears the activity
 * fields, removes each listener and drops the stored views. It can succeed once per binding,
 * because the target field marks whether the bindings are still live.
 */
package vip.analytics.plus.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adincube.sdk.BannerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it first, so a non-null value means the bindings are live,
     * and a null one makes any later unbind throw.
     */
    private HomeActivity target;

    /**
     * Each button view found in the constructor, held so unbind can clear its listener. The
     * listener references the activity, so a view that kept it would keep the activity reachable.
     */
    private View vipButton;
    private View photoMostLikesButton;
    private View photoMostTaggedWithButton;
    private View photoMostCommentsButton;
    private View settingsButton;
    private View logoutButton;
    private View postMostLikesButton;
    private View photoMostTaggedButton;
    private View postBestFriendsButton;
    private View postMostInteractionsFriendsButton;
    private View postMostAdmirersButton;
    private View postMostInteractionsStrangersButton;
    private View postBestFriendsOnceButton;
    private View postMostCommentsButton;
    private View photoMostInteractionsButton;
    private View postMostAdmiredButton;

    /**
     * Every lookup is required: Utils.findRequiredView and findRequiredViewAsType throw when the
     * id is absent from source, and the quoted description names the field or method in that
     * error. Lookups run in order, so a missing view stops binding partway, with the earlier
     * fields already set.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // Reused for each button; it holds the found view just long enough to store it in its
        // field and attach the listener.
        View view;
        // Display views go straight into the activity's fields. findRequiredViewAsType also fails
        // if the view under the id is not of the requested class, for example a profile_image that
        // is not a SimpleDraweeView.
        target.image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'image'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'tvName'", TextView.class);
        target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.header_friends_count, "field 'tvFriendCount'", TextView.class);
        target.tvPostCount = Utils.findRequiredViewAsType(source, R.id.header_posts_count, "field 'tvPostCount'", TextView.class);
        target.trPost = Utils.findRequiredViewAsType(source, R.id.row_post_view, "field 'trPost'", TableRow.class);
        target.trPhoto = Utils.findRequiredViewAsType(source, R.id.row_photo_view, "field 'trPhoto'", TableRow.class);
        target.adHolder = Utils.findRequiredViewAsType(source, R.id.ad_holder, "field 'adHolder'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
        // Each button gets its own listener, built from this binding and the activity. Here the
        // listener ignores the clicked view and calls buyVIP, as BuyVipClickListener shows.
        view = Utils.findRequiredView(source, R.id.button_vip, "method 'buyVIP'");
        vipButton = view;
        view.setOnClickListener(new BuyVipClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_settings, "method 'showSettingsActivity'");
        settingsButton = view;
        view.setOnClickListener(new SettingsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_most_interactions_friends, "method 'showPostMostInteractionsFriendsActivity'");
        postMostInteractionsFriendsButton = view;
        view.setOnClickListener(new FriendsInteractionsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_most_interactions_strangers, "method 'showPostMostInteractionsStrangersActivity'");
        postMostInteractionsStrangersButton = view;
        view.setOnClickListener(new StrangersInteractionsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_most_admirers, "method 'showPostMostAdmirersActivity'");
        postMostAdmirersButton = view;
        view.setOnClickListener(new PostMostAdmirersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_most_admired, "method 'showPostMostAdmiredActivity'");
        postMostAdmiredButton = view;
        view.setOnClickListener(new PostMostAdmiredClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_best_friends, "method 'showPostBestFriendsActivity'");
        postBestFriendsButton = view;
        view.setOnClickListener(new PostBestFriendsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_best_friends_once, "method 'showPostBestFriendsOnceActivity'");
        postBestFriendsOnceButton = view;
        view.setOnClickListener(new PostBestFriendsOnceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_most_likes, "method 'showPostMostLikesActivity'");
        postMostLikesButton = view;
        view.setOnClickListener(new PostMostLikesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_post_most_comments, "method 'showPostMostCommentsActivity'");
        postMostCommentsButton = view;
        view.setOnClickListener(new PostMostCommentsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_photo_most_interactions, "method 'showPhotoMostInteractionsActivity'");
        photoMostInteractionsButton = view;
        view.setOnClickListener(new PhotoMostInteractionsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_photo_most_tagged_with, "method 'showPhotoMostTaggedWithActivity'");
        photoMostTaggedWithButton = view;
        view.setOnClickListener(new PhotoMostTaggedWithClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_photo_most_tagged, "method 'showPhotoMostTaggedActivity'");
        photoMostTaggedButton = view;
        view.setOnClickListener(new PhotoMostTaggedClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_photo_most_likes, "method 'showPhotoMostLikesActivity'");
        photoMostLikesButton = view;
        view.setOnClickListener(new PhotoMostLikesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_photo_most_comments, "method 'showPhotoMostCommentsActivity'");
        photoMostCommentsButton = view;
        view.setOnClickListener(new PhotoMostCommentsClickListener(this, target));
        // The logout view is bound like the buttons; its listener calls askLogoutDialog on the
        // activity.
        view = Utils.findRequiredView(source, R.id.logout, "method 'askLogoutDialog'");
        logoutButton = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
    }

    /**
     * Releases the activity: afterwards its bound view fields are null, and no bound button keeps
     * a listener that points at it.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // The field is copied to a local and nulled before anything is cleared. A second unbind
        // therefore fails at this check instead of dereferencing the button fields that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields this binding assigned are cleared; any read of them after unbind sees
        // null.
        target.image = null;
        target.tvName = null;
        target.tvFriendCount = null;
        target.tvPostCount = null;
        target.trPost = null;
        target.trPhoto = null;
        target.adHolder = null;
        target.bannerView = null;

        // Each listener is removed before its reference is dropped. Dropping the reference alone
        // would leave the view holding a listener that points to the activity.
        vipButton.setOnClickListener(null);
        vipButton = null;
        settingsButton.setOnClickListener(null);
        settingsButton = null;
        postMostInteractionsFriendsButton.setOnClickListener(null);
        postMostInteractionsFriendsButton = null;
        postMostInteractionsStrangersButton.setOnClickListener(null);
        postMostInteractionsStrangersButton = null;
        postMostAdmirersButton.setOnClickListener(null);
        postMostAdmirersButton = null;
        postMostAdmiredButton.setOnClickListener(null);
        postMostAdmiredButton = null;
        postBestFriendsButton.setOnClickListener(null);
        postBestFriendsButton = null;
        postBestFriendsOnceButton.setOnClickListener(null);
        postBestFriendsOnceButton = null;
        postMostLikesButton.setOnClickListener(null);
        postMostLikesButton = null;
        postMostCommentsButton.setOnClickListener(null);
        postMostCommentsButton = null;
        photoMostInteractionsButton.setOnClickListener(null);
        photoMostInteractionsButton = null;
        photoMostTaggedWithButton.setOnClickListener(null);
        photoMostTaggedWithButton = null;
        photoMostTaggedButton.setOnClickListener(null);
        photoMostTaggedButton = null;
        photoMostLikesButton.setOnClickListener(null);
        photoMostLikesButton = null;
        photoMostCommentsButton.setOnClickListener(null);
        photoMostCommentsButton = null;
        logoutButton.setOnClickListener(null);
        logoutButton = null;
    }
}

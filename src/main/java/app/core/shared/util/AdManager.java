package app.core.shared.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.shared.billing.PurchaseManager;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;

/**
 * Banner and interstitial ads. Nothing is shown to an ad-free (VIP) user.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    /**
     * One banner for every screen. It is built with the application context, so it outlives the
     * activity that first asked for it; callers move it into their own holder.
     */
    private LinearLayout bannerLayout;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public LinearLayout getBannerView(Activity activity) {
        if (PurchaseManager.getInstance().isAdFree()) return null;

        if (null == bannerLayout) {
            Context context = activity.getApplicationContext();

            BannerView bannerView = new BannerView(context);
            bannerLayout = new LinearLayout(context);
            bannerLayout.addView(bannerView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bannerView.load();
        }
        return bannerLayout;
    }

    public void showInterstitial(Activity activity) {
        if (!PurchaseManager.getInstance().isAdFree()) AdinCube.Interstitial.show(activity);
    }

    public void onActivityBack(Activity activity) {
        showInterstitial(activity);
    }
}

/*
 * Checks that free users' ranking lists mix ad rows into the adapter and show the banner, while
 * VIP lists carry neither. With the eight-friend ranking, a free screen has 10 rows. Ads sit at
 * positions 1 and 9 as view type 1 with no entry, so entry 1 moves to position 2. After the vip
 * purchase is marked, a new screen holds just its 8 entries in order. Its banner holder is gone
 * and empty.
 */
package vip.analytics.plus.social;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.shared.util.AdManager;
import com.android.vending.billing.AppStore;

import org.junit.Test;

public class ListAdsTest extends AppTestCase {

    @Test
    public void freeListsCarryNativeAdRowsAndTheBanner() throws Exception {
        LockedRowsTest.useRanking();
        BaseActivity screen = openFromHome(R.id.button_post_most_likes);
        MixedAdListAdapter adapter = screen.adapter;
        ViewGroup list = screen.findViewById(R.id.list);

        assertEquals(10, adapter.getCount());
        for (int p = 0; p < 10; p++) {
            // 8 ranked entries plus 2 ad rows give the 10 counted above.
            boolean ad = p == 1 || p == 9;
            assertEquals(ad ? 1 : 0, adapter.getItemViewType(p));
            if (ad) {
                assertNull(adapter.getEntry(p));
                View row = adapter.getView(p, null, list);
                assertEquals("Ad", ((TextView) row.findViewById(R.id.name)).getText().toString());
            }
        }
        assertSame(screen.items.get(1), adapter.getEntry(2));
        // adHolder is the screen's R.id.bannerView; the ad rows in the list reuse that id.
        assertEquals(View.VISIBLE, screen.adHolder.getVisibility());
        assertSame(AdManager.getInstance().getBannerView(screen), screen.adHolder.getChildAt(0));

        AppStore.getInstance().markPurchasedForTest("vip");
        BaseActivity vip = openFromHome(R.id.button_post_most_admirers);
        assertEquals(8, vip.adapter.getCount());
        assertEquals(0, vip.adapter.getItemViewType(1));
        assertSame(vip.items.get(1), vip.adapter.getEntry(1));
        assertEquals(View.GONE, vip.adHolder.getVisibility());
        assertEquals(0, vip.adHolder.getChildCount());
        assertNull(AdManager.getInstance().getBannerView(vip));
    }
}

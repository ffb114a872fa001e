package vip.analytics.plus.social;

import static org.junit.Assert.*;

import org.junit.Test;

import vip.analytics.plus.api.ApiManager;

/**
 * Checks that the ApiManager singleton exposes a service and derives getAppFeature from the two
 * numbers passed to updateFeatureState.
 */
public class ApiManagerTest extends AppTestCase {

    @Test
    public void featureStateFollowsBothVersions() {
        ApiManager api = ApiManager.getInstance();
        assertNotNull(api.getService());
        // The feature state is -1 before any update.
        assertEquals(-1, api.getAppFeature());

        // Worked cases follow in order on the same singleton: (4,3) gives 1, (4,2) and (3,3) give
        // 0, and (-1,5) gives -1.
        api.updateFeatureState(4, 3);
        assertEquals(1, api.getAppFeature());
        api.updateFeatureState(4, 2);
        assertEquals(0, api.getAppFeature());
        api.updateFeatureState(3, 3);
        assertEquals(0, api.getAppFeature());
        api.updateFeatureState(-1, 5);
        assertEquals(-1, api.getAppFeature());
    }
}

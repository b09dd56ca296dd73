/*
 * Checks that AppSettings stores and reads back values: nothing is stored at first, and each
 * setter's value comes back from its matching getter. Each test runs with a fresh Robolectric
 * application context.
 */
package app.remote.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    /**
     * Every AppSettings call below takes this context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nothingIsThereUntilAScreenStoresIt() {
        assertFalse(AppSettings.isPremium(context));
        assertFalse(AppSettings.shouldShowPromo(context));
        assertNull(AppSettings.getLicenseKey(context));
        assertNull(AppSettings.getBannerAdUnitId(context));
        assertNull(AppSettings.getBuyUrl(context));
    }

    @Test
    public void readsBackWhatAPurchaseStores() {
        AppSettings.setPremium(true, context);
        AppSettings.setAdsAppId("app", context);
        AppSettings.setInterstitialAdUnitId("interstitial", context);
        AppSettings.setRewardedAdUnitId("rewarded", context);
        AppSettings.setBannerAdUnitId("banner", context);

        assertTrue(AppSettings.isPremium(context));
        assertEquals("interstitial", AppSettings.getInterstitialAdUnitId(context));
        assertEquals("banner", AppSettings.getBannerAdUnitId(context));
        // thirdDebugValue returns the value given to setAdsAppId, and fifthDebugValue returns the
        // one given to setRewardedAdUnitId.
        assertEquals("app", AppSettings.thirdDebugValue(context));
        assertEquals("rewarded", AppSettings.fifthDebugValue(context));

        // Shows that the premium flag can be cleared again as well as set.
        AppSettings.setPremium(false, context);
        assertFalse(AppSettings.isPremium(context));
    }
}

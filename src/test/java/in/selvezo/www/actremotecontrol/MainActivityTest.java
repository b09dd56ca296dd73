/*
 * Checks the home screen's buttons and its interstitial handling under Robolectric. tap clicks a
 * view and reports which activity, if any, was started. HeldAd lets a test plant an interstitial
 * in the static AdHolder and then see whether it was shown and given a callback.
 */
package in.selvezo.www.actremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.state.AdHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** An interstitial as a test hands it in: it records being shown and keeps its callback. */
    static class HeldAd extends InterstitialAd {
        /**
         * Set when the activity shows the ad instead of starting a remote.
         */
        boolean shown;
        /**
         * Holds the callback the activity installs, so a test can check that one was set.
         */
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    @After
    public void clearHolder() {
        // AdHolder.interstitialAd is static and outlives the activity, so it is reset after each
        // test to keep one test's ad out of the next.
        AdHolder.interstitialAd = null;
    }

    private static String tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity returns null when the click started nothing, and tap passes that
        // null on.
        Intent started = shadowOf(home).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void homeScreenOpensEachRemote() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each button id must open exactly the remote class named beside it.
        assertEquals(remfrag1.class.getName(), tap(home, R.id.open_remote1));
        assertEquals(remfrag5.class.getName(), tap(home, R.id.open_remote5));
        assertEquals(remfragr1.class.getName(), tap(home, R.id.open_remoter1));
        assertEquals(remfrag2.class.getName(), tap(home, R.id.remote2));
        assertEquals(remfrag3.class.getName(), tap(home, R.id.remote3));
        assertEquals(remfrag4.class.getName(), tap(home, R.id.remote4));
        assertEquals(remfragr2.class.getName(), tap(home, R.id.remoter2));
    }

    @Test
    public void startingTheHomeScreenLoadsTheInterstitialIntoTheHolder() {
        // Placed before setup so the test shows that starting the screen replaces it.
        AdHolder.interstitialAd = new HeldAd();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The ads stand-in serves no ad, so StaticSessionCallback clears the holder.
        assertNull(AdHolder.interstitialAd);
    }

    @Test
    public void aHeldInterstitialIsShownInsteadOfOpeningTheRemote() {
        // The screen is set up first and the ad placed afterwards, because setup's load would
        // clear it, as the test above shows.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HeldAd ad = new HeldAd();
        AdHolder.interstitialAd = ad;

        // The remote opens from the ad's callbacks, which log hidden strings first and so stop here.
        assertNull(tap(home, R.id.remoter2));
        assertTrue(ad.shown);
        assertNotNull(ad.callback);
    }
}

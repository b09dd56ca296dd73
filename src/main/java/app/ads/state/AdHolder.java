/*
 * One static slot, shared by every screen, holding a single loaded interstitial ad or null.
 */
package app.ads.state;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial that StaticSessionCallback loaded, for the screens that show it.
 */
public class AdHolder {
    public static InterstitialAd interstitialAd;
}

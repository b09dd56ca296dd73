package app.remote.click;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.state.AdHolder;

//=====================================================================
// CLASSES
//=====================================================================

/**
 * Load callback that keeps the loaded ad in the shared holder.
 */
public class StaticSessionCallback extends InterstitialAdLoadCallback {

  //=====================================================================
  // EVENT LISTENERS
  //=====================================================================

  /**
   * Function Called when the ad has been loaded successfully.
   *
   * @param interstitialAd
   *     Callback Object
   */
  @Override
  public void onAdLoaded( final InterstitialAd interstitialAd ) {
    // The holder keeps only the latest result and replaces any earlier one.
    AdHolder.interstitialAd = interstitialAd;
  }

  /**
   * Function Called when the ad has failed to load.
   *
   * @param loadAdError
   *     Error Object
   */
  @Override
  public void onAdFailedToLoad( final LoadAdError loadAdError ) {
    // A failed load clears the holder, so an earlier result never stays in it.
    AdHolder.interstitialAd = null;
  }
}

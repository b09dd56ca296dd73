package app.remote.click;

import c.e.b.b.a.c0.a_2;
import c.e.b.b.a.c0.b_2;

import app.ads.shared.AdHolder;

//=====================================================================
// CLASSES
//=====================================================================

/**
 * Load callback that keeps the loaded ad in the shared holder.
 */
public class StaticSessionCallback extends b_2 {

  //=====================================================================
  // EVENT LISTENERS
  //=====================================================================

  /**
   * Function Called when the ad has been loaded successfully.
   *
   * @param interstitialAdObj
   *     Callback Object
   */
  @Override
  public void a( final Object interstitialAdObj ) {
    // The cast throws ClassCastException if the object is not an a_2.
    final a_2 interstitialAd = (a_2) interstitialAdObj;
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
  public void a( final c.e.b.b.a.l loadAdError ) {
    // A failed load clears the holder, so an earlier result never stays in it.
    AdHolder.interstitialAd = null;
  }
}

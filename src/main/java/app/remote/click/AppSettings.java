/*
 * Stores every setting in one private SharedPreferences file and gives each a typed getter or
 * setter keyed by the constants below. Strings are written with putString and read back with a
 * null default. Booleans read false when absent. Writes go through apply(), so the in-memory copy
 * changes at once and the disk write happens later. The numbered debug getters only forward to the
 * ordinary getters, so a row on the debug sheet always shows the same value as the getter it
 * mirrors.
 */
package app.remote.click;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the premium state, the ad unit ids stored after a purchase, the
 * billing licence key and the remote's buy URL. A value nobody stored reads as absent (null or
 * false).
 */
public class AppSettings {
    /**
     * Every accessor opens this one file through prefs(), so all keys below share a single
     * namespace and must stay distinct.
     */
    public static final String PREFS = "app_settings";
    public static final String PREMIUM = "premium";
    public static final String LICENSE_KEY = "license_key";
    public static final String SHOW_PROMO = "show_promo";
    public static final String ADS_APP_ID = "ads_app_id";
    public static final String INTERSTITIAL_AD_UNIT_ID = "interstitial_ad_unit_id";
    public static final String REWARDED_AD_UNIT_ID = "rewarded_ad_unit_id";
    public static final String BANNER_AD_UNIT_ID = "banner_ad_unit_id";
    public static final String BUY_URL = "buy_url";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key) {
        // A key that was never stored gives null here; a key holding a non-String value makes
        // getString throw ClassCastException.
        return prefs(context).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        // apply() updates the in-memory map before it returns, so a get straight after a put
        // already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getLicenseKey(Context context) {
        return get(context, LICENSE_KEY);
    }

    public static boolean isPremium(Context context) {
        // Stays false until setPremium(true, ...) has stored the key.
        return prefs(context).getBoolean(PREMIUM, false);
    }

    public static void setPremium(boolean premium, Context context) {
        prefs(context).edit().putBoolean(PREMIUM, premium).apply();
    }

    public static boolean shouldShowPromo(Context context) {
        // Reads false while SHOW_PROMO has never been written to this file.
        return prefs(context).getBoolean(SHOW_PROMO, false);
    }

    public static void setAdsAppId(String id, Context context) {
        // A null id makes putString remove the key, so the matching getter returns null again
        // afterwards.
        put(context, ADS_APP_ID, id);
    }

    public static void setInterstitialAdUnitId(String id, Context context) {
        put(context, INTERSTITIAL_AD_UNIT_ID, id);
    }

    public static String getInterstitialAdUnitId(Context context) {
        return get(context, INTERSTITIAL_AD_UNIT_ID);
    }

    public static void setRewardedAdUnitId(String id, Context context) {
        put(context, REWARDED_AD_UNIT_ID, id);
    }

    public static void setBannerAdUnitId(String id, Context context) {
        put(context, BANNER_AD_UNIT_ID, id);
    }

    public static String getBannerAdUnitId(Context context) {
        return get(context, BANNER_AD_UNIT_ID);
    }

    public static String getBuyUrl(Context context) {
        return get(context, BUY_URL);
    }

    // The seven values the debug sheet lists, in its row order.
    public static boolean firstDebugValue(Context context) {
        return isPremium(context);
    }

    public static String secondDebugValue(Context context) {
        return getLicenseKey(context);
    }

    public static String thirdDebugValue(Context context) {
        return get(context, ADS_APP_ID);
    }

    public static String fourthDebugValue(Context context) {
        return getInterstitialAdUnitId(context);
    }

    public static String fifthDebugValue(Context context) {
        return get(context, REWARDED_AD_UNIT_ID);
    }

    public static String sixthDebugValue(Context context) {
        return getBannerAdUnitId(context);
    }

    public static String seventhDebugValue(Context context) {
        return getBuyUrl(context);
    }
}

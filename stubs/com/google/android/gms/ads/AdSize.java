// Plain stand-in for Google's ads SDK (not served here), written for this project: it never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width; Google's SDK computes a banner size from it.
        return new AdSize();
    }
}

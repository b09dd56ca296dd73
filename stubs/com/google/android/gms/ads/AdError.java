// Plain stand-in for Google's ads SDK (not served here), written for this project: it never serves an ad.
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

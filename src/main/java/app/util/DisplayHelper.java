/*
 * Two static helpers: one shows a toast with text taken from an activity's string resource, the
 * other fills a DisplayMetrics from a Display.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

/**
 * Display helpers shared by the remote screens and their listeners.
 */
public class DisplayHelper {

    /**
     * Shows the string resId of activity as a toast in context.
     */
    public static void show(Activity activity, int resId, Context context, int duration) {
        // The text is resolved through activity while the toast is built in context, so the two
        // may be different objects.
        Toast.makeText(context, activity.getString(resId), duration).show();
    }

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics writes into the object passed, so a fresh one is made per call and callers
        // can keep it.
        display.getMetrics(metrics);
        return metrics;
    }
}

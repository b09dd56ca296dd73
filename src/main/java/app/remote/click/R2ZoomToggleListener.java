/*
 * Switches remfragr2 between a hidden and a shown support action bar. The activity's zoomed field
 * holds this state and is shared with the activity.
 */
package app.remote.click;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

public class R2ZoomToggleListener implements View.OnClickListener {
    public final remfragr2 activity;
    /**
     * The button whose icon reflects the state: zoom-out while the bar is hidden, zoom-in while it
     * is shown.
     */
    public final FloatingActionButton zoomButton;

    public R2ZoomToggleListener(remfragr2 activity,
                                FloatingActionButton zoomButton) {
        this.activity = activity;
        this.zoomButton = zoomButton;
    }

    public void onClick(View view) {
        // Fetched on every click rather than once, so each click gets the activity's current
        // action bar.
        ActionBar actionBar = activity.getSupportActionBar();

        // activity.zoomed picks hide() or show(). The flag and icon change together, so the next
        // click takes the other branch.
        if (!activity.zoomed) {
            actionBar.hide();
            zoomButton.setImageResource(R.drawable.ic_zoomout);
            activity.zoomed = true;

        } else {
            actionBar.show();
            zoomButton.setImageResource(R.drawable.ic_zoomin);
            activity.zoomed = false;

        }
    }
}

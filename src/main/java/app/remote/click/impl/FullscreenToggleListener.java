/*
 * Toggles a fullscreen look on remfragr1 by hiding or showing the support action bar, flipping
 * activity.zoomed to match and swapping the zoom button's icon between ic_zoomout and ic_zoomin.
 */
package app.remote.click.impl;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

public class FullscreenToggleListener implements View.OnClickListener {
    public final remfragr1 activity;
    public final FloatingActionButton zoomButton;

    public FullscreenToggleListener(remfragr1 activity,
                                    FloatingActionButton zoomButton) {
        this.activity = activity;
        this.zoomButton = zoomButton;
    }

    public void onClick(View view) {
        // The screen's theme must supply an action bar; getSupportActionBar() returns null without
        // one, and hide() or show() would then throw.
        ActionBar actionBar = activity.getSupportActionBar();

        // activity.zoomed picks hide() or show(); the icon is ic_zoomout while zoomed.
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

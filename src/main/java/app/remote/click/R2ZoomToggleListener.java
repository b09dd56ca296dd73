package app.remote.click;

import android.view.View;

import b.b.k.d_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

public class R2ZoomToggleListener implements View.OnClickListener {
    public final remfragr2 fragment;
    public final FloatingActionButton zoomButton;

    public R2ZoomToggleListener(remfragr2 fragment,
                                FloatingActionButton zoomButton) {
        this.fragment = fragment;
        this.zoomButton = zoomButton;
    }

    public void onClick(View view) {
        d_2 actionBarHandle = fragment.r();

        // fragment.zoomed picks e() or i(). The flag and icon change together, so the next click
        // takes the other branch.
        if (!fragment.zoomed) {
            actionBarHandle.e();
            // The icon is ic_zoomout while zoomed and ic_zoomin otherwise.
            zoomButton.setImageResource(R.drawable.ic_zoomout);
            fragment.zoomed = true;

        } else {
            actionBarHandle.i();
            zoomButton.setImageResource(R.drawable.ic_zoomin);
            fragment.zoomed = false;

        }
    }
}

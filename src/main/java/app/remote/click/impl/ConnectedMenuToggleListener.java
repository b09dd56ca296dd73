package app.remote.click.impl;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Opens or closes the floating button menu. fragment.appsMenuOpen holds that state and is shared
 * with the fragment.
 */
public class ConnectedMenuToggleListener implements View.OnClickListener {
    public final remfragr1 fragment;
    public final FloatingActionButton toggleButton;
    public final FloatingActionButton button1;
    public final FloatingActionButton button2;
    public final FloatingActionButton button3;
    public final FloatingActionButton button4;

    public ConnectedMenuToggleListener(remfragr1 fragment,
                                       FloatingActionButton toggleButton,
                                       FloatingActionButton button1,
                                       FloatingActionButton button2,
                                       FloatingActionButton button3,
                                       FloatingActionButton button4) {
        this.fragment = fragment;
        this.toggleButton = toggleButton;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
    }

    public void onClick(View view) {

        if (!fragment.appsMenuOpen) {
            toggleButton.setImageResource(R.drawable.ic_cancel);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            // button3 and button4 show only for the matching capabilities; 730 hides button4 again.
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(728))) {
                button3.setVisibility(View.VISIBLE);
            }
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(729))) {
                button4.setVisibility(View.VISIBLE);
            }
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(730))) {
                button4.setVisibility(View.GONE);
            }
            fragment.appsMenuOpen = true;

        } else {
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            toggleButton.setImageResource(R.drawable.ic_addwhite);
            fragment.appsMenuOpen = false;

        }
    }
}

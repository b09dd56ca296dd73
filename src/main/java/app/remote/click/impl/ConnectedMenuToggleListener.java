/*
 * Opens and closes the floating button menu of remfragr1. Opening swaps the toggle to a cancel
 * icon and shows the fullscreen and disconnect buttons. It then shows the apps and keyboard
 * buttons according to what connectedDevice reports. Closing hides all four and restores the add
 * icon. activity.appsMenuOpen decides the branch and is flipped at the end of each one, so other
 * code that writes that flag changes what the next click does.
 */
package app.remote.click.impl;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Opens or closes the floating button menu. activity.appsMenuOpen holds that state and is shared
 * with the activity.
 */
public class ConnectedMenuToggleListener implements View.OnClickListener {
    public final remfragr1 activity;
    public final FloatingActionButton toggleButton;
    public final FloatingActionButton fullscreenButton;
    public final FloatingActionButton disconnectButton;
    public final FloatingActionButton appsButton;
    public final FloatingActionButton keyboardButton;

    public ConnectedMenuToggleListener(remfragr1 activity,
                                       FloatingActionButton toggleButton,
                                       FloatingActionButton fullscreenButton,
                                       FloatingActionButton disconnectButton,
                                       FloatingActionButton appsButton,
                                       FloatingActionButton keyboardButton) {
        this.activity = activity;
        this.toggleButton = toggleButton;
        this.fullscreenButton = fullscreenButton;
        this.disconnectButton = disconnectButton;
        this.appsButton = appsButton;
        this.keyboardButton = keyboardButton;
    }

    public void onClick(View view) {

        // Opening reads connectedDevice for the capability checks below, so a device must be
        // connected before the menu is opened, or this throws on null.
        if (!activity.appsMenuOpen) {
            toggleButton.setImageResource(R.drawable.ic_cancel);
            fullscreenButton.setVisibility(View.VISIBLE);
            disconnectButton.setVisibility(View.VISIBLE);
            // appsButton and keyboardButton show only for the matching capabilities; 730 hides keyboardButton again.
            if (activity.connectedDevice.hasCapability(StringTable.decodeString(728))) {
                appsButton.setVisibility(View.VISIBLE);
            }
            if (activity.connectedDevice.hasCapability(StringTable.decodeString(729))) {
                keyboardButton.setVisibility(View.VISIBLE);
            }
            // This check comes after the one that shows keyboardButton, so it wins: a device
            // reporting both 729 and 730 ends with the button hidden.
            if (activity.connectedDevice.hasCapability(StringTable.decodeString(730))) {
                keyboardButton.setVisibility(View.GONE);
            }
            // Flipped only after all the views have changed, so the flag always describes what is
            // actually on screen.
            activity.appsMenuOpen = true;

        } else {
            // Closing hides all four buttons without checking capabilities, so the next open
            // decides their visibility afresh.
            fullscreenButton.setVisibility(View.GONE);
            disconnectButton.setVisibility(View.GONE);
            appsButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.GONE);
            toggleButton.setImageResource(R.drawable.ic_addwhite);
            activity.appsMenuOpen = false;

        }
    }
}

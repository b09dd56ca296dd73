package app.remote.click;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Opens or closes the floating button menu. activity.fabMenuOpen holds that state and is shared
 * with the activity.
 */
public class R2ModeToggleListener implements View.OnClickListener {
    public final remfragr2 activity;
    public final FloatingActionButton fullscreenButton;
    public final FloatingActionButton toggleButton;
    public final FloatingActionButton disconnectButton;
    public final FloatingActionButton appsButton;
    public final FloatingActionButton keyboardButton;

    /**
     * toggleButton is the second argument, ahead of fullscreenButton. Swapping them changes which button
     * gets the icon change.
     */
    public R2ModeToggleListener(remfragr2 activity,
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

        if (!activity.fabMenuOpen) {
            toggleButton.setImageResource(R.drawable.ic_cancel);
            fullscreenButton.setVisibility(View.VISIBLE);
            disconnectButton.setVisibility(View.VISIBLE);
            // fullscreenButton and disconnectButton always show. appsButton and keyboardButton show only for the matching
            // capabilities.
            if (activity.connectedDevice.hasCapability(StringTable.decodeString(930))) {
                appsButton.setVisibility(View.VISIBLE);
            }
            if (activity.connectedDevice.hasCapability(StringTable.decodeString(931))) {
                keyboardButton.setVisibility(View.VISIBLE);
            }
            // This check comes after entry 931, so capability 932 hides keyboardButton even when 931
            // showed it.
            if (activity.connectedDevice.hasCapability(StringTable.decodeString(932))) {
                keyboardButton.setVisibility(View.GONE);
            }
            activity.fabMenuOpen = true;

        } else {
            fullscreenButton.setVisibility(View.GONE);
            disconnectButton.setVisibility(View.GONE);
            appsButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.GONE);
            toggleButton.setImageResource(R.drawable.ic_addwhite);
            activity.fabMenuOpen = false;

        }
    }
}

package app.remote.click;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Opens or closes the floating button menu. fragment.fabMenuOpen holds that state and is shared
 * with the fragment.
 */
public class R2ModeToggleListener implements View.OnClickListener {
    public final remfragr2 fragment;
    public final FloatingActionButton fullscreenButton;
    public final FloatingActionButton toggleButton;
    public final FloatingActionButton disconnectButton;
    public final FloatingActionButton appsButton;
    public final FloatingActionButton keyboardButton;

    /**
     * toggleButton is the second argument, ahead of fullscreenButton. Swapping them changes which button
     * gets the icon change.
     */
    public R2ModeToggleListener(remfragr2 fragment,
                                FloatingActionButton toggleButton,
                                FloatingActionButton fullscreenButton,
                                FloatingActionButton disconnectButton,
                                FloatingActionButton appsButton,
                                FloatingActionButton keyboardButton) {
        this.fragment = fragment;
        this.toggleButton = toggleButton;
        this.fullscreenButton = fullscreenButton;
        this.disconnectButton = disconnectButton;
        this.appsButton = appsButton;
        this.keyboardButton = keyboardButton;
    }

    public void onClick(View view) {

        if (!fragment.fabMenuOpen) {
            toggleButton.setImageResource(R.drawable.ic_cancel);
            fullscreenButton.setVisibility(View.VISIBLE);
            disconnectButton.setVisibility(View.VISIBLE);
            // fullscreenButton and disconnectButton always show. appsButton and keyboardButton show only for the matching
            // capabilities.
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(930))) {
                appsButton.setVisibility(View.VISIBLE);
            }
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(931))) {
                keyboardButton.setVisibility(View.VISIBLE);
            }
            // This check comes after entry 931, so capability 932 hides keyboardButton even when 931
            // showed it.
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(932))) {
                keyboardButton.setVisibility(View.GONE);
            }
            fragment.fabMenuOpen = true;

        } else {
            fullscreenButton.setVisibility(View.GONE);
            disconnectButton.setVisibility(View.GONE);
            appsButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.GONE);
            toggleButton.setImageResource(R.drawable.ic_addwhite);
            fragment.fabMenuOpen = false;

        }
    }
}

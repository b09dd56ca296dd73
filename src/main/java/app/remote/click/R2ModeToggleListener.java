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
    public final FloatingActionButton button1;
    public final FloatingActionButton toggleButton;
    public final FloatingActionButton button2;
    public final FloatingActionButton button3;
    public final FloatingActionButton button4;

    /**
     * toggleButton is the second argument, ahead of button1. Swapping them changes which button
     * gets the icon change.
     */
    public R2ModeToggleListener(remfragr2 fragment,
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

        if (!fragment.fabMenuOpen) {
            toggleButton.setImageResource(R.drawable.ic_cancel);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            // button1 and button2 always show. button3 and button4 show only for the matching
            // capabilities.
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(930))) {
                button3.setVisibility(View.VISIBLE);
            }
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(931))) {
                button4.setVisibility(View.VISIBLE);
            }
            // This check comes after entry 931, so capability 932 hides button4 even when 931
            // showed it.
            if (fragment.connectedDevice.hasCapability(StringTable.decodeString(932))) {
                button4.setVisibility(View.GONE);
            }
            fragment.fabMenuOpen = true;

        } else {
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            toggleButton.setImageResource(R.drawable.ic_addwhite);
            fragment.fabMenuOpen = false;

        }
    }
}

/*
 * Turns a press-and-hold into repeated clicks. ACTION_DOWN fires the click listener at once and
 * schedules repeater on a main-thread handler; repeater then reposts itself before each further
 * click. ACTION_UP or ACTION_CANCEL removes any pending repeater and clears the pressed state.
 * touchedView carries the view into the repeated calls.
 */
package app.remote.click;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Runs the click listener when the button is touched, again after initialDelay ms, then every
 * repeatInterval ms until the touch ends or is cancelled.
 */
public class RepeatTouchListener implements View.OnTouchListener {
    public final int initialDelay;
    public final int repeatInterval;
    public final View.OnClickListener clickListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View touchedView;

    public final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // Reposting comes before onClick, so the next run is timed from the start of this one;
            // with initialDelay 400 and repeatInterval 100, clicks come at 0, 400, 500 and 600 ms.
            handler.postDelayed(this, repeatInterval);
            clickListener.onClick(touchedView);
        }
    };

    public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any repeater left over from an earlier press, so two repeat chains never
                // run at the same time.
                handler.removeCallbacks(repeater);
                touchedView = view;
                view.setPressed(true);
                handler.postDelayed(repeater, initialDelay);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                view.setPressed(false);
                touchedView = null;
                return true;
        }
        // Other actions, such as ACTION_MOVE, are not consumed and pass on to other handlers.
        return false;
    }
}

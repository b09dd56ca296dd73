/*
 * Drives RepeatTouchListener with synthetic touches and advances the paused main looper's clock to
 * check exactly when clicks fire.
 */
package app.remote.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepeatTouchListenerTest {
    private int clicks;

    private void touch(RepeatTouchListener listener, View view, int action) {
        // The arguments are (downTime, eventTime, action, x, y, metaState), and all but the action
        // are zero because only the action matters here.
        listener.onTouch(view, MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void waitMillis(long millis) {
        // idleFor moves the looper clock forward and runs every task that falls due, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void clicksAtTouchDownThenRepeatsUntilTheTouchEndsOrIsCancelled() {
        View button = new View(RuntimeEnvironment.getApplication());
        // Waits 400 ms before the first repeat, then repeats every 200 ms.
        RepeatTouchListener listener = new RepeatTouchListener(400, 200, v -> clicks++);

        // Trace: the down clicks at once (1) and the first repeat lands at 400 ms (2), then more
        // come at 600 and 800 ms (4). The up stops any further clicks.
        touch(listener, button, MotionEvent.ACTION_DOWN);
        assertEquals(1, clicks);
        waitMillis(399);
        assertEquals(1, clicks);
        waitMillis(1);
        assertEquals(2, clicks);
        waitMillis(400);
        assertEquals(4, clicks);
        touch(listener, button, MotionEvent.ACTION_UP);
        waitMillis(1000);
        assertEquals(4, clicks);

        // The second press clicks at the down (5) and again at 400 ms (6), and the cancel stops
        // repeats just as the up did.
        touch(listener, button, MotionEvent.ACTION_DOWN);
        waitMillis(400);
        touch(listener, button, MotionEvent.ACTION_CANCEL);
        waitMillis(1000);
        assertEquals(6, clicks);
    }
}

/*
 * Runs one chosen screen under Robolectric with native graphics as a manual launcher, driven by
 * system properties. start resolves the screen class, fakes a connected Wi-Fi network and builds
 * the activity. It then alternates user actions (pick, taps) with run, which lets the looper and
 * background work advance. It ends by printing the visible text tree, the last toast and any
 * showing dialog, and by writing a PNG of the window.
 */
package in.selvezo.www.actremotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.connectsdk.discovery.DiscoveryManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: opens one screen under Robolectric (-Dscreen=NAME, MainActivity
 * by default) on Wi-Fi, lets it run for -Dseconds (3), picks device -Dpick=N in a picker that shows, taps the
 * views named in -Dtaps=id,id, prints what it shows and saves target/screenshots/NAME.png.
 * Discovery is pointed at loopback (127.0.0.1:1900, where the Roku stand-in listens) unless -Dconnectsdk.discovery is given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("screen", "MainActivity");
        // An address already given on the command line wins; otherwise discovery uses loopback
        // port 1900.
        if (System.getProperty(DiscoveryManager.DISCOVERY_ADDRESS) == null) {
            System.setProperty(DiscoveryManager.DISCOVERY_ADDRESS, "127.0.0.1:1900");
        }
        Class<? extends Activity> screen = Class.forName(MainActivity.class.getPackage().getName() + "." + name).asSubclass(Activity.class);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers Wi-Fi as connected, so a screen that checks Wi-Fi first, as remfragtv does,
        // shows its device picker instead of a toast.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Integer.getInteger returns the default 3 when seconds is unset.
        run(Integer.getInteger("seconds", 3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks only if the newest dialog is an AlertDialog that is still showing after that wait.
        if (System.getProperty("pick") != null && dialog instanceof AlertDialog && dialog.isShowing()) {
            // A list dialog exposes getListView; otherwise the list comes from the view the shadow
            // records as the dialog's content, as with the device picker.
            ListView devices = ((AlertDialog) dialog).getListView() != null ? ((AlertDialog) dialog).getListView() : (ListView) shadowOf((AlertDialog) dialog).getView();
            devices.performItemClick(null, Integer.getInteger("pick"), 0);
            // Two more seconds let the picked device connect and become ready.
            run(2);
        }
        // With taps unset, split gives a single empty string, and the empty check skips it along
        // with any blank entry such as the one in "a,,b".
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                // getIdentifier turns the id name into its resource id within this app's package.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
                run(1);
            }
        }
        System.out.println("== " + name + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Read again, because picking or tapping may have opened a newer dialog.
        dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/screenshots
        // when it is absent.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    /** Lets the main looper and the screen's network work run for that many seconds. */
    private static void run(int seconds) throws InterruptedException {
        // Ends by wall-clock time, e.g. run(3) stops once 3000 ms have really passed, however many
        // 50 ms looper steps that took.
        long end = System.currentTimeMillis() + 1000L * seconds;
        while (System.currentTimeMillis() < end) {
            // Each step advances the looper clock by 50 ms and runs the tasks that fall due, and
            // the real 50 ms sleep lets network threads progress and post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews print their text and other views their content description, and nothing prints
        // when that is empty.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null && text.length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of children is indented two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

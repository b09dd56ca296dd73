/*
 * Runs a set-top-box infrared remote screen that turns each on-screen key press into an IR
 * transmission, with a banner ad, a premium purchase and some menu extras around it. In onCreate
 * the billing state is restored first, then the layout, ads and button listeners are built from
 * that premium flag and from saved preferences. Every remote key gets an IrClickListener whose
 * IrCode comes from parseIrCode, which turns a hex code string into a carrier frequency and a list
 * of pulse durations. The listeners share the vibrationEnabled and irManager fields, which the
 * menu handlers and onCreate set.
 */
package in.selvezo.www.actremotecontrol;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads.state.AdHolder;
import hotchemi.android.rate.AppRate;

import app.remote.click.AppSettings;
import app.remote.click.InfoDialog;
import app.remote.click.IrUnsupportedDialog;
import app.remote.click.PromoDialogFragment;
import app.remote.click.RepeatTouchListener;

import app.text.StringTable;
import app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as its own billing callback: BillingProcessor is given this as handler, so
 * onProductPurchased and the other IBillingHandler methods below are called on this activity.
 */
public class remfrag1 extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * True while the action bar is hidden by the fullscreen button; the next press of that button
     * shows the bar again.
     */
    public boolean zoomedIn;
    public BillingProcessor billingManager;
    public ImageView remoteImage;
    public Vibrator vibrator;

    /**
     * Stays null when the system service is unavailable; IrClickListener checks for that on every
     * press.
     */
    public  ConsumerIrManager irManager;
    /**
     * Static, so the value read in the latest onCreate is shared by every instance of this
     * activity.
     */
    public static String licenseKey = null;

    /**
     * Loaded into remoteImage by Glide in onCreate, with the bundled remote1 drawable shown while
     * it loads.
     */
    public  String imageUrl = StringTable.decodeString(99);
    public  int backgroundColor;

    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, opaque white, used when no background color has been
     * saved.
     */
    public static int defaultColor = -1;
    public ConstraintLayout rootLayout;
    public SharedPreferences prefs;

    public MenuItem premiumMenuItem;
    public boolean isPremium;

    public MenuItem vibrationMenuItem;

    public FrameLayout adContainer;
    public AdView adView;

    public boolean vibrationEnabled;

    /**
     * Whether the fullscreen button is currently showing; the floating button's click toggles it.
     */
    public boolean fullscreenVisible;

    /**
     * These two values are handed to every RepeatTouchListener in onCreate, repeatDelay first,
     * then repeatInterval.
     */
    public int repeatInterval = 200;
    public int repeatDelay = 400;

    static {
        // Results are discarded.
        StringTable.decodeString(182);
        // Along with the call above, these 48 lookups, entries 182 through 229, run once when the
        // class is first loaded, before any instance exists.
        StringTable.decodeString(183);
        StringTable.decodeString(184);
        StringTable.decodeString(185);
        StringTable.decodeString(186);
        StringTable.decodeString(187);
        StringTable.decodeString(188);
        StringTable.decodeString(189);
        StringTable.decodeString(190);
        StringTable.decodeString(191);
        StringTable.decodeString(192);
        StringTable.decodeString(193);
        StringTable.decodeString(194);
        StringTable.decodeString(195);
        StringTable.decodeString(196);
        StringTable.decodeString(197);
        StringTable.decodeString(198);
        StringTable.decodeString(199);
        StringTable.decodeString(200);
        StringTable.decodeString(201);
        StringTable.decodeString(202);
        StringTable.decodeString(203);
        StringTable.decodeString(204);
        StringTable.decodeString(205);
        StringTable.decodeString(206);
        StringTable.decodeString(207);
        StringTable.decodeString(208);
        StringTable.decodeString(209);
        StringTable.decodeString(210);
        StringTable.decodeString(211);
        StringTable.decodeString(212);
        StringTable.decodeString(213);
        StringTable.decodeString(214);
        StringTable.decodeString(215);
        StringTable.decodeString(216);
        StringTable.decodeString(217);
        StringTable.decodeString(218);
        StringTable.decodeString(219);
        StringTable.decodeString(220);
        StringTable.decodeString(221);
        StringTable.decodeString(222);
        StringTable.decodeString(223);
        StringTable.decodeString(224);
        StringTable.decodeString(225);
        StringTable.decodeString(226);
        StringTable.decodeString(227);
        StringTable.decodeString(228);
        StringTable.decodeString(229);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's contents out of screenshots and of non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(100));
        // Billing
        licenseKey = AppSettings.getLicenseKey(this);
        // Built with the static licenseKey read just above; initialize() has to run before
        // isPurchased below is asked.
        billingManager = new BillingProcessor(this, licenseKey, this);
        billingManager.initialize();
        // Restore purchase
        if (billingManager.isPurchased(StringTable.decodeString(101))) {
            AppSettings.setPremium(true, this);
            isPremium = true;
            AppSettings.setAdsAppId(StringTable.decodeString(102), this);
            AppSettings.setInterstitialAdUnitId(StringTable.decodeString(103), this);
            AppSettings.setRewardedAdUnitId(StringTable.decodeString(104), this);
            AppSettings.setBannerAdUnitId(StringTable.decodeString(105), this);
        }

        //Settings
        isPremium = AppSettings.isPremium(this);

        // Premium only removes the bottom margins that leave room for the ad strip and makes that
        // strip transparent. The banner below is still created and loaded in either case.
        if (isPremium) {
            ScrollView scrollView = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);

            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams frameLayoutParams =
                    (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            frameLayoutParams.bottomMargin = 0;
            frameLayout.setLayoutParams(frameLayoutParams);
        }

        // Defaults to true, so vibration is on until the user turns it off from the menu.
        SharedPreferences vibrationPrefs = this.getSharedPreferences(StringTable.decodeString(106), Context.MODE_PRIVATE);
        vibrationEnabled = vibrationPrefs.getBoolean(StringTable.decodeString(107), true);

        //settings
        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(StringTable.decodeString(108), Context.MODE_PRIVATE);
        // With nothing saved yet this yields defaultColor, white.
        backgroundColor = prefs.getInt(StringTable.decodeString(109), defaultColor);
        rootLayout.setBackgroundColor(backgroundColor);

        //FAB
        FloatingActionButton floatingButton = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
        // The floating button opens and closes a second fullscreen button. Closing it only hides
        // that button, so if the action bar was hidden, it stays hidden and zoomedIn stays true.
        floatingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (!fullscreenVisible) {
                    floatingButton.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    // A fresh listener is attached on every open. It reads and flips the shared
                    // zoomedIn field, so the hidden or shown state carries over between opens.
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            ActionBar actionBar = getSupportActionBar();
                            if (!zoomedIn) {
                            actionBar.hide();
                            fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                            zoomedIn = true;
                        }
                        else {
                            actionBar.show();
                            fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                            zoomedIn = false;
                        }
                        }
                    });
                    fullscreenVisible =true;
                } else {
                    fullscreenButton.setVisibility(View.GONE);
                    floatingButton.setImageResource(R.drawable.ic_addwhite);
                    fullscreenVisible = false;
                }

            }
        });

        // Cannot be cancelled by back or an outside touch, so it stays until its own controls
        // close it.
        if(AppSettings.shouldShowPromo(this)) {
            PromoDialogFragment dialog = new PromoDialogFragment();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), StringTable.decodeString(110));
        }

        // Runs asynchronously after onCreate returns, and only the success path is handled, so a
        // failed check shows nothing. The dialog appears only for UPDATE_AVAILABLE.
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(updateInfo -> {
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                InfoDialog dialog = new InfoDialog();
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), StringTable.decodeString(181));
            }
        });

        //AdMob
        // Consent
        AppRate appRate = AppRate.with(this);
        // These fields are set before monitor() so that call sees them.
        // showRateDialogIfMeetsConditions runs only after monitor().
        appRate.setInstallDays(2);
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        // With these values the rate dialog appears only once the install is 2 days old and the
        // app has launched 3 times, and then again at most every 2 days after a remind-later.
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
        // Initialize AdMob
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    // The initialization result is ignored, and the banner request below does not
                    // wait for it to finish.
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });

        //Banner
        adContainer = findViewById(R.id.ad_view_container);
        // The ad unit id comes from AppSettings, so when premium was restored above, the id
        // written there is the one used.
        adView = new AdView(this);
        adView.setAdUnitId(AppSettings.getBannerAdUnitId(getApplicationContext()));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        DisplayMetrics displayMetrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adContainer.setVisibility(View.VISIBLE);

        // Remote View.
        remoteImage = findViewById(R.id.remoteview1);
        Glide.with(this).load(imageUrl).placeholder(R.drawable.remote1).into(remoteImage);
            // May return null; the listeners below allow for that, so building them does not
            // depend on an emitter being present.
            irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(111));
        // Remote control buttons
        findViewById(R.id.stb_volup).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(112)))));
        // Each code string is parsed here, during onCreate, so a malformed entry throws while the
        // screen is built, not when the key is pressed. Volume, channel and the four arrow keys
        // get a RepeatTouchListener wrapping their IrClickListener.
        findViewById(R.id.stb_chup).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(113)))));
        findViewById(R.id.stb_chdown).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(114)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(115)))));
        findViewById(R.id.stb_up).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(116)))));
        findViewById(R.id.stb_down).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(117)))));
        findViewById(R.id.stb_left).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(118)))));
        findViewById(R.id.stb_right).setOnTouchListener(
                new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(119)))));
        // From here on each key uses a plain click listener, so one press produces one
        // transmission.
        findViewById(R.id.stb_power).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(120))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(121))));
        findViewById(R.id.stb_one).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(122))));
        findViewById(R.id.stb_two).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(123))));
        findViewById(R.id.stb_three).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(124))));
        findViewById(R.id.stb_four).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(125))));
        findViewById(R.id.stb_five).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(126))));
        findViewById(R.id.stb_six).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(127))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(128))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(129))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(130))));
        findViewById(R.id.stb_info).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(131))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(132))));
        findViewById(R.id.stb_list).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(133))));
        findViewById(R.id.stb_red).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(134))));
        findViewById(R.id.stb_green).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(135))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(136))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(137))));
        findViewById(R.id.stb_setting).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(138))));
        findViewById(R.id.stb_return).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(139))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(140))));
        findViewById(R.id.stb_epg).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(141))));
        findViewById(R.id.stb_pmode).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(142))));
        findViewById(R.id.stb_smode).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(143))));
        findViewById(R.id.stb_input).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(144))));
        findViewById(R.id.stb_source).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(145))));
        findViewById(R.id.stb_box).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(146))));
        findViewById(R.id.stb_netflix).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(147))));
        findViewById(R.id.stb_youtube).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(148))));
        findViewById(R.id.stb_play).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(149))));
        findViewById(R.id.stb_pause).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(150))));
        findViewById(R.id.stb_stop).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(151))));
        findViewById(R.id.stb_rec).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(152))));
        findViewById(R.id.stb_rev).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(153))));
        findViewById(R.id.stb_prev).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(154))));
        findViewById(R.id.stb_next).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(155))));
        findViewById(R.id.stb_ff).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(156))));

    }

    // IR implementation

    public class IrCode
    {
        /**
         * Carrier frequency in hertz, as passed to ConsumerIrManager.transmit.
         */
        public final int frequency;
        /**
         * Alternating on and off durations in microseconds, in the order they are sent. The array
         * is stored as given.
         */
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern)
        {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Holds one parsed code per key; every press reuses the same IrCode without parsing it again.
     */
    public class IrClickListener implements View.OnClickListener
    {
        public final IrCode irCode;

        public IrClickListener(IrCode irCode)
        {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View view) {
            // Gives a 50 ms buzz when vibration is on; otherwise cancel() stops any vibration
            // still running.
            if (vibrationEnabled) {
                vibrator.vibrate(50L);
            } else vibrator.cancel();

            // These two conditions are exact opposites, so each press either transmits or shows
            // the unsupported dialog, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irCode.frequency, irCode.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter())
            {
                // Device does not support IR!
                showIrUnsupportedDialog();
            }
        }
    }

    /**
     * Expects at least four tokens after splitting: one skipped, one hex frequency word, two more
     * skipped, then one hex count per burst. Fewer tokens throw IndexOutOfBoundsException, and a
     * token that is not hex throws NumberFormatException.
     */
    public final IrCode parseIrCode(String irCodeStr) {
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and remove(0) on it would throw UnsupportedOperationException.
        List<String> codeString = new ArrayList<>(Arrays.asList(irCodeStr.split(StringTable.decodeString(173))));
        codeString.remove(0);
        // Taking the first element away each time shifts the rest down, so the four calls here and
        // on the next lines consume tokens one to four in order.
        int codeFreqHz = Integer.parseInt(codeString.remove(0), 16);
        codeString.remove(0);
        codeString.remove(0);
        double codeFreqPeriod = 0.241246;
        // Worked example: a word of 0x006D is 109, and 109 × 0.241246 = 26.296. Then 1,000,000 /
        // 26.296 = 38,029.4, truncated to 38,029 Hz.
        codeFreqHz = (int) (1000000d / ((double) codeFreqHz * codeFreqPeriod));
        // Integer division: 1,000,000 / 38,029 = 26 microseconds per carrier cycle. The fraction,
        // 0.296 here, is dropped.
        int codePeriod = 1000000 / codeFreqHz;
        int[] irData = new int[codeString.size()];
        for (int i = 0; i < codeString.size(); i++) {
            // Each remaining hex count is multiplied by the cycle length. For example, 0x0010 is
            // 16, and 16 × 26 = 416 microseconds.
            irData[i] = Integer.parseInt(codeString.get(i), 16) * codePeriod;
        }
        return new IrCode(codeFreqHz, irData);
    }

    /**
     * Called from IrClickListener on every press that cannot transmit, so each such press adds a
     * new dialog.
     */
    public final void showIrUnsupportedDialog() {
        IrUnsupportedDialog dialog = new IrUnsupportedDialog();
        dialog.show(getSupportFragmentManager(), StringTable.decodeString(178));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        getMenuInflater().inflate(R.menu.remotemenu, menu);
        // MenuBuilder hides icons in overflow menus by default. This cast enables them whenever
        // the menu is that concrete type.
        if(menu instanceof MenuBuilder){
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // premiumMenuItem is set only on this path and stays null for non-premium users.
        if (isPremium) {
            premiumMenuItem = menu.findItem(R.id.premium);
            premiumMenuItem.setVisible(false);
        }
        // The check mark follows the flag loaded in onCreate, or the flag as last toggled in this
        // session.
        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        vibrationMenuItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.exit:
                this.finish();
                return true;

            case R.id.backgroundcolor:

            // The picker opens on the current color. onOk applies the chosen color to the layout
            // right away and saves it, while onCancel leaves both the field and the stored value
            // as they were.
            new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    backgroundColor = color;
                    rootLayout.setBackgroundColor(color);

                    // Replaces the prefs field with the file looked up here, so later uses of
                    // prefs in this activity see that file.
                    prefs = getSharedPreferences(StringTable.decodeString(86), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(StringTable.decodeString(87), backgroundColor);
                    editor.apply();

                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            }).show();
            return true;

            case  R.id.tvremote:
                // With a cached interstitial, remfragtv opens from the
                // onAdDismissedFullScreenContent() callback, or from the failure one. Without one, it opens directly below.
                InterstitialAd ad = AdHolder.interstitialAd;
                // The interstitial is a shared static in AdHolder and may be null when no ad has
                // been loaded.
                if(ad != null) {
                    ad.show(this);
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d(StringTable.decodeString(88),StringTable.decodeString(89));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(StringTable.decodeString(92), StringTable.decodeString(93));
                            // On failure the shared ad is dropped so it is not shown again, and
                            // remfragtv opens without it.
                            AdHolder.interstitialAd = null;
                            // startActivity is called from this ad callback, so this activity
                            // stays underneath remfragtv in the back stack.
                            startActivity(new Intent(remfrag1.this, remfragtv.class));
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(StringTable.decodeString(90), StringTable.decodeString(91));
                            AdHolder.interstitialAd = null;
                            startActivity(new Intent(remfrag1.this, remfragtv.class));
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(StringTable.decodeString(94), StringTable.decodeString(95));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(StringTable.decodeString(96), StringTable.decodeString(97));
                        }
                    });
                    return true;
                }

            startActivity(new Intent(remfrag1.this, remfragtv.class));
            return true;

            case  R.id.premium:
                // A new Dialog is built on each menu selection, and its two buttons only act on
                // that instance.
                Dialog premiumdialog = new Dialog(this);
                premiumdialog.setContentView(R.layout.dialog_premiumapp);

                //Initializing the views of the dialog.
                final Button purchase = (Button) premiumdialog.findViewById(R.id.purchase);
                final Button dismiss = (Button) premiumdialog.findViewById(R.id.dismiss);

                // billingManager is the processor created in onCreate, and handleActivityResult in
                // onActivityResult passes the purchase flow's result back to it.
                purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The purchase result arrives later through onProductPurchased(productId,
                        // details). The dialog closes without waiting for it.
                        billingManager.purchase(remfrag1.this, StringTable.decodeString(98));
                        premiumdialog.dismiss();
                    }
                });

                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        premiumdialog.dismiss();
                    }
                });
                premiumdialog.show();
                return true;

            // The check state is flipped by hand because a checkable menu item does not toggle
            // itself. The field changes at once, so the next key press already follows the new
            // setting.
            case  R.id.vibrationbox:
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(157), Context.MODE_PRIVATE).edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringTable.decodeString(158), false);
                }
                else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.decodeString(159), true);
                }
                // apply() writes to disk in the background; the in-memory field was already
                // updated above.
                editor.apply();
                return true;

            case  R.id.rateus:
                // The first intent uses one URI prefix plus this package name. If no activity can
                // handle it, the catch below retries with a second prefix and the same package
                // name.
                Uri uri = Uri.parse(StringTable.decodeString(161) + this.getPackageName());
                Intent goToMarket = new Intent(StringTable.decodeString(160), uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringTable.decodeString(162),
                            Uri.parse(StringTable.decodeString(163) + this.getPackageName())));
                }
                return true;

            case R.id.shareapp:
                Intent sendIntent = new Intent(StringTable.decodeString(164));
                String shareBody = StringTable.decodeString(165);
                // Only the package name is used, joined to a fixed prefix to build the link placed
                // in the share body.
                String shareLink = getApplicationContext().getPackageName();
                try {
                    shareBody = StringTable.decodeString(166) + shareLink;

                } catch (android.content.ActivityNotFoundException ex) {
                    shareBody = StringTable.decodeString(167) + shareLink;
                }
                sendIntent.setType(StringTable.decodeString(168));
                // The text sent is the localized Share_Text, then a separator entry, then the link
                // built above.
                String shareContent = getString(R.string.Share_Text) + StringTable.decodeString(169) + shareBody;
                String shareSub = StringTable.decodeString(170);
                sendIntent.putExtra(StringTable.decodeString(171), shareSub);
                sendIntent.putExtra(StringTable.decodeString(172), shareContent);
                // Going through a chooser lets the user pick the target app each time, titled with
                // the localized Share_Using string.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.Share_Using)));
                return true;

            case  R.id.homepage:
                // Opens MainActivity as a new screen on top of this one; this activity is not
                // finished.
                startActivity(new Intent(remfrag1.this, MainActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {

    }

    /**
     * Persists the premium flag and swaps all four ad ids. Layout margins and the banner are set
     * up only in onCreate, so this screen keeps its current ads until onCreate runs again, and the
     * toast says to restart.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        AppSettings.setPremium(true, this);
        isPremium = true;
        AppSettings.setAdsAppId(StringTable.decodeString(174), this);
        AppSettings.setInterstitialAdUnitId(StringTable.decodeString(175), this);
        AppSettings.setRewardedAdUnitId(StringTable.decodeString(176), this);
        AppSettings.setBannerAdUnitId(StringTable.decodeString(177), this);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing gets the first chance at every result, and only results it does not handle go to
        // the default handling.
        if (!billingManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remember this activity as the last one opened.
        SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(179), Context.MODE_PRIVATE).edit();
        // Stores the fully qualified class name. It is written on every pause, so the latest pause
        // across activities that write this key wins.
        editor.putString(StringTable.decodeString(180), remfrag1.class.getName());
        editor.apply();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

}

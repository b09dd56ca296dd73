/*
 * Runs the set-top-box remote screen. onCreate applies the stored premium state, background color
 * and vibration choice, and starts the update, rating and banner-ad checks. It then turns each
 * button's code string into an IrSignal with parseCommand and binds it to an IrClickListener. A
 * press goes from that listener to a vibration pulse and ConsumerIrManager.transmit, or to
 * showNoIrDialog when there is no emitter. The options menu edits the color, vibration flag and
 * purchase, and opens other screens. Fields such as premium, vibrationEnabled, backgroundColor and
 * irManager are set in onCreate and read later by the menu and listeners.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.ads.state.AdHolder;
import app.remote.click.AppSettings;
import app.remote.click.InfoDialog;
import app.remote.click.IrUnsupportedDialog;
import app.remote.click.PromoDialogFragment;
import app.remote.click.RepeatTouchListener;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Remote-control screen for the set-top box layout. It sends IR codes, shows ads to non-premium
 * users, and is also the billing listener, so purchase results come back through the
 * onProductPurchased(...), onPurchaseHistoryRestored() and onBillingInitialized() callbacks below.
 */
public class remfrag2 extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    // region fields
    public ConstraintLayout rootLayout;
    /**
     * System vibrator looked up in onCreate; on every press, IrClickListener either pulses it or
     * cancels it.
     */
    public Vibrator vibrator;
    /**
     * May be null if the service lookup returns nothing, which is why IrClickListener tests both
     * null and hasIrEmitter() before transmitting.
     */
    public ConsumerIrManager irManager;
    public SharedPreferences prefs;
    /**
     * Created and initialized in onCreate with this activity as its handler; onActivityResult
     * forwards purchase-flow results to it.
     */
    public BillingProcessor billingClient;
    /**
     * Assigned only in onCreateOptionsMenu when premium is true, so for other users it stays null.
     */
    public MenuItem premiumItem;
    public MenuItem vibrationItem;
    /**
     * Loaded in onCreate with a default of true and flipped by the vibration menu item; read again
     * on each IR press.
     */
    public boolean vibrationEnabled;
    public boolean premium;
    /**
     * Toggled by the floating button; true while the fullscreen button is visible.
     */
    public boolean controlsExpanded;
    /**
     * True while the action bar is hidden; collapsing the controls does not reset it.
     */
    public boolean zoomed;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Static, so it is shared by all instances and overwritten by AppSettings.getLicenseKey on
     * each onCreate.
     */
    public static String licenseKey = null;
    public ImageView remoteImage;
    /**
     * Source handed to Glide in onCreate; the remote2 drawable is shown until it loads.
     */
    public String imageUrl = f.b.a.a_2.a(243);
    /**
     * Current root background: loaded in onCreate, replaced by the color picker, and given back to
     * the picker as its starting color.
     */
    public int backgroundColor;
    /**
     * Used when the preferences hold no saved color.
     */
    public static int defaultBackgroundColor = Color.WHITE;
    /**
     * Both delay values are passed to every RepeatTouchListener built in onCreate.
     */
    public int initialDelayMs = 400;
    public int repeatDelayMs = 200;
    // endregion

    // Resolves the remaining string table entries; the results are not kept.
    static {
        // Runs once, when the class is first loaded, before any instance exists or onCreate is
        // called.
        f.b.a.a_2.a(327);
        f.b.a.a_2.a(328);
        f.b.a.a_2.a(329);
        f.b.a.a_2.a(330);
        f.b.a.a_2.a(331);
        f.b.a.a_2.a(332);
        f.b.a.a_2.a(333);
        f.b.a.a_2.a(334);
        f.b.a.a_2.a(335);
        f.b.a.a_2.a(336);
        f.b.a.a_2.a(337);
        f.b.a.a_2.a(338);
        f.b.a.a_2.a(339);
        f.b.a.a_2.a(340);
        f.b.a.a_2.a(341);
        f.b.a.a_2.a(342);
        f.b.a.a_2.a(343);
        f.b.a.a_2.a(344);
        f.b.a.a_2.a(345);
        f.b.a.a_2.a(346);
        f.b.a.a_2.a(347);
        f.b.a.a_2.a(348);
        f.b.a.a_2.a(349);
        f.b.a.a_2.a(350);
        f.b.a.a_2.a(351);
        f.b.a.a_2.a(352);
        f.b.a.a_2.a(353);
        f.b.a.a_2.a(354);
        f.b.a.a_2.a(355);
        f.b.a.a_2.a(356);
        f.b.a.a_2.a(357);
        f.b.a.a_2.a(358);
        f.b.a.a_2.a(359);
        f.b.a.a_2.a(360);
        f.b.a.a_2.a(361);
        f.b.a.a_2.a(362);
        f.b.a.a_2.a(363);
        f.b.a.a_2.a(364);
        f.b.a.a_2.a(365);
        f.b.a.a_2.a(366);
        f.b.a.a_2.a(367);
        f.b.a.a_2.a(368);
        f.b.a.a_2.a(369);
        f.b.a.a_2.a(370);
        f.b.a.a_2.a(371);
        f.b.a.a_2.a(372);
        f.b.a.a_2.a(373);
        f.b.a.a_2.a(374);
        f.b.a.a_2.a(375);
    }

    // region on create
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The AppCompat delegate must be set up by super.onCreate before the window, content view
        // and action bar are touched below.
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is set
        // before setContentView, so it applies from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem2);
        // The support action bar is available only after setContentView; clicks on its up arrow
        // reach onOptionsItemSelected and fall through to its default branch.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(f.b.a.a_2.a(244));
        licenseKey = AppSettings.getLicenseKey(this);
        // The activity itself is the handler, so purchase results come back to onProductPurchased
        // and the other callbacks at the end of the class.
        billingClient = new BillingProcessor(this, licenseKey, this);
        billingClient.initialize();

        // When the product reports as owned, the premium flag and all four ad ids are written to
        // AppSettings. The banner set up further down reads its unit id from there.
        if (billingClient.isPurchased(f.b.a.a_2.a(245))) {
            AppSettings.setPremium(true, this);
            premium = true;
            AppSettings.setAdsAppId(f.b.a.a_2.a(246), this);
            AppSettings.setInterstitialAdUnitId(f.b.a.a_2.a(247), this);
            AppSettings.setRewardedAdUnitId(f.b.a.a_2.a(248), this);
            AppSettings.setBannerAdUnitId(f.b.a.a_2.a(249), this);
        }

        // The field is read back from AppSettings, so it follows the stored setting whether or not
        // the purchase check above matched.
        premium = AppSettings.isPremium(this);

        // For premium users, the bottom margins of the scroll view and frame layout drop to 0 and
        // the ad container turns transparent, which frees the space otherwise kept for the banner.
        if (premium) {
            // Remove bottom margin for premium users
            ScrollView scrollView = findViewById(R.id.scrollView2);
            // The cast needs the parent to supply margin-aware layout params; any other params
            // type throws ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            params.bottomMargin = 0;
            scrollView.setLayoutParams(params);

            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(Color.TRANSPARENT);

            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            frameParams.bottomMargin = 0;
            frameLayout.setLayoutParams(frameParams);
        }

        // Vibration defaults to on when no value is stored.
        SharedPreferences vibPrefs = getSharedPreferences(f.b.a.a_2.a(250), Context.MODE_PRIVATE);
        vibrationEnabled = vibPrefs.getBoolean(f.b.a.a_2.a(251), true);

        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(f.b.a.a_2.a(252), Context.MODE_PRIVATE);
        // Falls back to defaultBackgroundColor when nothing has been saved yet.
        backgroundColor = prefs.getInt(f.b.a.a_2.a(253), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);

        // The floating button shows or hides a second, fullscreen button. Each expansion sets a
        // new click listener on that button, replacing the previous one.
        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!controlsExpanded) {
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hiding the action bar gives the remote the full height; the icon
                            // switches between zoom-out and zoom-in to show what the next tap will
                            // do.
                            if (!zoomed) {
                                getSupportActionBar().hide();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {
                                getSupportActionBar().show();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    controlsExpanded = true;
                } else {
                    // Collapsing only hides the fullscreen button. zoomed and the action bar stay
                    // as they are, so the next expansion continues from that state.
                    fullscreenButton.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                    controlsExpanded = false;
                }
            }
        });

        // setCancelable(false) is applied before show, so back presses and outside touches do not
        // dismiss the promo dialog.
        if (AppSettings.shouldShowPromo(this)) {
            PromoDialogFragment promoDialog = new PromoDialogFragment();
            promoDialog.setCancelable(false);
            promoDialog.show(getSupportFragmentManager(), f.b.a.a_2.a(254));
        }

        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(remfrag2.this);
        // The lookup is asynchronous. Only UPDATE_AVAILABLE shows the non-cancelable InfoDialog;
        // any other state, or a failed task, shows nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.setCancelable(false);
                infoDialog.show(getSupportFragmentManager(), f.b.a.a_2.a(326));
            }
        });

        // The rating prompt uses 2 install days, 3 launches and a 2-day remind interval. monitor()
        // counts this launch before showRateDialogIfMeetsConditions checks those thresholds.
        AppRate appRate = AppRate.with(this);
        appRate.setInstallDays(2);
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);

        // The completion callback is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The banner is built for every user, premium or not. Its unit id comes from AppSettings,
        // which the owned-product branch above may have just rewritten.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(AppSettings.getBannerAdUnitId(getApplicationContext()));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts the screen width from pixels to dp for the adaptive size; for example, 1080 px
        // at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adContainer.setVisibility(View.VISIBLE);

        // Load the remote control image into its view.
        remoteImage = findViewById(R.id.remoteview1);
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.remote2)
                .into(remoteImage);

        // Initialize IR Emitter
        irManager = (ConsumerIrManager) getSystemService(f.b.a.a_2.a(255));
        // endregion

        // region IR setup
        findViewById(R.id.stb_volup).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(256)))));

        // Like volume up above, this key and the next six (volume down, channel and direction
        // keys) are wrapped in RepeatTouchListener with the two delay fields around the same IR
        // click listener.
        findViewById(R.id.stb_voldown).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(257)))));

        findViewById(R.id.stb_chup).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(258)))));

        findViewById(R.id.stb_chdown).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(259)))));

        findViewById(R.id.stb_up).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(260)))));

        findViewById(R.id.stb_down).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(261)))));

        findViewById(R.id.stb_left).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(262)))));

        findViewById(R.id.stb_right).setOnTouchListener(
                new RepeatTouchListener(initialDelayMs, repeatDelayMs,
                        new IrClickListener(parseCommand(f.b.a.a_2.a(263)))));

        // From here on, each key gets a plain IrClickListener. Every code string is parsed once,
        // now, so a malformed one throws out of onCreate.
        findViewById(R.id.stb_power).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(264))));

        findViewById(R.id.stb_input).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(265))));

        findViewById(R.id.stb_one).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(266))));

        findViewById(R.id.stb_two).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(267))));

        findViewById(R.id.stb_three).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(268))));

        findViewById(R.id.stb_four).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(269))));

        findViewById(R.id.stb_five).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(270))));

        findViewById(R.id.stb_six).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(271))));

        findViewById(R.id.stb_seven).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(272))));

        findViewById(R.id.stb_eight).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(273))));

        findViewById(R.id.stb_nine).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(274))));

        findViewById(R.id.stb_dot).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(275))));

        findViewById(R.id.stb_zero).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(276))));

        findViewById(R.id.stb_chrtn).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(277))));

        findViewById(R.id.stb_list).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(278))));

        findViewById(R.id.stb_home).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(279))));

        findViewById(R.id.stb_youtube).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(280))));

        findViewById(R.id.stb_netflix).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(281))));

        findViewById(R.id.stb_qmenu).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(282))));

        findViewById(R.id.stb_menu).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(283))));

        findViewById(R.id.stb_ok).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(284))));

        findViewById(R.id.stb_back).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(285))));

        findViewById(R.id.stb_exit).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(286))));

        findViewById(R.id.stb_red).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(287))));

        findViewById(R.id.stb_green).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(288))));

        findViewById(R.id.stb_yellow).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(289))));

        findViewById(R.id.stb_blue).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(290))));

        findViewById(R.id.stb_mute).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(291))));

        findViewById(R.id.stb_guide).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(292))));

        findViewById(R.id.stb_b1).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(293))));

        findViewById(R.id.stb_b2).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(294))));

        findViewById(R.id.stb_b3).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(295))));

        findViewById(R.id.stb_b4).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(296))));

        findViewById(R.id.stb_b5).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(297))));

        findViewById(R.id.stb_b6).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(298))));

        findViewById(R.id.stb_b7).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(299))));

        findViewById(R.id.stb_b8).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(300))));

        findViewById(R.id.stb_b9).setOnClickListener(
                new IrClickListener(parseCommand(f.b.a.a_2.a(301))));
        // endregion
    }
    // endregion

    // region option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remotemenu, menu);
        // setOptionalIconsVisible exists only on MenuBuilder, so the instanceof check guards the
        // cast; it makes item icons appear in the overflow list.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // The premium item is hidden only for users who are already premium when the menu is
        // created.
        if (premium) {
            premiumItem = menu.findItem(R.id.premium);
            premiumItem.setVisible(false);
        }
        vibrationItem = menu.findItem(R.id.vibrationbox);
        // The checkbox starts from the value read in onCreate; after that, the vibration branch
        // below keeps the two in step.
        vibrationItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.backgroundcolor:
                // The picker opens at the current color, and true enables its alpha slider, so the
                // saved color can carry transparency.
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, backgroundColor, true,
                        new AmbilWarnaDialog.OnAmbilWarnaListener() {
                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int color) {
                                // OK applies the color immediately and saves it with apply(),
                                // which writes asynchronously; it also replaces the prefs field
                                // with the preferences opened here. Cancel changes nothing.
                                backgroundColor = color;
                                rootLayout.setBackgroundColor(backgroundColor);
                                prefs = getSharedPreferences(f.b.a.a_2.a(230), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt(f.b.a.a_2.a(231), backgroundColor);
                                editor.apply();
                            }

                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {}
                        });
                colorPickerDialog.show();
                break;
            case R.id.premium:
                // The purchase button starts the billing flow for the product id and closes the
                // dialog; the result returns through onActivityResult and then onProductPurchased.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_premiumapp);
                Button purchaseButton = (Button) dialog.findViewById(R.id.purchase);
                Button dismissPurchaseButton = (Button) dialog.findViewById(R.id.dismiss);
                purchaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        billingClient.purchase(remfrag2.this, f.b.a.a_2.a(242));
                        dialog.dismiss();
                    }
                });
                dismissPurchaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tvremote:
                // A preloaded ad is kept in a static field. When one exists, it is shown first,
                // and the TV remote opens from the onAdDismissedFullScreenContent() callback.
                // The field is cleared there and in the error callback so the same ad is never
                // shown twice. If the ad errors, the TV remote opens without it.
                InterstitialAd ad = AdHolder.interstitialAd;
                if (ad != null) {
                    ad.show(remfrag2.this);
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d(f.b.a.a_2.a(232), f.b.a.a_2.a(233));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(f.b.a.a_2.a(236), f.b.a.a_2.a(237));
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(remfrag2.this, remfragtv.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(234), f.b.a.a_2.a(235));
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(remfrag2.this, remfragtv.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(f.b.a.a_2.a(238), f.b.a.a_2.a(239));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(240), f.b.a.a_2.a(241));
                        }
                    });
                } else {
                    i = new Intent(remfrag2.this, remfragtv.class);
                    startActivity(i);
                }
                break;
            case R.id.shareapp:
                // The share intent takes its action and MIME type from string entries. Its body is
                // the Share_Text resource, a separator, and a link string that ends with this
                // app's package name.
                i = new Intent(f.b.a.a_2.a(309));
                Context context = getApplicationContext();
                String appPackageName = context.getPackageName();
                String appName = f.b.a.a_2.a(310);
                try {
                    appName = f.b.a.a_2.a(311) + appPackageName;
                } catch (ActivityNotFoundException anfe) {
                    appName = f.b.a.a_2.a(312) + appPackageName;
                }
                i.setType(f.b.a.a_2.a(313));
                String shareBody = getString(R.string.Share_Text) + f.b.a.a_2.a(314) + appName;
                String shareSub = f.b.a.a_2.a(315);
                i.putExtra(f.b.a.a_2.a(316), shareSub);
                i.putExtra(f.b.a.a_2.a(317), shareBody);
                // createChooser wraps the intent, so the user always picks a target, under the
                // Share_Using title.
                i = Intent.createChooser(i, getString(R.string.Share_Using));
                startActivity(i);
                break;
            case R.id.rateus:
                // The first intent's URI is a prefix plus the package name. If no activity handles
                // it, startActivity throws ActivityNotFoundException and a second intent with
                // another prefix is tried.
                try {
                    i = new Intent(f.b.a.a_2.a(305), Uri.parse(f.b.a.a_2.a(306) + getPackageName()));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    i = new Intent(f.b.a.a_2.a(307), Uri.parse(f.b.a.a_2.a(308) + getPackageName()));
                    startActivity(i);
                }
                break;
            case R.id.vibrationbox:
                // The new state is the opposite of the item's current check mark. The field, the
                // check mark and the stored flag change together, and apply() writes the flag.
                SharedPreferences prefs = getSharedPreferences(f.b.a.a_2.a(302), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(f.b.a.a_2.a(303), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(f.b.a.a_2.a(304), true);
                }
                editor.apply();
                break;
            case R.id.homepage:
                // MainActivity is started on top of this one without finishing it, so back returns
                // here.
                i = new Intent(remfrag2.this, MainActivity.class);
                startActivity(i);
                break;
            case R.id.exit:
                finish();
                break;
            default:
                // Ids not handled above, including the up arrow enabled in onCreate, go to the
                // superclass; every handled id returns true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    // endregion

    // region IR command parser
    public final IrSignal parseCommand(String commandStr) {
        // split into hex words
        List<String> words = new ArrayList<>(Arrays.asList(commandStr.split(f.b.a.a_2.a(318))));
        // skip the first word
        words.remove(0);
        // read carrier word
        int rawCarrier = Integer.parseInt(words.remove(0), 16);
        // skip two more
        words.remove(0);
        // After this the list holds only duration words. Input with fewer than four words makes
        // remove(0) throw IndexOutOfBoundsException, and any non-hex word makes parseInt throw
        // NumberFormatException.
        words.remove(0);
        // convert the carrier word to Hz
        int carrierFrequency = (int)(1000000.0 / (rawCarrier * 0.241246));
        // One carrier cycle in whole microseconds, by integer division: 1000000 / 38029 = 26,
        // dropping the .3, so every duration is a whole multiple of 26. At Integer.MAX_VALUE Hz,
        // unit is 0 and all durations become 0.
        int unit = 1000000 / carrierFrequency;

        int[] pattern = new int[words.size()];
        for (int i = 0; i < pattern.length; i++) {
            // Each remaining word is a count of carrier cycles; for example, 0010 (16) × 26 = 416
            // µs. ConsumerIrManager.transmit reads the array as alternating on and off durations
            // in microseconds.
            pattern[i] = Integer.parseInt(words.get(i), 16) * unit;
        }
        // If no duration words follow the header, the pattern is simply empty and no error is
        // raised.
        return new IrSignal(carrierFrequency, pattern);
    }
    // endregion

    // region billing complete app
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Only the stored settings and the premium field change here. The margins, transparent ad
        // area and hidden menu item that onCreate and onCreateOptionsMenu set for premium users
        // are not redone, which is why the toast asks for a restart.
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        AppSettings.setPremium(true, this);
        premium = true;
        AppSettings.setAdsAppId(f.b.a.a_2.a(319), this);
        AppSettings.setInterstitialAdUnitId(f.b.a.a_2.a(320), this);
        AppSettings.setRewardedAdUnitId(f.b.a.a_2.a(321), this);
        AppSettings.setBannerAdUnitId(f.b.a.a_2.a(322), this);
    }
    // endregion

    // region activity results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the billing library takes the result; only other
        // results reach the superclass and get their default handling.
        if (billingClient.handleActivityResult(requestCode, resultCode, data)) {
            // Billing event handling for complete in-app
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    // endregion

    // region inner classes & helpers

    public class IrSignal {
        /**
         * Carrier frequency in Hz, as computed by parseCommand.
         */
        public final int frequency;
        /**
         * Durations in microseconds; the array is stored as given, without a copy.
         */
        public final int[] pattern;
        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * As an inner class, it reads the activity's current vibrationEnabled and irManager at each
     * click, not values captured at construction. The signal is fixed when onCreate builds the
     * listener.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrSignal signal;
        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }
        @Override
        public void onClick(View v) {
            if (vibrationEnabled) {
                // A 50 ms pulse when vibration is on; otherwise cancel() stops any vibration still
                // running.
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // The two conditions are exact opposites, so each press either transmits or shows the
            // dialog, never both; when irManager is null, hasIrEmitter() is not reached.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                showNoIrDialog();
            }
        }
    }

    // endregion

    // region show no ir dialog
    public final void showNoIrDialog() {
        // Shown as a dialog fragment, so it is attached to the activity's fragment manager through
        // getSupportFragmentManager().
        IrUnsupportedDialog dialog = new IrUnsupportedDialog();
        // Every press on a device without an emitter arrives here, so each press creates and shows
        // another dialog instance.
        dialog.show(getSupportFragmentManager(), f.b.a.a_2.a(323));
    }
    // endregion

    // region android lifecycle
    @Override
    public void onResume() {
        // Nothing beyond the superclass happens on resume; all setup is done in onCreate.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the screen leaves the foreground, this activity's fully qualified class name
        // is saved with apply(). The file and key come from string entries.
        SharedPreferences sharedPreferences = getSharedPreferences(f.b.a.a_2.a(324), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(f.b.a.a_2.a(325), remfrag2.class.getName());
        edit.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    // endregion

    // region other override billing methods
    @Override
    public void onBillingError(int errorCode, Throwable error) {}

    @Override
    public void onPurchaseHistoryRestored() {}

    @Override
    public void onBillingInitialized() {}
    // endregion

}

/*
 * Runs an infrared remote screen: each remote key in the layout is bound to a signal that
 * parseIrSignal builds from a hex code string, and a press sends that signal through
 * ConsumerIrManager, with optional vibration. onCreate sets things up in order: premium state from
 * the billing client and AppSettings, the margins that depend on it, the saved vibration setting
 * and background color, the floating fullscreen toggle, the promo, update and rating prompts, a
 * banner ad, and finally the key listeners. The options menu covers navigation, a purchase dialog,
 * rating and sharing intents, an interstitial shown before remfragtv, the vibration toggle and a
 * color picker. The inner listeners share vibrationEnabled, mVibrator and mCIR with the activity,
 * and onPause records the class name in preferences.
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

import app.remote.click.AppSettings;
import app.remote.click.InfoDialog;
import app.remote.click.IrUnsupportedDialog;
import app.remote.click.PromoDialogFragment;
import app.remote.click.RepeatTouchListener;
import app.ads.state.AdHolder;
import app.util.DisplayHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hotchemi.android.rate.AppRate;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The activity is its own billing handler, so BillingProcessor reports initialization, purchases
 * and errors through the IBillingHandler methods near the end of the class. The inner
 * IrButtonListener instances read the activity's vibration and IR fields at click time.
 */
public class remfrag3 extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Read once in onCreate for the saved background color. It is replaced with another
     * preferences object when the color dialog returns a choice.
     */
    public SharedPreferences prefs;
    /**
     * Opaque white, used until a color has been saved.
     */
    public static int defaultBackgroundColor = Color.WHITE;

    /**
     * The view whose background is set at startup and again each time the color dialog returns a
     * choice.
     */
    public ConstraintLayout rootLayout;
    /**
     * Assigned from R.id.ad_view_container in the premium branch of onCreate and again before the
     * banner is added, so both assignments refer to the same view.
     */
    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Set from AppSettings.isPremium during onCreate and set to true in onProductPurchased.
     * onCreateOptionsMenu reads it to hide the premium menu item.
     */
    public boolean premium;
    public MenuItem premiumItem;
    /**
     * Created and initialized in onCreate before isPurchased is asked. It is then used for the
     * purchase flow in the menu and for forwarding activity results.
     */
    public BillingProcessor billingClient;

    /**
     * Fetched by Glide into remoteImage once per onCreate.
     */
    public String imageUrl = f.b.a.a_2.a(389);
    /**
     * Because this field is static, the value from AppSettings.getLicenseKey stays on the class
     * after the activity is gone and is overwritten by each onCreate. It is passed to
     * BillingProcessor as its license key.
     */
    public static String deviceid = null;

    //Image View
    public ImageView remoteImage;

    /**
     * Null when getSystemService returns no IR service. IrButtonListener checks for null and calls
     * hasIrEmitter before every transmit.
     */
    public ConsumerIrManager mCIR;

    //Remote
    public Vibrator mVibrator;
    /**
     * Set in onCreateOptionsMenu. The vibration menu case toggles the item passed to it, not this
     * field.
     */
    public MenuItem vibrationItem;
    /**
     * Read by every IrButtonListener click. It is loaded from preferences in onCreate with true as
     * the default and flipped by the vibration menu item.
     */
    public boolean vibrationEnabled;
    /**
     * Tracks whether the fullscreen button has hidden the action bar. It is not reset when the
     * floating button collapses, so the bar can stay hidden after the fullscreen button is gone.
     */
    public boolean zoomedIn;
    /**
     * True while the fullscreen button is visible and the floating button shows the cancel icon.
     */
    public boolean fabExpanded;
    /**
     * The current background color, which is also the starting color of the color picker.
     */
    public int backgroundColor;



    /**
     * Passed together with mRepeatInterval to every RepeatTouchListener for the volume, channel
     * and direction keys. The ints are passed by value, so changing them after onCreate does not
     * affect listeners already built.
     */
    public int mInitialDelay = 400;   // default: 400
    public int mRepeatInterval = 200;  // default: 200

    // The looked-up values are not kept; only the lookups run.
    static {
        f.b.a.a_2.a(474);
        f.b.a.a_2.a(475);
        f.b.a.a_2.a(476);
        f.b.a.a_2.a(477);
        f.b.a.a_2.a(478);
        f.b.a.a_2.a(479);
        f.b.a.a_2.a(480);
        f.b.a.a_2.a(481);
        f.b.a.a_2.a(482);
        f.b.a.a_2.a(483);
        f.b.a.a_2.a(484);
        f.b.a.a_2.a(485);
        f.b.a.a_2.a(486);
        f.b.a.a_2.a(487);
        f.b.a.a_2.a(488);
        f.b.a.a_2.a(489);
        f.b.a.a_2.a(490);
        f.b.a.a_2.a(491);
        f.b.a.a_2.a(492);
        f.b.a.a_2.a(493);
        f.b.a.a_2.a(494);
        f.b.a.a_2.a(495);
        f.b.a.a_2.a(496);
        f.b.a.a_2.a(497);
        f.b.a.a_2.a(498);
        f.b.a.a_2.a(499);
        f.b.a.a_2.a(500);
        f.b.a.a_2.a(501);
        f.b.a.a_2.a(502);
        f.b.a.a_2.a(503);
        f.b.a.a_2.a(504);
        f.b.a.a_2.a(505);
        f.b.a.a_2.a(506);
        f.b.a.a_2.a(507);
        f.b.a.a_2.a(508);
        f.b.a.a_2.a(509);
        f.b.a.a_2.a(510);
        f.b.a.a_2.a(511);
        f.b.a.a_2.a(512);
        f.b.a.a_2.a(513);
        f.b.a.a_2.a(514);
        f.b.a.a_2.a(515);
        f.b.a.a_2.a(516);
        f.b.a.a_2.a(517);
        f.b.a.a_2.a(518);
        f.b.a.a_2.a(519);
        f.b.a.a_2.a(520);
        f.b.a.a_2.a(521);
        f.b.a.a_2.a(522);
        f.b.a.a_2.a(523);
    }

    /**
     * Builds the screen in one pass. Premium state comes first because the margin changes depend
     * on it, then saved preferences, the floating buttons, prompts, the banner, and finally one
     * listener per remote key. The vibrator and IR services are both assigned here, before the
     * listeners that use them are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window content out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem3);
        // The theme must provide an action bar. Otherwise getSupportActionBar() returns null and
        // this call throws; the fullscreen toggle also depends on that bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Creating a Vibrator instance
        mVibrator = (Vibrator) getSystemService(f.b.a.a_2.a(390));

        // The key from AppSettings is stored in the static deviceid before the billing client is
        // built with it.
        deviceid = AppSettings.getLicenseKey(remfrag3.this);
        billingClient = new BillingProcessor(remfrag3.this, deviceid, remfrag3.this);
        // initialize() is called before isPurchased is asked below.
        billingClient.initialize();




        // When the product is already owned, the premium flag is saved and all four ad ids in
        // AppSettings are replaced. The banner created further down therefore reads the replaced
        // banner unit id.
        if (billingClient.isPurchased(f.b.a.a_2.a(391)))
        {
            AppSettings.setPremium(true, remfrag3.this);
            premium = true;
            AppSettings.setAdsAppId(f.b.a.a_2.a(392), remfrag3.this);
            AppSettings.setInterstitialAdUnitId(f.b.a.a_2.a(393), remfrag3.this);
            AppSettings.setRewardedAdUnitId(f.b.a.a_2.a(394), remfrag3.this);
            AppSettings.setBannerAdUnitId(f.b.a.a_2.a(395), remfrag3.this);
        }



        // Re-reading from AppSettings, instead of keeping only the check above, means a premium
        // flag saved in an earlier session still counts even when isPurchased returns false here.
        premium = AppSettings.isPremium(remfrag3.this);

        if(premium)
        {
            // For premium users, the bottom margins of the scroll view and the frame layout drop
            // to 0 and the ad container turns transparent. The banner below is still created and
            // loaded in both cases.
            ScrollView scrollView = findViewById(R.id.scrollView2);

            // The casts assume these views have margin layout parameters; any other type throws
            // ClassCastException. Setting the params back makes the view lay out again with the
            // new margin.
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
        SharedPreferences sharedPref = getSharedPreferences(f.b.a.a_2.a(396), Context.MODE_PRIVATE);
        // With no saved value, vibration starts enabled.
        vibrationEnabled = sharedPref.getBoolean(f.b.a.a_2.a(397), true);

        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(f.b.a.a_2.a(398), Context.MODE_PRIVATE);
        // Without a saved color, the screen falls back to defaultBackgroundColor.
        backgroundColor = prefs.getInt(f.b.a.a_2.a(399), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);

        // Each tap flips fabExpanded. From collapsed, it shows the fullscreen button and the
        // cancel icon; from expanded, it hides that button and restores the add icon.
        fab.setOnClickListener(v -> {
            if (!fabExpanded) {
                fab.setImageResource(R.drawable.ic_cancel);
                fullscreenButton.setVisibility(View.VISIBLE);
                // This listener is set again on every expand and replaces the earlier one.
                // zoomedIn keeps its value across collapses, so the next tap on the fullscreen
                // button continues from the last state.
                fullscreenButton.setOnClickListener(v1 -> {
                    if (!zoomedIn) {
                        getSupportActionBar().hide();
                        fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                        zoomedIn = true;
                    } else {
                        getSupportActionBar().show();
                        fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                        zoomedIn = false;
                    }
                });

                fabExpanded = true;

            } else {
                fullscreenButton.setVisibility(View.GONE);
                fab.setImageResource(R.drawable.ic_addwhite);
                fabExpanded = false;
            }
        });


        // setCancelable(false) is set before show, so back presses and outside touches cannot
        // dismiss the promo dialog.
        if (AppSettings.shouldShowPromo(this)) {
            PromoDialogFragment promoDialog = new PromoDialogFragment();
            promoDialog.setCancelable(false);
            promoDialog.show(getSupportFragmentManager(), f.b.a.a_2.a(400));
        }

        // The update check runs asynchronously, so the success listener may fire after onCreate
        // has returned. A failed check reaches no listener here, so nothing is shown.
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(updateInfo -> {
            // Only UPDATE_AVAILABLE opens the info dialog; any other value does nothing.
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                InfoDialog dialogFragment = new InfoDialog();
                dialogFragment.setCancelable(false);
                dialogFragment.show(getSupportFragmentManager(), f.b.a.a_2.a(473));
            }
        });


        // monitor() counts this launch. AppRate then shows its dialog only once 2 install days, 3
        // launches and the remind interval of 2 are all reached.
        AppRate appRate = AppRate.with(this);
        appRate.setInstallDays(2);
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);



        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });

        // MobileAds.initialize above is given an empty callback, and the request below is built
        // without waiting for it.
        adContainer = findViewById(R.id.ad_view_container);

        // Create an ad.
        adView = new AdView(this);
        // The unit id is read from AppSettings at this point, so it includes any replacement made
        // in the purchase branch above.
        adView.setAdUnitId(AppSettings.getBannerAdUnitId(getApplicationContext()));

        //Add the AdView to the view hierarchy.
        adContainer.addView(adView);

        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        final DisplayMetrics displayMetrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner needs its width in dp. For example, a screen 1080 pixels wide with
        // density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392.
        final int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The SDK picks a banner height suited to this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);

        // Load the adview with the ad request.
        adView.loadAd(adRequest);
        // The container is made visible after loadAd whether or not the user is premium.
        adContainer.setVisibility(View.VISIBLE);



        //Getting the Image View
        remoteImage = findViewById(R.id.remoteview1);

        // Glide.with(this) ties the load to this activity's lifecycle, and the remote3 drawable
        // fills the view while the image loads.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.remote3).into(remoteImage);

        // The result may be null when no such service exists. That case is left to
        // IrButtonListener, which shows the unsupported dialog instead of transmitting.
        mCIR = (ConsumerIrManager) getSystemService(f.b.a.a_2.a(401));
        // Volume, channel and direction keys go through RepeatTouchListener with mInitialDelay and
        // mRepeatInterval. The keys from stb_power on are single clicks only.
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(402)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(403)))));
        findViewById(R.id.stb_chup).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(404)))));
        findViewById(R.id.stb_chdown).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(405)))));
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(406)))));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(407)))));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(408)))));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(mInitialDelay, mRepeatInterval, new IrButtonListener(parseIrSignal(f.b.a.a_2.a(409)))));
        // Each IrSignal is parsed once, here at setup. A malformed code string therefore throws
        // from onCreate rather than on a key press, and every press reuses the same arrays.
        findViewById(R.id.stb_power).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(410))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(411))));
        findViewById(R.id.stb_one).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(412))));
        findViewById(R.id.stb_two).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(413))));
        findViewById(R.id.stb_three).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(414))));
        findViewById(R.id.stb_four).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(415))));
        findViewById(R.id.stb_five).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(416))));
        findViewById(R.id.stb_six).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(417))));
        findViewById(R.id.stb_seven).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(418))));
        findViewById(R.id.stb_eight).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(419))));
        findViewById(R.id.stb_nine).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(420))));
        findViewById(R.id.stb_dash).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(421))));
        findViewById(R.id.stb_zero).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(422))));
        findViewById(R.id.stb_reload).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(423))));
        findViewById(R.id.stb_pmode).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(424))));
        findViewById(R.id.stb_smode).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(425))));
        findViewById(R.id.stb_mts).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(426))));
        findViewById(R.id.stb_sleep).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(427))));
        findViewById(R.id.stb_source).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(428))));
        findViewById(R.id.stb_info).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(429))));
        findViewById(R.id.stb_freeze).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(430))));
        findViewById(R.id.stb_chlist).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(431))));
        findViewById(R.id.stb_auto).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(432))));
        findViewById(R.id.stb_aspect).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(433))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(434))));
        findViewById(R.id.stb_menu).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(435))));
        findViewById(R.id.stb_exit).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(436))));
        findViewById(R.id.stb_play).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(437))));
        findViewById(R.id.stb_stop).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(438))));
        findViewById(R.id.stb_add).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(439))));
        findViewById(R.id.stb_fav).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(440))));
        findViewById(R.id.stb_prev).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(441))));
        findViewById(R.id.stb_rev).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(442))));
        findViewById(R.id.stb_repeat).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(443))));
        findViewById(R.id.stb_epg).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(444))));
        findViewById(R.id.stb_next).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(445))));
        findViewById(R.id.stb_ff).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(446))));
        findViewById(R.id.stb_cc).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(447))));
        findViewById(R.id.stb_vchip).setOnClickListener(new IrButtonListener(parseIrSignal(f.b.a.a_2.a(448))));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remotemenu, menu);
        // setOptionalIconsVisible is an AppCompat call that makes the icons of overflow items
        // visible. Other menu types skip it.
        if(menu instanceof MenuBuilder)
        {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }


        // The premium item is hidden only if premium is already true when the menu is built. A
        // purchase made later sets premium without rebuilding the menu.
        if(premium) {
            premiumItem = menu.findItem(R.id.premium);
            premiumItem.setVisible(false);
        }

        //An identifier is applied to the menu item for reference elsewhere
        vibrationItem = menu.findItem(R.id.vibrationbox);
        // The check mark mirrors the value loaded in onCreate, so the first toggle starts from the
        // saved state.
        vibrationItem.setChecked(vibrationEnabled);

        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true; ids not listed here go to the superclass.
        switch (item.getItemId()) {

            case R.id.homepage:


                // MainActivity is started on top, and this activity is not finished.
                startActivity(new Intent(remfrag3.this, MainActivity.class));
                return true;


            case R.id.exit:


                finish();
                return true;


            case R.id.premium:


                // The purchase dialog is built fresh on each selection. Its purchase button starts
                // the billing flow for the product id from f.b.a.a_2.a(388), and the outcome
                // arrives through the IBillingHandler callbacks below.
                final Dialog dialog1 = new Dialog(remfrag3.this);
                dialog1.setContentView(R.layout.dialog_premiumapp);


                Button purchase = dialog1.findViewById(R.id.purchase);
                Button dismiss = dialog1.findViewById(R.id.dismiss);


                purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        billingClient.purchase(remfrag3.this, f.b.a.a_2.a(388));
                        // The dialog closes as soon as the purchase flow starts, without waiting
                        // for its result.
                        dialog1.dismiss();

                    }
                });
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        dialog1.dismiss();

                    }
                });


                dialog1.show();

                return true;


            case R.id.rateus:


                try {
                    // If no activity handles the first intent, the catch builds a second intent
                    // with another action and URI prefix. An ActivityNotFoundException from that
                    // second start is not caught.
                    startActivity(new Intent(f.b.a.a_2.a(452), Uri.parse(f.b.a.a_2.a(453) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    Intent myIntent = new Intent(f.b.a.a_2.a(454), Uri.parse(f.b.a.a_2.a(455) + getPackageName()));
                    startActivity(myIntent);
                }


                return true;


            case R.id.shareapp:


                // The share text joins the Share_Text string, a separator and a link that ends in
                // this app's package name.
                Intent sharingIntent = new Intent(f.b.a.a_2.a(456));

                /**** Generate the message for the Intent ***/

                String appLink = f.b.a.a_2.a(457);

                try {
                    appLink = f.b.a.a_2.a(458);
                    appLink = appLink + getApplicationContext().getPackageName();
                } catch (ActivityNotFoundException e) {
                    appLink = f.b.a.a_2.a(459);
                    appLink = appLink + getApplicationContext().getPackageName();

                }

                sharingIntent.setType(f.b.a.a_2.a(460));
                String shareBody = getString(R.string.Share_Text) + f.b.a.a_2.a(461) + appLink;

                String subject = f.b.a.a_2.a(462);
                sharingIntent.putExtra(f.b.a.a_2.a(463), subject);
                sharingIntent.putExtra(f.b.a.a_2.a(464), shareBody);
                // createChooser always shows the picker, titled with Share_Using, even when the
                // user has a default app for this type.
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.Share_Using)));


                return true;


            case R.id.tvremote:


                // When the static ad object is present, the screen switches to remfragtv from
                // onAdDismissedFullScreenContent(). On an error the object is cleared and
                // remfragtv opens without it. Clearing it in both paths stops the same object from being
                // shown twice.
                if (AdHolder.interstitialAd != null) {
                    AdHolder.interstitialAd.show(remfrag3.this);
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d(f.b.a.a_2.a(378), f.b.a.a_2.a(379));
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(380), f.b.a.a_2.a(381));
                            AdHolder.interstitialAd = null;
                            startActivity(new Intent(remfrag3.this, remfragtv.class));

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            Log.e(f.b.a.a_2.a(382), f.b.a.a_2.a(383));
                            AdHolder.interstitialAd = null;
                            startActivity(new Intent(remfrag3.this, remfragtv.class));
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(f.b.a.a_2.a(384), f.b.a.a_2.a(385));

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(386), f.b.a.a_2.a(387));
                        }
                    });
                    // Returning here leaves the switch to remfragtv to the callback, so the screen
                    // changes only after the ad closes or fails to show.
                    return true;
                }

                // When no ad is held, remfragtv opens at once.
                startActivity(new Intent(this, remfragtv.class));
                return true;


            case R.id.vibrationbox:


                // The toggle starts from the item's current check state, then updates the field,
                // the check mark and the stored value to match.
                SharedPreferences sp = getSharedPreferences(f.b.a.a_2.a(449),Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                //Determining if the menu option was pressing and setting the vibration appropriately
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(f.b.a.a_2.a(450),false);

                }

                else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(f.b.a.a_2.a(451), true);

                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();


                return true;


            case R.id.backgroundcolor:

                // The picker starts at the current backgroundColor. The true argument turns on its
                // alpha control, so a chosen color may be partly transparent.
                new AmbilWarnaDialog(remfrag3.this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
                        backgroundColor = selectedColor;
                        rootLayout.setBackgroundColor(backgroundColor);

                        // prefs is replaced by the preferences object from f.b.a.a_2.a(376) before
                        // the color is stored, and later uses of prefs get this object.
                        prefs = getSharedPreferences(f.b.a.a_2.a(376), Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putInt(f.b.a.a_2.a(377), backgroundColor);
                        editor1.apply();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                }).show();

                return true;


            default:
                // Other items, including the up arrow enabled in onCreate, are handled by the
                // superclass.
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * Turns a code string of hex words into a carrier frequency in Hz and a pattern in
     * microseconds. The string is split on the separator from f.b.a.a_2.a(465). The first word is
     * dropped, the second holds the frequency, the next two are dropped, and each later word is a
     * burst length counted in carrier periods. Fewer than four words throws
     * IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException.
     */
    public final IrSignal parseIrSignal(String irCode) {
        //Creating a List of the data fields
        List<String> list = new ArrayList<>(Arrays.asList(irCode.split(f.b.a.a_2.a(465))));
        //Skipping the first value
        list.remove(0);
        //Getting the frequency
        int frequency = Integer.parseInt(list.remove(0), 16);
        //Ignoring the next two values
        list.remove(0);
        // All four head words are removed before the pattern is sized, so the pattern has four
        // fewer entries than the split result.
        list.remove(0);
        // For example, a frequency word of 0x006D (109) gives 109 * 0.241246 = 26.2958, and
        // 1000000 / 26.2958 = 38028 after truncation. A word of 0 gives Infinity, which the cast
        // turns into Integer.MAX_VALUE. Any word of 4 or less yields more than 1000000, so
        // periodMicros becomes 0 and every pattern entry becomes 0.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // periodMicros holds one carrier period in whole microseconds, found by integer
        // division. For example, 1000000 / 38028 = 26.
        final int periodMicros = 1000000 / frequency;
        // The remaining entries keep their order, and ConsumerIrManager.transmit reads them as
        // alternating on and off times, starting with on.
        int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            // Each count is turned into microseconds, the unit transmit expects. For example, 0x16
            // = 22 periods * 26 = 572 µs. Because periodMicros is truncated first, long counts drift
            // slightly short.
            pattern[i] = (Integer.parseInt(list.get(i), 16)) * periodMicros;
        }
        // The signal keeps the computed frequency in Hz rather than the raw frequency word, since
        // transmit takes Hz.
        return new IrSignal(frequency, pattern);
    }

    /**
     * Called by IrButtonListener on each press that finds no IR emitter; each call shows a new
     * IrUnsupportedDialog.
     */
    public final void showNoIrEmitterDialog() {
        IrUnsupportedDialog dialog = new IrUnsupportedDialog();
        dialog.show(getSupportFragmentManager(), f.b.a.a_2.a(470));
    }
    /**
     * Holds a frequency in Hz and the microsecond pattern from parseIrSignal. As a non-static
     * inner class, each instance holds a reference to the activity. The pattern array is stored as
     * given, so any change to it would reach every later transmit.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;
        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Sends its one stored IrSignal on each click. For the repeating keys, it is handed to
     * RepeatTouchListener instead of being set as the view's click listener.
     */
    public class IrButtonListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // A 50 ms vibration gives feedback on every press. When vibration is off, cancel()
            // stops any vibration still running.
            if (vibrationEnabled) {
                mVibrator.vibrate(50);
            } else {
                mVibrator.cancel();
            }
            // Without an emitter, transmission is skipped and the check below shows the dialog
            // instead, so exactly one of the two branches runs for a given state.
            if (mCIR != null && mCIR.hasIrEmitter()) {
                mCIR.transmit(signal.frequency, signal.pattern);
            }
            if (mCIR == null || !mCIR.hasIrEmitter())
                showNoIrEmitterDialog();
        }
    }



    /**
     * Left empty, so restored purchases do not change premium here.
     */
    @Override
    public void onPurchaseHistoryRestored() {
    }

    /**
     * Nothing happens on initialization; the isPurchased check in onCreate does not wait for this
     * callback.
     */
    @Override
    public void onBillingInitialized() {

    }


    /**
     * Billing errors are ignored, so a failed purchase shows no message.
     */
    @Override
    public void onBillingError(int i, Throwable throwable) {

    }

    /**
     * Any purchased product id is treated as premium: the flag and all four ad ids are saved to
     * AppSettings, and the Restart_App_Toast string is shown. The layout and banner built in
     * onCreate stay as they are until the next onCreate reads the saved values.
     */
    @Override
    public void onProductPurchased(String s, TransactionDetails purchaseResult) {

        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        AppSettings.setPremium(true, remfrag3.this);
        premium = true;
        AppSettings.setAdsAppId(f.b.a.a_2.a(466), remfrag3.this);
        AppSettings.setInterstitialAdUnitId(f.b.a.a_2.a(467), remfrag3.this);
        AppSettings.setRewardedAdUnitId(f.b.a.a_2.a(468), remfrag3.this);
        AppSettings.setBannerAdUnitId(f.b.a.a_2.a(469), remfrag3.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the billing client handles, where handleActivityResult returns true, are not
        // passed on to super.
        if(!billingClient.handleActivityResult(requestCode, resultCode, data)){
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each pause stores this activity's fully qualified class name under the key from
     * f.b.a.a_2.a(472). apply() does the write without blocking the pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences preferences = getSharedPreferences(f.b.a.a_2.a(471), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(f.b.a.a_2.a(472), remfrag3.class.getName());
        editor.apply();
    }


}

/*
 * Turns this activity into an infrared remote for a set-top box. onCreate sets up billing and
 * premium state, the screen layout, the saved background colour, the promo, update and rating
 * prompts, a banner ad and the remote image. It then wires every stb_ button to an IrClickListener
 * holding an IrCommand that parseIrCode builds once from a code string. On each tap the listener
 * vibrates or cancels vibration according to vibrationEnabled, then either transmits the stored
 * frequency and pattern through ConsumerIrManager or shows the unsupported-emitter dialog. The
 * options menu changes colour, vibration and premium state, and navigates elsewhere; tvremote can
 * pass through a held interstitial ad first. onPause records this class as the last opened screen.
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
import androidx.fragment.app.DialogFragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.gms.ads.MobileAds;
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
 * BillingProcessor.IBillingHandler lets the BillingProcessor built in onCreate call back here with
 * purchases, errors and initialisation. The static blocks below call decodeString once each, for
 * indices 698 to 727, when the class is first loaded, and keep none of the results.
 */
public class remfrag5 extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    static { StringTable.decodeString(698); }
    static { StringTable.decodeString(699); }
    static { StringTable.decodeString(700); }
    static { StringTable.decodeString(701); }
    static { StringTable.decodeString(702); }
    static { StringTable.decodeString(703); }
    static { StringTable.decodeString(704); }
    static { StringTable.decodeString(705); }
    static { StringTable.decodeString(706); }
    static { StringTable.decodeString(707); }
    static { StringTable.decodeString(708); }
    static { StringTable.decodeString(709); }
    static { StringTable.decodeString(710); }
    static { StringTable.decodeString(711); }
    static { StringTable.decodeString(712); }
    static { StringTable.decodeString(713); }
    static { StringTable.decodeString(714); }
    static { StringTable.decodeString(715); }
    static { StringTable.decodeString(716); }
    static { StringTable.decodeString(717); }
    static { StringTable.decodeString(718); }
    static { StringTable.decodeString(719); }
    static { StringTable.decodeString(720); }
    static { StringTable.decodeString(721); }
    static { StringTable.decodeString(722); }
    static { StringTable.decodeString(723); }
    static { StringTable.decodeString(724); }
    static { StringTable.decodeString(725); }
    static { StringTable.decodeString(726); }
    static { StringTable.decodeString(727); }
    /**
     * Created in onCreate and added as the only child this code puts into adContainer.
     */
    public AdView adView;
    /**
     * Set up in onCreate and dereferenced without a null check in onActivityResult and in the
     * premium purchase button, so both depend on onCreate having run.
     */
    public BillingProcessor iapHelper;
    public ImageView remoteImage;
    /**
     * Starts false, so the first tap on menuButton shows the fullscreen button and the second tap
     * hides it again.
     */
    public boolean controlsVisible;
    /**
     * Assigned only when premiumUnlocked is true in onCreateOptionsMenu; otherwise it stays null.
     */
    public MenuItem premiumMenuItem;
    public MenuItem vibrationMenuItem;
    /**
     * Read in onCreate for the background colour and replaced inside the colour picker's onOk.
     */
    public SharedPreferences prefs;
    /**
     * Loaded in onCreate, falling back to defaultColor, and passed to the colour picker as its
     * starting colour; onOk replaces it.
     */
    public int backgroundColor;
    public ConstraintLayout rootLayout;
    /**
     * Fallback colour used when no background colour has been saved.
     */
    public static int defaultColor = Color.WHITE;

    public FrameLayout adContainer;
    /**
     * True while the action bar is hidden. It survives hiding and reshowing the fullscreen button,
     * so the button icon and the action bar stay in step.
     */
    public boolean fullscreenEnabled;
    /**
     * Static, and overwritten from AppSettings.getLicenseKey on every onCreate before the
     * BillingProcessor is built.
     */
    public static String appKey = null;
    public boolean premiumUnlocked;
    public String remoteImageUrl = StringTable.decodeString(633);
    /**
     * May be null on devices without the service; IrClickListener checks for null before each use.
     */
    public ConsumerIrManager irManager;
    /**
     * Both values are handed by value to every RepeatTouchListener in onCreate, so changing these
     * fields later does not affect listeners that already exist.
     */
    public int repeatDelay = 400;
    public int repeatInterval = 200;
    /**
     * Read on every IrClickListener tap, so the vibration menu toggle takes effect on the very
     * next button press.
     */
    public boolean vibrationEnabled;
    public Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the window content secure, so the system blocks screenshots of it and
        // showing it on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem5);

        // Initialize action bar
        ActionBar actionBar = getSupportActionBar();
        // Assumes the theme supplies an action bar, because getSupportActionBar returns null when
        // there is none.
        actionBar.setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(634));
        // Initialize and setup in-app billing
        appKey = AppSettings.getLicenseKey(this);
        // The activity is its own billing handler, and initialize() runs immediately after
        // construction, before the isPurchased check.
        iapHelper = new BillingProcessor(this, appKey, this);
        iapHelper.initialize();

        // Verify premium purchase status
        if (iapHelper.isPurchased(StringTable.decodeString(635))) {
            // On a confirmed purchase, the premium flag and all four ad identifiers are rewritten
            // in AppSettings before the flag is read back below.
            AppSettings.setPremium(true, this);
            premiumUnlocked = true;
            AppSettings.setAdsAppId(StringTable.decodeString(636), this);
            AppSettings.setInterstitialAdUnitId(StringTable.decodeString(637), this);
            AppSettings.setRewardedAdUnitId(StringTable.decodeString(638), this);
            AppSettings.setBannerAdUnitId(StringTable.decodeString(639), this);
        }
        // Read back from AppSettings rather than from isPurchased, so a premium flag stored on an
        // earlier run also counts when isPurchased returns false this time.
        premiumUnlocked = AppSettings.isPremium(this);

        // For premium users, the bottom margins of the scroll view and frame layout go to zero and
        // the ad container becomes transparent, so no space is held for the banner.
        if (premiumUnlocked) {
            ScrollView scrollView = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams scrollParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            scrollParams.bottomMargin = 0;
            scrollView.setLayoutParams(scrollParams);
            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            frameParams.bottomMargin = 0;
            frameLayout.setLayoutParams(frameParams);
        }
        SharedPreferences vibrationPrefs = getSharedPreferences(StringTable.decodeString(640), Context.MODE_PRIVATE);
        // Vibration defaults to on when nothing has been stored yet.
        vibrationEnabled = vibrationPrefs.getBoolean(StringTable.decodeString(641), true); // Default is true

        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(StringTable.decodeString(642), Context.MODE_PRIVATE);
        backgroundColor = prefs.getInt(StringTable.decodeString(643), defaultColor);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton menuButton = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);
        // Toggles the secondary controls. The fullscreen listener is attached again each time the
        // button is shown; it replaces the earlier one and keeps the same fullscreenEnabled state.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!controlsVisible) {
                    // Display control buttons
                    menuButton.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionBar actionBar = getSupportActionBar();
                            // Hides or shows the action bar and swaps the icon to match. For
                            // example, the first tap hides the bar and shows ic_zoomout.
                            if (!fullscreenEnabled) {
                                actionBar.hide();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                                fullscreenEnabled = true;
                            } else {
                                actionBar.show();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                                fullscreenEnabled = false;
                            }
                        }
                    });
                    controlsVisible = true;
                } else {
                    // Hide control buttons
                    fullscreenButton.setVisibility(View.GONE);
                    menuButton.setImageResource(R.drawable.ic_addwhite);
                    controlsVisible = false;
                }
            }
        });

// Show promo dialog
        if (AppSettings.shouldShowPromo(this)) {
            // Not cancelable, so the dialog has to be closed from its own controls.
            DialogFragment promoDialog = new PromoDialogFragment();
            promoDialog.setCancelable(false);
            promoDialog.show(getSupportFragmentManager(), StringTable.decodeString(644));
        }
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update check runs asynchronously; the InfoDialog appears only if the result reports
        // UPDATE_AVAILABLE, and it can arrive after the rest of onCreate has finished.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(updateInfo -> {
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                DialogFragment dialog = new InfoDialog();
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), StringTable.decodeString(697));
            }
        });

        AppRate appRate = AppRate.with(this);
        // The thresholds must be set before monitor(), and showRateDialogIfMeetsConditions runs
        // after it so it sees them.
        appRate.setInstallDays(2);
        // Works with the install-days value above and the remind interval below: at least 2 days
        // since install and 3 launches, with reminders 2 days apart.
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        appRate.monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        // Initialize Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Setup ad view container and banner ad
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // Takes the banner unit id from AppSettings, which the premium branch above may have just
        // overwritten.
        adView.setAdUnitId(AppSettings.getBannerAdUnitId(getApplicationContext()));
        adContainer.addView(adView);

        // Load banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The adaptive banner needs its width in dp. For example, 1080 px at density 3.0 gives 360
        // dp, and 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411.
        DisplayMetrics displayMetrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        float adWidth = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidthDp = (int)(adWidth / density);  // Convert to DP
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The container is made visible even when premium layout changes were applied above.
        adContainer.setVisibility(View.VISIBLE);
        // Load remote image
        remoteImage = findViewById(R.id.remoteview1);
        // Glide shows the bundled remote5 drawable until remoteImageUrl has loaded into the view.
        Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote5).into(remoteImage);

        // Initialize IR emitter
        irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(645));

        // Set up touch listeners for remote control buttons



// Set IR commands for all buttons
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(646)))));
        // Like stb_volup above, the channel, volume and direction buttons wrap their
        // IrClickListener in a RepeatTouchListener with repeatDelay and repeatInterval. Every code
        // string is parsed here, so a malformed one throws during onCreate rather than when the
        // button is tapped.
        findViewById(R.id.stb_chup).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(647)))));
        findViewById(R.id.stb_chdown).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(648)))));
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(649)))));
        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(650)))));
        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(651)))));
        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(652)))));
        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrClickListener(parseIrCode(StringTable.decodeString(653)))));



        // The remaining buttons use plain click listeners, so each click runs IrClickListener
        // exactly once.
        findViewById(R.id.stb_power).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(654))));
        findViewById(R.id.stb_search).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(655))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(656))));
        findViewById(R.id.stb_return).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(657))));
        findViewById(R.id.stb_home).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(658))));
        findViewById(R.id.stb_line).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(659))));
        findViewById(R.id.stb_rev).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(660))));
        findViewById(R.id.stb_play).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(661))));
        findViewById(R.id.stb_ff).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(662))));

        findViewById(R.id.stb_tv).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(663))));
        findViewById(R.id.stb_mute).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(664))));
        findViewById(R.id.stb_setting).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(665))));
        findViewById(R.id.stb_ss).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(666))));
        findViewById(R.id.stb_p).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(667))));
        findViewById(R.id.stb_n).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(668))));
        findViewById(R.id.stb_hbo).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(669))));
        findViewById(R.id.stb_pvue).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(670))));
        findViewById(R.id.stb_i).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(671))));
        findViewById(R.id.stb_h).setOnClickListener(new IrClickListener(parseIrCode(StringTable.decodeString(672))));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates remotemenu and then adjusts its premium and vibration items to match the
        // current state.
        getMenuInflater().inflate(R.menu.remotemenu, menu);

        // setOptionalIconsVisible exists only on MenuBuilder, hence the type check before the
        // cast; it shows icons next to overflow items.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // The premium entry stays visible unless premiumUnlocked was already true when the menu
        // was created.
        if (premiumUnlocked) {
            premiumMenuItem = menu.findItem(R.id.premium);
            premiumMenuItem.setVisible(false); // Hide premium button
        }
        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        // The checkbox mirrors the vibration setting loaded in onCreate.
        vibrationMenuItem.setChecked(vibrationEnabled);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intent intent;

        // Every menu id handled here returns true; any other id is passed to the superclass.
        switch (item.getItemId()) {
            case R.id.backgroundcolor:
                // The picker opens on the current backgroundColor; cancelling leaves everything
                // unchanged.
                AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {}

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int colorValue) {
                        // The colour is applied to the root layout right away and then stored with
                        // apply(), which writes to disk asynchronously.
                        backgroundColor = colorValue;
                        rootLayout.setBackgroundColor(backgroundColor);
                        prefs = getSharedPreferences(StringTable.decodeString(620), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringTable.decodeString(621), backgroundColor);
                        editor.apply();
                    }
                });
                colorPicker.show();
                return true;

            case R.id.exit:
                finish();
                return true;

            case R.id.homepage:
                // Starts MainActivity without finishing this activity, so this screen stays on the
                // back stack.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.premium:
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_premiumapp);

                Button proButton = dialog.findViewById(R.id.purchase);
                Button dismiss = dialog.findViewById(R.id.dismiss);

                proButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the billing flow for the given product. Its result comes back
                        // through onActivityResult to the billing handler registered in onCreate.
                        iapHelper.purchase(remfrag5.this,  StringTable.decodeString(632));
                        dialog.dismiss();
                    }
                });

                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                return true;

            case R.id.rateus:
                try {
                    // Tries the first intent; if no app can handle it, ActivityNotFoundException
                    // switches to the second intent built from the same package name.
                    intent = new Intent(StringTable.decodeString(676),
                            Uri.parse(StringTable.decodeString(677) + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(StringTable.decodeString(678),
                            Uri.parse(StringTable.decodeString(679) + getPackageName()));
                    startActivity(intent);
                }
                return true;

            case R.id.shareapp:
                intent = new Intent(StringTable.decodeString(680));

                String link = getApplicationContext().getPackageName();
                StringTable.decodeString(681);
                try {
                    link = StringTable.decodeString(682) + link;
                } catch (ActivityNotFoundException e) {
                    link = StringTable.decodeString(683) + link;
                }

                intent.setType(StringTable.decodeString(684));
                // The shared text is the Share_Text resource, a separator string and the link
                // built from the package name; the subject and text go into the intent as extras.
                String text = getString(R.string.Share_Text) + StringTable.decodeString(685) + link;
                String subject = StringTable.decodeString(686);
                intent.putExtra(StringTable.decodeString(687), subject);
                intent.putExtra(StringTable.decodeString(688), text);

                // Wraps the send intent in a chooser titled with Share_Using, so the user picks
                // the target app.
                intent = Intent.createChooser(intent, getString(R.string.Share_Using));
                startActivity(intent);
                return true;

            case R.id.tvremote:
                InterstitialAd ad = AdHolder.interstitialAd;
                // With an ad held, the activity opens from the onAdDismissedFullScreenContent()
                // or failure callback, which also clear AdHolder.interstitialAd so the same ad is not shown
                // twice. With no ad held, remfragtv opens at once.
                if (ad != null) {
                    ad.show(remfrag5.this);
                    // The callback is attached to the same held ad that was just shown; its
                    // dismiss and failure handlers are the only places on this path that open
                    // remfragtv.
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Click, impression and shown events are only logged and do not change
                            // navigation.
                            Log.d(StringTable.decodeString(622), StringTable.decodeString(623));
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(StringTable.decodeString(624), StringTable.decodeString(625));
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(remfrag5.this, remfragtv.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(StringTable.decodeString(628), StringTable.decodeString(629));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(StringTable.decodeString(630), StringTable.decodeString(631));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(StringTable.decodeString(626), StringTable.decodeString(627));
                            // On an ad error the reference is cleared and remfragtv opens without
                            // the ad, so the next tap takes the direct path.
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(remfrag5.this, remfragtv.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    intent = new Intent(remfrag5.this, remfragtv.class);
                    startActivity(intent);
                }
                return true;

            // Flips the current checked state. For example, a checked item becomes unchecked,
            // vibrationEnabled becomes false and false is stored; the edit is written once with
            // apply().
            case R.id.vibrationbox:
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(673), Context.MODE_PRIVATE).edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringTable.decodeString(674), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.decodeString(675), true);
                }
                editor.apply();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * handleActivityResult returns true when it has consumed a billing result; only other results
     * go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!iapHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on every pause, so the stored value names this class whenever this screen was the last
     * one to pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Store last opened activity name
        SharedPreferences.Editor editor = getSharedPreferences(StringTable.decodeString(695), MODE_PRIVATE).edit();
        // Stores the fully qualified class name as a string.
        editor.putString(StringTable.decodeString(696), remfrag5.class.getName());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Marks premium and replaces the four ad identifiers. The margin and ad-container changes in
     * onCreate run only on the next onCreate, hence the toast asking for a restart.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        AppSettings.setPremium(true, this);
        premiumUnlocked = true;
        AppSettings.setAdsAppId(StringTable.decodeString(690), this);
        AppSettings.setInterstitialAdUnitId(StringTable.decodeString(691), this);
        AppSettings.setRewardedAdUnitId(StringTable.decodeString(692), this);
        AppSettings.setBannerAdUnitId(StringTable.decodeString(693), this);
    }

    /**
     * Restored purchase history triggers no action here; premium status is checked with
     * isPurchased in onCreate.
     */
    @Override
    public void onPurchaseHistoryRestored() {

    }


    /**
     * onCreate calls isPurchased straight after initialize() and does not wait for this callback.
     */
    @Override
    public void onBillingInitialized() {

    }

    // Display alert when no IR emitter is available
    public final void showNoIrDialog() {
        // Called by IrClickListener on every tap without an emitter, and each call shows a new
        // dialog fragment.
        new IrUnsupportedDialog().show(getSupportFragmentManager(), StringTable.decodeString(694));
    }

    // IR command data structure
    public class IrCommand {
        /**
         * Carrier frequency in Hz and alternating on/off durations in microseconds, the units
         * ConsumerIrManager.transmit expects.
         */
        public final int carrierFrequency;
        public final int[] pulsePattern;
        public IrCommand(int freq, int[] pattern) {
            carrierFrequency = freq;
            pulsePattern = pattern;
        }
    }


    // IR blaster transmit data
    public class IrClickListener implements View.OnClickListener {
        /**
         * Fixed when the listener is built in onCreate; every tap sends the same command.
         */
        public final IrCommand command;
        public IrClickListener(IrCommand command) {
            this.command = command;
        }

        @Override
        public void onClick(View view) {
            // A 50 ms pulse when enabled; otherwise any vibration already running is cancelled.
            if (vibrationEnabled) {
                vibrator.vibrate(50); // 50 ms
            } else {
                vibrator.cancel(); // if some vibration is already playing, cancel it
            }
            // Transmits only when a manager exists and reports an emitter.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(command.carrierFrequency, command.pulsePattern);
            }
            // This is the exact negation of the check above, so each tap either transmits or shows
            // the dialog, never both.
            if (irManager == null || !irManager.hasIrEmitter()) {
                showNoIrDialog();
            }
        }
    }
    /**
     * Splits the code string, discards the first token, reads the second as a hex frequency code,
     * discards the next two and keeps the rest as hex cycle counts. For example, code 0x006D = 109
     * gives 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 is truncated to 38028 Hz. Fewer than
     * four tokens make remove(0) throw IndexOutOfBoundsException, and a non-hex token throws
     * NumberFormatException. A code of 0 divides by 0.0, giving infinity, which the cast turns
     * into Integer.MAX_VALUE; unitTime then becomes 0 and every timing is 0.
     */
    public final IrCommand parseIrCode(String concatenatedIrCode) {
        // Split the concatenated code by the delimiter
        List<String> irCodes = new ArrayList<>(Arrays.asList(concatenatedIrCode.split(StringTable.decodeString(689))));
        // Drop the leading element
        irCodes.remove(0);
        // Extract the carrier frequency from the first code
        int carrierFreqCode = Integer.parseInt(irCodes.remove(0), 16);
        // The third token is discarded at this point.
        irCodes.remove(0);
        // Drop the two codes that follow the frequency code
        irCodes.remove(0);
        // Convert carrier frequency code to carrier frequency
        int carrierFreq = (int) (1000000 / (carrierFreqCode * 0.241246));
        // Calculate unit time for pulse pattern
        final int unitTime = 1000000 / carrierFreq;
        // Parse remaining designated irCode into integer timings
        int[] pattern = new int[irCodes.size()];
        // One entry is produced for each token left after the first four have been removed, in the
        // same order.
        for (int i = 0; i < irCodes.size(); i++) {
            // Each hex word counts carrier cycles and is scaled by the integer unitTime. At 38028
            // Hz, unitTime is 1000000 / 38028 = 26, so word 0x0156 = 342 gives 8892 µs; at the
            // unrounded 26.296 µs period it would be about 8993 µs.
            pattern[i] = unitTime * Integer.parseInt(irCodes.get(i), 16);
        }
        return new IrCommand(carrierFreq, pattern);
    }

    /**
     * Billing errors are ignored here, so a failed purchase leaves the premium state and the
     * screen unchanged.
     */
    @Override
    public void onBillingError(int resultCode, Throwable th) {

    }
}

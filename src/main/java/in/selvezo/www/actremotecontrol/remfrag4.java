/*
 * Drives one infrared remote screen. onCreate restores the premium status and the vibration and
 * background preferences, and sets up the banner ad, the remote picture, the update check and the
 * rating prompt. It then binds the remote's key views to IrButtonListener objects, each holding a
 * signal that parseIrCode builds once. A key press vibrates if that is enabled, then sends its
 * IrSignal through ConsumerIrManager, or shows IrUnsupportedDialog when no emitter is available.
 * The options menu changes and saves the background colour and vibration setting, opens other
 * screens, shares or rates the app, and starts a purchase whose BillingProcessor callbacks store
 * premium status and ad identifiers in AppSettings.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.state.AdHolder;
import app.remote.click.AppSettings;
import app.remote.click.InfoDialog;
import app.remote.click.IrUnsupportedDialog;
import app.remote.click.PromoDialogFragment;
import app.remote.click.RepeatTouchListener;
import app.text.StringTable;
import app.util.DisplayHelper;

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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hotchemi.android.rate.AppRate;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the billing handler for its own BillingProcessor, so purchase results come back to
 * onProductPurchased on this activity.
 */
public class remfrag4 extends AppCompatActivity implements BillingProcessor.IBillingHandler {
   /**
    * Opaque white. It is used when no background colour has been saved.
    */
   public static int defaultColor = Color.WHITE;
   /**
    * Static, so the value most recently read in onCreate is shared by all instances; it is passed
    * to BillingProcessor as the key argument.
    */
   public static String deviceId = null;
   /**
    * Holds the current background colour; it is loaded in onCreate and replaced when OK is pressed
    * in the colour picker.
    */
   public int backgroundColor;
   public ConstraintLayout rootLayout;
   /**
    * Tracks whether the fullscreen button has hidden the action bar; closing the floating menu
    * does not reset it, so the bar stays hidden until the button is pressed again.
    */
   public boolean zoomedIn;
   public FrameLayout adContainer;
   public AdView adView;
   public ConsumerIrManager irManager;
   /**
    * Both timings are read when onCreate builds the RepeatTouchListener instances, so changing
    * them later does not affect keys already bound.
    */
   public int repeatDelay = 400;
   public int repeatInterval = 200;
   /**
    * Flips on each tap of the floating menu button and decides whether that tap opens or closes
    * the menu.
    */
   public boolean menuOpen;
   /**
    * Set from AppSettings in onCreate and by onProductPurchased; onCreateOptionsMenu reads it to
    * decide whether to hide the premium item.
    */
   public boolean premium;
   public BillingProcessor billingHelper;
   public SharedPreferences preferences;
   public Vibrator vibrator;
   public ImageView remoteImage;
   /**
    * Loaded into remoteImage by Glide, which shows the bundled remote4 drawable until the load
    * finishes.
    */
   public String remoteImageUrl = StringTable.decodeString(537);
   /**
    * Assigned only when premium is true at menu creation, so it stays null otherwise.
    */
   public MenuItem premiumMenuItem;
   public MenuItem vibrationMenuItem;
   /**
    * Defaults to true when nothing is saved; IrButtonListener checks it on every press.
    */
   public boolean vibrationEnabled;

   static {
      StringTable.decodeString(596);
      StringTable.decodeString(597);
      StringTable.decodeString(598);
      StringTable.decodeString(599);
      StringTable.decodeString(600);
      StringTable.decodeString(601);
      StringTable.decodeString(602);
      StringTable.decodeString(603);
      StringTable.decodeString(604);
      StringTable.decodeString(605);
      StringTable.decodeString(606);
      StringTable.decodeString(607);
      StringTable.decodeString(608);
      StringTable.decodeString(609);
      StringTable.decodeString(610);
      StringTable.decodeString(611);
      StringTable.decodeString(612);
      StringTable.decodeString(613);
      StringTable.decodeString(614);
      StringTable.decodeString(615);
      StringTable.decodeString(616);
      StringTable.decodeString(617);
      StringTable.decodeString(618);
      StringTable.decodeString(619);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // FLAG_SECURE keeps this window out of screenshots, screen recordings
      // and non-secure displays.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      this.setContentView(R.layout.rem4);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      this.vibrator = (Vibrator)this.getSystemService(StringTable.decodeString(538));
      deviceId = AppSettings.getLicenseKey(this);
      this.billingHelper = new BillingProcessor(this, deviceId, this);
      this.billingHelper.initialize();
      // When this product is already owned, the premium flag and all four ad identifiers are
      // written to AppSettings before premium is read back below.
      if(this.billingHelper.isPurchased(StringTable.decodeString(539))) {
         AppSettings.setPremium(true, this);
         this.premium = true;
         AppSettings.setAdsAppId(StringTable.decodeString(540), this);
         AppSettings.setInterstitialAdUnitId(StringTable.decodeString(541), this);
         AppSettings.setRewardedAdUnitId(StringTable.decodeString(542), this);
         AppSettings.setBannerAdUnitId(StringTable.decodeString(543), this);
      }

      // Reading the flag back from AppSettings makes premium true also when an earlier session
      // stored it, even if the purchase check above did not match.
      this.premium = AppSettings.isPremium(this);
      // For premium users, the bottom margins of the scroll view and the frame layout are set to
      // zero and the ad container's background is cleared; the banner setup further down still
      // runs.
      if(this.premium) {
         ScrollView scrollView = this.findViewById(R.id.scrollView2);
         ViewGroup.MarginLayoutParams scrollParams = (ViewGroup.MarginLayoutParams)scrollView.getLayoutParams();
         scrollParams.bottomMargin = 0;
         scrollView.setLayoutParams(scrollParams);
         this.adContainer = this.findViewById(R.id.ad_view_container);
         this.adContainer.setBackgroundColor(Color.TRANSPARENT);
         FrameLayout frameLayout = this.findViewById(R.id.frameLayout);
         ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams)frameLayout.getLayoutParams();
         frameParams.bottomMargin = 0;
         frameLayout.setLayoutParams(frameParams);
      }

      // A missing key yields true, so vibration is on by default.
      this.vibrationEnabled = this.getSharedPreferences(StringTable.decodeString(544), Context.MODE_PRIVATE).getBoolean(StringTable.decodeString(545), true);
      this.rootLayout = this.findViewById(R.id.layout);
      this.preferences = this.getSharedPreferences(StringTable.decodeString(546), Context.MODE_PRIVATE);
      // With no saved colour, the layout starts as defaultColor, which is opaque white.
      this.backgroundColor = this.preferences.getInt(StringTable.decodeString(547), defaultColor);
      this.rootLayout.setBackgroundColor(this.backgroundColor);
      final FloatingActionButton menuButton = this.findViewById(R.id.floatingActionButton);
      final FloatingActionButton fullscreenButton = this.findViewById(R.id.fullscreen);
      // The first tap shows the fullscreen button, attaches its listener and turns the menu icon
      // into a cancel icon; the next tap hides the fullscreen button and restores the add icon.
      // The listener is replaced each time the menu opens, but it reads zoomedIn from the
      // activity, so the zoom state carries over.
      menuButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if(!remfrag4.this.menuOpen) {
               menuButton.setImageResource(R.drawable.ic_cancel);
               fullscreenButton.setVisibility(View.VISIBLE);
               fullscreenButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View fullscreenView) {
                     // Each press toggles between hiding the action bar with the zoom-out icon and
                     // showing it with the zoom-in icon.
                     if(!remfrag4.this.zoomedIn) {
                        remfrag4.this.getSupportActionBar().hide();
                        fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                        remfrag4.this.zoomedIn = true;
                     } else {
                        remfrag4.this.getSupportActionBar().show();
                        fullscreenButton.setImageResource(R.drawable.ic_zoomin);
                        remfrag4.this.zoomedIn = false;
                     }

                  }
               });
               remfrag4.this.menuOpen = true;
            } else {
               fullscreenButton.setVisibility(View.GONE);
               menuButton.setImageResource(R.drawable.ic_addwhite);
               remfrag4.this.menuOpen = false;
            }

         }
      });
      // setCancelable(false) means the promo dialog cannot be dismissed with the back key or a tap
      // outside it.
      if(AppSettings.shouldShowPromo(this)) {
         PromoDialogFragment promoDialog = new PromoDialogFragment();
         promoDialog.setCancelable(false);
         promoDialog.show(this.getSupportFragmentManager(), StringTable.decodeString(548));
      }

      // Only a successful lookup that reports UPDATE_AVAILABLE shows InfoDialog; no failure
      // listener is attached, so a failed lookup shows nothing.
      AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
         @Override
         public void onSuccess(AppUpdateInfo appUpdateInfo) {
            if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
               InfoDialog infoDialog = new InfoDialog();
               infoDialog.setCancelable(false);
               infoDialog.show(getSupportFragmentManager(), StringTable.decodeString(595));
            }

         }
      });
      // The rating prompt becomes eligible once at least two days have passed since install and
      // the app has been launched three times; after the user picks remind later, it waits two
      // more days. monitor records this launch before the condition check.
      AppRate appRate = AppRate.with(this);
      appRate.setInstallDays(2);
      appRate.setLaunchTimes(3);
      appRate.setRemindInterval(2);
      appRate.monitor();
      AppRate.showRateDialogIfMeetsConditions(this);
      // The completion callback is empty, so the banner request below does not wait for
      // initialization to finish.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus status) {
         }
      });
      // adContainer is looked up again here because the earlier lookup runs only for premium
      // users.
      this.adContainer = this.findViewById(R.id.ad_view_container);
      this.adView = new AdView(this);
      this.adView.setAdUnitId(AppSettings.getBannerAdUnitId(this.getApplicationContext()));
      this.adContainer.addView(this.adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      DisplayMetrics metrics = DisplayHelper.getMetrics(this.getWindowManager().getDefaultDisplay());
      float widthPixels = metrics.widthPixels;
      float density = metrics.density;
      // The adaptive banner width is given in dp, as pixels divided by density: a 1080-pixel-wide
      // screen at density 2.75 gives 392.7, truncated to 392.
      AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(widthPixels / density));
      this.adView.setAdSize(adSize);
      this.adView.loadAd(adRequest);
      this.adContainer.setVisibility(View.VISIBLE);
      this.remoteImage = this.findViewById(R.id.remoteview1);
      Glide.with(this).load(this.remoteImageUrl).placeholder(R.drawable.remote4).into(this.remoteImage);
      // The manager may be null; IrButtonListener treats a null manager like a missing emitter and
      // shows IrUnsupportedDialog.
      this.irManager = (ConsumerIrManager)this.getSystemService(StringTable.decodeString(549));
      // Each code is parsed once here, so a malformed code throws from onCreate rather than on a
      // press. The six volume and direction keys are wrapped in RepeatTouchListener with
      // repeatDelay and repeatInterval, while the keys below use plain click listeners.
      this.findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(this.repeatDelay, this.repeatInterval, new IrButtonListener(this.parseIrCode(StringTable.decodeString(550)))));
      this.findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(this.repeatDelay, this.repeatInterval, new IrButtonListener(this.parseIrCode(StringTable.decodeString(551)))));
      this.findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(this.repeatDelay, this.repeatInterval, new IrButtonListener(this.parseIrCode(StringTable.decodeString(552)))));
      this.findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(this.repeatDelay, this.repeatInterval, new IrButtonListener(this.parseIrCode(StringTable.decodeString(553)))));
      this.findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(this.repeatDelay, this.repeatInterval, new IrButtonListener(this.parseIrCode(StringTable.decodeString(554)))));
      this.findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(this.repeatDelay, this.repeatInterval, new IrButtonListener(this.parseIrCode(StringTable.decodeString(555)))));
      this.findViewById(R.id.stb_power).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(556))));
      this.findViewById(R.id.stb_mike).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(557))));
      this.findViewById(R.id.stb_return).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(558))));
      this.findViewById(R.id.stb_home).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(559))));
      this.findViewById(R.id.stb_list).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(560))));
      this.findViewById(R.id.stb_ok).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(561))));
      this.findViewById(R.id.stb_rev).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(562))));
      this.findViewById(R.id.stb_play).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(563))));
      this.findViewById(R.id.stb_ff).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(564))));
      this.findViewById(R.id.stb_tv).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(565))));
      this.findViewById(R.id.stb_mute).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(566))));
      this.findViewById(R.id.stb_p).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(567))));
      this.findViewById(R.id.stb_n).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(568))));
      this.findViewById(R.id.stb_z).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(569))));
      this.findViewById(R.id.stb_s).setOnClickListener(new IrButtonListener(this.parseIrCode(StringTable.decodeString(570))));
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.remotemenu, menu);
      // setOptionalIconsVisible exists only on the appcompat MenuBuilder, so the cast is guarded
      // by the instanceof check, and other menu types just show no icons.
      if(menu instanceof MenuBuilder) {
         ((MenuBuilder)menu).setOptionalIconsVisible(true);
      }

      if(this.premium) {
         this.premiumMenuItem = menu.findItem(R.id.premium);
         this.premiumMenuItem.setVisible(false);
      }

      this.vibrationMenuItem = menu.findItem(R.id.vibrationbox);
      // The checkbox mirrors the saved setting that onCreate loaded into vibrationEnabled.
      this.vibrationMenuItem.setChecked(this.vibrationEnabled);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(final MenuItem item) {
      switch(item.getItemId()) {
      case R.id.backgroundcolor:
         // The true argument enables alpha in the picker. Cancel leaves the colour unchanged,
         // while OK applies it to the root layout and saves it with apply, which writes in the
         // background.
         AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, this.backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
               remfrag4.this.backgroundColor = color;
               remfrag4.this.rootLayout.setBackgroundColor(remfrag4.this.backgroundColor);
               remfrag4.this.preferences = remfrag4.this.getSharedPreferences(StringTable.decodeString(524), Context.MODE_PRIVATE);
               SharedPreferences.Editor editor = remfrag4.this.preferences.edit();
               editor.putInt(StringTable.decodeString(525), remfrag4.this.backgroundColor);
               editor.apply();
            }
         });
         colorPicker.show();
         return true;
      case R.id.exit:
         this.finish();
         return true;
      case R.id.homepage:
         // MainActivity starts as a new activity without finishing this one, so this screen stays
         // on the back stack.
         Intent homeIntent = new Intent(this, MainActivity.class);
         this.startActivity(homeIntent);
         return true;
      case R.id.premium:
         // The purchase button launches the billing flow from this activity; its result is routed
         // through onActivityResult to the billing helper.
         final Dialog premiumDialog = new Dialog(this);
         premiumDialog.setContentView(R.layout.dialog_premiumapp);
         Button purchaseButton = (Button)premiumDialog.findViewById(R.id.purchase);
         Button dismissButton = (Button)premiumDialog.findViewById(R.id.dismiss);
         purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               remfrag4.this.billingHelper.purchase(remfrag4.this, StringTable.decodeString(536));
               premiumDialog.dismiss();
            }
         });
         dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               premiumDialog.dismiss();
            }
         });
         premiumDialog.show();
         return true;
      case R.id.rateus:
         Intent rateIntent;
         try {
            // If no activity can handle the first URI, the catch retries with a second URI built
            // from the same package name; an ActivityNotFoundException from that second start
            // propagates.
            rateIntent = new Intent(StringTable.decodeString(574), Uri.parse(StringTable.decodeString(575) + this.getPackageName()));
            this.startActivity(rateIntent);
            return true;
         } catch (ActivityNotFoundException e) {
            rateIntent = new Intent(StringTable.decodeString(576), Uri.parse(StringTable.decodeString(577) + this.getPackageName()));
            this.startActivity(rateIntent);
            return true;
         }
      case R.id.shareapp:
         Intent shareIntent = new Intent(StringTable.decodeString(578));
         String packageName = this.getApplicationContext().getPackageName();
         StringTable.decodeString(579);

         try {
            packageName = StringTable.decodeString(580) + packageName;
         } catch (ActivityNotFoundException e) {
            packageName = StringTable.decodeString(581) + packageName;
         }

         // The shared text joins the Share_Text resource, a separator string and the link built
         // above; createChooser asks the user to pick the sharing app each time.
         shareIntent.setType(StringTable.decodeString(582));
         String shareText = this.getString(R.string.Share_Text) + StringTable.decodeString(583) + packageName;
         String subject = StringTable.decodeString(584);
         shareIntent.putExtra(StringTable.decodeString(585), subject);
         shareIntent.putExtra(StringTable.decodeString(586), shareText);
         shareIntent = Intent.createChooser(shareIntent, this.getString(R.string.Share_Using));
         this.startActivity(shareIntent);
         return true;
      case R.id.tvremote:
         // AdHolder.interstitialAd is a static slot shared across screens, so an ad stored there
         // elsewhere is consumed here.
         InterstitialAd interstitialAd = AdHolder.interstitialAd;
         // When an interstitial is held, remfragtv is started after the ad is dismissed or fails. When
         // none is held, remfragtv opens immediately.
         if(interstitialAd != null) {
            interstitialAd.show(this);
            AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdClicked() {
                  Log.d(StringTable.decodeString(526), StringTable.decodeString(527));
               }

               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  Log.e(StringTable.decodeString(530), StringTable.decodeString(531));
                  // Clearing the shared slot means this and the next tap go straight to remfragtv
                  // unless another interstitial has been stored in AdHolder.
                  AdHolder.interstitialAd = null;
                  Intent intent = new Intent(remfrag4.this, remfragtv.class);
                  remfrag4.this.startActivity(intent);
               }

               @Override
               public void onAdDismissedFullScreenContent() {
                  Log.d(StringTable.decodeString(528), StringTable.decodeString(529));
                  AdHolder.interstitialAd = null;
                  Intent intent = new Intent(remfrag4.this, remfragtv.class);
                  remfrag4.this.startActivity(intent);
               }

               @Override
               public void onAdImpression() {
                  Log.d(StringTable.decodeString(532), StringTable.decodeString(533));
               }

               @Override
               public void onAdShowedFullScreenContent() {
                  Log.d(StringTable.decodeString(534), StringTable.decodeString(535));
               }
            });
            return true;
         } else {
            Intent tvIntent = new Intent(this, remfragtv.class);
            this.startActivity(tvIntent);
            return true;
         }
      case R.id.vibrationbox:
         SharedPreferences.Editor editor = this.getSharedPreferences(StringTable.decodeString(571), Context.MODE_PRIVATE).edit();
         // isChecked gives the state before the tap; each branch flips it, updates
         // vibrationEnabled and saves the new value.
         if(item.isChecked()) {
            item.setChecked(false);
            this.vibrationEnabled = false;
            editor.putBoolean(StringTable.decodeString(572), false);
            editor.apply();
            return true;
         } else {
            item.setChecked(true);
            this.vibrationEnabled = true;
            editor.putBoolean(StringTable.decodeString(573), true);
            editor.apply();
            return true;
         }
      default:
         // Items not listed here, such as the up arrow enabled in onCreate, go to the superclass.
         return super.onOptionsItemSelected(item);
      }
   }

   // Turns a hex IR code into a carrier frequency and an on/off pattern in microseconds.
   public final IrSignal parseIrCode(String code) {
      // The code is split on a separator from StringTable. The first token is dropped, the second
      // is the hex carrier code, the next two are dropped, and each remaining token is a hex count
      // of carrier periods. Fewer than four tokens throws IndexOutOfBoundsException, and a non-hex
      // token throws NumberFormatException.
      List<String> parts = new ArrayList<>(Arrays.asList(code.split(StringTable.decodeString(587))));
      parts.remove(0);
      int frequencyCode = Integer.parseInt(parts.remove(0), 16);
      parts.remove(0);
      parts.remove(0);
      // Example: a carrier code of 0x006D = 109 gives 1000000 / (109 × 0.241246) = 1000000 /
      // 26.296 ≈ 38028.9, truncated to 38028 Hz. A code of 0 gives Infinity, which casts to
      // Integer.MAX_VALUE and makes the period below 0; a result below 1 Hz truncates to 0, and
      // the next line then divides by zero.
      int frequency = (int)(1000000.0D / (frequencyCode * 0.241246D));
      // Integer division truncates: at 38028 Hz, 1000000 / 38028 = 26 µs per cycle, so durations
      // come out slightly shorter than the exact 26.3 µs per cycle would give.
      int period = 1000000 / frequency;
      int[] pattern = new int[parts.size()];

      for(int i = 0; i < parts.size(); ++i) {
         // Example: a count of 0x0015 = 21 becomes 21 × 26 = 546 µs. Entries keep their order,
         // giving the alternating on and off durations that transmit expects.
         pattern[i] = Integer.parseInt(parts.get(i), 16) * period;
      }

      return new IrSignal(frequency, pattern);
   }

   /**
    * Billing errors, restored history and the end of initialization are ignored; premium status is
    * checked only in onCreate and set in onProductPurchased.
    */
   @Override
   public void onBillingError(int errorCode, Throwable error) {
   }

   @Override
   public void onPurchaseHistoryRestored() {
   }

   @Override
   public void onBillingInitialized() {
   }

   @Override
   public void onProductPurchased(String productId, TransactionDetails details) {
      // A duration of 0 is Toast.LENGTH_SHORT. This activity's layout and menu are not rebuilt
      // here; they follow the new premium state only when onCreate and onCreateOptionsMenu next
      // run.
      Toast.makeText(this.getApplicationContext(), this.getString(R.string.Restart_App_Toast), 0).show();
      AppSettings.setPremium(true, this);
      this.premium = true;
      AppSettings.setAdsAppId(StringTable.decodeString(588), this);
      AppSettings.setInterstitialAdUnitId(StringTable.decodeString(589), this);
      AppSettings.setRewardedAdUnitId(StringTable.decodeString(590), this);
      AppSettings.setBannerAdUnitId(StringTable.decodeString(591), this);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // handleActivityResult returns true when the result belongs to the billing flow, so only
      // other results reach the superclass.
      if(!this.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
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
      // Each pause overwrites a string preference with this class's fully qualified name, so the
      // stored value names this class until something else writes that key.
      SharedPreferences.Editor editor = this.getSharedPreferences(StringTable.decodeString(593), Context.MODE_PRIVATE).edit();
      editor.putString(StringTable.decodeString(594), remfrag4.class.getName());
      editor.apply();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   /**
    * Called from IrButtonListener whenever a press finds no usable emitter; each call creates and
    * shows a new dialog instance.
    */
   public final void showIrUnsupportedDialog() {
      new IrUnsupportedDialog().show(this.getSupportFragmentManager(), StringTable.decodeString(592));
   }

   /**
    * Owns one prebuilt IrSignal and reads vibrationEnabled, vibrator and irManager from the
    * enclosing activity at press time, so a vibration toggle takes effect on the next press.
    */
   public class IrButtonListener implements View.OnClickListener {
      public final IrSignal signal;

      public IrButtonListener(IrSignal signal) {
         this.signal = signal;
      }

      @Override
      public void onClick(View view) {
         // With vibration off, cancel stops any vibration still running.
         if(remfrag4.this.vibrationEnabled) {
            remfrag4.this.vibrator.vibrate(50L);
         } else {
            remfrag4.this.vibrator.cancel();
         }

         // The two checks are exact opposites, so each press either transmits or shows the dialog,
         // never both.
         if(remfrag4.this.irManager != null && remfrag4.this.irManager.hasIrEmitter()) {
            remfrag4.this.irManager.transmit(this.signal.frequency, this.signal.pattern);
         }

         if(remfrag4.this.irManager == null || !remfrag4.this.irManager.hasIrEmitter()) {
            remfrag4.this.showIrUnsupportedDialog();
         }

      }
   }

   /**
    * The frequency is in hertz and the pattern holds durations in microseconds, the units
    * ConsumerIrManager.transmit takes; the array is stored as given, not copied.
    */
   public class IrSignal {
      public final int frequency;
      public final int[] pattern;

      public IrSignal(int frequency, int[] pattern) {
         this.frequency = frequency;
         this.pattern = pattern;
      }
   }
}

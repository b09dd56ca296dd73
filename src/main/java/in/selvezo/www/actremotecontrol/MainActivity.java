/*
 * Home screen that wires three buttons to start the remfrag1, remfrag5 and remfragr1 activities,
 * and starts loading an interstitial ad using the unit id from AppSettings.
 */
package in.selvezo.www.actremotecontrol;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.remote.click.AppSettings;
import app.remote.click.StaticSessionCallback;

/**
 * The home screen: the remote entries (the Remote*Fragment pages from the layout, and a picture
 * button for each remote that no page opens). It loads the interstitial that the pages show.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		open(R.id.open_remote1, remfrag1.class);
		open(R.id.open_remote5, remfrag5.class);
		open(R.id.open_remoter1, remfragr1.class);

		// The unit id is null until something has stored INTERSTITIAL_AD_UNIT_ID; the load result
		// goes to a new StaticSessionCallback.
		InterstitialAd.load(this, AppSettings.getInterstitialAdUnitId(this), new AdRequest.Builder().build(), new StaticSessionCallback());
	}

	public final void open(int buttonId, Class<?> screen) {
		// Each button starts an explicit intent for its class, so that activity must be declared
		// in the manifest or the tap throws ActivityNotFoundException.
		findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
	}
}

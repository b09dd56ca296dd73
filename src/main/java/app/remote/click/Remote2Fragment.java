/*
 * Inflates a screen with one image button that opens the remfrag2 activity, showing the shared
 * interstitial ad from AdHolder first when one is loaded. With an ad, navigation waits for the
 * ad's dismissed or failed-to-show callback, each of which clears the shared field before starting
 * the activity, so one ad is shown at most once; without an ad the activity starts at once. The
 * remaining callbacks only write logs.
 */
package app.remote.click;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.ads.state.AdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfrag2;

public class Remote2Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remote2, container, false);
        ImageButton remote2Button = view.findViewById(R.id.remote2);
        remote2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field is static and the Remote3Fragment and Remote4Fragment buttons read it
                // too, so an ad used up from any of them is gone for all three.
                if (AdHolder.interstitialAd != null) {
                    AdHolder.interstitialAd.show(requireActivity());
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d(f.b.a.a_2.a(1899), f.b.a.a_2.a(1900));
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(1901), f.b.a.a_2.a(1902));
                            // The holder is cleared before navigating, and the remote screen
                            // starts from this callback or the failure one.
                            AdHolder.interstitialAd = null;
                            // The context is looked up when the ad closes, not at the tap; the
                            // fragment must still be attached then, since a detached fragment
                            // returns a null context and cannot start activities.
                            Intent intent = new Intent(Remote2Fragment.this.getContext(), remfrag2.class);
                            Remote2Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            Log.e(f.b.a.a_2.a(1903), f.b.a.a_2.a(1904));
                            // On this path the holder is cleared and the remote screen starts
                            // without the ad; the next tap takes the else branch.
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(Remote2Fragment.this.getContext(), remfrag2.class);
                            Remote2Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(f.b.a.a_2.a(1905), f.b.a.a_2.a(1906));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(1907), f.b.a.a_2.a(1908));
                        }
                    });
                } else {
                    // No ad loaded: the activity starts immediately, with no ad callbacks
                    // involved.
                    Intent intent = new Intent(getContext(), remfrag2.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

}

/*
 * Inflates a screen whose single image button opens the remfrag3 activity, first showing the
 * interstitial ad held in AdHolder when there is one. When an ad exists, the activity is started
 * only from the ad's dismissed or failed-to-show callback, each clearing the shared field first so
 * the same ad is never reused; with no ad the activity opens at once. The other ad callbacks just
 * log.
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
import in.selvezo.www.actremotecontrol.remfrag3;

public class Remote3Fragment extends Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remote3, container, false);
        ImageButton remote3Button = view.findViewById(R.id.remote3);
        remote3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This static field is shared with the Remote2Fragment and Remote4Fragment
                // buttons, so an ad consumed by any of them is no longer available to the others.
                if (AdHolder.interstitialAd != null) {
                    AdHolder.interstitialAd.show(requireActivity());
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d(f.b.a.a_2.a(1909), f.b.a.a_2.a(1910));
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(1911), f.b.a.a_2.a(1912));
                            // The holder is cleared first, then the remote screen starts;
                            // navigation waits for this callback or the failure one.
                            AdHolder.interstitialAd = null;
                            // The fragment's context is read when the ad closes, so the fragment
                            // must still be attached by then; a detached fragment yields a null
                            // context and cannot start an activity.
                            Intent intent = new Intent(Remote3Fragment.this.getContext(), remfrag3.class);
                            Remote3Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            Log.e(f.b.a.a_2.a(1913), f.b.a.a_2.a(1914));
                            // Here the holder is cleared and the remote screen starts without the
                            // ad; the next tap opens the remote directly.
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(Remote3Fragment.this.getContext(), remfrag3.class);
                            Remote3Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(f.b.a.a_2.a(1915), f.b.a.a_2.a(1916));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(1917), f.b.a.a_2.a(1918));
                        }
                    });
                } else {
                    // Without a loaded ad the activity is started right away and no ad callback is
                    // registered.
                    Intent intent = new Intent(getContext(), remfrag3.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

}

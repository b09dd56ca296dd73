/*
 * Inflates a screen with one image button leading to the remfrag4 activity, showing the
 * interstitial ad from AdHolder beforehand whenever one is loaded. If an ad is present, the
 * activity starts only from the dismissed or failed-to-show callback, both of which null the
 * shared field first so the ad is shown once; if none is present, the activity opens immediately.
 * All other callbacks only log.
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
import in.selvezo.www.actremotecontrol.remfrag4;

public class Remote4Fragment extends Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remote4, container, false);
        ImageButton remote4Button = view.findViewById(R.id.remote4);
        remote4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Remote2Fragment and Remote3Fragment read and clear this same static field, so
                // whichever button uses the ad first leaves none for the others.
                if (AdHolder.interstitialAd != null) {
                    AdHolder.interstitialAd.show(requireActivity());
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {

                            Log.d(f.b.a.a_2.a(1919), f.b.a.a_2.a(1920));
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(1921), f.b.a.a_2.a(1922));
                            // The holder is cleared before starting the remote screen, which
                            // happens in this callback or the failure one.
                            AdHolder.interstitialAd = null;
                            // getContext() is called when the ad closes rather than at the tap, so
                            // the fragment has to be attached at that moment; otherwise the
                            // context is null and the activity cannot start.
                            Intent intent = new Intent(Remote4Fragment.this.getContext(), remfrag4.class);
                            Remote4Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            Log.e(f.b.a.a_2.a(1923), f.b.a.a_2.a(1924));
                            // The holder is cleared and the remote screen starts without the ad;
                            // the next tap opens the remote directly.
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(Remote4Fragment.this.getContext(), remfrag4.class);
                            Remote4Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(f.b.a.a_2.a(1925), f.b.a.a_2.a(1926));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(f.b.a.a_2.a(1927), f.b.a.a_2.a(1928));
                        }
                    });
                } else {
                    // With no ad available, the activity opens immediately and no ad callback is
                    // set.
                    Intent intent = new Intent(getContext(), remfrag4.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}

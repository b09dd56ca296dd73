/*
 * Inflates the remoter2 layout, and its button opens the remfragr2 activity. If AdHolder holds an
 * interstitial, the click shows that ad first. When the ad is dismissed or fails to show, the
 * callback clears AdHolder.interstitialAd and starts remfragr2, so each held ad is shown at most
 * once. With no held ad, the click starts remfragr2 at once.
 */
package app.remote.click;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.state.AdHolder;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

public class RemoteControlFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container itself.
        View view = inflater.inflate(R.layout.remoter2, container, false);
        ImageButton remoter2 = view.findViewById(R.id.remoter2);
        remoter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdHolder.interstitialAd != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // at click time.
                    AdHolder.interstitialAd.show(RemoteControlFragment.this.requireActivity());
                    AdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d(StringTable.decodeString(1949), StringTable.decodeString(1950));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(StringTable.decodeString(1953), StringTable.decodeString(1954));
                            // Dropping the held interstitial here sends this and later clicks
                            // straight to remfragr2 until AdHolder.interstitialAd is set again.
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(RemoteControlFragment.this.getContext(), remfragr2.class);
                            RemoteControlFragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(StringTable.decodeString(1951), StringTable.decodeString(1952));
                            // Clearing the held ad after dismissal makes later clicks take the
                            // else branch and open remfragr2 directly.
                            AdHolder.interstitialAd = null;
                            Intent intent = new Intent(RemoteControlFragment.this.getContext(), remfragr2.class);
                            RemoteControlFragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(StringTable.decodeString(1955), StringTable.decodeString(1956));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(StringTable.decodeString(1957), StringTable.decodeString(1958));
                        }
                    });
                } else {

                    // With no ad held, the remfragr2 screen opens at once.
                    Intent intent = new Intent(RemoteControlFragment.this.getContext(), remfragr2.class);
                    RemoteControlFragment.this.startActivity(intent);
                }
            }
        });


        return view;
    }

}

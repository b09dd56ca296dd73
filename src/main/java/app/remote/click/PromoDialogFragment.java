/*
 * Inflates a fixed layout into a DialogFragment, leaving it unattached so the dialog places it,
 * and dismisses itself when the view with id close is tapped.
 */
package app.remote.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import in.selvezo.www.actremotecontrol.R;

/**
 * Shows the app's promotion message.
 */
public class PromoDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promo, container, false);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}

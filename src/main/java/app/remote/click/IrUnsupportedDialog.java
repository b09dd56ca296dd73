/*
 * A dialog fragment that shows a fixed layout and offers one close control; tapping the view with
 * id close dismisses it. The layout is inflated unattached because the dialog places it.
 */
package app.remote.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import in.selvezo.www.actremotecontrol.R;

/**
 * Tells that this phone has no IR emitter, so the IR remote cannot send.
 */
public class IrUnsupportedDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ir_unsupported, container, false);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}

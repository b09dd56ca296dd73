/*
 * Builds a bottom sheet that lists seven debug lines. Each of seven text views gets a label from
 * the string table followed by a value that AppSettings reads with the fragment's context. The
 * layout is inflated without attaching it to the container, because the dialog fragment attaches
 * the returned view itself.
 */
package app.remote.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import static app.text.StringTable.decodeString;

import in.selvezo.www.actremotecontrol.R;

//=====================================================================
// DECLARATION
//=====================================================================

/**
 * Display Debug Information in a Bottom Sheet
 */
public class DebugInfoSheet extends BottomSheetDialogFragment {

  //=====================================================================
  // OVERRIDING
  //=====================================================================

  @Override
  public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
    // Initialize Bottom Sheet
    final View view = inflater.inflate( R.layout.bs_debug, container, false );

    // Each pair of lines fills the next view in order: textView0 to textView6 take label indices 9
    // to 15 and the first to seventh debug value. String concatenation turns a null value into the
    // text "null" rather than failing.
    TextView textView = view.findViewById( R.id.textView0 );
    textView.setText( decodeString( 9 ) + AppSettings.firstDebugValue( getContext() ) );
    textView = view.findViewById( R.id.textView1 );
    textView.setText( decodeString( 10 ) + AppSettings.secondDebugValue( getContext() ) );
    textView = view.findViewById( R.id.textView2 );
    textView.setText( decodeString( 11 ) + AppSettings.thirdDebugValue( getContext() ) );
    textView = view.findViewById( R.id.textView3 );
    textView.setText( decodeString( 12 ) + AppSettings.fourthDebugValue( getContext() ) );
    textView = view.findViewById( R.id.textView4 );
    textView.setText( decodeString( 13 ) + AppSettings.fifthDebugValue( getContext() ) );
    textView = view.findViewById( R.id.textView5 );
    textView.setText( decodeString( 14 ) + AppSettings.sixthDebugValue( getContext() ) );
    textView = view.findViewById( R.id.textView6 );
    // getContext() is read fresh for each value; during onCreateView the fragment is attached, so
    // it refers to the host.
    textView.setText( decodeString( 15 ) + AppSettings.seventhDebugValue( getContext() ) );

    // Return Bottom Sheet View
    return view;
  }

}

package app.remote.click.impl;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Home Button Click Listener Adapter
 */
public class LaunchAppListener implements View.OnClickListener {

  // Context Fragment
  private final remfragr1 fragment;

  public LaunchAppListener( final remfragr1 fragment ) {
    this.fragment = fragment;
  }

  @Override
  public void onClick( final View v ) {
    // Without a key control the click does nothing: no hook and no command.
    if ( fragment.keyControl.getKeyControl() == null ) return;
    remfragr1.applyVibration( fragment );
    fragment.keyControl.getKeyControl().home( null );
  }

}

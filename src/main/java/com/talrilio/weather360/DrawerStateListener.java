package com.talrilio.weather360;

/**
 * Callbacks for a drawer's open and closed states, used through MainScreenView.
 */
public interface DrawerStateListener {

  /**
   * Called when a drawer has been opened.
   */
  void onDrawerOpened();

  /**
   * Called when a drawer has settled in a completely closed state.
   */
  void onDrawerClosed();
}

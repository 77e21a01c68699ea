package com.talrilio.weather360;

import android.support.v7.widget.Toolbar;

import com.talrilio.weather360.utils.customviews.DrawerLayoutHorizontalSupport;

/**
 * An interface which must be implemented by any
 * view wanting to show the main pages of the app
 * These types of views are normally instances of
 * {@link MainActivity}.
 */
public interface MainScreenView {
  /**
   * Show the main weather pages of the app.
   */
  void showMainPages();

  /**
   * Set the title of the toolbar
   *
   * @param title the title
   */
  void setToolbarTitle(int title);

  /**
   * Takes a DrawerStateListener; removeDrawerListener takes the same type to detach one.
   */
  void requestLocationPermission(DrawerStateListener listener);

  /**
   * Set the title of the action bar
   *
   * @param title the title
   */
  void setActionBarTitle(String title);

  /**
   * Track event in app analytics
   */
  void trackEvent(String category, String action, String label, String locationKey);

  /**
   * Set the toolbar
   *
   * @param toolbar the toolbar
   */
  void setToolbar(Toolbar toolbar);

  /**
   * @param listener the drawer state listener
   */
  void removeDrawerListener(DrawerStateListener listener);

  /**
   * Set location key to the activity.
   */
  void setLocationKey(String locationKey);

  /**
   * Get the drawer layout.
   */
  DrawerLayoutHorizontalSupport getDrawer();
}

package com.talrilio.weather360;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talrilio.weather360.utils.customviews.ControllableAppBarLayout;
import com.talrilio.weather360.utils.customviews.DrawerLayoutHorizontalSupport;

/**
 * Base fragment that keeps its context and forwards calls to the hosting activity.
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Holds what getActivity() returns in onCreate. onResume later casts it to both callback interfaces, so it
     * must be the host activity.
     */
    public android.content.Context context;


    protected View contentView;
    protected ControllableAppBarLayout appBarLayout;
    protected CoordinatorLayout coordinatorLayout;
    private MainScreenView activityCallbacks;
    private WeatherEventListener drawerCallbacks;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement both MainScreenView and WeatherEventListener. Otherwise
        // attaching fails with a ClassCastException.
        try {
            activityCallbacks = (MainScreenView) activity;
            drawerCallbacks = (WeatherEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IMainActivity and INavigationDrawer");
        }
    }

    /**
     * Sets navigation bar icon and title
     *
     * @param toolbar
     */
    protected void setupToolbar(Toolbar toolbar) {
        // The helpers here use activityCallbacks without a null check. They may only be called
        // while it is set, between onResume() and onPause().
        activityCallbacks.setToolbar(toolbar);
    }

    /**
     * Sets action bar title
     *
     * @param resId
     */
    protected void setActionBarTitle(String resId) {
        activityCallbacks.setActionBarTitle(resId);
    }

    protected void applyStatusBarColor(int color) {
        activityCallbacks.setToolbarTitle(color);
    }

    protected void reloadData() {
        activityCallbacks.showMainPages();
    }

    /**
     * Gets drawer layout instance
     *
     * @return drawer layout
     */
    public DrawerLayoutHorizontalSupport getDrawerLayout() {
        return activityCallbacks.getDrawer();
    }

    public void trackScreen(String key) {
        activityCallbacks.setLocationKey(key);
    }

    public void trackEvent(String cat, String act, String lab, String val) {
        activityCallbacks.trackEvent(cat, act, lab, val);
    }

    protected WeatherEventListener getDrawerCallbacks(){
        return drawerCallbacks;
    }

    protected void setAppBarExpanded(boolean expanded) {
        // appBarLayout is never assigned in this class. A subclass must set it before calling
        // this.
        appBarLayout.expand(expanded);
    }


    protected void requestLocationPermission(DrawerStateListener callbacks){
        activityCallbacks.requestLocationPermission(callbacks);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both references are dropped here. onResume restores them from context.
        activityCallbacks = null;
        drawerCallbacks = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // They are restored only when cleared, so callbacks already set by attaching are kept.
        if(activityCallbacks == null){
            activityCallbacks = (MainScreenView) context;
            drawerCallbacks = (WeatherEventListener) context;
        }

    }
}

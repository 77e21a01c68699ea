/*
 * Pull-to-refresh callbacks for the home page. A pull on a real location forces a forecast update
 * for it, while a fake location closes the header at once.
 */
package com.talrilio.weather360.app.weatherpages;

import android.view.View;

import com.talrilio.weather360.AppLog;
import com.talrilio.weatherforecast.WeatherForecast;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class WeatherHomeRefreshHandler implements PtrHandler {
    final WeatherHomeFragment home;

    WeatherHomeRefreshHandler(WeatherHomeFragment weatherHomeFragment) {
        home = weatherHomeFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (home.location.isFake()) {
            home.ptrFrameLayout.refreshComplete();
            return;
        }
        AppLog.log("WeatherHome", "Refresh Started !");
        // The header stays open here; WeatherHomeFragment.reloadData calls refreshComplete when
        // data is bound again.
        WeatherForecast.getInstance(home.context).forceUpdateLocation(home.location);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only while the header is not moved past its own height
        return !(header.getY() > header.getHeight());
    }
}

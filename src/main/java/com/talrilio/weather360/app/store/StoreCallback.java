package com.talrilio.weather360.app.store;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Receives the items of a store page from StoreLoader.
 */
public interface StoreCallback {

    void onItemsLoaded(ArrayList<StoreTheme> themes);

    void onError(Activity activity);
}

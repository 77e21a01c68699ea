/*
 * Background task that loads a theme preview bitmap from the widget database, stores it in the
 * loader's memory cache, then shows it in the image view on the UI thread.
 */
package com.talrilio.weather360.app.store;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

class LoadImageTask extends AsyncTask<Void, Void, android.graphics.Bitmap> {
    final ThemeImageLoader owner;
    int id;
    String themeType;
    String cacheKey;
    private ImageView imageView;

    public LoadImageTask(ThemeImageLoader owner, int id, String themeType, String cacheKey, ImageView imageView) {
        this.owner = owner;
        this.id = id;
        this.themeType = themeType;
        this.cacheKey = cacheKey;
        this.imageView = imageView;
    }

    @Override
    protected android.graphics.Bitmap doInBackground(Void... arg0) {

        // Decoding runs off the UI thread; the sample size depends on the theme type, 6 for the
        // two clock types and 4 otherwise.
        Bitmap bitmap = owner.database.loadBitmap(themeType, id, owner.getSampleSize(themeType));
        owner.cacheBitmap(String.valueOf(cacheKey), bitmap);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap map) {
        super.onPostExecute(map);
        // onPostExecute runs on the UI thread, so the view can be touched here; loadImage hid it
        // until now.
        imageView.setImageBitmap(map);
        imageView.setVisibility(View.VISIBLE);
    }
}

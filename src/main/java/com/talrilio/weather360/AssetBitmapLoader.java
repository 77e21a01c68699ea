/*
 * Loads a bitmap from a Wearable asset through the owning client on whatever thread runs it. It
 * then posts a BitmapDeliveryRunnable to the context's main looper, so the listener gets the
 * bitmap on the main thread.
 */
package com.talrilio.weather360;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.android.gms.wearable.Asset;

class AssetBitmapLoader implements Runnable {
  final WearableClient owner;
  final Asset asset;
  final Context context;
  final String key;

  AssetBitmapLoader(WearableClient wearableClient, Asset asset, Context context, String key) {
    owner = wearableClient;
    this.asset = asset;
    this.context = context;
    this.key = key;
  }

  @Override
  public void run() {
    Bitmap bitmap = owner.loadBitmapFromAsset(asset);
    new Handler(context.getMainLooper()).post(new BitmapDeliveryRunnable(this, bitmap));
  }
}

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

  AssetBitmapLoader(WearableClient wearableClient, Asset asset2, Context context2, String key2) {
    owner = wearableClient;
    asset = asset2;
    context = context2;
    key = key2;
  }

  @Override
  public void run() {
    // Loads on whatever thread runs this task, then posts the delivery to the main looper.
    Bitmap bitmap = owner.loadBitmapFromAsset(asset);
    new Handler(context.getMainLooper()).post(new BitmapDeliveryRunnable(this, bitmap));
  }
}

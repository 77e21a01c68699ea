package com.talrilio.weather360;

import android.graphics.Bitmap;

class BitmapDeliveryRunnable implements Runnable {
  final AssetBitmapLoader task;
  final Bitmap bitmap;

  BitmapDeliveryRunnable(AssetBitmapLoader task2, Bitmap bitmap2) {
    task = task2;
    bitmap = bitmap2;
  }

  @Override
  public void run() {
    // Runs on the main looper and reports the bitmap with the key the loader was given.
    task.owner.dataListener.onBitmapLoaded(task.key, bitmap);
  }
}

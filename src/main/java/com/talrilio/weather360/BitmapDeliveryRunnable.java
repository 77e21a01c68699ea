/*
 * Posted to the main looper by AssetBitmapLoader; passes the loaded bitmap and the loader's key to
 * the owner's data listener.
 */
package com.talrilio.weather360;

import android.graphics.Bitmap;

class BitmapDeliveryRunnable implements Runnable {
  final AssetBitmapLoader task;
  final Bitmap bitmap;

  BitmapDeliveryRunnable(AssetBitmapLoader task, Bitmap bitmap) {
    this.task = task;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    task.owner.dataListener.onBitmapLoaded(task.key, bitmap);
  }
}

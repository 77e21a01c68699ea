/*
 * Walks a DataItemBuffer of Wearable data items, wraps each as a DataMapItem and hands those whose
 * URI path equals path + "/" + key to the owning client with key and context. The buffer is
 * released after the loop, so items should not be used after handleMatchingEvents returns.
 */
package com.talrilio.weather360;

import android.content.Context;

class PathMatchCallback implements com.google.android.gms.common.api.ResultCallback {
  final WearableClient owner;
  final String path;
  final String key;
  final Context context;

  PathMatchCallback(WearableClient wearableClient, String path, String key, Context context) {
    owner = wearableClient;
    this.path = path;
    this.key = key;
    this.context = context;
  }

  @Override
  public void onResult(com.google.android.gms.common.api.Result result) {
    handleMatchingEvents((com.google.android.gms.wearable.DataItemBuffer) result);
  }

  public void handleMatchingEvents(com.google.android.gms.wearable.DataItemBuffer result) {
    for (int index = 0; index < result.getCount(); index++) {
      com.google.android.gms.wearable.DataMapItem event = com.google.android.gms.wearable.DataMapItem.fromDataItem(
          result.get(index));
      // Exact match only: path "/weather" and key "3" match an item at "/weather/3", not
      // "/weather/30".
      if (event.getUri().getPath().equals(path + "/" + key))
        owner.handleDataMapItem(event, key, context);
    }
    result.release();
  }
}

/*
 * Scans a DataItemBuffer and passes the DataMap of each item whose URI path equals path to the
 * owning client's data listener through onDataMap. No match means no call, and the buffer is
 * released after the scan.
 */
package com.talrilio.weather360;

class RemoveByPathCallback implements com.google.android.gms.common.api.ResultCallback {
  final WearableClient owner;
  final String path;

  RemoveByPathCallback(WearableClient wearableClient, String path) {
    owner = wearableClient;
    this.path = path;
  }

  @Override
  public void onResult(com.google.android.gms.common.api.Result result) {
    removeMatchingEvents((com.google.android.gms.wearable.DataItemBuffer) result);
  }

  public void removeMatchingEvents(com.google.android.gms.wearable.DataItemBuffer result) {
    for (int index = 0; index < result.getCount(); index++) {
      com.google.android.gms.wearable.DataItem event = result.get(index);
      com.google.android.gms.wearable.DataMapItem dataEvent = com.google.android.gms.wearable.DataMapItem.fromDataItem(event);
      // Whole-path comparison, unlike PathMatchCallback, which appends "/" + key before comparing.
      if (dataEvent.getUri().getPath().equals(path))
        owner.dataListener.onDataMap(dataEvent.getDataMap());
    }
    result.release();
  }
}

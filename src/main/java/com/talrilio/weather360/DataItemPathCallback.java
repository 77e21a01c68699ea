/*
 * Casts a Wearable DataApi result to DataItemResult and reports the item's URI path together with
 * the item itself to the owning client's data listener through onPathDataItem.
 */
package com.talrilio.weather360;

class DataItemPathCallback implements com.google.android.gms.common.api.ResultCallback {
  final WearableClient owner;

  DataItemPathCallback(WearableClient wearableClient) {
    owner = wearableClient;
  }

  @Override
  public void onResult(com.google.android.gms.common.api.Result result) {
    forwardDataItemPath((com.google.android.gms.wearable.DataApi.DataItemResult) result);
  }

  public void forwardDataItemPath(com.google.android.gms.wearable.DataApi.DataItemResult dataEvent) {
    owner.dataListener.onPathDataItem(dataEvent.getDataItem().getUri().getPath(), dataEvent.getDataItem());
  }
}

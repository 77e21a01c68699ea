/*
 * Casts a Wearable DataApi result to DataItemResult and hands its data item to the owning client's
 * data listener; any other Result type throws ClassCastException.
 */
package com.talrilio.weather360;

class DataItemCallback implements com.google.android.gms.common.api.ResultCallback {
  final WearableClient owner;

  DataItemCallback(WearableClient wearableClient) {
    owner = wearableClient;
  }

  @Override
  public void onResult(com.google.android.gms.common.api.Result result) {
    forwardDataItemOnly((com.google.android.gms.wearable.DataApi.DataItemResult) result);
  }

  public void forwardDataItemOnly(com.google.android.gms.wearable.DataApi.DataItemResult dataEvent) {
      owner.dataListener.onDataItem(dataEvent.getDataItem());
  }
}

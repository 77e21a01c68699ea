/*
 * Behaves like DataItemPathCallback: casts the result to DataItemResult and passes the item's URI
 * path and the item to the data listener's onPathDataItem.
 */
package com.talrilio.weather360;

class DataItemPathCallbackAlt implements com.google.android.gms.common.api.ResultCallback {
  final WearableClient owner;

  DataItemPathCallbackAlt(WearableClient wearableClient) {
    owner = wearableClient;
  }

  @Override
  public void onResult(com.google.android.gms.common.api.Result result) {
    forwardDataItemPathAlt((com.google.android.gms.wearable.DataApi.DataItemResult) result);
  }

  public void forwardDataItemPathAlt(com.google.android.gms.wearable.DataApi.DataItemResult dataEvent) {
    owner.dataListener.onPathDataItem(dataEvent.getDataItem().getUri().getPath(), dataEvent.getDataItem());
  }
}

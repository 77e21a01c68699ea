/*
 * Casts the result of a Wearable MessageApi send to SendMessageResult and passes it unchanged to
 * the owning client's result listener; any other Result type throws ClassCastException.
 */
package com.talrilio.weather360;

class DataItemForwardCallback implements com.google.android.gms.common.api.ResultCallback {
  final WearableClient owner;

  DataItemForwardCallback(WearableClient wearableClient) {
    owner = wearableClient;
  }

  @Override
  public void onResult(com.google.android.gms.common.api.Result result) {
    forwardDataItem((com.google.android.gms.wearable.MessageApi.SendMessageResult) result);
  }

  public void forwardDataItem(com.google.android.gms.wearable.MessageApi.SendMessageResult dataItem) {
    owner.resultListener.onResultReceived(dataItem);
  }
}

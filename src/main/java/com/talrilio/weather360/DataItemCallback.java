package com.talrilio.weather360;

class DataItemCallback implements com.google.android.gms.common.api.aj {
  final WearableClient owner;

  DataItemCallback(WearableClient wearableClient) {
    owner = wearableClient;
  }

  @Override
  public void b(com.google.android.gms.common.api.ai result) {
    forwardDataItemOnly((com.google.android.gms.wearable.r) result);
  }

  public void forwardDataItemOnly(com.google.android.gms.wearable.r dataEvent) {
      // Forwards only the item; unlike DataItemPathCallback, no path is read.
      owner.dataListener.onDataItem(dataEvent.a());
  }
}

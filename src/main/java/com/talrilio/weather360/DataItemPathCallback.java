package com.talrilio.weather360;

class DataItemPathCallback implements com.google.android.gms.common.api.aj {
  final WearableClient owner;

  DataItemPathCallback(WearableClient wearableClient) {
    owner = wearableClient;
  }

  @Override
  public void b(com.google.android.gms.common.api.ai result) {
    forwardDataItemPath((com.google.android.gms.wearable.r) result);
  }

  public void forwardDataItemPath(com.google.android.gms.wearable.r dataEvent) {
    // Passes the path read from the item together with the item itself.
    owner.dataListener.onPathDataItem(dataEvent.a().c().getPath(), dataEvent.a());
  }
}

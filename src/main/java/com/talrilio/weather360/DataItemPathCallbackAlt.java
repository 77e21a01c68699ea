package com.talrilio.weather360;

class DataItemPathCallbackAlt implements com.google.android.gms.common.api.aj {
  final WearableClient owner;

  DataItemPathCallbackAlt(WearableClient wearableClient) {
    owner = wearableClient;
  }

  @Override
  public void b(com.google.android.gms.common.api.ai result) {
    forwardDataItemPathAlt((com.google.android.gms.wearable.r) result);
  }

  public void forwardDataItemPathAlt(com.google.android.gms.wearable.r dataEvent) {
    // Forwards exactly as DataItemPathCallback does, so the two behave the same.
    owner.dataListener.onPathDataItem(dataEvent.a().c().getPath(), dataEvent.a());
  }
}

package com.talrilio.weather360;

class RemoveByPathCallback implements com.google.android.gms.common.api.aj {
  final WearableClient owner;
  final String path;

  RemoveByPathCallback(WearableClient wearableClient, String path) {
    owner = wearableClient;
    this.path = path;
  }

  @Override
  public void b(com.google.android.gms.common.api.ai result) {
    removeMatchingEvents((com.google.android.gms.wearable.aa) result);
  }

  public void removeMatchingEvents(com.google.android.gms.wearable.aa result) {
    for (int index = 0; index < result.c(); index++) {
      com.google.android.gms.wearable.y event = (com.google.android.gms.wearable.y) result.a(index);
      com.google.android.gms.wearable.ac dataEvent = com.google.android.gms.wearable.ac.a(event);
      // Only an exact path match counts; longer paths under it are skipped.
      if (dataEvent.a().getPath().equals(path))
        owner.dataListener.onDataMap(dataEvent.b());
    }
    // Called once after the loop, whether or not any event matched.
    result.a();
  }
}

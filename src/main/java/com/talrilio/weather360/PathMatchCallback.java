package com.talrilio.weather360;

import android.content.Context;

class PathMatchCallback implements com.google.android.gms.common.api.aj {
  final WearableClient owner;
  final String path;
  final String key;
  final Context context;

  PathMatchCallback(WearableClient wearableClient, String path, String key, Context context2) {
    owner = wearableClient;
    this.path = path;
    this.key = key;
    context = context2;
  }

  @Override
  public void b(com.google.android.gms.common.api.ai result) {
    handleMatchingEvents((com.google.android.gms.wearable.aa) result);
  }

  public void handleMatchingEvents(com.google.android.gms.wearable.aa result) {
    for (int index = 0; index < result.c(); index++) {
      com.google.android.gms.wearable.ac event = com.google.android.gms.wearable.ac.a(
          (com.google.android.gms.wearable.y) result.a(index));
      // Only an exact match counts; e.g. path "/weather" with key "today" matches "/weather/today"
      // only.
      if (event.a().getPath().equals(path + "/" + key))
        owner.handleDataMapItem(event, key, context);
    }
    // Called once after all events are handled, even when none matched.
    result.a();
  }
}

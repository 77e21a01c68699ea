package com.talrilio.weather360;

/**
 * Keeps path and payload until the node list arrives, then sends them once to each node.
 */
class SendToNodesCallback implements com.google.android.gms.common.api.aj {
  final WearableClient owner;
  final String path;
  final byte[] payload;

  SendToNodesCallback(WearableClient wearableClient, String path, byte[] payload2) {
    owner = wearableClient;
    this.path = path;
    payload = payload2;
  }

  @Override
  public void b(com.google.android.gms.common.api.ai result) {
    sendToEachNode((com.google.android.gms.wearable.ak) result);
  }

  public void sendToEachNode(com.google.android.gms.wearable.ak nodes) {
    for (com.google.android.gms.wearable.ai node : nodes.a()) {
      // Every send reports to the same send-result callback from the owner.
      com.google.android.gms.wearable.bb.c.a(
              owner.apiClient, node.a(), path, payload).a(owner.getSendResultCallback());
    }
  }
}

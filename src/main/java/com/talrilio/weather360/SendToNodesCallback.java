/*
 * Given the list of connected nodes, sends one MessageApi message with the stored path and payload
 * to each node over the owner's apiClient, attaching the owner's send-result callback to every
 * send. When no node is connected, nothing is sent.
 */
package com.talrilio.weather360;

class SendToNodesCallback implements com.google.android.gms.common.api.ResultCallback {
  final WearableClient owner;
  final String path;
  final byte[] payload;

  SendToNodesCallback(WearableClient wearableClient, String path, byte[] payload) {
    owner = wearableClient;
    this.path = path;
    this.payload = payload;
  }

  @Override
  public void onResult(com.google.android.gms.common.api.Result result) {
    sendToEachNode((com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult) result);
  }

  public void sendToEachNode(com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult nodes) {
    for (com.google.android.gms.wearable.Node node : nodes.getNodes()) {
      com.google.android.gms.wearable.Wearable.MessageApi.sendMessage(
              owner.apiClient, node.getId(), path, payload).setResultCallback(owner.getSendResultCallback());
    }
  }
}

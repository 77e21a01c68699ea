/*
 * Sends a DataMap as a Wearable message on a path to each node that the GoogleApiClient reports as
 * connected. Sending happens in two asynchronous steps. First the connected-node lookup returns.
 * Then one send is made per node, and each send's result is handed to the current
 * TalkMessageAdapter.
 */
package com.talrilio.weather360;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.talrilio.weather360.adapters.TalkMessageAdapter;

/**
 * The watch's side of the talk with the phone: sends a DataMap to every connected node and hands each send
 * result to the current TalkMessageAdapter.
 */
public class TalkClient {

    private final GoogleApiClient mApiClient;
    /**
     * The field starts with a default adapter, so results have a receiver even if
     * setTalkMessageAdapter is never called.
     */
    private TalkMessageAdapter mTalkMessageAdapter = new TalkMessageAdapter();

    public TalkClient(Context context) {
        mApiClient = new GoogleApiClient.Builder(context)
                .addApi(Wearable.API)
                .build();
    }

    public void connectClient() {
        mApiClient.connect();
    }

    public void disconnectClient() {
        mApiClient.disconnect();
    }

    public void setTalkMessageAdapter(TalkMessageAdapter talkMessageAdapter) {
        mTalkMessageAdapter = talkMessageAdapter;
    }

    public void sendMessage(final String path, final DataMap dataMap) {
        Wearable.NodeApi.getConnectedNodes(mApiClient).setResultCallback(
                new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                    @Override
                    public void onResult(NodeApi.GetConnectedNodesResult result) {
                        for (Node node : result.getNodes()) {
                            // The map is serialized again for each node. With no connected nodes,
                            // nothing is sent and the adapter receives no result.
                            Wearable.MessageApi.sendMessage(mApiClient, node.getId(), path, dataMap.toByteArray())
                                    .setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
                                        @Override
                                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                                            // The field is read when each result arrives, so an
                                            // adapter set after sendMessage still receives the
                                            // results of earlier sends.
                                            mTalkMessageAdapter.onResult(sendMessageResult);
                                        }
                                    });
                        }
                    }
                });
    }
}

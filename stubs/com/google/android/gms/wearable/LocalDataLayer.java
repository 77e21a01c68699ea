// Part of the stand-in of Google Play services' wearable data layer (see Wearable): serves MessageApi, NodeApi
// and DataApi in this one process, where the phone part and the watch part both run. The one node reached is
// this process itself: a message sent to it goes to every running WearableListenerService, and each keeps the
// paths it handles. Data items are kept in memory under wear://local/<path>.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class LocalDataLayer implements MessageApi, NodeApi, DataApi {
    static final LocalDataLayer INSTANCE = new LocalDataLayer();

    private final Node localNode = new Node("local");
    private final Map<Uri, DataItem> items = Collections.synchronizedMap(new LinkedHashMap<>());

    @Override
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path,
                                                        byte[] data) {
        final MessageEvent event = new MessageEvent(path, data);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (WearableListenerService service : WearableListenerService.running) {
                service.onMessageReceived(event);
            }
        });
        return new PendingResult<SendMessageResult>(new SendMessageResult() {
        });
    }

    @Override
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        return new PendingResult<GetConnectedNodesResult>(() -> Collections.singletonList(localNode));
    }

    @Override
    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        Uri uri = new Uri.Builder().scheme("wear").authority(localNode.getId()).path(request.path).build();
        DataItem item = new DataItem(uri, request.data);
        items.put(uri, item);
        return new PendingResult<DataItemResult>(() -> item);
    }

    @Override
    public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        DataItem item = items.get(uri);
        return new PendingResult<DataItemResult>(() -> item);
    }

    @Override
    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
        synchronized (items) {
            return new PendingResult<>(new DataItemBuffer(new ArrayList<>(items.values())));
        }
    }

    @Override
    public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) {
        return new PendingResult<GetFdForAssetResult>(() -> new ByteArrayInputStream(asset.data));
    }
}

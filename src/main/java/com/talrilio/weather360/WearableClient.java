package com.talrilio.weather360;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.talrilio.weather360.callback.MessageSentCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's side of the Wear data layer. Messages go to every connected node and each send result goes
 * to the added MessageSentCallbacks; data items that are read go to the dataListener.
 */
public class WearableClient {

  /**
   * Receives what the data item reads find.
   */
  public interface DataListener {
    void onBitmapLoaded(String key, Bitmap bitmap);

    void onDataItem(DataItem dataItem);

    void onPathDataItem(String path, DataItem dataItem);

    void onDataMap(DataMap dataMap);
  }

  interface ResultListener {
    void onResultReceived(MessageApi.SendMessageResult result);
  }

  final GoogleApiClient apiClient;
  public DataListener dataListener;
  private final List<MessageSentCallback> callbacks = new CopyOnWriteArrayList<>();
  private final ResultCallback sendResultCallback = new DataItemForwardCallback(this);

  final ResultListener resultListener = new ResultListener() {
    @Override
    public void onResultReceived(MessageApi.SendMessageResult result) {
      for (MessageSentCallback callback : callbacks) {
        callback.onMessageSent(result);
      }
    }
  };

  public WearableClient(Context context) {
    apiClient = new GoogleApiClient.Builder(context)
        .addApi(Wearable.API)
        .build();
  }

  public void connect() {
    apiClient.connect();
  }

  public void disconnect() {
    apiClient.disconnect();
  }

  public void addCallback(MessageSentCallback callback) {
    callbacks.add(callback);
  }

  /**
   * Sends the data map as a message on the path to each connected node.
   */
  public void sendData(String path, DataMap dataMap) {
    Wearable.NodeApi.getConnectedNodes(apiClient)
        .setResultCallback(new SendToNodesCallback(this, path, dataMap.toByteArray()));
  }

  ResultCallback getSendResultCallback() {
    return sendResultCallback;
  }

  /**
   * Stores the data map as the data item of the path; the stored item goes to onPathDataItem.
   */
  public void putData(String path, DataMap dataMap) {
    Wearable.DataApi.putDataItem(apiClient, PutDataRequest.create(path).setData(dataMap.toByteArray()))
        .setResultCallback(new DataItemPathCallbackAlt(this));
  }

  /**
   * Reads the data item of the uri into onDataItem.
   */
  public void getDataItem(Uri uri) {
    Wearable.DataApi.getDataItem(apiClient, uri).setResultCallback(new DataItemCallback(this));
  }

  /**
   * Reads the data item of the uri into onPathDataItem.
   */
  public void getPathDataItem(Uri uri) {
    Wearable.DataApi.getDataItem(apiClient, uri).setResultCallback(new DataItemPathCallback(this));
  }

  /**
   * Reads the data map of each data item on the path into onDataMap.
   */
  public void getDataMaps(String path) {
    Wearable.DataApi.getDataItems(apiClient).setResultCallback(new RemoveByPathCallback(this, path));
  }

  /**
   * Loads the asset kept under the key in the data item path/key into onBitmapLoaded.
   */
  public void loadBitmap(String path, String key, Context context) {
    Wearable.DataApi.getDataItems(apiClient).setResultCallback(new PathMatchCallback(this, path, key, context));
  }

  void handleDataMapItem(DataMapItem dataMapItem, String key, Context context) {
    new Thread(new AssetBitmapLoader(this, dataMapItem.getDataMap().getAsset(key), context, key)).start();
  }

  Bitmap loadBitmapFromAsset(Asset asset) {
    DataApi.GetFdForAssetResult result = Wearable.DataApi.getFdForAsset(apiClient, asset).await();
    try {
      return BitmapFactory.decodeStream(result.getInputStream());
    } finally {
      result.release();
    }
  }
}

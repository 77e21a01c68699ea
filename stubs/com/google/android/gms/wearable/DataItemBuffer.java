// Stand-in for Google Play services' com.google.android.gms.wearable.DataItemBuffer, written from the
// project's calls: the data items that DataApi.getDataItems found.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;

import java.util.List;

public class DataItemBuffer implements Result {
    private final List<DataItem> items;

    DataItemBuffer(List<DataItem> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int index) {
        return items.get(index);
    }

    public void release() {
        items.clear();
    }
}

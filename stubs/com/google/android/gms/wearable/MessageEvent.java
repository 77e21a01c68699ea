// Stand-in for Google Play services' com.google.android.gms.wearable.MessageEvent, written from the project's
// calls: a message as a listener service receives it.
package com.google.android.gms.wearable;

public class MessageEvent {
    private final String path;
    private final byte[] data;

    MessageEvent(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }
}

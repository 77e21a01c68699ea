// Stand-in for Google Play services' com.google.android.gms.wearable.DataMap, written from the project's
// calls: a map of named values that travels as bytes (toByteArray / fromByteArray) in messages and data items.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class DataMap {
    private final HashMap<String, Object> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return (String) values.get(key);
    }

    public Asset getAsset(String key) {
        return (Asset) values.get(key);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    /**
     * This stub writes the map with Java object serialization, so its bytes are not the library's
     * own encoding and only this stub's fromByteArray reads them.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(values);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public static DataMap fromByteArray(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            DataMap dataMap = new DataMap();
            dataMap.values.putAll((Map<String, Object>) in.readObject());
            return dataMap;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("not a DataMap", e);
        }
    }
}

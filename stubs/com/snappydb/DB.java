/*
 * Stand-in for SnappyDB's DB (the real library is native, Android only), written from the
 * project's calls: each key is kept as a JSON file (Gson) in the store's folder.
 */
package com.snappydb;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stores each key as a Gson JSON file in the store's folder and reads it back by type; close does
 * nothing here, whereas SnappyDB closes its database.
 */
public class DB {

    private final File dir;

    DB(File dir) {
        this.dir = dir;
    }

    public void put(String key, Object value) throws SnappydbException {
        try {
            Files.write(new File(dir, key).toPath(), new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SnappydbException(e.getMessage());
        }
    }

    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        return new Gson().fromJson(read(key), className);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException {
        return (T[]) new Gson().fromJson(read(key), Array.newInstance(className, 0).getClass());
    }

    private String read(String key) throws SnappydbException {
        try {
            return new String(Files.readAllBytes(new File(dir, key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SnappydbException("Key not found: " + key);
        }
    }

    public void close() throws SnappydbException {
    }

    public void destroy() throws SnappydbException {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}

/*
 * Stand-in for SnappyDB's DBFactory (the real library is native, Android only), written from the
 * project's calls: a store is a folder of the app's files folder named after the database.
 */
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {

    public static DB open(Context context, String dbName) throws SnappydbException {
        File dir = new File(context.getFilesDir(), dbName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Can't open " + dbName);
        }
        return new DB(dir);
    }
}

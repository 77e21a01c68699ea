/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package com.talrilio.weather360.database;

public final class DatabaseContract {

    public DatabaseContract() {
    }
}

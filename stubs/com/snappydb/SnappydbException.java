/*
 * Stand-in for SnappyDB's SnappydbException (the real library is native, Android only), written
 * from the project's calls. Unchecked, as the project's callers treat it.
 */
package com.snappydb;

public class SnappydbException extends RuntimeException {

    public SnappydbException(String message) {
        super(message);
    }
}

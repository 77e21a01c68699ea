/*
 * Receives a dialog's outcome: onDismissed on any dismissal, onConfirmed on confirmation.
 */
package com.talrilio.weather360.utils;

public interface DialogCallback {
    void onDismissed();

    void onConfirmed();
}

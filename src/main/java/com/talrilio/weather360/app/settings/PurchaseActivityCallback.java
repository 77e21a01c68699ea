/*
 * Answers the purchase confirmation dialog: confirming starts a purchase of the activity's
 * selected SKU through its billing processor, and dismissing does nothing.
 */
package com.talrilio.weather360.app.settings;

import com.talrilio.weather360.utils.DialogCallback;

class PurchaseActivityCallback implements DialogCallback {
    final PurchaseActivity activity;

    PurchaseActivityCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onConfirmed() {
        this.activity.billingProcessor.purchase(this.activity, this.activity.getSelectedSku());
    }
}

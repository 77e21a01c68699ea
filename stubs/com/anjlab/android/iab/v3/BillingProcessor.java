/*
 * Stand-in for anjlab's in-app billing BillingProcessor (Google Play billing needs the Play store
 * app on a device), written from the app's calls: billing is ready as soon as the activity runs,
 * and every purchase answers unpaid (a billing error). Only test code may set paid.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {

    /**
     * Billing error code of a purchase that was not paid.
     */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /**
     * Whether purchases are paid; only tests set this.
     */
    static boolean paid = false;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, final IBillingHandler handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (BillingProcessor.this.handler != null) {
                    BillingProcessor.this.handler.onBillingInitialized();
                }
            }
        });
    }

    public boolean purchase(Activity activity, String productId) {
        if (handler == null) {
            return false;
        }
        if (paid) {
            handler.onProductPurchased(productId, new TransactionDetails(productId));
        } else {
            handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        }
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
        handler = null;
    }
}

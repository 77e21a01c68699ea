/*
 * Stand-in for anjlab's TransactionDetails, written from the app's calls: the product a purchase
 * was for.
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String productId;

    public TransactionDetails(String productId) {
        this.productId = productId;
    }
}

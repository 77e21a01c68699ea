/*
 * Plain data holder for one credits row, where type decides which fields the adapter reads. The
 * one-argument constructor leaves every other field at 0 or null, which suits separator rows that
 * bind nothing.
 */
package com.talrilio.weather360.app.credits;

public class CreditItem {
    int type;
    int iconRes;
    String title;
    String url;
    String author;
    String license;

    public CreditItem(int type) {
        this.type = type;
    }

    public CreditItem(int type, String title, String author, String license, String url) {
        this.type = type;
        this.title = title;
        this.author = author;
        this.license = license;
        this.url = url;
    }

    public CreditItem(int type, int iconRes, String title, String url) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.url = url;
    }
}

// Stand-in for Google Play services' com.google.android.gms.wearable.Node, written from the project's calls:
// a device of the Wear network, known by its id.
package com.google.android.gms.wearable;

public class Node {
    private final String id;

    Node(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

/*
 * Black variant of the shared analog face, built from the "black" name.
 */
package com.talrilio.weather360;

public class BlackAnalogWatchFace extends SimpleAnalogWatchFace {
    public BlackAnalogWatchFace() {
        super("black");
    }
}

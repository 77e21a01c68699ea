/*
 * Rainy scene with day colors and nothing added to the base layers.
 */
package com.talrilio.scenes.rainy;

public class RainyPlainScene extends RainyScene {

    @Override
    protected void configureTheme(int colorId) {
        applyDayColors(colorId);
    }

}

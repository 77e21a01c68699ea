/*
 * Cloudy scene themed with the day sky tint.
 */
package com.talrilio.game.scene.cloudy;

public class DayCloudyScene extends CloudyScene {

    @Override
    protected void configureTheme(int season) {
        applyDayColors(season);
    }

}

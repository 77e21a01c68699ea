/*
 * Loads the image given by name into imageView, with a default color.
 */
package com.talrilio.weather360.app.weatherpages;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String name, int defaultColor);

}

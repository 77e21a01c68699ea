/*
 * Adds nothing to WidgetBinder; its package-private constructor limits subclasses to this package.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

public abstract class ViewBinderBase extends WidgetBinder {

    ViewBinderBase(View view) {
        super(view);
    }

}

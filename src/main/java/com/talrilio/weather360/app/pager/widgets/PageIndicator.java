package com.talrilio.weather360.app.pager.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Page-dot view for a pager. Call createView first, then setPageCount, then setCurrentPage on each
 * page change.
 */
public interface PageIndicator {

    /**
     * @param context Context
     * @return indicator view
     */
    View createView(@NonNull Context context);

    /**
     * @param count Pages count
     */
    void setPageCount(int count);

    /**
     * @param index Current page index
     */
    void setCurrentPage(int index);
}

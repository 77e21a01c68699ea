package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * DrawerLayout ported to support horizontal scrolling views inside NavigationView
 */
public class DrawerLayoutHorizontalSupport extends DrawerLayout {

    private NavigationView navigationView;
    private RecyclerView recyclerView;

    public DrawerLayoutHorizontalSupport(Context context) {
        super(context);
    }

    public DrawerLayoutHorizontalSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutHorizontalSupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a touch falls inside the RecyclerView bounds and the drawer is open, the
        // drawer does not intercept it. The list then keeps horizontal drags.
        if (isTouchInRecycler(event) && isDrawerOpen(navigationView)) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean isTouchInRecycler(MotionEvent event) {
        // Raw event coordinates are compared with the RecyclerView's position on screen.
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        return (event.getRawX() >= location[0]) &&
                (event.getRawX() <= location[0] + recyclerView.getWidth()) &&
                (event.getRawY() >= location[1]) &&
                (event.getRawY() <= location[1] + recyclerView.getHeight());
    }

    /**
     * Must be called before the first touch event, since both fields start null.
     */
    public void setScrollViews(NavigationView navigationView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.navigationView = navigationView;
    }
}

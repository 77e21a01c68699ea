/*
 * Lets callers collapse or expand an app bar inside a CoordinatorLayout, with or without a fling,
 * by storing the request and applying it only after the view has been drawn and laid out. collapse
 * and expand store a PanelState and call requestLayout. Then onLayout (after the first draw and
 * with a nonzero size) or the first onDraw runs applyPendingState, which drives the bar's Behavior
 * and resets the request to NONE. onAttachedToWindow captures the parent coordinator and onMeasure
 * caches the Behavior. When the parent is not a CoordinatorLayout, ready becomes false and
 * requests are never applied.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

public class ControllableAppBarLayout extends AppBarLayout {
    /**
     * Held weakly so this view does not keep its parent alive; each snap and fling method checks
     * get() for null before using it.
     */
    private WeakReference<CoordinatorLayout> coordinatorRef;
    private AppBarLayout.Behavior behavior;
    private PanelState pendingState = PanelState.NONE;
    /**
     * Set on the first onDraw; until then onLayout leaves a pending request waiting.
     */
    private boolean drawn = false;
    /**
     * Starts true and turns false in onAttachedToWindow when the view is not a direct child of a
     * CoordinatorLayout, which blocks both fetching the Behavior and applying requests.
     */
    private boolean ready = true;

    public ControllableAppBarLayout(Context context) {
        super(context);
    }

    public ControllableAppBarLayout(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams &&
                getParent() instanceof CoordinatorLayout) {
            this.coordinatorRef = new WeakReference<>((CoordinatorLayout) getParent());
        } else {
            ready = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (behavior == null && ready) {
            // Cached once; the cast needs the coordinator layout params to carry an
            // AppBarLayout.Behavior.
            behavior = (AppBarLayout.Behavior)
                    ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Requires a nonzero size, a first draw already done and a pending request, so the
        // getHeight() used by the snap and fling calls is meaningful.
        if (ready && r - l > 0 && b - t > 0 && drawn && pendingState != PanelState.NONE) {
            applyPendingState();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawn) {
            drawn = true;
            if (ready && pendingState != PanelState.NONE) {
                applyPendingState();
            }
        }
    }

    private synchronized void applyPendingState() {
        switch (pendingState) {
            case COLLAPSE:
                snapCollapsed();
                break;
            case COLLAPSE_WITH_ANIMATION:
                flingCollapsed();
                break;
            case EXPAND:
                snapExpanded();
                break;
            case EXPAND_WITH_ANIMATION:
                flingExpanded();
                break;
        }
        // Cleared after every case, so each request runs once; a new collapse or expand before
        // layout overwrites an unapplied one.
        pendingState = PanelState.NONE;
    }

    public void collapse() {
        collapse(false);
    }

    public void collapse(boolean animated) {
        pendingState = animated ? PanelState.COLLAPSE_WITH_ANIMATION : PanelState.COLLAPSE;
        requestLayout();
    }

    // EXPAND & COLLAPSE
    public void expand() {
        expand(false);
    }

    public void expand(boolean animated) {
        pendingState = animated ? PanelState.EXPAND_WITH_ANIMATION : PanelState.EXPAND;
        requestLayout();
    }

    private void snapCollapsed() {
        if (coordinatorRef.get() != null) {
            // Passes a pre-scroll with dy equal to the full height, which the Behavior can consume
            // by moving the bar up to fully collapsed; the consumed array is a scratch buffer.
            behavior.onNestedPreScroll(
                    coordinatorRef.get(),
                    this,
                    null,
                    0,
                    getHeight(),
                    new int[]{0, 0});
        }
    }

    private void flingCollapsed() {
        if (coordinatorRef.get() != null) {
            behavior.onNestedFling(
                    coordinatorRef.get(),
                    this,
                    null,
                    0,
                    getHeight(),
                    true);
        }
    }

    private void snapExpanded() {
        if (coordinatorRef.get() != null) {
            behavior.setTopAndBottomOffset(0);
        }
    }

    private void flingExpanded() {
        if (coordinatorRef.get() != null) {
            // Flings with an upward velocity of four times the height (a 200 px bar gives -800)
            // and consumed false, so the Behavior animates the bar open.
            behavior.onNestedFling(
                    coordinatorRef.get(),
                    this,
                    null,
                    0,
                    -getHeight() * 4,
                    false);
        }
    }
}

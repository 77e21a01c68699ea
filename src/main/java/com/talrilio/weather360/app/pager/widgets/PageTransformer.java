/*
 * ViewPager page transformer that animates pages during a swipe in one of five styles, chosen by
 * the TransitionType given at construction. ViewPager calls transformPage for each page with its
 * offset from the centred slot: 0 is centred, -1 is one page left and 1 is one page right. FADE
 * and FLOW set their own properties and return early. DEPTH, SLIDE_OVER and ZOOM compute alpha,
 * translationX and scale from neutral starting values and apply all three together at the end, so
 * pages outside each style's range are reset.
 */
package com.talrilio.weather360.app.pager.widgets;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class PageTransformer implements ViewPager.PageTransformer {
    private static final String TAG = "ViewPagerTransformer";

    /**
     * Lower bounds for scale and alpha. ZOOM_ALPHA_FACTOR is the alpha a page reaches once it has
     * shrunk to ZOOM_MIN_SCALE.
     */
    private static final float DEPTH_MIN_SCALE = .75f;
    private static final float SLIDE_MIN_SCALE = .85f;
    private static final float SLIDE_MIN_ALPHA = .35f;
    private static final float ZOOM_MIN_SCALE = .85f;
    private static final float ZOOM_ALPHA_FACTOR = .5f;

    //decide which transition to apply to the pager
    private final TransitionType transitionType;

    public PageTransformer(final TransitionType transitionType) {
        this.transitionType = transitionType;
    }

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {
        float alpha = 1;
        float translationX = 0f;
        float scale = 1;
        switch (transitionType) {
            case FADE:
                // Fade the page relative to its distance from center
                if (position <= -1f || position >= 1f) {
                    ViewHelper.setAlpha(view, 0f);
                    view.setClickable(false);
                } else if (position == 0f) {
                    ViewHelper.setAlpha(view, 1f);
                    view.setClickable(true);
                } else {
                    // Between the extremes alpha falls linearly, so position 0.25 gives 0.75.
                    // Clickability is changed only at the centre and at the far ends, so in
                    // between it keeps whatever an earlier call set.
                    ViewHelper.setAlpha(view, 1f - Math.abs(position));
                }
                return;
            case DEPTH:
                // Use the default slide transition when moving to the left page
                if (position > 0 && position < 1) {
                    // Only the incoming right-hand page changes. At position 0.5, alpha is 0.5,
                    // scale is 0.75 + 0.5 × 0.25 = 0.875, and translationX is -0.5 × width, which
                    // cancels the pager's own slide so the page grows in place.
                    alpha = 1 - position;
                    scale = DEPTH_MIN_SCALE + (1 - Math.abs(position))
                            * (1 - DEPTH_MIN_SCALE);
                    // Counteract the default slide transition
                    translationX = view.getWidth() * -position;
                }
                break;
            case SLIDE_OVER:

                // Two pages are visible; apply out and in transformations
                if (position < 0 && position > -1) {
                    // Only the outgoing left-hand page changes. At position -0.5, scale is 0.85 +
                    // 0.5 × 0.15 = 0.925, alpha is max(0.35, 0.5) = 0.5, and translationX is 0.5 ×
                    // width, which holds the page in place while the next page slides in.
                    scale = SLIDE_MIN_SCALE + Math.abs(Math.abs(position) - 1)
                            * (1 - SLIDE_MIN_SCALE);
                    alpha = Math.max(SLIDE_MIN_ALPHA, 1 - Math.abs(position));
                    int pageWidth = view.getWidth();
                    translationX = -pageWidth * position;
                    // An offset that is not greater than -pageWidth, as happens with a zero-width
                    // view, is reset to 0.
                    if (!(translationX > -pageWidth)) {
                        translationX = 0f;
                    }
                }
                break;
            case ZOOM:
                // Apply zoom to the incoming and outgoing pages
                if (position < -1 || position > 1) {
                    // Pages more than one slot away keep full alpha and a neutral scale and
                    // translation.
                    alpha = 1f;
                } else {
                    // At position 0.1, factor is 0.9, so the page shrinks to 90% and alpha is 0.5
                    // + (0.05 / 0.15) × 0.5 ≈ 0.67. From |position| 0.15 on, factor stays at 0.85
                    // and alpha at 0.5.
                    final float factor = Math.max(ZOOM_MIN_SCALE,
                            1 - Math.abs(position));
                    final float vertMargin = view.getHeight() * (1 - factor) / 2f;
                    final float horzMargin = view.getWidth() * (1 - factor) / 2f;
                    // Each margin is half the space freed by shrinking along that axis. The
                    // left-hand page moves by horzMargin - vertMargin / 2 and the right-hand page
                    // by the negative of that, which pulls both toward the centre whenever the
                    // page is wider than half its height.
                    translationX = position < 0 ? horzMargin - vertMargin / 2
                            : -horzMargin + vertMargin / 2;
                    // Scale the page down
                    scale = factor;

                    // Fade the page relative to its size
                    alpha = ZOOM_ALPHA_FACTOR
                            + (factor - ZOOM_MIN_SCALE)
                            / (1 - ZOOM_MIN_SCALE)
                            * (1 - ZOOM_ALPHA_FACTOR);
                }
                break;
            // Rotates each page about its vertical axis by -30 degrees per page of offset, so
            // position 0.5 gives -15 degrees. Alpha, scale and translation are left untouched and
            // keep whatever was set before.
            case FLOW:
                //apply FLOW transition
                view.setRotationY(-30 * position);
                return;
        }
        // Pages outside the active style's range get the neutral values here, which undoes effects
        // left on them from earlier frames.
        view.setAlpha(alpha);
        view.setTranslationX(translationX);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}

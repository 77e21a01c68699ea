/*
 * Animation listener whose only action is to set the given SidePanel to GONE when an animation
 * ends, so the panel stays visible until then; start and repeat are ignored.
 */
package com.talrilio.weather360.utils.customviews;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the side panel once its slide-out has ended.
 */
class AnimationEndListener implements Animation.AnimationListener {
    final SidePanel panel;

    AnimationEndListener(SidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

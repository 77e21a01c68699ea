/*
 * Skip button handler that ends the intro early through the same finishIntro path as the done
 * button.
 */
package com.talrilio.weather360.app.intro;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final IntroContainerFragment introFragment;

    SkipClickListener(IntroContainerFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override
    public void onClick(View v) {
        introFragment.finishIntro();
    }
}

/*
 * Click handler that ends the intro by calling IntroContainerFragment.finishIntro; it keeps no
 * state except the fragment reference it was given.
 */
package com.talrilio.weather360.app.intro;

import android.support.annotation.NonNull;
import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final IntroContainerFragment introFragment;

    FinishClickListener(IntroContainerFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override
    public void onClick(@NonNull View v) {
        introFragment.finishIntro();
    }
}

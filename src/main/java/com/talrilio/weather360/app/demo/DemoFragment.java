package com.talrilio.weather360.app.demo;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrilio.game.scene.sky.SunnyScene;
import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.R;
import com.talrilio.weather360.animation.WeatherAnimationFragment;
import com.talrilio.weather360.utils.customviews.ControllableAppBarLayout;

/**
 * Demo screen. The floating button steps the weather animation through conditions and shows the
 * current condition's name.
 */
public class DemoFragment extends BaseFragment {
    WeatherAnimationFragment weatherAnimation;
    TextView stateText;
    private View overlay;

    /**
     * Rebuilds the animation controller. weatherAnimation must already be set, which happens when
     * the view is built.
     */
    public void refresh() {
        weatherAnimation.createController();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_demo, container, false);

        overlay = contentView.findViewById(R.id.animation_overlay);

        Toolbar toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        setActionBarTitle(getResources().getString(R.string.earth));
        coordinatorLayout = (CoordinatorLayout) contentView.findViewById(R.id.main_content);
        appBarLayout = (ControllableAppBarLayout) contentView.findViewById(R.id.appbar);
        // setElevation exists only from API 21. On older versions the app bar keeps its default.
        if (Build.VERSION.SDK_INT >= 21)
            appBarLayout.setElevation(0);

        // The first element returned here must be a WeatherAnimationFragment, or the cast throws.
        weatherAnimation = (WeatherAnimationFragment) getChildFragmentManager().getFragments().get(0);
        // The demo starts on the sunny scene. If that scene can't be instantiated, the view is
        // still built.
        try {
            weatherAnimation.controller.loadScene(SunnyScene.class);
        } catch (IllegalAccessException | InstantiationException e) {
        }
        stateText = (TextView) contentView.findViewById(R.id.weatherState);

        // Set after the scene change so the label names the starting condition.
        stateText.setText(weatherAnimation.getConditionName());

        setupFab();

        return contentView;
    }

    private void setupFab() {
        View fab = contentView.findViewById(R.id.demo_fab);
        fab.setOnClickListener(new FabClickListener(this));
    }

    /**
     * Does nothing until the view has been created.
     */
    public void setOverlayVisibility(int visibility) {
        if (overlay != null)
            overlay.setVisibility(visibility);
    }
}

/*
 * Multi-page onboarding tutorial built on a ViewPager of seven image pages. Title and subtitle
 * text in the container layout cross-fade between pages, and the background blends from one page
 * color to the next as the user swipes. onCreateView builds the views, the page list and the
 * indicator, connects the next, done and skip buttons to listener classes, and sets an
 * IntroPagerAdapter that reads the fragments list. Between onResume and onPause the fragment
 * listens for page changes: scrolling drives updateColors and selecting a page toggles the
 * buttons.
 */
package com.talrilio.weather360.app.intro;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.app.pager.widgets.DefaultIndicator;
import com.talrilio.weather360.app.pager.widgets.PageTransformer;
import com.talrilio.weather360.app.pager.widgets.TransitionType;
import com.talrilio.weather360.storage.AppPrefs;
import com.talrilio.weather360.storage.InitPrefs;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

public class IntroContainerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = "IntroContainerFragment";

    /**
     * One RGB triple per page, indexed by page position. updateColors reads entries page and page
     * + 1, so the array needs at least pageCount entries.
     */
    private int[][] pageColors = new int[][]{
            new int[]{126, 87, 194},
            new int[]{41, 183, 247},
            new int[]{255, 153, 0},
            new int[]{1, 200, 83},
            new int[]{236, 64, 122},
            new int[]{255, 153, 0},
            new int[]{63, 81, 181}
    };

    private int[] titleResIds = new int[]{
            R.string.intro_1_title,
            R.string.intro_2_title,
            R.string.intro_3_title,
            R.string.intro_4_title,
            R.string.intro_5_title,
            R.string.intro_6_title,
            R.string.intro_7_title
    };

    private int[] subtitleResIds = new int[]{
            R.string.intro_1_subtitle,
            R.string.intro_2_subtitle,
            R.string.intro_3_subtitle,
            R.string.intro_4_subtitle,
            R.string.intro_5_subtitle,
            R.string.intro_6_subtitle,
            R.string.intro_7_subtitle
    };

    /**
     * Page fragments in display order. IntroPagerAdapter reads this list directly, so it must be
     * filled before the adapter is set.
     */
    ArrayList<Fragment> fragments;
    private ArrayList<TextView> titleViews;
    private ArrayList<TextView> subtitleViews;
    private IntroPagerAdapter pagerAdapter;
    private int pageCount;
    private int currentPage = 0;

    private ImageView nextButton;
    private ImageView doneButton;
    private Button skipButton;

    private DefaultIndicator pageIndicator;
    ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Consumes the tutorial flag. If the flag was set, it requests location permission and
        // passes LocationSetupCallback to handle the outcome.
        if(AppPrefs.consumeTutorialFlag(context)) {
            requestLocationPermission(new LocationSetupCallback(this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_intro_container, container, false);
        // Runs after inflation because it looks up every title, subtitle and indicator view from
        // contentView.
        initViews();

        nextButton = (ImageView) contentView.findViewById(R.id.next);
        doneButton = (ImageView) contentView.findViewById(R.id.done);
        skipButton = (Button) contentView.findViewById(R.id.skip);

        nextButton.setOnClickListener(new NextPageClickListener(this));
        doneButton.setOnClickListener(new FinishClickListener(this));
        skipButton.setOnClickListener(new SkipClickListener(this));

        viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);

        // The adapter reads fragments, which initViews filled just above.
        pagerAdapter = new IntroPagerAdapter(this, getFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        return contentView;
    }

    /**
     * Leaves the intro by one of three routes. If consumeFirstTimeFlag returns false,
     * MainActivity.onRefreshFinished is called. On a first run with a saved location, the activity
     * selects a null location and unlocks the drawer. On a first run without one, it calls
     * onSearchFinished and unlocks the drawer.
     */
    final void finishIntro() {
        if(!InitPrefs.consumeFirstTimeFlag(context)) {
            ((MainActivity) getActivity()).onRefreshFinished();
        } else if (WeatherForecast.getInstance(context).hasLocation()) {
            ((MainActivity) getActivity()).onLocationSelected((Location) null);
            ((MainActivity) getActivity()).unlockDrawer();
        } else {
            ((MainActivity) getActivity()).onSearchFinished();
            ((MainActivity) getActivity()).unlockDrawer();
        }
    }

    /**
     * Collects the seven title views and seven subtitle views in page order so updateColors can
     * index them by page. Then it builds the fragments, records pageCount and adds the indicator.
     */
    private void initViews() {
        titleViews = new ArrayList<>();
        titleViews.add((TextView) contentView.findViewById(R.id.intro_title_1));
        titleViews.add((TextView) contentView.findViewById(R.id.intro_title_2));
        titleViews.add((TextView) contentView.findViewById(R.id.intro_title_3));
        titleViews.add((TextView) contentView.findViewById(R.id.intro_title_4));
        titleViews.add((TextView) contentView.findViewById(R.id.intro_title_5));
        titleViews.add((TextView) contentView.findViewById(R.id.intro_title_6));
        titleViews.add((TextView) contentView.findViewById(R.id.intro_title_7));
        subtitleViews = new ArrayList<>();
        subtitleViews.add((TextView) contentView.findViewById(R.id.intro_sub_title_1));
        subtitleViews.add((TextView) contentView.findViewById(R.id.intro_sub_title_2));
        subtitleViews.add((TextView) contentView.findViewById(R.id.intro_sub_title_3));
        subtitleViews.add((TextView) contentView.findViewById(R.id.intro_sub_title_4));
        subtitleViews.add((TextView) contentView.findViewById(R.id.intro_sub_title_5));
        subtitleViews.add((TextView) contentView.findViewById(R.id.intro_sub_title_6));
        subtitleViews.add((TextView) contentView.findViewById(R.id.intro_sub_title_7));

        // pageCount comes from the fragment list, so the view lists and pageColors must have at
        // least that many entries.
        createFragments();
        pageCount = fragments.size();
        setupIndicator();

        if (pageCount == 1) {
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<Fragment> createFragments() {
        fragments = new ArrayList<>();

        fragments.add(IntroPageFragment.newInstance(R.drawable.intro_page_1, R.string.intro_1_title, R.string.intro_1_subtitle));
        fragments.add(IntroPageFragment.newInstance(R.drawable.intro_page_2, R.string.intro_2_title, R.string.intro_2_subtitle));
        fragments.add(IntroPageFragment.newInstance(R.drawable.intro_page_3, R.string.intro_3_title, R.string.intro_3_subtitle));
        fragments.add(IntroPageFragment.newInstance(R.drawable.intro_page_4, R.string.intro_4_title, R.string.intro_4_subtitle));
        fragments.add(IntroPageFragment.newInstance(R.drawable.intro_page_5, R.string.intro_5_title, R.string.intro_5_subtitle));
        fragments.add(IntroPageFragment.newInstance(R.drawable.intro_page_6, R.string.intro_6_title, R.string.intro_6_subtitle));
        fragments.add(IntroPageFragment.newInstance(R.drawable.intro_page_1, R.string.intro_7_title, R.string.intro_7_subtitle));

        return fragments;
    }

    /**
     * Creates the indicator on first use and detaches its view from any earlier parent so it can
     * be added again after the view is recreated.
     */
    private void setupIndicator() {
        if (pageIndicator == null) {
            pageIndicator = new DefaultIndicator();
        }

        FrameLayout mIndicatorContainer = (FrameLayout) contentView.findViewById(R.id.indicator_container);
        View indicator = pageIndicator.createView(getActivity());
        if (indicator.getParent() != null) {
            ((ViewGroup) indicator.getParent()).removeView(indicator);
        }
        mIndicatorContainer.addView(indicator);
        pageIndicator.setPageCount(pageCount);
    }

    /**
     * Each transition helper replaces the pager's transformer with one PageTransformer type and
     * draws pages in reverse order, which is what the true argument selects.
     */
    private void setZoomTransition() {
        viewPager.setPageTransformer(true, new PageTransformer(TransitionType.ZOOM));
    }

    private void setDepthTransition() {
        viewPager.setPageTransformer(true, new PageTransformer(TransitionType.DEPTH));
    }

    private void setFlowTransition() {
        viewPager.setPageTransformer(true, new PageTransformer(TransitionType.FLOW));
    }

    private void setSlideOverTransition() {
        viewPager.setPageTransformer(true, new PageTransformer(TransitionType.SLIDE_OVER));
    }

    private void setFadeTransition() {
        viewPager.setPageTransformer(true, new PageTransformer(TransitionType.FADE));
    }

    /**
     * Runs on every scroll frame. All texts first become transparent white; then the current
     * page's text gets alpha 255 * (1 - offset) and the next page's gets 255 * offset. Example:
     * page 0 at offset 0.25 gives alpha 191 on page 0 and 63 on page 1.
     */
    private void updateColors(int page, float positionOffset) {
        for (int i = 0; i < pageCount; i++) {
            titleViews.get(i).setTextColor(Color.argb(0, 255, 255, 255));
            subtitleViews.get(i).setTextColor(Color.argb(0, 255, 255, 255));
        }
        titleViews.get(page).setTextColor(Color.argb((int) (255 * (1 - positionOffset)), 255, 255, 255));
        subtitleViews.get(page).setTextColor(Color.argb((int) (255 * (1 - positionOffset)), 255, 255, 255));

        if (page + 1 < pageCount) {
            titleViews.get(page + 1).setTextColor(Color.argb((int) (255 * (positionOffset)), 255, 255, 255));
            subtitleViews.get(page + 1).setTextColor(Color.argb((int) (255 * (positionOffset)), 255, 255, 255));
        }

        int red;
        int blue;
        int green;

        // Each channel is start + (next - start) * offset. Example: going from page 0 to page 1 at
        // offset 0.5 gives red 83, green 135 and blue 220. On the last page nothing is blended, so
        // the background keeps its previous color.
        if (page < pageCount - 1) {

            // Blend the background between the colors of the current and the next page
            red = (int) ((pageColors[page + 1][0] - pageColors[page][0]) * positionOffset + pageColors[page][0]);
            green = (int) ((pageColors[page + 1][1] - pageColors[page][1]) * positionOffset + pageColors[page][1]);
            blue = (int) ((pageColors[page + 1][2] - pageColors[page][2]) * positionOffset + pageColors[page][2]);
            int newColor = Color.rgb(red, green, blue);

            contentView.findViewById(R.id.intro_layout).setBackgroundColor(newColor);
            // The status bar shows the blended color at half brightness.
            applyStatusBarColor(darkenColor(newColor, 0.5f));
        }
    }

    /**
     * Scales each RGB channel by factor and keeps alpha. With factor 0.5, (83, 135, 220) becomes
     * (41, 67, 110); the max with 0 only clamps a negative factor.
     */
    public int darkenColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.argb(a,
                Math.max((int)(r * factor), 0),
                Math.max((int)(g * factor), 0),
                Math.max((int)(b * factor), 0));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateColors(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is moved only when there is more than one page.
        if (pageCount > 1) {
            pageIndicator.setCurrentPage(position);
        }

        // On the last page, done replaces next and skip is hidden; every other page shows next and
        // skip.
        if (position == pageCount - 1) {
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
        } else {
            doneButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here and adding it in onResume means resume cycles never register
        // it twice.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewPager.addOnPageChangeListener(this);
    }
}

package com.talrilio.weather360.app.widgetcenter;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.R;
import com.talrilio.weather360.app.widgetcenter.addwidget.AddWidgetFragment;
import com.talrilio.weather360.app.widgetcenter.mywidgets.MyWidgetsFragment;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.customviews.ControllableAppBarLayout;
import com.talrilio.weather360.utils.customviews.TabPagerAdapter;

public class WidgetCenterFragment extends BaseFragment {
    ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_widget_center_container, container, false);

        Toolbar toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ThemeHelper.getBlueAccentColor(context));
        setupToolbar(toolbar);
        setActionBarTitle(getString(R.string.add_widget));

        coordinatorLayout = (CoordinatorLayout) contentView.findViewById(R.id.main_content);
        appBarLayout = (ControllableAppBarLayout) contentView.findViewById(R.id.appbar);

        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        // The pager is set up only if the layout contains one.
        if (viewPager != null) {
            setupViewPager();
        }

        // setElevation exists only from API 21, so older versions keep the layout's elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            appBarLayout.setElevation(0);
        }

        // Tabs are set up after the pager has its adapter, because setupWithViewPager takes the
        // tab titles from it.
        tabLayout = (TabLayout) contentView.findViewById(R.id.tabs);
        setupTabs(tabLayout);

        return contentView;
    }

    private void setupTabs(TabLayout tabLayout) {
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setBackgroundColor(ThemeHelper.getBlueAccentColor(context));
        tabLayout.setupWithViewPager(viewPager);

        // This replaces the listener installed by setupWithViewPager, so WidgetCenterTabListener
        // has to switch pages itself.
        tabLayout.setOnTabSelectedListener(new WidgetCenterTabListener(this));
    }

    private void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        // Tab order follows addFragment order: the add page first, my widgets second.
        AddWidgetFragment addWidgetFragment = new AddWidgetFragment();
        adapter.addFragment(addWidgetFragment, getResources().getString(R.string.widget_center_add_title));

        MyWidgetsFragment myWidgetsFragment = new MyWidgetsFragment();
        adapter.addFragment(myWidgetsFragment, getResources().getString(R.string.my_widgets));

        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both alive while switching.
        viewPager.setOffscreenPageLimit(2);
    }
}

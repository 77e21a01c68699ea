/*
 * Checks the weather pages of MainActivity against cached forecasts from a local HTTP server,
 * started once for the whole class. Before each test the singletons are cleared, Paris is looked
 * up and saved as the only place, and the activity is built and idled. The helpers view, content
 * and page reach views, the fragment in the content frame and the first child fragment of a given
 * class. Tests read the cached Weather from WeatherForecast and compare it with what the pages,
 * their adapters, the animation and the locations list show. Some tests edit the cached weather or
 * the saved places, post events or call adapter callbacks directly.
 */
package com.talrilio.weather360.app.weatherpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.BaseWrapperAdapter;
import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.animation.AnimationSelector;
import com.talrilio.weather360.animation.WeatherAnimationFragment;
import com.talrilio.weather360.app.settings.PurchaseActivity;
import com.talrilio.weather360.app.weatherpages.locations.LocationsAdapter;
import com.talrilio.weather360.app.weatherpages.locations.LocationsFragment;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.Codes.Condition;
import com.talrilio.weatherforecast.model.data.HourlyForecast;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class WeatherPagesTest {

    /**
     * Static because it is started once in startServer and shared by every test.
     */
    private static HttpServer server;
    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Location paris;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FreshStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FreshStart.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        FreshStart.forgetSingletons();
        context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_time_key", false).commit();
        // Looked up before the activity is built, so Paris is already saved and its weather cached
        // when the home page first binds.
        paris = FreshStart.lookUp(context, "Paris");
        ArrayList<Location> places = new ArrayList<>();
        places.add(paris);
        WeatherForecast.getInstance(context).updateAddedLocations(places);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        // Not destroyed: MainActivity.onDestroy ends the process.
        controller.pause().stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Only direct children of the content fragment are searched; the result is null when none
        // has the requested class.
        for (Fragment f : content().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void homeShowsTheCachedWeatherOfThePlaceOnItsPages() {
        Weather weather = WeatherForecast.getInstance(context).getCachedWeather(paris);
        assertTrue(content() instanceof WeatherTabsFragment);
        assertEquals(weather.condition.getRealTempText(context), ((TextView) view(R.id.temperature)).getText().toString());
        assertEquals(WeatherIcons.conditionName(weather.condition.weatherCode, context),
                ((TextView) view(R.id.weatherState)).getText().toString());
        // header, the days, buy banner
        RecyclerView daily = (RecyclerView) page(DailyForecastFragment.class).getView();
        // The daily adapter holds one row per forecast day plus two more, a header and the buy
        // banner.
        assertEquals(weather.dailyForecast.dailyConditions.size() + 2, daily.getAdapter().getItemCount());
    }

    /** Hourly rows run from now to a day ahead, a header opening each part of the day. */
    @Test
    public void hourlyPageListsTheNextDayByPartOfDay() {
        RecyclerView.Adapter hourly = ((RecyclerView) page(HourlyWeatherFragment.class).getView()).getAdapter();
        DateTime now = DateTime.now(DateTimeZone.UTC);
        int hours = 0;
        for (HourlyForecast.ForecastHour hour : WeatherForecast.getInstance(context).getCachedWeather(paris).hourlyForecast.hourlyConditions) {
            // An hour counts when it falls between now and a day ahead, both ends included.
            if (!hour.getDateTime().isBefore(now) && !hour.getDateTime().isAfter(now.plusDays(1))) hours++;
        }
        int rows = 0;
        // The list opens with view type 1, a part-of-day header; type 0 rows are the hours.
        assertEquals(1, hourly.getItemViewType(0));
        for (int i = 0; i < hourly.getItemCount(); i++) {
            if (hourly.getItemViewType(i) == 0) rows++;
        }
        // The page shows at most 12 hour rows; with 30 hours in the window it shows 12, and with 8
        // it shows 8.
        assertEquals(Math.min(hours, 12), rows);
    }

    @Test
    public void lockedPagesEndWithABannerThatOpensThePurchase() {
        HourlyWeatherFragment hourlyPage = page(HourlyWeatherFragment.class);
        RecyclerView.Adapter hourly = ((RecyclerView) hourlyPage.getView()).getAdapter();
        int last = hourly.getItemCount() - 1;
        // While locked, the last row has view type 2, the buy banner.
        assertEquals(2, hourly.getItemViewType(last));
        // The banner's holder is created and bound by hand, so the click can be made without the
        // row being laid out.
        RecyclerView.ViewHolder banner = hourly.createViewHolder((RecyclerView) hourlyPage.getView(), 2);
        hourly.bindViewHolder(banner, last);
        banner.itemView.findViewById(R.id.header).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(PurchaseActivity.ACTION_BUY_WEATHER, buy.getAction());

        // With the weather unlock flag set, the reloaded pages end with an ordinary row (type 0),
        // not the banner.
        context.getSharedPreferences("P", Context.MODE_PRIVATE).edit().putBoolean(PurchaseActivity.PREF_WEATHER_UNLOCK, true).commit();
        hourlyPage.reloadData();
        page(DailyForecastFragment.class).reloadData();
        assertEquals(0, hourly.getItemViewType(hourly.getItemCount() - 1));
        RecyclerView.Adapter daily = ((RecyclerView) page(DailyForecastFragment.class).getView()).getAdapter();
        assertEquals(0, daily.getItemViewType(daily.getItemCount() - 1));
    }

    /** An update that comes while the page is paused shows on its return, and the animation runs its scene again. */
    @Test
    public void afterAPauseThePageShowsTheWeatherCachedMeanwhile() {
        controller.pause();
        Weather weather = WeatherForecast.getInstance(context).getCachedWeather(paris);
        // The cached Weather object is changed in place, so the page reads the new condition once
        // it binds again.
        weather.condition.weatherCode = Condition.Sandstorm;
        // The update event is posted while the activity is paused, before the resume shown below.
        EventBus.getDefault().post(new WeatherUpdateEvent(paris));
        controller.resume();
        idle();
        assertEquals(WeatherIcons.conditionName(Condition.Sandstorm, context),
                ((TextView) view(R.id.weatherState)).getText().toString());
        WeatherAnimationFragment animation = page(WeatherAnimationFragment.class);
        assertTrue(animation.isResumed());
        // The scene the animation shows must be the one the selector picks for the changed
        // weather.
        assertEquals(AnimationSelector.selectAnimationClass(weather), animation.controller.getScene().getClass());
    }

    /** -3.5 hours is 3 hours 30 minutes behind UTC, not 2:30. */
    @Test
    public void localTimeFollowsANegativeHalfHourOffset() {
        Weather weather = WeatherForecast.getInstance(context).getCachedWeather(paris);
        // The offset string -3.5 must be read as -3 hours and -30 minutes.
        weather.condition.utcOffset = "-3.5";
        // The time is printed before and after the bind, so a change of minute between them does
        // not fail the test.
        String before = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.forOffsetHoursMinutes(-3, -30)).print(System.currentTimeMillis());
        page(WeatherHomeFragment.class).bind(paris, weather);
        String after = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.forOffsetHoursMinutes(-3, -30)).print(System.currentTimeMillis());
        String shown = ((TextView) view(R.id.local_time)).getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(after));
    }

    /** A place added after another was swiped away gets a row of its own. */
    @Test
    public void searchAddsThePlaceAndARowOpensIt() throws Exception {
        ArrayList<Location> places = new ArrayList<>();
        places.add(paris);
        places.add(FreshStart.lookUp(context, "Berlin"));
        places.add(FreshStart.lookUp(context, "Tokyo"));
        // Berlin becomes row 1, the one swiped away below.
        WeatherForecast.getInstance(context).updateAddedLocations(places);
        activity.showLocationByName(LocationsFragment.SHOW_SEARCH_DIALOG_ACTION);
        idle();
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        LocationsAdapter rows = (LocationsAdapter) ((BaseWrapperAdapter) ((BaseWrapperAdapter) list.getAdapter())
                .getWrappedAdapter()).getWrappedAdapter();
        // The swipe removes row 1, so the place added later follows Paris and Tokyo.
        rows.onPerformAfterSwipeReaction(null, 1, SwipeableItemConstants.RESULT_SWIPED_RIGHT,
                SwipeableItemConstants.AFTER_SWIPE_REACTION_REMOVE_ITEM);
        idle();
        AutoCompleteTextView search = (AutoCompleteTextView) view(R.id.locationSearchAutoCompleteTextView);
        search.setText("Lond");
        // the search waits for 500 ms without typing, by the wall clock
        Thread.sleep(600);
        // Polls up to 50 times, idling the looper and sleeping 100 ms each time, until the
        // suggestions adapter exists.
        for (int i = 0; i < 50 && search.getAdapter() == null; i++) {
            idle();
            Thread.sleep(100);
        }
        assertEquals("London, England, United Kingdom", search.getAdapter().getItem(0));
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Polls the same way until the added place makes three saved places.
        for (int i = 0; i < 50 && WeatherForecast.getInstance(context).getAllLocations().size() < 3; i++) {
            idle();
            Thread.sleep(100);
        }
        assertEquals("London", WeatherForecast.getInstance(context).getAllLocations().get(2).cityName);

        assertEquals(3, list.getAdapter().getItemCount());
        // The three row ids must all differ; the set would hold fewer if two rows shared an id.
        assertEquals(3, new HashSet<>(Arrays.asList(rows.getItemId(0), rows.getItemId(1), rows.getItemId(2))).size());
        list.getChildAt(2).performClick();
        idle();
        // The opened page carries its place in the "address" argument as JSON.
        assertEquals("London", new Gson().fromJson(content().getArguments().getString("address"), Location.class).cityName);
    }

    /** A dropped row is not bound again; a tap on it still opens the place it shows. */
    @Test
    public void aRowMovedByADragOpensThePlaceItShows() throws Exception {
        ArrayList<Location> places = new ArrayList<>();
        places.add(paris);
        places.add(FreshStart.lookUp(context, "London"));
        WeatherForecast.getInstance(context).updateAddedLocations(places);
        // A null name opens the locations list without the search dialog.
        activity.showLocationByName(null);
        idle();
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        // The Paris row's view is kept before the move, because the dropped row is not bound
        // again.
        View parisRow = list.getChildAt(0);
        LocationsAdapter rows = (LocationsAdapter) ((BaseWrapperAdapter) ((BaseWrapperAdapter) list.getAdapter())
                .getWrappedAdapter()).getWrappedAdapter();
        // Moving row 0 to position 1 reorders the saved places, so London comes first.
        rows.onMoveItem(0, 1);
        idle();
        assertEquals("London", WeatherForecast.getInstance(context).getAllLocations().get(0).cityName);
        // Clicking the kept view must still open Paris, the place it shows, not the place now
        // saved at its old position.
        parisRow.performClick();
        idle();
        assertEquals("Paris", new Gson().fromJson(content().getArguments().getString("address"), Location.class).cityName);
    }
}

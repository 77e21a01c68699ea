/*
 * Shows the saved locations in a reorderable list and a search panel for adding new ones.
 * onViewCreated fills locationItems from the WeatherForecast store and cached weather, then wraps
 * that same list in a LocationList, so adapter edits change this fragment's list. The floating
 * button toggles searchVisible and the panel, and SearchTextWatcher debounces typing. Suggestions
 * come back through SuggestionsListener, and picking one calls addLocationByAddress, whose result
 * WeatherLookupListener hands to AddWeatherTask. saveLocations writes the list back, skipping the
 * current location, on pause and after adds, moves and removals.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

import java.util.ArrayList;

public class LocationsFragment extends BaseFragment {

    public static final String SHOW_SEARCH_DIALOG_ACTION = "action_show_search_dialog";

    private static final String ACTION_KEY_ARG = "action_key";

    protected static final String TAG = LocationsFragment.class.getSimpleName();

    private View rootView;

    private CoordinatorLayout coordinatorLayout;

    private FloatingActionButton actionButton;

    private Toolbar toolbar;

    private View appBar;

    /**
     * Whether the search panel is open. The button and suggestion clicks flip it, and
     * rotateActionButton and loadSuggestions read it, so it must be set before they run.
     */
    boolean searchVisible;

    /**
     * Set from the activity in onCreate and used for store, theme and toast calls.
     */
    Context activityContext;

    View searchLayout;

    RecyclerView recyclerView;

    /**
     * Rows in display order; it is also the backing list of the adapter's LocationList, so drags
     * and removals there change it too.
     */
    ArrayList<LocationItem> locationItems;

    private String firstCityName;

    private View emptyStateView;

    /**
     * Time of the latest keystroke in milliseconds, written by SearchTextWatcher and compared by
     * SearchDebounceTask to drop stale requests.
     */
    long lastInputTime;

    /**
     * @return a Fragment
     */
    public static Fragment newInstance(String actionKey) {
        Fragment locationsFragment = new LocationsFragment();
        Bundle args = new Bundle();
        // onViewCreated reads this key: SHOW_SEARCH_DIALOG_ACTION opens the search panel at start,
        // and any other value or null leaves it closed.
        args.putString(ACTION_KEY_ARG, actionKey);
        locationsFragment.setArguments(args);
        return locationsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = getActivity();
        searchVisible = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_locations, container, false);

        actionButton = (FloatingActionButton) rootView.findViewById(R.id.action_button);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        appBar = rootView.findViewById(R.id.appbar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        searchLayout = rootView.findViewById(R.id.search_layout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator_layout);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String title = getResources().getString(R.string.locations);
        ((MainActivity) getActivity()).setToolbar(toolbar);
        ((MainActivity) getActivity()).setActionBarTitle(title);

        // set colors
        toolbar.setBackgroundColor(ThemeHelper.getBlueAccentColor(activityContext));
        searchLayout.setBackgroundColor(ThemeHelper.getBlueAccentColor(activityContext));
        searchLayout.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from Lollipop on, hence the version check; zero elevation
            // keeps the app bar flat against the search panel below it.
            appBar.setElevation(0);
        }

        // show the search layout if the arguments ask for it
        if (getArguments() != null
                && getArguments().getString(ACTION_KEY_ARG) != null
                && SHOW_SEARCH_DIALOG_ACTION.equals(getArguments().getString(ACTION_KEY_ARG))) {
            // This is set before rotateActionButton, which reads it to choose the 45-degree angle.
            searchVisible = true;
            showSearchLayout();
            rotateActionButton();
        }
        actionButton.setOnClickListener(new ToggleSearchClickListener(this));
        // fill out list of items
        locationItems = new ArrayList<>();
        // A null or empty result leaves the list empty. Rows get ids 0..n-1 by position, and
        // AddWeatherTask continues from those.
        final ArrayList<Location> locations = WeatherForecast.getInstance(activityContext).getAllLocations();
        if (locations != null && !locations.isEmpty()) {
            firstCityName = locations.get(0).cityName;
            for (int i = 0; i < locations.size(); i++) {
                // Icon and temperature text come from cached weather, so building the list makes
                // no lookup.
                Weather weather = WeatherForecast.getInstance(activityContext).getCachedWeather(locations.get(i));
                final WeatherLocationItem item = new WeatherLocationItem(
                        i,
                        locations.get(i),
                        WeatherIcons.weatherIconName(weather),
                        weather.condition.getTempText(activityContext));
                locationItems.add(item);
            }
        }
        // This must follow the filling of locationItems, because the adapter is built around that
        // list.
        setupRecyclerView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from earlier inflations out of this fragment's menu.
        menu.clear();
        inflater.inflate(R.menu.locations_fragment_actions, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the auto-location item is handled here; every other item goes to the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_auto_location:
                onAutoLocationClicked();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    final void hideSearchLayout() {
        searchLayout.setVisibility(View.GONE);
    }

    final void showSearchLayout() {
        // The color is reapplied on every opening so it follows the current theme accent.
        searchLayout.setBackgroundColor(ThemeHelper.getBlueAccentColor(activityContext));
        searchLayout.setVisibility(View.VISIBLE);
        final AutoCompleteTextView searchInput = ((AutoCompleteTextView) searchLayout.findViewById(R.id.locationSearchAutoCompleteTextView));
        searchInput.requestFocus();

        // The keyboard opens after the input has focus, so typing goes to the search field.
        showKeyboard();

        // Each call attaches the editor-action and text listeners to the input.
        setupSearchInput(searchLayout);
    }

    private void showKeyboard() {

        final InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With SHOW_FORCED the keyboard stays up until it is hidden explicitly, which
            // hideKeyboard does on pause and on a suggestion click.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    final void rotateActionButton() {

        // The button is at 45 degrees while the search panel is open and at 0 when it is closed;
        // callers update searchVisible first.
        final float deg = searchVisible ? 45.0f : 0.0f;
        final ViewPropertyAnimator animator = actionButton.animate().rotation(deg);
        animator.start();
    }

    private void setupRecyclerView() {

        RecyclerViewTouchActionGuardManager mRecyclerViewSwipeManager = new RecyclerViewTouchActionGuardManager();
        // This blocks vertical scrolling while an item animation is running.
        mRecyclerViewSwipeManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewSwipeManager.setEnabled(true);

        final RecyclerViewDragDropManager shadow = new RecyclerViewDragDropManager();
        // This is the shadow drawn under a row while it is being dragged.
        shadow.setDraggingItemShadowDrawable((NinePatchDrawable) getResources().getDrawable(R.drawable.material_shadow_z3_xxhdpi));

        // wrap
        RecyclerViewSwipeManager mRecyclerViewExpandableItemManager = new RecyclerViewSwipeManager();
        final LocationsAdapter mAdapter = new LocationsAdapter(activityContext, new LocationList(locationItems));
        mAdapter.setListener(new LocationSwipeHandler(this));
        // The drag-and-drop manager wraps the base adapter and the swipe manager wraps that
        // result. This outermost adapter is the one set on the view, so recyclerView.getAdapter()
        // in AddWeatherTask returns it.
        final RecyclerView.Adapter wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(shadow.createWrappedAdapter(mAdapter));

        // animator
        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // With change animations off, notifyDataSetChanged rebinds rows without cross-fading them.
        animator.setSupportsChangeAnimations(false);

        // recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // adapter
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);

        // Below Lollipop rows have no elevation, so a shadow decoration is drawn instead.
        if (!supportsElevation()) {
            recyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) getResources().getDrawable(R.drawable.material_shadow_z1_xxhdpi)));
        }
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));

        // All three managers attach to the view only after the adapter and animator are set.
        mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);

        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
        shadow.attachRecyclerView(recyclerView);
    }

    final void refreshLocationsDelayed() {
        // After one second this runs RefreshLocationsTask, which saves the list and reloads the
        // main pages.
        new Handler().postDelayed(
                new RefreshLocationsTask(this),
                1000
        );

    }

    private void showSnackbarWithAction(String title, String actionTitle, View.OnClickListener listener) {

        Snackbar.make(coordinatorLayout, title, Snackbar.LENGTH_LONG)
                .setAction(actionTitle, listener)
                .show();
    }

    private void showMessage(String title) {

        Snackbar.make(coordinatorLayout, title, Snackbar.LENGTH_LONG)
                .show();
    }

    private void setupSearchInput(View searchLayoutView) {

        final AutoCompleteTextView searchInput = (AutoCompleteTextView) searchLayoutView.findViewById(R.id.locationSearchAutoCompleteTextView);
        // Editor actions load suggestions at once, while text changes go through the 500 ms
        // debounce.
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, searchLayoutView));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, searchInput, searchLayoutView));
    }

    void loadSuggestions(View searchLayoutV) {

        final View progressIndicator = searchLayoutV.findViewById(R.id.progressLoading);
        final AutoCompleteTextView searchInput = (AutoCompleteTextView) searchLayoutV.findViewById(R.id.locationSearchAutoCompleteTextView);

        // No request is made once the panel is closed, even if a debounce task or editor action is
        // still pending.
        if (searchVisible) {

            // ShowSuggestionsTask or SearchErrorTask hides this again when the request finishes.
            progressIndicator.setVisibility(View.VISIBLE);

            // The result arrives in SuggestionsListener, which posts the view updates to the main
            // thread.
            WeatherForecast.requestSuggestions(searchInput.getText().toString(),
                    new SuggestionsListener(this, progressIndicator, searchInput, searchLayoutV));
        }
    }

    void hideKeyboard(AutoCompleteTextView searchInput) {

        // The fragment must be attached, since getActivity() is dereferenced without a check.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    void addLocationByAddress(String address) {

        // This message shows right away, before the lookup below completes.
        showMessage(getResources().getString(R.string.adding_location));

        // WeatherLookupListener gets the outcome: success adds the row through AddWeatherTask, and
        // failure shows a toast.
        WeatherForecast.getInstance(activityContext).getWeatherByAddress(address, new WeatherLookupListener(this));
    }

    boolean isDuplicateLocation(Location location) {

        for (int i = 0; i < locationItems.size(); i++) {
            // Current-location rows are skipped, so only added locations count as duplicates;
            // matching uses Location.equals.
            if (!locationItems.get(i).getLocation().isCurrentLocation &&
                    locationItems.get(i).getLocation().equals(location)) {
                // The toast is a side effect of the check and appears only for the first match.
                Toast.makeText(getActivity(), R.string.location_exists, Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        return false;
    }

    private void onAutoLocationClicked() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The input is looked up inside the panel view, and the keyboard is hidden only if it is
        // found.
        if (searchLayout != null && searchLayout.findViewById(R.id.locationSearchAutoCompleteTextView) != null)
            hideKeyboard((AutoCompleteTextView) searchLayout.findViewById(R.id.locationSearchAutoCompleteTextView));
        // Saving on pause keeps the row order produced by drags.
        saveLocations();
    }

    final void saveLocations() {

        // the current location is not stored with the added locations
        final ArrayList<Location> locations = new ArrayList<>();
        for (LocationItem item : locationItems) {
            // The order of locationItems is kept, so the stored order matches the list on screen.
            if (!item.getLocation().isCurrentLocation)
                locations.add(item.getLocation());
        }

        // Saving is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null)
            WeatherForecast.getInstance(activityContext).updateAddedLocations(locations);
    }

    private boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void onEvent(WeatherUpdateEvent update) {
    }
}

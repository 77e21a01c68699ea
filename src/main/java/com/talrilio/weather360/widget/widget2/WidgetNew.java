package com.talrilio.weather360.widget.widget2;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.ClockType;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.config.ConfigSection;
import com.talrilio.weather360.widget.render.RenderCallback;
import com.talrilio.weather360.widget.render.WidgetRenderer;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A widget drawn from its layout resource: every view of the layout that WidgetBinder knows gets a
 * binder, and the binders write the widget's RemoteViews. What the widget shows (clocks, battery,
 * weather, date) is read from the views its layout holds.
 */
public abstract class WidgetNew extends WidgetLayout {

    /**
     * Size of one home-screen cell, in dp.
     */
    private static final float CELL_SIZE_DP = 74f;

    protected Context context;
    protected int widgetId;
    protected WidgetConfig config;
    protected int columns = 1;
    protected int rows = 1;
    protected int theme;
    protected int sizePx;

    private int width;
    private int height;
    private int top;
    private int left;
    private int[] appWidgetIds;
    private View layout;
    private ArrayList<WidgetBinder> binders;
    private WidgetData widgetData;
    private WidgetRenderer renderer;
    private RenderCallback firstCallback;
    private RenderCallback secondCallback;

    public WidgetNew(Context context, int widgetId, WidgetConfig config) {
        this.context = context;
        this.widgetId = widgetId;
        this.config = config;
        theme = ThemeHelper.getTheme(context);
        sizePx = (int) (CELL_SIZE_DP * context.getResources().getDisplayMetrics().density);
        initSize();
    }

    /**
     * Size in pixels from columns and rows.
     */
    protected void initSize() {
        width = columns * sizePx;
        height = rows * sizePx;
    }

    public String getDescription() {
        return getClass().getSimpleName();
    }

    /**
     * The layout is inflated once, on first use, and each view with an id WidgetBinder knows gets
     * its binder. Synchronized, because the config screen renders previews on a pool thread while
     * its UI thread asks the same widget which views it holds.
     */
    private synchronized ArrayList<WidgetBinder> getBinders() {
        if (binders == null) {
            binders = new ArrayList<>();
            layout = LayoutInflater.from(context).inflate(getLayoutId(), null);
            addBinders(layout);
        }
        return binders;
    }

    private void addBinders(View view) {
        WidgetBinder binder = WidgetBinder.create(view, this, context);
        if (binder != null) {
            binders.add(binder);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addBinders(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private boolean hasView(int id) {
        getBinders();
        return layout.findViewById(id) != null;
    }

    /**
     * The data pass (colours, click intents, clock backgrounds) runs only when data is set; the
     * style pass (texts, icons, clock hands) always runs.
     */
    public RemoteViews buildViews(boolean data) {
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        for (WidgetBinder binder : getBinders()) {
            if (data) {
                binder.applyData(this, views);
            }
            binder.applyStyle(this, views);
        }
        return views;
    }

    private int[] getAppWidgetIds() {
        return appWidgetIds != null ? appWidgetIds : new int[]{widgetId};
    }

    /**
     * Reads the weather and battery again and sends the whole widget to the home screen.
     */
    @Override
    public void onUpdate() {
        widgetData = null;
        AppWidgetManager.getInstance(context).updateAppWidget(getAppWidgetIds(), buildViews(true));
    }

    /**
     * Reads the weather and battery again and sends the style pass only (texts, icons, clock
     * hands). onUpdate must have run first.
     */
    @Override
    public void refresh() {
        widgetData = null;
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(getAppWidgetIds(), buildViews(false));
    }

    @Override
    public void onDestroy() {
        binders = null;
        layout = null;
        widgetData = null;
        renderer = null;
    }

    @Override
    public Bitmap getPreview() {
        View view = buildViews(true).apply(context, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The whole widget is drawn again, whichever section changed.
     */
    @Override
    public Bitmap renderBitmap(ConfigSection renderParts) {
        return getPreview();
    }

    @Override
    public WidgetData getWidgetInfo() {
        if (widgetData == null) {
            widgetData = new WidgetData(this);
        }
        return widgetData;
    }

    @Override
    public ColorTheme[] getWidgetElements() {
        LinkedHashSet<ColorTheme> themes = new LinkedHashSet<>();
        for (WidgetBinder binder : getBinders()) {
            if (binder instanceof ThemeProvider) {
                themes.add(((ThemeProvider) binder).getTheme());
            }
            if (binder instanceof ColorFilterElement) {
                themes.addAll(((ColorFilterElement) binder).getColorStyles());
            }
        }
        return themes.toArray(new ColorTheme[themes.size()]);
    }

    @Override
    public ClockType getClockType() {
        if (isAnalog()) {
            return ClockType.ANALOG;
        } else if (isDigital()) {
            return ClockType.DIGITAL;
        }
        return ClockType.NONE;
    }

    @Override
    public boolean isAnalog() {
        return hasView(R.id.widget_clock_analog);
    }

    @Override
    public boolean isDigital() {
        return hasView(R.id.widget_clock_digital);
    }

    @Override
    public boolean hasBattery() {
        return hasView(R.id.battery);
    }

    @Override
    public boolean showsWeather() {
        for (WidgetBinder binder : getBinders()) {
            if (binder instanceof ForecastMarker) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the layout shows a second clock or a second location.
     */
    @Override
    public boolean isLight() {
        return hasView(R.id.widget_clock_analog2) || hasView(R.id.widget_clock_digital2)
                || hasView(R.id.location1_locale2);
    }

    /**
     * True when the layout shows the date.
     */
    @Override
    public boolean isRefreshing() {
        return hasView(R.id.widget_calender);
    }

    /**
     * True when the layout shows the date.
     */
    @Override
    public boolean isCompact() {
        return hasView(R.id.widget_calender);
    }

    @Override
    public String getTitle() {
        return getDescription();
    }

    /**
     * UTC offset in hours of the second location.
     */
    @Override
    public float getAlpha() {
        return getWidgetInfo().getTomorrowWeather().condition.getUtcOffsetFloat();
    }

    /**
     * UTC offset in hours of the first location.
     */
    @Override
    public float getScale() {
        return getWidgetInfo().getWeather().condition.getUtcOffsetFloat();
    }

    /**
     * The battery colour of the settings.
     */
    @Override
    public int getWidgetId() {
        return config.wthrBatColor2;
    }

    /**
     * The app-widget id.
     */
    @Override
    public int getSize() {
        return widgetId;
    }

    @Override
    public void setText(RemoteViews views, int id, CharSequence text) {
        views.setTextViewText(id, text);
    }

    @Override
    public WidgetConfig getSettings() {
        return config;
    }

    @Override
    public void setPosition(int top, int left) {
        this.top = top;
        this.left = left;
    }

    @Override
    public Location getLocation() {
        return readLocation(config.addressInfo);
    }

    @Override
    public Location getHomeLocation() {
        return readLocation(config.addressInfo2);
    }

    /**
     * The location stored as JSON in the settings, or the app's default location while none is
     * stored.
     */
    private Location readLocation(String addressInfo) {
        Location location = addressInfo == null ? null : new Gson().fromJson(addressInfo, Location.class);
        return location != null ? location : WeatherForecast.getInstance(context).getDefaultLocation();
    }

    @Override
    public boolean isTransparent() {
        return config.bgOpacity == 0;
    }

    @Override
    public void setCallback(RenderCallback callback) {
        if (callback != null) {
            callback.setWidget(this);
        }
        firstCallback = callback;
    }

    /**
     * Sets the callback of the second clock.
     */
    @Override
    public void removeCallback(RenderCallback callback) {
        if (callback != null) {
            callback.setWidget(this);
        }
        secondCallback = callback;
    }

    @Override
    public RenderCallback getFirstCallback() {
        return firstCallback;
    }

    @Override
    public RenderCallback getSecondCallback() {
        return secondCallback;
    }

    @Override
    public WidgetRenderer getRenderer() {
        if (renderer == null) {
            renderer = new WidgetRenderer(context, this);
        }
        return renderer;
    }

    @Override
    public void setRenderer(WidgetRenderer widgetRenderer) {
        if (widgetRenderer != null) {
            widgetRenderer.setWidget(this);
        }
        renderer = widgetRenderer;
    }

    @Override
    public void setIds(int[] appWidgetIds, int dualIds) {
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public boolean isLoaded() {
        return widgetData != null;
    }

    /**
     * False for a layout made for the picker, which has no placed widget.
     */
    @Override
    public boolean isVisible() {
        return widgetId != -1;
    }

    @Override
    public boolean isEnabled() {
        return config.layoutClassName != null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setSize(int smallestWidth, int smallestHeight) {
        width = smallestWidth;
        height = smallestHeight;
    }
}

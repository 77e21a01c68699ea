/*
 * An abstract Wear OS watch face service that draws an analog clock from bitmap resources chosen
 * by a name prefix, along with a weather icon, a temperature panel and a date panel. On creation
 * it starts a weather listener service, connects a TalkClient and sends a weather request. The
 * Engine reads condition and temperature from shared preferences on each time tick, and asks again
 * when the last answered request is older than two hours. Bitmaps for the round or square screen
 * are loaded once window insets arrive; each onDraw then scales and rotates them around the canvas
 * center. In interactive mode a handler redraws once per second, aligned to whole seconds; in
 * ambient mode the second subdial and the text panels are not drawn.
 */
package com.talrilio.weather360;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.TextPaint;
import android.text.format.Time;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.talrilio.weather360.adapters.TalkMessageAdapter;
import com.talrilio.weather360.utils.Bitmaps;
import com.talrilio.weather360.utils.Common;

import java.lang.ref.WeakReference;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the drawable name prefix and may override the panel and second-hand ratios or
 * the panel paints; the Engine reads these fields whenever it draws.
 */
public abstract class SimpleAnalogWatchFace extends CanvasWatchFaceService {
    /**
     * Update rate in milliseconds for interactive mode. We update once a second to advance the
     * second hand.
     */
    private static final long INTERACTIVE_UPDATE_RATE_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * The only message `what` value the EngineHandler acts on; it drives the one-second redraw
     * loop.
     */
    private static final int MSG_UPDATE_TIME = 0;
    /**
     * Suffixes appended to iconPrefix to form drawable resource names, with SQUARE appended as
     * well on non-round screens; for example, prefix "x" gives "x_watch_background" or
     * "x_watch_background_square".
     */
    public static final String WATCH_BACKGROUND = "_watch_background";
    public static final String WATCH_SEC_HAND = "_watch_sec_hand";
    public static final String WATCH_MIN_HAND = "_watch_min_hand";
    public static final String WATCH_HOUR_HAND = "_watch_hour_hand";
    public static final String WATCH_HAND_HOLDER = "_watch_hand_holder";
    public static final String WATCH_SECOND_PANEL = "_watch_second_panel";
    public static final String WATCH_DATE_PANEL = "_watch_date_panel";
    public static final String WATCH_HOUR_PANEL = "_watch_hour_panel";
    public static final String SQUARE = "_square";
    /**
     * Resource type name passed to getIdentifier for every image lookup.
     */
    public static final String DRAWABLE = "drawable";
    private static final String TAG = "wear_debug";
    /**
     * Layout ratios are fractions of the canvas size, so the face scales to any screen; on a 320
     * px face, the second panel is 80 px wide and its top sits 30 px below center.
     */
    float secondPanelWidthRatio = 0.25f;
    float secondPanelMarginFromCenterRatio = 0.09375f;
    float secondHandLengthRatio = 0.090625f;
    float secondHandWidthRatio = 0.015625f;
    /**
     * On a 320 px face the hour and date panels are about 52×81 px; they sit 102 px to either side
     * of center, with their tops 24 px above center.
     */
    float datePanelYMarginFromCenterRatio = 0.075F;
    float datePanelXMarginFromCenterRatio = 0.31875F;
    float datePanelWidthRatio = 0.1625F;
    float datePanelHeightRatio = 0.25556f;
    /**
     * The weather icon is 20% of the canvas (64 px on 320 px) with its top 30 px down;
     * mLittleMargin adds about 3 px between the temperature and its unit.
     */
    private float mWeatherScale = 0.2F;
    private float mWeatherIconMargin = 0.09375f;
    private float mLittleMargin = 0.010375F;
    private String iconPrefix;
    /**
     * These stay null until set through the setters or filled with defaults in Engine.onCreate.
     */
    TextPaint mPanelsMainPaint;
    TextPaint mPanelsSubPaint;

    private TalkClient mTalkClient;

    /**
     * lastUpdate is stamped when a send result arrives and drives the two-hour refresh;
     * lastRequest is stamped on every send and limits sends to one per minute.
     */
    private long lastUpdate = 0;
    public static final int REQUEST_MIN_INTERVAL = 1000 * 60;
    private long lastRequest = 0;

    /**
     * 7,200,000 ms.
     */
    public static final int UPDATE_INTERVAL = 1000 * 60 * 60 * 2; // every 2 hour

    SimpleAnalogWatchFace(String iconPrefix) {
        this.iconPrefix = iconPrefix;
    }

    /**
     * The same value is used for both panel ratios, so panels get equal width and height fractions
     * of the canvas.
     */
    SimpleAnalogWatchFace(String iconPrefix, float panelsWidthHeightRatio) {
        this.iconPrefix = iconPrefix;
        this.datePanelHeightRatio = panelsWidthHeightRatio;
        this.datePanelWidthRatio = panelsWidthHeightRatio;
    }

    /**
     * The width ratio is later multiplied by canvas width and the length ratio by canvas height.
     */
    protected void setSecondHandRatio(float width, float height) {
        this.secondHandWidthRatio = width;
        this.secondHandLengthRatio = height;
    }

    @Override
    public void onCreate() {
        // mTalkClient must be created before requestWeatherInfo, because that method uses it
        // unconditionally.
        super.onCreate();
        // connect to data layer
        // listen to weather infos
        startService(new Intent(getApplicationContext(), WeatherListenerService.class));

        mTalkClient = new TalkClient(this);
        mTalkClient.connectClient();

        requestWeatherInfo();
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }

    /**
     * Sends only if more than 60 s have passed since the last send; lastRequest starts at 0, so
     * the first call always sends. Each call replaces the adapter, and its result callback is what
     * moves lastUpdate forward.
     */
    private void requestWeatherInfo() {
        if (System.currentTimeMillis() - lastRequest > REQUEST_MIN_INTERVAL) {
            DataMap requestDataMap = new DataMap();
            // The requested names match the preference keys that getWeatherInfoFromDB reads.
            requestDataMap.putString("weather", "weather_condition,weather_temperature");
            mTalkClient.setTalkMessageAdapter(new TalkMessageAdapter() {
                @Override
                public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                    lastUpdate = System.currentTimeMillis();
                }
            });
            mTalkClient.sendMessage("/WeatherInfo/request", requestDataMap);
            lastRequest = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        // Disconnects the data-layer client before the service itself is torn down.
        mTalkClient.disconnectClient();
        super.onDestroy();
    }

    /**
     * Static, with only a weak reference to the Engine, so queued messages do not keep a discarded
     * engine reachable; once it is collected, messages are ignored.
     */
    private static class EngineHandler extends Handler {
        private final WeakReference<SimpleAnalogWatchFace.Engine> mWeakReference;

        public EngineHandler(SimpleAnalogWatchFace.Engine reference) {
            mWeakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            SimpleAnalogWatchFace.Engine engine = mWeakReference.get();
            if (engine != null) {
                switch (msg.what) {
                    case MSG_UPDATE_TIME:
                        engine.handleUpdateTimeMessage();
                        break;
                }
            }
        }
    }

    /**
     * Per-surface drawing state: loaded bitmaps, paints, the current Time and the redraw timer.
     * Bitmaps are filled by setResources and weather fields by getWeatherInfoFromDB.
     */
    private class Engine extends CanvasWatchFaceService.Engine {

        final Handler mUpdateTimeHandler = new EngineHandler(this);
        boolean mRegisteredTimeZoneReceiver = false;
        Paint mHandPaint;
        boolean mAmbient;
        Time mTime;
        Paint mBackgroundPaint;
        Bitmap mBackgroundBitmap;
        Bitmap secondHand;
        Bitmap minuteHand;
        Bitmap hourHand;
        Bitmap handHolder;
        Bitmap secondPanel;
        Bitmap datePanel;
        Bitmap hourPanel;
        boolean mLowBitAmbient;
        boolean mIsRound;

        /**
         * Placeholder shown until a temperature containing unitId is read; unitId is the marker
         * that splits the number from its unit.
         */
        String temp = "--";
        String tempUnit = "";
        String unitId = "°";
        private Bitmap mCondition;

        /**
         * Handles time zone changes.
         */
        final BroadcastReceiver mTimeZoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // clear switches the Time to the new zone, and setToNow reloads its fields in that
                // zone.
                mTime.clear(intent.getStringExtra("time-zone"));
                mTime.setToNow();
            }
        };

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);

            // The system clock is hidden because this face draws its own time.
            setWatchFaceStyle(new WatchFaceStyle.Builder(SimpleAnalogWatchFace.this)
                    .setCardPeekMode(WatchFaceStyle.PEEK_MODE_VARIABLE)
                    .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                    .setShowSystemUiTime(false)
                    .build());

            Resources resources = getResources();

            mBackgroundPaint = new Paint();
            // Defaults are built only when a subclass has not already supplied a paint through the
            // setters.
            if (mPanelsMainPaint == null) {
                mPanelsMainPaint = getPanelBasicTextPaint();
                mPanelsMainPaint.setColor(resources.getColor(R.color.white));
            }

            if (mPanelsSubPaint == null) {
                mPanelsSubPaint = getPanelBasicTextPaint();
                mPanelsSubPaint.setColor(resources.getColor(R.color.grey));
            }

            mHandPaint = new Paint();
            mHandPaint.setColor(resources.getColor(R.color.analog_hands));
            mHandPaint.setStrokeWidth(resources.getDimension(R.dimen.analog_hand_stroke));
            mHandPaint.setAntiAlias(true);
            mHandPaint.setStrokeCap(Paint.Cap.ROUND);

            // Every later Time use depends on this object, including the receiver, onTimeTick and
            // onDraw.
            mTime = new Time();
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            super.onApplyWindowInsets(insets);
            // Screen shape is first known here, so bitmaps are loaded here rather than in
            // onCreate.
            mIsRound = insets.isRound();
            setResources();
        }

        /**
         * Each part is looked up by prefix plus suffix, with "_square" added when the screen is
         * not round, and converted to a Bitmap through Bitmaps.fromDrawable.
         */
        private void setResources() {
            Resources resources = getResources();
            if (mIsRound) {
                Drawable bg = resources.getDrawable(
                        getResources().getIdentifier(iconPrefix + WATCH_BACKGROUND,
                                DRAWABLE, getPackageName()));
                mBackgroundBitmap = Bitmaps.fromDrawable(bg);
            } else {
                final Drawable backgroundDrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_BACKGROUND +
                        SQUARE, DRAWABLE, getPackageName()));
                mBackgroundBitmap = Bitmaps.fromDrawable(backgroundDrawable);
            }

            if (mIsRound) {
                final Drawable secHandDrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_SEC_HAND,
                        DRAWABLE, getPackageName()));
                secondHand = Bitmaps.fromDrawable(secHandDrawable);
            } else {
                final Drawable secHandDrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_SEC_HAND +
                        SQUARE, DRAWABLE, getPackageName()));
                secondHand = Bitmaps.fromDrawable(secHandDrawable);
            }

            if (mIsRound) {
                final Drawable minDrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_MIN_HAND,
                        DRAWABLE, getPackageName()));
                minuteHand = Bitmaps.fromDrawable(minDrawable);
            } else {
                final Drawable minDrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_MIN_HAND +
                        SQUARE, DRAWABLE, getPackageName()));
                minuteHand = Bitmaps.fromDrawable(minDrawable);
            }

            if (mIsRound) {
                final Drawable hdrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_HOUR_HAND,
                        DRAWABLE, getPackageName()));
                hourHand = Bitmaps.fromDrawable(hdrawable);
            } else {
                final Drawable hdrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_HOUR_HAND +
                        SQUARE, DRAWABLE, getPackageName()));
                hourHand = Bitmaps.fromDrawable(hdrawable);
            }

            if (mIsRound) {
                final Drawable holderDrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_HAND_HOLDER,
                        DRAWABLE, getPackageName()));
                handHolder = Bitmaps.fromDrawable(holderDrawable);
            } else {
                // The hand holder uses the same resource name for both screen shapes.
                final Drawable holderDrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_HAND_HOLDER
                        , DRAWABLE, getPackageName()));
                handHolder = Bitmaps.fromDrawable(holderDrawable);
            }

            if (mIsRound) {
                final Drawable sdrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_SECOND_PANEL,
                        DRAWABLE, getPackageName()));
                secondPanel = Bitmaps.fromDrawable(sdrawable);
            } else {
                final Drawable sdrawable = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_SECOND_PANEL +
                        SQUARE, DRAWABLE, getPackageName()));
                secondPanel = Bitmaps.fromDrawable(sdrawable);
            }

            if (mIsRound) {
                final Drawable dDr = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_DATE_PANEL,
                        DRAWABLE, getPackageName()));
                datePanel = Bitmaps.fromDrawable(dDr);
            } else {
                final Drawable dDr = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_DATE_PANEL +
                        SQUARE, DRAWABLE, getPackageName()));
                datePanel = Bitmaps.fromDrawable(dDr);
            }


            if (mIsRound) {
                final Drawable hDr = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_HOUR_PANEL,
                        DRAWABLE, getPackageName()));
                hourPanel = Bitmaps.fromDrawable(hDr);
            } else {
                final Drawable hDr = resources.getDrawable(getResources().getIdentifier(iconPrefix + WATCH_HOUR_PANEL +
                        SQUARE, DRAWABLE, getPackageName()));
                hourPanel = Bitmaps.fromDrawable(hDr);
            }
        }

        @Override
        public void onDestroy() {
            // Drops any pending tick so the handler does not redraw after the engine is gone.
            mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
            super.onDestroy();
        }

        @Override
        public void onPropertiesChanged(Bundle properties) {
            super.onPropertiesChanged(properties);
            // Read here and used in onAmbientModeChanged to turn hand anti-aliasing off in ambient
            // mode.
            mLowBitAmbient = properties.getBoolean(PROPERTY_LOW_BIT_AMBIENT, false);
        }

        @Override
        public void onTimeTick() {
            super.onTimeTick();
            // Reloads weather from preferences on every tick. If the last answered request is
            // older than two hours, it asks again; with lastUpdate still 0, the gap is huge and a
            // request goes out, subject to the one-minute throttle.
            getWeatherInfoFromDB();
            if (mTime.toMillis(false) - lastUpdate > UPDATE_INTERVAL) {
                requestWeatherInfo();
            }
            invalidate();
        }

        /**
         * The stored condition is used as a drawable name; an empty or unknown name keeps the
         * previous icon. A temperature such as "7°C" becomes temp "07" and tempUnit "°C", and
         * "23°F" becomes "23" and "°F". A value without "°" leaves both fields unchanged.
         */
        private void getWeatherInfoFromDB() {
            SharedPreferences prefs = getSharedPreferences("weather360", MODE_PRIVATE);
            String cond = prefs.getString("weather_condition", "");
            if (!cond.equals("")) {
                int rid = getResources().getIdentifier(cond, DRAWABLE, getPackageName());
                if (rid != 0) {
                    mCondition = Bitmaps.fromDrawable(getResources().getDrawable(rid));
                }
            }

            String tempRaw = prefs.getString("weather_temperature", null);
            if (tempRaw != null) {
                int idx = tempRaw.indexOf(unitId);
                if (idx >= 0) {
                    temp = tempRaw.substring(0, idx);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    tempUnit = tempRaw.substring(idx);
                }
            }
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            // State and paint change only on a real mode change, which avoids redundant redraws.
            if (mAmbient != inAmbientMode) {
                mAmbient = inAmbientMode;
                if (mLowBitAmbient) {
                    mHandPaint.setAntiAlias(!inAmbientMode);
                }
                invalidate();
            }

            // Whether the timer should be running depends on whether we're visible (as well as
            // whether we're in ambient mode), so we may need to start or stop the timer.
            updateTimer();
        }

        /**
         * Draws the background, panels, weather icon and clock hands.
         */
        @Override
        public void onDraw(Canvas canvas, Rect bounds) {
            // Drawing order sets layering: background and panels, weather icon, second subdial,
            // hour hand, minute hand, then the hand holder on top.
            mTime.setToNow();
            int width = bounds.width();
            int height = bounds.height();

            float centerX = width / 2f;
            float centerY = height / 2f;

            drawBackground(canvas, width, centerX, centerY);

            // draw weather condition if exists
            drawConditionIcon(canvas, centerX, centerY);

            // 6° per second or minute; the hour hand turns 30° per hour plus the minute fraction,
            // so 14:30 gives (2 + 0.5) × 30 = 75°.
            float secRot = mTime.second * 6f;
            int minutes = mTime.minute;
            float minRot = minutes * 6f;
            float hrRot = ((mTime.hour < 12 ? mTime.hour : mTime.hour - 12) + minutes / 60f) * 30f;

            // On a 320 px face, the minute hand is 17×137 px and the hour hand 21×104 px.
            int minuteHandLength = (int) (width * 0.428125F);
            int minuteHandWidth = (int) (width * 0.053125F);
            int hourHandLength = (int) (width * 0.325F);
            int hourHandWidth = (int) (width * 0.065625F);

            // The second subdial is drawn only in interactive mode. Its panel is centered
            // horizontally below the center, and the second hand pivots at the panel's middle: on
            // 320 px, y = 160 + 30 + 40 = 230.
            if (!mAmbient) {
                int secondHandWidthPixels = (int) (secondHandWidthRatio * width);
                Bitmap scaledSecondPanel = Bitmap.createScaledBitmap(secondPanel,
                        (int) (canvas.getWidth() * secondPanelWidthRatio),
                        (int) (canvas.getHeight() * secondPanelWidthRatio), true);
                canvas.drawBitmap(scaledSecondPanel, centerX - (width * secondPanelWidthRatio / 2.0F),
                        centerY + (width * secondPanelMarginFromCenterRatio), mBackgroundPaint);
                // On a 320 px face, the second hand is 5 px wide and 29 px long.
                Bitmap rotatedSecondHand = getHand(secRot, (int) (secondHandLengthRatio * height),
                        secondHandWidthPixels, secondHand);
                drawHand(canvas, centerX, centerY + (width * secondPanelMarginFromCenterRatio) +
                        scaledSecondPanel.getWidth() / 2, secRot, secondHandWidthPixels, rotatedSecondHand);
            }

            // The hour hand is drawn before the minute hand, so the minute hand lies on top where
            // they overlap.
            Bitmap rotMinHand = getHand(minRot, minuteHandLength, minuteHandWidth, minuteHand);
            Bitmap rotHourHand = getHand(hrRot, hourHandLength, hourHandWidth, hourHand);

            // draw hours hand
            drawHand(canvas, centerX, centerY, hrRot, hourHandWidth, rotHourHand);
            // draw minute hand
            drawHand(canvas, centerX, centerY, minRot, minuteHandWidth, rotMinHand);

            // draw hand holder
            Bitmap scaledHandHolder = Bitmap.createScaledBitmap(handHolder, canvas.getWidth(), canvas.getHeight(), true);
            // Scaled to the full canvas and drawn last so it covers the hand bases at the center.
            canvas.drawBitmap(scaledHandHolder, 0, 0, mBackgroundPaint);
        }

        /**
         * Draws only once a condition bitmap has been loaded. It is scaled to 20% of the canvas,
         * centered horizontally, with its top at mWeatherIconMargin of the width.
         */
        private void drawConditionIcon(Canvas canvas, float centerX, float centerY) {
            if (mCondition != null) {
                int width = (int) (canvas.getWidth() * mWeatherScale);
                int height = (int) (canvas.getHeight() * mWeatherScale);
                Bitmap cond = Bitmap.createScaledBitmap(mCondition, width, height, true);
                canvas.drawBitmap(cond, centerX - (width / 2), mWeatherIconMargin * canvas.getWidth(), mBackgroundPaint);
            }
        }

        /**
         * Rotating a hand bitmap grows it to its bounding box, and the pivot lands in a different
         * corner for each quadrant. This method picks the placement offset by angle so the pivot
         * stays near the center.
         */
        private void drawHand(Canvas canvas, float centerX, float centerY, float rotation, int handWidth, Bitmap rotHand) {
            ClockPart clockPosition = getClockPosition(rotation);
            switch (clockPosition) {
                case FirstQuarter:
                    drawHandFirstQuarter(canvas, rotHand, centerX, handWidth, centerY, mBackgroundPaint);
                    break;
                case SecondQuarter:
                    drawHandSecondQuarter(canvas, rotHand, centerX, handWidth, centerY, mBackgroundPaint);
                    break;
                case ThirdQuarter:
                    drawHandThirdQuarter(canvas, rotHand, centerX, handWidth, centerY, mBackgroundPaint);
                    break;
                case ForthQuarter:
                    drawHandForthQuarter(canvas, rotHand, centerX, handWidth, centerY, mBackgroundPaint);
                    break;
            }
        }

        private void drawBackground(Canvas canvas, int width, float centerX, float centerY) {
            // Rescaled to the canvas on every frame; the panels that follow are skipped in ambient
            // mode.
            Bitmap scaledBG = Bitmap.createScaledBitmap(mBackgroundBitmap, canvas.getWidth(), canvas.getHeight(), true);
            canvas.drawBitmap(scaledBG, 0, 0, mBackgroundPaint);

            if (!mAmbient) {

                Bitmap scaledDatePanel = Bitmap.createScaledBitmap(datePanel, (int) (canvas.getWidth() * datePanelWidthRatio),
                        (int) (canvas.getHeight() * datePanelHeightRatio), true);
                // The date panel's right edge sits at centerX plus the margin, and the hour
                // panel's left edge at centerX minus it; on 320 px their left edges are 210 and
                // 58.
                float datePanelX = centerX + (width * datePanelXMarginFromCenterRatio) - scaledDatePanel.getWidth();
                float datePanelY = centerY - (width * datePanelYMarginFromCenterRatio);
                canvas.drawBitmap(scaledDatePanel, datePanelX, datePanelY, mBackgroundPaint);

                Bitmap scaledHourPanel = Bitmap.createScaledBitmap(hourPanel, (int) (canvas.getWidth() * datePanelWidthRatio),
                        (int) (canvas.getHeight() * datePanelHeightRatio), true);
                float hourX = centerX - (width * datePanelXMarginFromCenterRatio);
                float hourY = centerY - (width * datePanelYMarginFromCenterRatio);
                canvas.drawBitmap(scaledHourPanel, hourX, hourY, mBackgroundPaint);

                // Both panels use the hour panel's width for their text limits, which equals the
                // date panel's width because they share ratios. On a 52 px panel, the main text
                // gets 26 px, the unit 20 px and the month 31 px.
                drawPanelContents(canvas, scaledHourPanel, hourX, hourY, temp, tempUnit, scaledHourPanel.getWidth() / 2,
                        scaledHourPanel.getWidth() * 2 / 5, mLittleMargin);

                drawPanelContents(canvas, scaledDatePanel, datePanelX, datePanelY, mTime.monthDay + "",
                        Common.getMonthShortName(getResources(), mTime.month), scaledHourPanel.getWidth() / 2,
                        scaledHourPanel.getWidth() * 3 / 5, 0);
            }
        }

        /**
         * The main text is centered at 47.6% of the panel width, with its baseline at 45.7% of the
         * height. The subtext goes below it, offset by half of each returned text size plus an
         * optional margin scaled by canvas width. The subtext width limit is capped at the panel
         * width.
         */
        private void drawPanelContents(Canvas canvas, Bitmap scaledHourPanel, float scaledHourPanelX, float scaledHourPanelY, String mainText,
                                       String subText, float maxMainTextSize, float maxSubTextSize, float subTextMargin) {
            int textSize0 = Bitmaps.setTextSizeForWidth(mPanelsMainPaint, maxMainTextSize, mainText);
            float hourTextX = scaledHourPanelX + (scaledHourPanel.getWidth() * 0.476F);
            float hourTextY = scaledHourPanelY + (scaledHourPanel.getHeight() * 0.457F);
            canvas.drawText(mainText, hourTextX, hourTextY,
                    mPanelsMainPaint);


            if (maxSubTextSize > scaledHourPanel.getWidth()) {
                maxSubTextSize = scaledHourPanel.getWidth();
            }

            int textSize1 = Bitmaps.setTextSizeForWidth(mPanelsSubPaint, maxSubTextSize, subText);
            canvas.drawText(subText, hourTextX, hourTextY + textSize0 / 2 + textSize1 / 2 + (canvas.getWidth() * subTextMargin), mPanelsSubPaint);
        }

        /**
         * 270–360°: the hand points up and left, so the bitmap's right edge is placed at centerX +
         * handWidth/2 and its bottom at centerY + handWidth/2.
         */
        private void drawHandForthQuarter(Canvas canvas, Bitmap hand, float centerX, int handWidth, float centerY,
                                          Paint mBackgroundPaint) {
            canvas.drawBitmap(hand, centerX - (hand.getWidth()) + handWidth / 2, centerY - hand.getHeight() + handWidth / 2,
                    mBackgroundPaint);
        }

        /**
         * 180–270°: the hand points down and left, so the right edge is at centerX + handWidth/2
         * and the top at centerY − handWidth/2.
         */
        private void drawHandThirdQuarter(Canvas canvas, Bitmap hand, float centerX, int handWidth, float centerY,
                                          Paint mBackgroundPaint) {
            canvas.drawBitmap(hand, centerX - (hand.getWidth()) + handWidth / 2, centerY - handWidth / 2, mBackgroundPaint);
        }

        /**
         * 90–180°: the hand points down and right, so the top-left corner is placed half a hand
         * width up and left of center.
         */
        private void drawHandSecondQuarter(Canvas canvas, Bitmap hand, float centerX, int handWidth, float centerY,
                                           Paint mBackgroundPaint) {
            canvas.drawBitmap(hand, centerX - handWidth / 2, centerY - handWidth / 2, mBackgroundPaint);
        }

        /**
         * 0–90°: the hand points up and right, so the left edge is at centerX − handWidth/2 and
         * the bottom at centerY + handWidth/2. handWidth/2 uses integer division, so 17 gives 8.
         */
        private void drawHandFirstQuarter(Canvas canvas, Bitmap hand, float centerX, int handWidth, float centerY,
                                          Paint mBackgroundPaint) {
            canvas.drawBitmap(hand, centerX - handWidth / 2, centerY - hand.getHeight() + handWidth / 2, mBackgroundPaint);
        }

        /**
         * Boundaries belong to the later quadrant: 75° is FirstQuarter, 90° SecondQuarter and 270°
         * ForthQuarter; anything at or above 270 also maps to ForthQuarter.
         */
        private ClockPart getClockPosition(float rotation) {
            return rotation < 90 ? ClockPart.FirstQuarter : rotation < 180? ClockPart.SecondQuarter :
                    rotation < 270? ClockPart.ThirdQuarter: ClockPart.ForthQuarter;
        }

        /**
         * Scales the upright hand to width × length without filtering, then rotates it with
         * filtering. The result's size is the rotated bounding box, so 90° turns a 17×137 bitmap
         * into 137×17.
         */
        private Bitmap getHand(float rotationAngle, int handLength, int handWidth, Bitmap handBitmap) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            Bitmap squashedBitmap = Bitmap.createScaledBitmap(handBitmap, handWidth, handLength, false);
            return Bitmap.createBitmap(squashedBitmap, 0, 0, squashedBitmap.getWidth(), squashedBitmap.getHeight(), matrix, true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            if (visible) {
                // When visible, the zone receiver is registered and Time is reset to the current
                // default zone; when hidden, the receiver is removed.
                registerReceiver();
                // Update time zone in case it changed while we weren't visible.
                mTime.clear(TimeZone.getDefault().getID());
                mTime.setToNow();
            } else {
                unregisterReceiver();
            }

            // Whether the timer should be running depends on whether we're visible (as well as
            // whether we're in ambient mode), so we may need to start or stop the timer.
            updateTimer();
        }

        private void registerReceiver() {
            // The flag prevents registering twice or unregistering a receiver that is not
            // registered; Android throws IllegalArgumentException on the latter.
            if (mRegisteredTimeZoneReceiver) {
                return;
            }
            mRegisteredTimeZoneReceiver = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
            SimpleAnalogWatchFace.this.registerReceiver(mTimeZoneReceiver, filter);
        }

        private void unregisterReceiver() {
            if (!mRegisteredTimeZoneReceiver) {
                return;
            }
            mRegisteredTimeZoneReceiver = false;
            SimpleAnalogWatchFace.this.unregisterReceiver(mTimeZoneReceiver);
        }

        /**
         * Starts/stops the {@link #mUpdateTimeHandler} timer based on the state of the watch face.
         */
        private void updateTimer() {
            // Removing first ensures at most one pending tick chain exists.
            mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
            if (shouldTimerBeRunning()) {
                mUpdateTimeHandler.sendEmptyMessage(MSG_UPDATE_TIME);
            }
        }

        /**
         * Returns whether the {@link #mUpdateTimeHandler} timer should be running. The timer
         * should
         * only run when we're visible and in interactive mode.
         */
        private boolean shouldTimerBeRunning() {
            return isVisible() && !isInAmbientMode();
        }

        /**
         * Handle updating the time periodically in interactive mode.
         */
        private void handleUpdateTimeMessage() {
            invalidate();
            if (shouldTimerBeRunning()) {
                long timeMs = System.currentTimeMillis();
                // The delay runs to the next whole second, so a time of 12,345,678 ms waits 1000 −
                // 678 = 322 ms.
                long delayMs = INTERACTIVE_UPDATE_RATE_MS
                        - (timeMs % INTERACTIVE_UPDATE_RATE_MS);
                mUpdateTimeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
            }
        }
    }

    /**
     * Clockwise quadrants starting from twelve o'clock.
     */
    public enum ClockPart {FirstQuarter, SecondQuarter, ThirdQuarter, ForthQuarter}

    /**
     * Center alignment makes the x passed to drawText the horizontal middle of the text.
     */
    public static TextPaint getPanelBasicTextPaint() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Setting a paint before the engine is created stops the engine from building its default;
     * setting it later replaces the paint used from the next draw on.
     */
    public void setPanelsMainPaint(TextPaint panelsMainPaint) {
        this.mPanelsMainPaint = panelsMainPaint;
    }
    public void setPanelsSubPaint(TextPaint panelsSubPaint) {
        this.mPanelsSubPaint = panelsSubPaint;
    }
}

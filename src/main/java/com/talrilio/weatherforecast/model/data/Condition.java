/*
 * Holds one weather reading as text, with metric and imperial copies of each measure side by side,
 * and turns it into display strings. Each display getter loads WeatherConfig at call time. It
 * picks the metric or imperial field from the config's unit and, for temperature, the felt or
 * measured value from its temperature type, then hands the text to a Presentation formatter.
 * Nothing is cached, so a settings change shows on the next call. The time helpers read only epoch
 * and utcOffset.
 */
package com.talrilio.weatherforecast.model.data;

import android.content.Context;

import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.utils.Presentation;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Weather condition at one moment, values kept as text in both unit systems; "-" until set.
 */
public class Condition {

    /**
     * getDateTime reads this as milliseconds since the Unix epoch by passing it to Joda's DateTime
     * constructor; it is 0 until set.
     */
    public long epoch;
    public String tempC = "-";
    public String tempF = "-";
    public String humidity = "-";
    public String windDir = "-";
    public String windDeg = "-";
    public String windSpeedKph = "-";
    public String windSpeedMph = "-";
    public String feelslikeC = "-";
    public String feelslikeF = "-";
    public String visibilityKm = "-";
    public String visibilityMi = "-";
    public String iconUrl = "-";
    /**
     * Starts as Unknown rather than null, so a reading with no code still carries a usable value.
     */
    public Codes.Condition weatherCode = Codes.Condition.Unknown;
    /**
     * Hours from UTC as text, e.g. "3.5".
     */
    public String utcOffset = "0";
    public String pressureMb = "-";
    public String pressureIn = "-";
    public String dewPointC = "-";
    public String dewPointF = "-";
    public String uvIndex = "-";
    public String precipMm = "-";
    public String precipIn = "-";

    /**
     * Leaves every field at its default, so a new instance prints "-" everywhere except epoch 0,
     * utcOffset "0" and weatherCode Unknown.
     */
    public Condition() {
    }

    /**
     * Copies field by field. Every field is a primitive, an immutable String or an enum constant,
     * so nothing the copy holds can change under the original. A field added to the class needs a
     * line here too, or copies keep its default.
     */
    public Condition(Condition condition) {
        this.epoch = condition.epoch;
        this.tempC = condition.tempC;
        this.tempF = condition.tempF;
        this.humidity = condition.humidity;
        this.windDir = condition.windDir;
        this.windDeg = condition.windDeg;
        this.windSpeedKph = condition.windSpeedKph;
        this.windSpeedMph = condition.windSpeedMph;
        this.feelslikeC = condition.feelslikeC;
        this.feelslikeF = condition.feelslikeF;
        this.visibilityKm = condition.visibilityKm;
        this.visibilityMi = condition.visibilityMi;
        this.iconUrl = condition.iconUrl;
        this.weatherCode = condition.weatherCode;
        this.utcOffset = condition.utcOffset;
        this.pressureMb = condition.pressureMb;
        this.pressureIn = condition.pressureIn;
        this.dewPointC = condition.dewPointC;
        this.dewPointF = condition.dewPointF;
        this.uvIndex = condition.uvIndex;
        this.precipMm = condition.precipMm;
        this.precipIn = condition.precipIn;
    }

    /**
     * "3.5" gives 3.5; text that does not parse gives 0.
     */
    public float getUtcOffsetFloat() {
        // Catching Exception also covers a null utcOffset, since Float.parseFloat throws
        // NullPointerException for null; both unparsable text and null give 0.
        try {
            return Float.parseFloat(utcOffset);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * "3.5" gives 12,600,000.
     */
    public int getUtcOffsetMillis() {
        // Float hours are multiplied by 3,600,000 ms per hour and truncated toward zero by the
        // cast, so "-5" gives -18,000,000. The int limit of about 2,147,483,647 ms is roughly 596
        // hours, far above any offset of a few hours.
        return (int) (getUtcOffsetFloat() * 60 * 60 * 1000);
    }

    /**
     * The epoch in UTC.
     */
    public DateTime getDateTime() {
        // utcOffset is not applied here; the result names the same instant in UTC, and local time
        // would need getUtcOffsetMillis added separately.
        return new DateTime(epoch, DateTimeZone.UTC);
    }

    /**
     * Felt or measured temperature as the settings choose, e.g. "22°".
     */
    public String getTempText(Context context) {
        // This load only picks felt versus measured; the chosen getter loads the config again
        // through isMetric to pick the unit.
        WeatherConfig config = WeatherConfig.load(context);
        return (WeatherConfig.TemperatureType.FeelsLike == config.tempratureType) ?
                getFeelslikeText(context) :
                getRealTempText(context);
    }

    /**
     * The same without the degree sign, e.g. "22".
     */
    public String getTempRaw(Context context) {
        WeatherConfig config = WeatherConfig.load(context);
        // One config load decides both the unit and felt versus measured here; any unit other than
        // Metric takes the Fahrenheit field.
        boolean metric = WeatherConfig.Unit.Metric == config.unit;
        return (WeatherConfig.TemperatureType.FeelsLike == config.tempratureType) ?
                Presentation.roundInt(metric ? feelslikeC : feelslikeF) :
                Presentation.roundInt(metric ? tempC : tempF);
    }

    /**
     * For the watch, with the unit letter, e.g. "22°C".
     */
    public String getWearTempText(Context context) {
        // The letter comes from a separate config read made after getTempText returns, so in
        // metric "22°" plus "C" gives "22°C".
        return getTempText(context) + (isMetric(context) ? "C" : "F");
    }

    /**
     * Always the measured temperature, whatever the felt or measured setting says.
     */
    public String getRealTempText(Context context) {
        return isMetric(context) ?
                Presentation.roundIntDegree(tempC) :
                Presentation.roundIntDegree(tempF);
    }

    /**
     * Always the felt temperature, whatever the felt or measured setting says.
     */
    public String getFeelslikeText(Context context) {
        return isMetric(context) ?
                Presentation.roundIntDegree(feelslikeC) :
                Presentation.roundIntDegree(feelslikeF);
    }

    /**
     * Reads only the speed fields; windDir and windDeg are not part of this text.
     */
    public String getWindSpeedText(Context context) {
        return isMetric(context) ?
                Presentation.roundIntKph(windSpeedKph) :
                Presentation.roundIntMph(windSpeedMph);
    }

    public String getPrecipText(Context context) {
        return isMetric(context) ?
                Presentation.roundIntMm(precipMm) :
                Presentation.round1PointIn(precipIn);
    }

    public String getVisibilityText(Context context) {
        return isMetric(context) ?
                Presentation.roundIntKm(visibilityKm) :
                Presentation.roundIntMi(visibilityMi);
    }

    /**
     * Loads WeatherConfig on every call. Every unit getter here treats any unit value other than
     * Metric as imperial.
     */
    private static boolean isMetric(Context context) {
        return WeatherConfig.Unit.Metric == WeatherConfig.load(context).unit;
    }

    /**
     * Humidity has one field and no unit choice, so this getter needs no Context or config.
     */
    public String getHumidityText() {
        return Presentation.roundIntPercent(humidity);
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and epoch and weatherCode are not, so an
        // unset text field shows as '-'.
        return "Condition{" +
                "epoch=" + epoch +
                ", tempC='" + tempC + '\'' +
                ", tempF='" + tempF + '\'' +
                ", humidity='" + humidity + '\'' +
                ", windDir='" + windDir + '\'' +
                ", windDeg='" + windDeg + '\'' +
                ", windSpeedKph='" + windSpeedKph + '\'' +
                ", windSpeedMph='" + windSpeedMph + '\'' +
                ", feelslikeC='" + feelslikeC + '\'' +
                ", feelslikeF='" + feelslikeF + '\'' +
                ", visibilityKm='" + visibilityKm + '\'' +
                ", visibilityMi='" + visibilityMi + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", weatherCode=" + weatherCode +
                ", utcOffset='" + utcOffset + '\'' +
                ", pressureMb='" + pressureMb + '\'' +
                ", pressureIn='" + pressureIn + '\'' +
                ", dewPointC='" + dewPointC + '\'' +
                ", dewPointF='" + dewPointF + '\'' +
                ", uvIndex='" + uvIndex + '\'' +
                ", precipMm='" + precipMm + '\'' +
                ", precipIn='" + precipIn + '\'' +
                '}';
    }
}

/*
 * Holds the list of per-day forecasts and the ForecastDay type, which extends an hourly forecast
 * entry with daily minimum and maximum temperatures in Celsius and Fahrenheit. The temperatures
 * are kept as raw strings and rounded through Presentation on every call. The unit-aware getters
 * load WeatherConfig from the given Context each time: Metric selects the Celsius field, and any
 * other unit selects Fahrenheit.
 */
package com.talrilio.weatherforecast.model.data;

import android.content.Context;

import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.utils.Presentation;

import java.util.ArrayList;

/**
 * Stores daily condition and forecast
 */
public class DailyForecast {

    public ArrayList<ForecastDay> dailyConditions = new ArrayList<>();

    @Override
    public String toString() {
        return "DailyForecast{" +
                "dailyConditions=" + dailyConditions +
                '}';
    }

    public static class ForecastDay extends HourlyForecast.ForecastHour {
        /**
         * These stay empty strings until set. For an empty value the Text getters return a bare
         * "°" and the Raw getters return "", because parsing fails and the input is echoed.
         */
        public String minTempC = "";
        public String maxTempC = "";
        public String minTempF = "";
        public String maxTempF = "";

        public ForecastDay() {
            super();
        }

        /**
         * Passing a ForecastHour resolves to the ForecastHour copy constructor, so the
         * precipitation probability is carried over instead of being reset to "-".
         */
        public ForecastDay(HourlyForecast.ForecastHour condition) {
            super(condition);
        }


        public String getMinTempCText() {
            return Presentation.roundIntDegree(minTempC);
        }

        public String getMinTempFText() {
            return Presentation.roundIntDegree(minTempF);
        }

        /**
         * For example, a minTempC of "-2.5" gives "-2°", because Math.round rounds halves up.
         */
        public String getMinTempText(Context context) {
            WeatherConfig config = WeatherConfig.load(context);
            return (WeatherConfig.Unit.Metric == config.unit) ?
                    getMinTempCText() :
                    getMinTempFText();
        }

        /**
         * Uses the same unit choice as getMinTempText but adds no degree sign, so "12.6" gives
         * "13".
         */
        public String getMinTempRaw(Context context) {
            WeatherConfig config = WeatherConfig.load(context);
            return (WeatherConfig.Unit.Metric == config.unit) ?
                    Presentation.roundInt(minTempC) :
                    Presentation.roundInt(minTempF);
        }

        public String getMaxTempCText() {
            return Presentation.roundIntDegree(maxTempC);
        }

        public String getMaxTempFText() {
            return Presentation.roundIntDegree(maxTempF);
        }

        public String getMaxTempText(Context context) {
            WeatherConfig config = WeatherConfig.load(context);
            return (WeatherConfig.Unit.Metric == config.unit) ?
                    getMaxTempCText() :
                    getMaxTempFText();
        }

        public String getMaxTempRaw(Context context) {
            WeatherConfig config = WeatherConfig.load(context);
            return (WeatherConfig.Unit.Metric == config.unit) ?
                    Presentation.roundInt(maxTempC) :
                    Presentation.roundInt(maxTempF);
        }

        @Override
        public String toString() {
            return super.toString() + " + ForecastDay{" +
                    "minTempC='" + minTempC + '\'' +
                    ", maxTempC='" + maxTempC + '\'' +
                    ", minTempF='" + minTempF + '\'' +
                    ", maxTempF='" + maxTempF + '\'' +
                    '}';
        }
    }
}

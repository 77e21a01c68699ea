/*
 * Holds the list of hour-by-hour forecast entries, where each ForecastHour is a Condition plus a
 * precipitation probability kept as a string.
 */
package com.talrilio.weatherforecast.model.data;

import com.talrilio.weatherforecast.utils.Presentation;

import java.util.ArrayList;

/**
 * Stores hourly conditions and forecast
 */
public class HourlyForecast {

    public ArrayList<ForecastHour> hourlyConditions = new ArrayList<>();

    @Override
    public String toString() {
        return "HourlyForecast{" +
                "hourlyConditions=" + hourlyConditions +
                '}';
    }

    /**
     * Shows information on expected weather conditions on an hour by hour basis
     */
    public static class ForecastHour extends Condition {

        /**
         * Starts as "-" unless it is copied from another ForecastHour, and getPopText then yields
         * "-%" because the parse fails and the text is echoed with a percent sign.
         */
        public String probabilityOfPrecipitation;

        public ForecastHour() {
            super();
            probabilityOfPrecipitation = "-";
        }

        public ForecastHour(Condition condition) {
            super(condition);
            probabilityOfPrecipitation = "-";
        }

        public ForecastHour(ForecastHour hour) {
            super(hour);
            this.probabilityOfPrecipitation = hour.probabilityOfPrecipitation;
        }

        /**
         * Rounds to a whole percent, so "37.5" gives "38%".
         */
        public String getPopText() {
            return Presentation.roundIntPercent(probabilityOfPrecipitation);
        }

        @Override
        public String toString() {
            return super.toString() + " + ForecastHour{" +
                    "probabilityOfPrecipitation='" + probabilityOfPrecipitation + '\'' +
                    '}';
        }
    }
}

package com.talrilio.weatherforecast.utils;

import java.util.ArrayList;

public final class WeatherUtils {

    /**
     * Receives the place names suggested for a search text, or the error of the lookup.
     */
    public interface SearchListener {
        void onSuggestionsRetrieved(ArrayList<String> suggestions);

        void onError(Exception e);
    }
}

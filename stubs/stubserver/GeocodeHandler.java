/*
 * Stand-in for the Google Geocoding service (/maps/api/geocode/json), written from what GeoAPI
 * parses: "?address=" gives the places of the table below whose city is the first part of the
 * address (the other parts, state or country, rank them), or else whose city starts with it;
 * "?latlng=" gives the nearest place within 100 km, at the asked point. None gives ZERO_RESULTS.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Splits the raw query by hand, and when a key repeats, its last value wins; if both keys are
 * given, address is used. Each place that byAddress or nearest finds in the fixed PLACES table is
 * wrapped in a Geocoding-shaped result.
 */
public class GeocodeHandler implements HttpHandler {

    /** city, state, state short name, country, country short name, latitude, longitude */
    static final String[][] PLACES = {
            {"Tehran", "Tehran Province", "Tehran Province", "Iran", "IR", "35.6892", "51.3890"},
            {"Isfahan", "Isfahan Province", "Isfahan Province", "Iran", "IR", "32.6546", "51.6680"},
            {"Shiraz", "Fars Province", "Fars Province", "Iran", "IR", "29.5918", "52.5837"},
            {"Mashhad", "Razavi Khorasan Province", "Razavi Khorasan Province", "Iran", "IR", "36.2605", "59.6168"},
            {"Tabriz", "East Azerbaijan Province", "East Azerbaijan Province", "Iran", "IR", "38.0962", "46.2738"},
            {"Paris", "Île-de-France", "IDF", "France", "FR", "48.8566", "2.3522"},
            {"Paris", "Texas", "TX", "United States", "US", "33.6609", "-95.5555"},
            {"London", "England", "England", "United Kingdom", "GB", "51.5074", "-0.1278"},
            {"Berlin", "Berlin", "BE", "Germany", "DE", "52.5200", "13.4050"},
            {"New York", "New York", "NY", "United States", "US", "40.7128", "-74.0060"},
            {"Los Angeles", "California", "CA", "United States", "US", "34.0522", "-118.2437"},
            {"Toronto", "Ontario", "ON", "Canada", "CA", "43.6532", "-79.3832"},
            {"Tokyo", "Tokyo", "Tokyo", "Japan", "JP", "35.6762", "139.6503"},
            {"Sydney", "New South Wales", "NSW", "Australia", "AU", "-33.8688", "151.2093"},
            {"Dubai", "Dubai", "Dubai", "United Arab Emirates", "AE", "25.2048", "55.2708"},
            {"Istanbul", "Istanbul", "Istanbul", "Turkey", "TR", "41.0082", "28.9784"},
    };

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String address = null;
        String latlng = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("address")) address = value;
            if (kv[0].equals("latlng")) latlng = value;
        }

        List<Object> results = new ArrayList<>();
        if (address != null) {
            for (String[] place : byAddress(address)) {
                results.add(result(place, Double.parseDouble(place[5]), Double.parseDouble(place[6])));
            }
        } else if (latlng != null) {
            String[] point = latlng.split(",");
            double lat = Double.parseDouble(point[0].trim());
            double lng = Double.parseDouble(point[1].trim());
            // A reverse lookup echoes the asked point as the result's location, whereas Google
            // gives the location of the address it found.
            String[] place = nearest(lat, lng);
            if (place != null) results.add(result(place, lat, lng));
        }
        StubServer.send(exchange, 200, StubServer.json(StubServer.o("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results)));
    }

    static List<String[]> byAddress(String address) {
        List<String> parts = new ArrayList<>();
        for (String part : address.split(",")) {
            if (!part.trim().isEmpty()) parts.add(part.trim().toLowerCase(Locale.ROOT));
        }
        List<String[]> found = new ArrayList<>();
        if (parts.isEmpty()) return found;
        // exact city names first, those matching more of the other parts (state, country) before the rest
        for (int score = parts.size() - 1; score >= 0; score--) {
            for (String[] place : PLACES) {
                if (place[0].toLowerCase(Locale.ROOT).equals(parts.get(0)) && score(place, parts) == score) found.add(place);
            }
        }
        if (found.isEmpty()) {
            for (String[] place : PLACES) {
                if (place[0].toLowerCase(Locale.ROOT).startsWith(parts.get(0))) found.add(place);
            }
        }
        return found;
    }

    private static int score(String[] place, List<String> parts) {
        int score = 0;
        for (String part : parts.subList(1, parts.size())) {
            for (int i = 1; i <= 4; i++) {
                if (place[i].toLowerCase(Locale.ROOT).equals(part)) {
                    score++;
                    break;
                }
            }
        }
        return score;
    }

    static String[] nearest(double lat, double lng) {
        String[] best = null;
        double bestKm = 100;
        for (String[] place : PLACES) {
            double dLat = Math.toRadians(Double.parseDouble(place[5]) - lat);
            double dLng = Math.toRadians(Double.parseDouble(place[6]) - lng) * Math.cos(Math.toRadians(lat));
            double km = 6371 * Math.sqrt(dLat * dLat + dLng * dLng);
            if (km < bestKm) {
                bestKm = km;
                best = place;
            }
        }
        return best;
    }

    /**
     * Gives only the address components, the formatted address and the location, whereas Google's
     * results also carry fields such as place_id, types and the geometry's viewport.
     */
    private static Object result(String[] place, double lat, double lng) {
        return StubServer.o("address_components", StubServer.a(
                        component(place[0], place[0], "locality"),
                        component(place[1], place[2], "administrative_area_level_1"),
                        component(place[3], place[4], "country")),
                "formatted_address", place[0] + ", " + place[1] + ", " + place[3],
                "geometry", StubServer.o("location", StubServer.o("lat", lat, "lng", lng)));
    }

    private static Object component(String longName, String shortName, String type) {
        return StubServer.o("long_name", longName, "short_name", shortName, "types", StubServer.a(type, "political"));
    }
}

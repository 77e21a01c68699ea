/*
 * Part of the stand-in weather server (see StubServer): /wunderground/{address}/{lat},{lon} in the
 * Weather Underground form WundergroundProvider parses, for the asked place at the time of the
 * request: the current observation, 36 hours, 10 days, moon and sun.
 */
package stubserver;

import static stubserver.Sky.DAY;
import static stubserver.Sky.HOUR;
import static stubserver.StubServer.o;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class WundergroundHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Sky sky = Sky.of(exchange.getRequestURI().getPath());
        if (sky == null) {
            StubServer.send(exchange, 200, StubServer.json(o("response", o("error",
                    o("type", "querynotfound", "description", "No cities match your search query")))));
            return;
        }
        long now = System.currentTimeMillis();
        long midnight = sky.localMidnight(now);
        double precipToday = 0;
        for (long t = midnight; t < now; t += HOUR) precipToday += sky.precipMm(t);
        int offsetMinutes = (int) Math.round(Math.abs(sky.offset) * 60);

        Object current = o("weather", phrase(sky, now),
                "temp_f", Math.round(Sky.f(sky.tempC(now)) * 10) / 10.0, "temp_c", Math.round(sky.tempC(now) * 10) / 10.0,
                "relative_humidity", sky.humidity(now) + "%",
                "wind_dir", sky.windDir(now), "wind_degrees", sky.windDegrees(now),
                "wind_mph", Math.round(Sky.mph(sky.windKph(now)) * 10) / 10.0, "wind_kph", Math.round(sky.windKph(now) * 10) / 10.0,
                "pressure_mb", Sky.round(sky.pressureMb(now)), "pressure_in", Sky.fixed(sky.pressureMb(now) * 0.02953, 2),
                "dewpoint_f", Math.round(Sky.f(sky.dewPointC(now))), "dewpoint_c", Math.round(sky.dewPointC(now)),
                "feelslike_f", Sky.round(Sky.f(sky.feelsLikeC(now))), "feelslike_c", Sky.round(sky.feelsLikeC(now)),
                "visibility_mi", Sky.fixed(sky.visibilityKm(now) / 1.609344, 1), "visibility_km", Sky.fixed(sky.visibilityKm(now), 1),
                "UV", String.valueOf(sky.uvIndex(now)),
                "precip_today_in", Sky.fixed(precipToday / 25.4, 2), "precip_today_metric", Sky.fixed(precipToday, 1),
                "icon_url", icon(sky, now),
                "local_tz_offset", String.format(Locale.US, "%s%02d%02d", sky.offset < 0 ? "-" : "+", offsetMinutes / 60, offsetMinutes % 60));

        List<Object> hours = new ArrayList<>();
        for (long t = (Math.floorDiv(now, HOUR) + 1) * HOUR, i = 0; i < 36; i++, t += HOUR) {
            hours.add(o("FCTTIME", o("epoch", String.valueOf(t / 1000)),
                    "temp", o("english", Sky.round(Sky.f(sky.tempC(t))), "metric", Sky.round(sky.tempC(t))),
                    "dewpoint", o("english", Sky.round(Sky.f(sky.dewPointC(t))), "metric", Sky.round(sky.dewPointC(t))),
                    "condition", phrase(sky, t), "icon_url", icon(sky, t),
                    "wspd", o("english", Sky.round(Sky.mph(sky.windKph(t))), "metric", Sky.round(sky.windKph(t))),
                    "wdir", o("dir", sky.windDir(t), "degrees", String.valueOf(sky.windDegrees(t))),
                    "uvi", String.valueOf(sky.night(t) ? 0 : sky.uvIndex(t)), "humidity", String.valueOf(sky.humidity(t)),
                    "feelslike", o("english", Sky.round(Sky.f(sky.feelsLikeC(t))), "metric", Sky.round(sky.feelsLikeC(t))),
                    "pop", String.valueOf(sky.pop(t)),
                    "mslp", o("english", Sky.fixed(sky.pressureMb(t) * 0.02953, 2), "metric", Sky.round(sky.pressureMb(t)))));
        }

        List<Object> days = new ArrayList<>();
        for (int d = 0; d < 10; d++) {
            long day = midnight + d * DAY;
            long noon = day + 12 * HOUR;
            days.add(o("date", o("epoch", String.valueOf((day + 19 * HOUR) / 1000)),
                    "high", o("fahrenheit", Sky.round(Sky.f(sky.maxTempC(day))), "celsius", Sky.round(sky.maxTempC(day))),
                    "low", o("fahrenheit", Sky.round(Sky.f(sky.minTempC(day))), "celsius", Sky.round(sky.minTempC(day))),
                    "conditions", dayPhrase(sky, noon), "icon_url", icon(sky, noon), "pop", sky.pop(noon),
                    "avewind", o("mph", Math.round(Sky.mph(sky.windKph(noon))), "kph", Math.round(sky.windKph(noon)),
                            "dir", sky.windDir(noon), "degrees", sky.windDegrees(noon)),
                    "avehumidity", sky.humidity(noon)));
        }

        StubServer.send(exchange, 200, StubServer.json(o("response", o("version", "0.1"),
                "current_observation", current,
                "hourly_forecast", hours,
                "forecast", o("simpleforecast", o("forecastday", days)),
                "moon_phase", o("percentIlluminated", String.valueOf(sky.moonIllumination(now)),
                        "ageOfMoon", String.valueOf((int) sky.moonAge(now)), "phaseofMoon", sky.moonPhase(now)),
                "sun_phase", o("sunrise", time(sky.sunrise(now)), "sunset", time(sky.sunset(now))))));
    }

    /** observation words; "Light" and "Heavy" tell the strength */
    private static String phrase(Sky sky, long t) {
        String strength = sky.heavy(t) ? "Heavy " : "Light ";
        switch (sky.kind(t)) {
            case CLEAR: return "Clear";
            case PARTLY: return "Partly Cloudy";
            case MOSTLY: return "Mostly Cloudy";
            case OVERCAST: return "Overcast";
            case FOG: return "Fog";
            case RAIN: return strength + "Rain";
            case SNOW: return strength + "Snow";
            default: return "Thunderstorms and Rain";
        }
    }

    /** forecast words, with a chance below 60% */
    private static String dayPhrase(Sky sky, long t) {
        String chance = sky.pop(t) < 60 ? "Chance of " : "";
        switch (sky.kind(t)) {
            case CLEAR: return "Sunny";
            case PARTLY: return "Partly Cloudy";
            case MOSTLY: return "Mostly Cloudy";
            case OVERCAST: return "Cloudy";
            case FOG: return "Fog";
            case RAIN: return chance + "Rain";
            case SNOW: return chance + "Snow";
            default: return chance.isEmpty() ? "Thunderstorm" : "Chance of a Thunderstorm";
        }
    }

    private static String icon(Sky sky, long t) {
        // Icon links point to a host under the reserved .example domain, which never resolves.
        // Weather Underground's own icon URLs can be downloaded, but a client that fetches these
        // icon_url values gets no image.
        return "http://weather-api.example/wunderground/icons/" + (sky.night(t) ? "nt_" : "")
                + sky.kind(t).name().toLowerCase(Locale.ROOT) + ".gif";
    }

    private static Object time(double hours) {
        int minutes = (int) Math.round(hours * 60) % (24 * 60);
        return o("hour", String.valueOf(minutes / 60), "minute", String.format(Locale.US, "%02d", minutes % 60));
    }
}

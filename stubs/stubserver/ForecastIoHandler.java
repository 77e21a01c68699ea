/*
 * Part of the stand-in weather server (see StubServer): /forecastio/{address}/{lat},{lon} in the
 * Forecast (Dark Sky) form ForecastProvider parses, in US units, for the asked place at the time
 * of the request: currently, 49 hours from this hour and 8 days.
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

/**
 * Every value comes from Sky for the asked place and is rounded to two places by two. Hourly times
 * fall on the top of each UTC hour and daily times on Sky's local midnight, and an address or
 * point that Sky rejects gets a 400 error body instead.
 */
class ForecastIoHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Sky sky = Sky.of(exchange.getRequestURI().getPath());
        if (sky == null) {
            StubServer.send(exchange, 400, StubServer.json(o("code", 400, "error", "The given location is invalid.")));
            return;
        }
        long now = System.currentTimeMillis();

        List<Object> hours = new ArrayList<>();
        for (long t = Math.floorDiv(now, HOUR) * HOUR, i = 0; i < 49; i++, t += HOUR) {
            hours.add(o("time", t / 1000, "icon", icon(sky, t),
                    "precipIntensity", two(sky.precipMm(t) / 25.4), "precipProbability", two(sky.pop(t) / 100.0),
                    "temperature", two(Sky.f(sky.tempC(t))), "apparentTemperature", two(Sky.f(sky.feelsLikeC(t))),
                    "dewPoint", two(Sky.f(sky.dewPointC(t))), "humidity", two(sky.humidity(t) / 100.0),
                    "pressure", two(sky.pressureMb(t)), "windSpeed", two(Sky.mph(sky.windKph(t))),
                    "windBearing", sky.windDegrees(t), "visibility", two(sky.visibilityKm(t) / 1.609344)));
        }

        List<Object> days = new ArrayList<>();
        long midnight = sky.localMidnight(now);
        for (int d = 0; d < 8; d++) {
            long day = midnight + d * DAY;
            long noon = day + 12 * HOUR;
            days.add(o("time", day / 1000, "icon", icon(sky, noon),
                    "sunriseTime", (day + Math.round(sky.sunrise(day) * HOUR)) / 1000,
                    "sunsetTime", (day + Math.round(sky.sunset(day) * HOUR)) / 1000,
                    "moonPhase", two(sky.lunation(noon)),
                    "precipProbability", two(sky.pop(noon) / 100.0),
                    "temperatureMin", two(Sky.f(sky.minTempC(day))), "temperatureMax", two(Sky.f(sky.maxTempC(day))),
                    "humidity", two(sky.humidity(noon) / 100.0),
                    "windSpeed", two(Sky.mph(sky.windKph(noon))), "windBearing", sky.windDegrees(noon)));
        }

        // Unlike a real Forecast reply, this one has no timezone name, no summary texts and no
        // flags block.
        StubServer.send(exchange, 200, StubServer.json(o("latitude", sky.lat, "longitude", sky.lon, "offset", sky.offset,
                "currently", o("time", now / 1000, "icon", icon(sky, now),
                        "precipIntensity", two(sky.precipMm(now) / 25.4), "precipProbability", two(sky.pop(now) / 100.0),
                        "temperature", two(Sky.f(sky.tempC(now))), "apparentTemperature", two(Sky.f(sky.feelsLikeC(now))),
                        "dewPoint", two(Sky.f(sky.dewPointC(now))), "humidity", two(sky.humidity(now) / 100.0),
                        "pressure", two(sky.pressureMb(now)), "windSpeed", two(Sky.mph(sky.windKph(now))),
                        "windBearing", sky.windDegrees(now), "visibility", two(sky.visibilityKm(now) / 1.609344)),
                "hourly", o("data", hours),
                "daily", o("data", days))));
    }

    private static double two(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static String icon(Sky sky, long t) {
        String time = sky.night(t) ? "night" : "day";
        switch (sky.kind(t)) {
            case CLEAR: return "clear-" + time;
            case PARTLY: return "partly-cloudy-" + time;
            case MOSTLY:
            case OVERCAST: return "cloudy";
            case FOG: return "fog";
            case SNOW: return "snow";
            default: return "rain";
        }
    }
}
